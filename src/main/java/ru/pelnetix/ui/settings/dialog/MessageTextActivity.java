/*
 * Edits an SMS text received in EXTRA_TEXT and returns the trimmed result to the caller. Save
 * either finishes with RESULT_OK and the text under the same key, or, when the trimmed text is
 * empty, shows an error dialog whose confirming button ends the screen with RESULT_CANCELED.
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
import ru.pelnetix.databinding.ActivityMessageTextBinding;

public class MessageTextActivity extends AppCompatActivity {
    public static final String EXTRA_TEXT = "text";

    private ActivityMessageTextBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityMessageTextBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }

        // The caller supplies this extra; its length then places the cursor after the existing
        // text.
        String smsText = intent.getStringExtra(EXTRA_TEXT);
        binding.smsMessage.setText(smsText);
        binding.smsMessage.setSelection(smsText.length());

        initViewClicked();
    }

    void initViewClicked() {
        binding.buttonSave.setOnClickListener((View v) -> {
            // Trimming first makes text of only spaces or line breaks count as empty: "  " becomes
            // "" and brings up the error dialog.
            String smsText = binding.smsMessage.getText().toString().trim();
            if (TextUtils.isEmpty(smsText)) {
                new AlertDialog.Builder(MessageTextActivity.this)
                        .setTitle(R.string.error)
                        .setMessage(R.string.err_message_is_empty)
                        .setPositiveButton(R.string.cancel, null)
                        .setNegativeButton(android.R.string.yes, (dialog, which) -> {
                            setResult(Activity.RESULT_CANCELED);
                            finish();
                        })
                        .show();
            } else {
                Intent data = new Intent();
                // The trimmed text is returned, not the raw field content.
                data.putExtra(EXTRA_TEXT, smsText);
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        });
    }
}
