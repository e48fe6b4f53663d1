/*
 * Stand-in for com.shagi:material-datepicker, which no registry here serves: a dialog fragment
 * that lets Android's DatePickerDialog pick the date. Only the members the app calls.
 */
package com.shagi.materialdatepicker.date;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

public class DatePickerFragmentDialog extends DialogFragment {

    private OnDateSetListener listener;
    private int year;
    private int month;
    private int day;

    public static DatePickerFragmentDialog newInstance(OnDateSetListener listener, int year, int month, int day) {
        DatePickerFragmentDialog dialog = new DatePickerFragmentDialog();
        dialog.listener = listener;
        dialog.year = year;
        dialog.month = month;
        dialog.day = day;
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new DatePickerDialog(requireContext(),
                (picker, y, m, d) -> listener.onDateSet(this, y, m, d), year, month, day);
    }

    public interface OnDateSetListener {
        void onDateSet(DatePickerFragmentDialog view, int year, int monthOfYear, int dayOfMonth);
    }
}
