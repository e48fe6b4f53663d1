/*
 * Shows a screen with a back button and a reset button. The reset button first asks for
 * confirmation in a dialog. On the positive answer, this activity is passed to the presenter as
 * the view, and the presenter calls back close(), which finishes the activity.
 */
package ru.pelnetix.ui.resetcredentials;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import ru.pelnetix.R;
import ru.pelnetix.databinding.ActivityResetCredentialsBinding;
import ru.pelnetix.injection.component.ActivityComponent;
import ru.pelnetix.ui.base.BaseActivity;

public class ResetCredentialsActivity extends BaseActivity<ResetCredentialsPresenter> implements ResetCredentialsView {

    private ActivityResetCredentialsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityResetCredentialsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initViewClicked();
    }

    @Override
    protected void attachView() {
        this.presenter.attachView(this);
    }

    @Override
    protected void inject(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    public void close() {
        finish();
    }

    public void initViewClicked() {
        binding.btnBack.setOnClickListener(v -> finish());
        // Cancel has a null listener, so it only dismisses the dialog. Only the positive button
        // reaches the presenter.
        binding.btnResetCredentials.setOnClickListener(v -> {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.app_name)
                    .setMessage(R.string.reset_credentials_confirmation)
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(android.R.string.yes, (d, w) -> presenter.resetCredentials(this))
                    .show();
        });
    }
}
