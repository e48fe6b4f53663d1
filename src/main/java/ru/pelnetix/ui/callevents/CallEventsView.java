/*
 * The contract the presenter uses to update the call list screen: the range shown, the matching
 * entries, and a request to open a date picker for one bound.
 */
package ru.pelnetix.ui.callevents;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import ru.pelnetix.domain.entity.CallEntry;
import ru.pelnetix.ui.base.BaseView;

public interface CallEventsView extends BaseView {

    /**
     * Limits int parameters to DATE_START or DATE_END during lint checks only; with SOURCE
     * retention nothing is enforced at runtime, so the presenter still handles other values in
     * default branches.
     */
    @IntDef({DATE_START, DATE_END})
    @Retention(RetentionPolicy.SOURCE)
    @interface DateType {
    }

    int DATE_START = 1;
    int DATE_END = 2;

    void setCallEvents(List<CallEntry> events);

    void selectDate(@DateType int dateType, int year, int month, int day);

    void setFilter(long start, long end);
}
