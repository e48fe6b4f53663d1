/*
 * Edits a clinic name and phone received as extras and returns them to the caller as an activity
 * result. The caller starts it with EXTRA_NAME and EXTRA_PHONE. Pressing save either sends both
 * back under the same keys with RESULT_OK, or, when the input fails validation, shows an error
 * dialog whose confirming button closes the screen with RESULT_CANCELED.
 */
package ru.pelnetix.ui.settings.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import ru.pelnetix.R;
import ru.pelnetix.databinding.ActivityClinicCredentialsBinding;
import ru.pelnetix.domain.text.MobilePhoneTextFormatter;

public class ClinicCredentialsActivity extends AppCompatActivity {
    /**
     * The same keys carry the incoming values and the returned result, so the caller reads back
     * under the keys it sent.
     */
    public static final String EXTRA_NAME = "name", EXTRA_PHONE = "phone";

    private ActivityClinicCredentialsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityClinicCredentialsBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        Intent intent = getIntent();
        // Without a launching intent there is nothing to edit, so the screen closes at once with
        // no result set.
        if (intent == null) {
            finish();
            return;
        }

        binding.clinicPhone.setText(intent.getStringExtra(EXTRA_PHONE));
        binding.clinicName.setText(intent.getStringExtra(EXTRA_NAME));
        // Places the cursor after the prefilled name; the length is read back from the field, so a
        // missing extra gives position 0.
        binding.clinicName.setSelection(binding.clinicName.getText().length());

        binding.buttonSave.setOnClickListener((View v) -> {
            String name = binding.clinicName.getText().toString();
            String phone = binding.clinicPhone.getText().toString();
            // The phone must contain exactly 11 digits
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone)
                    || phone.replaceAll("\\D", "").length() != MobilePhoneTextFormatter.NUMBER_LENGTH) {
                // Validation: for example "+1 (234) 567-89-01" strips to "12345678901", and only a
                // digit count equal to NUMBER_LENGTH passes; an empty name or phone fails too.
                new AlertDialog.Builder(ClinicCredentialsActivity.this)
                        .setTitle(R.string.error)
                        .setMessage(R.string.err_clinic_credentials_is_empty)
                        .setPositiveButton(R.string.cancel, null)
                        .setNegativeButton(android.R.string.yes, (dialog, which) -> {
                            // Leaving through this button discards the edits, while the positive
                            // button only dismisses the dialog so the input can be corrected.
                            setResult(Activity.RESULT_CANCELED);
                            finish();
                        })
                        .show();
            } else {
                Intent data = new Intent();
                data.putExtra(EXTRA_NAME, name);
                data.putExtra(EXTRA_PHONE, phone);
                // The phone goes back as typed, formatting included, not as the stripped digits
                // used for the check.
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        });
    }
}
