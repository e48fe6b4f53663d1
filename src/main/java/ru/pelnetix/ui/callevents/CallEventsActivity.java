/*
 * Shows call entries for a chosen date range. onCreate builds a list backed by CallEventsAdapter
 * and sends reset and date-button taps to CallEventsPresenter. The presenter answers through the
 * CallEventsView callbacks setFilter, setCallEvents and selectDate. A picked date goes back to the
 * presenter, which then reloads the list. Tapping a row with several numbers shows them in a
 * dialog through the adapter's listener.
 */
package ru.pelnetix.ui.callevents;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.shagi.materialdatepicker.date.DatePickerFragmentDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import ru.pelnetix.databinding.ActivityCallEventsBinding;
import ru.pelnetix.domain.entity.CallEntry;
import ru.pelnetix.injection.component.ActivityComponent;
import ru.pelnetix.ui.base.BaseActivity;

public class CallEventsActivity extends BaseActivity<CallEventsPresenter> implements CallEventsView, CallEventsAdapter.OnClickPhonesListener {

    private ActivityCallEventsBinding binding;
    private CallEventsAdapter adapter;

    /**
     * Formats the two range bounds shown on the date buttons in setFilter, using the device locale
     * for the month name.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyy", Locale.getDefault());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityCallEventsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The activity is passed as the listener, so row taps reach onClick below.
        adapter = new CallEventsAdapter(this);

        binding.list.setLayoutManager(new LinearLayoutManager(this));
        binding.list.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        binding.list.setAdapter(adapter);

        // These handlers only forward to the presenter; the shown dates change only when the
        // presenter calls setFilter back.
        binding.btnReset.setOnClickListener(v -> {
            presenter.onClickResetFilter(this);
        });

        binding.startTime.setOnClickListener(v -> {
            presenter.onClickSelectDate(this, DATE_START);
        });

        binding.endTime.setOnClickListener(v -> {
            presenter.onClickSelectDate(this, DATE_END);
        });
    }

    @Override
    protected void attachView() {
        // On attach the presenter resets the range and fills the list right away.
        presenter.attachView(this);
    }

    @Override
    protected void inject(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    public void onClick(String[] phones) {
        // Shows each number on its own line; the only button closes the dialog.
        new AlertDialog.Builder(this)
                .setTitle("Номера")
                .setMessage(TextUtils.join("\n", phones))
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    @Override
    public void setCallEvents(List<CallEntry> entries) {
        adapter.setItems(entries);
    }

    @Override
    public void selectDate(@DateType int type, int year, int month, int day) {
        // The picker callback returns the chosen day with the same type, which tells the presenter
        // which bound to replace.
        DatePickerFragmentDialog.newInstance((view, y, m, d) -> {
            presenter.onSelectDate(this, type, y, m, d);
        }, year, month, day).show(getSupportFragmentManager(), "date");
    }

    @Override
    public void setFilter(long start, long end) {
        // start and end are epoch milliseconds, as kept by the presenter.
        binding.startTime.setText(dateFormat.format(new Date(start)));
        binding.endTime.setText(dateFormat.format(new Date(end)));
    }
}
