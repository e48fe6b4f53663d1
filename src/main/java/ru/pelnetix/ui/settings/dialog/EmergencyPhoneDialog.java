/*
 * Dialog fragment that shows an editable phone field, optionally prefilled from its arguments, and
 * passes the edited text to an OnConfirmListener when save is pressed. Callers build it through
 * getInstance with a bundle holding EXTRA_PHONE and register the listener with setListener; cancel
 * closes it without a callback.
 */
package ru.pelnetix.ui.settings.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import ru.pelnetix.R;
import ru.pelnetix.databinding.LayoutDialogEmergencyPhoneBinding;

public class EmergencyPhoneDialog extends DialogFragment {
    public static final String EXTRA_PHONE = "phone";
    private LayoutDialogEmergencyPhoneBinding binding;
    private OnConfirmListener listener;

    /**
     * The given bundle becomes the fragment arguments as is, so it may be null, and then the field
     * starts empty.
     */
    public static EmergencyPhoneDialog getInstance(@Nullable Bundle savedState) {
        EmergencyPhoneDialog dialog = new EmergencyPhoneDialog();
        dialog.setArguments(savedState);

        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        binding = LayoutDialogEmergencyPhoneBinding.inflate(getLayoutInflater());

        Bundle arguments = getArguments();

        if (arguments != null) {
            String phone = arguments.getString(EXTRA_PHONE);
            // A null or empty stored phone leaves the layout's default field content in place.
            if (phone != null && !phone.isEmpty()) binding.phone.setText(phone);
        }

        return new AlertDialog.Builder(getContext())
                .setTitle(R.string.app_name)
                .setView(binding.getRoot())  //layout for dialog
                .setPositiveButton(R.string.save, (dialog, id) -> onClickSave())
                .setNegativeButton(R.string.cancel, null)
                .create();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The listener lives only in this field, not in the arguments, so a new instance starts
     * without one.
     */
    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    private void onClickSave() {
        // With no listener the entered text is dropped; the dialog still closes, as AlertDialog
        // buttons dismiss it after the click.
        if (listener != null) {
            listener.onConfirm(binding.phone.getText().toString());
        }

    }
}
