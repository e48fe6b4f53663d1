/*
 * Keeps the date range for the call list and drives the view from it. attachView and reset set the
 * range from the start of the current month to now. A date tap seeds a picker from the matching
 * bound, and a picked date becomes a bound at the start or end of that day. Every change goes
 * through updateEventsLog, which sends the view the bounds and the calls that DataStore returns
 * for them.
 */
package ru.pelnetix.ui.callevents;

import static ru.pelnetix.ui.callevents.CallEventsView.DATE_END;
import static ru.pelnetix.ui.callevents.CallEventsView.DATE_START;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.inject.Inject;

import ru.pelnetix.domain.DataStore;
import ru.pelnetix.domain.Logs;
import ru.pelnetix.ui.base.BasePresenter;
import ru.pelnetix.ui.callevents.CallEventsView.DateType;

public class CallEventsPresenter extends BasePresenter<CallEventsView> {

    private final DataStore dataStore;

    /**
     * Range bounds in epoch milliseconds; they stay zero until attachView runs resetFilter.
     */
    private long startTime;
    private long endTime;

    @Inject
    CallEventsPresenter(DataStore dataStore) {
        this.dataStore = dataStore;
    }

    @Override
    public void attachView(CallEventsView view) {
        super.attachView(view);
        // Each attach resets the range, so a re-attached view gets the default range, not the last
        // one picked.
        resetFilter(view);
    }

    /**
     * Seeds the picker with the date of the current bound; an unknown type is logged and today is
     * used instead.
     */
    void onClickSelectDate(CallEventsView view, @DateType int dateType) {
        long dateValue;

        switch (dateType) {
            case DATE_START:
                dateValue = startTime;
                break;
            case DATE_END:
                dateValue = endTime;
                break;
            default:
                Logs.e(this, "Unsupported date type '%s'", dateType);
                dateValue = new Date().getTime();
        }

        // The year, month and day go to the view as Calendar returns them; onSelectDate sets them
        // back through the same Calendar fields, so both use the same numbering.
        Calendar calendar = GregorianCalendar.getInstance();
        calendar.setTimeInMillis(dateValue);

        view.selectDate(
                dateType,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
        );
    }

    void onClickResetFilter(CallEventsView view) {
        resetFilter(view);
    }

    /**
     * Turns the picked day into a bound. An end bound becomes 23:59:59.999 so the whole day is
     * included, and a start bound becomes 00:00:00.000. The calendar starts at now, and its time
     * fields are overwritten before the date fields.
     */
    void onSelectDate(CallEventsView view, @DateType int dateType, int year, int month, int day) {
        Calendar calendar = GregorianCalendar.getInstance();

        switch (dateType) {
            case DATE_END:
                // set max day hours, minutes, seconds
                calendar.set(Calendar.HOUR_OF_DAY, 23);
                calendar.set(Calendar.MINUTE, 59);
                calendar.set(Calendar.SECOND, 59);
                calendar.set(Calendar.MILLISECOND, 999);
                break;
            case DATE_START:
                // set zero day hours, minutes, seconds
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                break;
            default:
                Logs.e(this, "Unsupported date type '%s'", dateType);
                return;
        }

        // For example, picking day 10 as the end gives the last millisecond of the 10th in the
        // default time zone.
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);

        long timeValue = calendar.getTimeInMillis();

        switch (dateType) {
            case DATE_END:
                endTime = timeValue;
                break;
            case DATE_START:
                startTime = timeValue;
                break;
            default:
                Logs.e(this, "Unsupported date type '%s'", dateType);
                return;
        }

        // The new bound is shown and the list reloaded at once, without checking it against the
        // other bound.
        updateEventsLog(view);
    }

    /**
     * Default range: from midnight on the first day of the current month up to the moment of the
     * call.
     */
    private void resetFilter(CallEventsView view) {
        // end of the range is now
        Calendar calendar = GregorianCalendar.getInstance();
        // endTime is read before the calendar is moved back, so it stays at the current time.
        endTime = calendar.getTime().getTime();

        // start of the range is the first day of the current month
        calendar.set(Calendar.DAY_OF_MONTH, 1);

        // reset time to zero
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        // Cleared fields fall back to zero when the time is recomputed, which gives the same
        // result as setting them to 0.
        calendar.clear(Calendar.MINUTE);
        calendar.clear(Calendar.SECOND);
        calendar.clear(Calendar.MILLISECOND);

        startTime = calendar.getTimeInMillis();

        updateEventsLog(view);
    }

    /**
     * Sends the bounds first, then the entries DataStore returns for them; the query runs
     * synchronously inside this call.
     */
    private void updateEventsLog(CallEventsView view) {
        view.setFilter(startTime, endTime);
        view.setCallEvents(dataStore.getCalls(startTime, endTime));
    }
}
