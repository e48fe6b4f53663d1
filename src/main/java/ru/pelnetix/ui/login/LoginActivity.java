/*
 * A login form that collects login, password and profile name and passes them to LoginPresenter on
 * confirm. The presenter replies through LoginView with an error toast, the profiles screen or an
 * account link. The two storage toggles are kept opposite to each other, with the cabinet one
 * checked first. A ProfileEntry intent extra pre-fills the form, and an editor flag changes the
 * title. The restore and register buttons only show message dialogs, and the QR button replaces
 * this screen with the scanner.
 */
package ru.pelnetix.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import ru.pelnetix.R;
import ru.pelnetix.databinding.ActivityLoginBinding;
import ru.pelnetix.domain.entity.ProfileEntry;
import ru.pelnetix.injection.component.ActivityComponent;
import ru.pelnetix.ui.base.BaseActivity;
import ru.pelnetix.ui.profiles.ProfilesActivity;
import ru.pelnetix.ui.qrcode.QrCodeActivity;
import ru.pelnetix.widget.SettingsItem;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginView {

    /**
     * Intent extra keys; onCreate reads USER_PROFILE and PROFILE_EDITOR.
     */
    public static final String USER_PROFILE = "profile";
    public static final String PROFILE_EDITOR = "editor";
    public static final String FROM_SETTINGS = "settings";
    public static final String OPEN_FOR_EDIT = "open_for_edit";
    private ActivityLoginBinding binding;
    /**
     * Stops re-entry while one toggle sets the other; see onStoreCheckedChanged.
     */
    boolean isCheckChange;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.storeLoginProfiles.setListener((item, isChecked) -> onStoreCheckedChanged(binding.storeLoginProfiles));
        binding.storeLoginCabinet.setListener((item, isChecked) -> onStoreCheckedChanged(binding.storeLoginCabinet));

        // Cabinet is the first choice, and both listeners are already attached when it is set.
        binding.storeLoginCabinet.setChecked(true);

        initViewClicked();

        binding.openQrreader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, QrCodeActivity.class));
                // finish takes the form off the back stack, so leaving the scanner does not return
                // here.
                LoginActivity.this.finish();
            }
        });

        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra gives null, which leaves the fields empty and sets the plain profile
            // title.
            ProfileEntry currentProfile = (ProfileEntry) intent.getSerializableExtra(USER_PROFILE);
            if (currentProfile != null) {
                boolean isProfileEditor = intent.getBooleanExtra(PROFILE_EDITOR, false);
                if (isProfileEditor) {
                    binding.title.setText(R.string.title_profile_edit);
                } else {
                    binding.title.setText(R.string.title_profile);
                }
                setCurrentProfile(currentProfile);
            } else {
                binding.title.setText(R.string.title_profile);
            }
        }
    }

    @Override
    protected void attachView() {
        presenter.attachView(this);
    }

    @Override
    protected void inject(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    public void credentialFailure() {
        showToast(getString(R.string.err_credential_failure));
    }

    @Override
    public void addProfileFailure() {
        showToast(getString(R.string.err_profile_failure));
    }

    @Override
    public void openProfiles() {
        startActivity(new Intent(this, ProfilesActivity.class));
        // The form closes after opening the profiles screen.
        finish();
    }

    @Override
    public void openAccount(String url) {
        // The screen closes only when openLink reports success; otherwise the user stays on the
        // form.
        if (openLink(url)) {
            finish();
        }
    }

    @Override
    public void setCurrentProfile(ProfileEntry profile) {
        binding.login.setText(profile.getLogin());
        binding.loginPassword.setText(profile.getPassword());
        binding.profileNameEt.setText(profile.getName());
    }

    void initViewClicked() {
        // Reads the fields at tap time and passes both toggle states; the presenter decides what
        // happens next.
        binding.btnConfirm.setOnClickListener(v -> presenter.onClickConfirm(
                binding.login.getText().toString(),
                binding.loginPassword.getText().toString(),
                binding.profileNameEt.getText().toString(),
                binding.storeLoginProfiles.isChecked(),
                binding.storeLoginCabinet.isChecked()
        ));

        // Restore and register only show information dialogs; their button closes the dialog.
        binding.btnRestore.setOnClickListener(v -> {
            new AlertDialog.Builder(LoginActivity.this)
                    .setMessage(R.string.msg_restore_login)
                    .setIcon(R.mipmap.ic_launcher)
                    .setPositiveButton(R.string.close, null)
                    .show();
        });

        binding.btnRegister.setOnClickListener(v -> {
            new AlertDialog.Builder(LoginActivity.this)
                    .setMessage(R.string.msg_register)
                    .setIcon(R.mipmap.ic_launcher)
                    .setPositiveButton(R.string.close, null)
                    .show();
        });
    }

    /**
     * Обработчик события на отметку чек-боксов
     */
    private void onStoreCheckedChanged(SettingsItem item) {
        // A user tap on one item sets the flag and sets the other item to the opposite state. The
        // other item's listener then sees the flag and only clears it, which stops the two from
        // toggling each other forever. This relies on setChecked calling that item's listener. For
        // example, unchecking profiles checks cabinet, and cabinet's callback resets the flag.
        if (!isCheckChange) {
            isCheckChange = true;
            if (item.equals(binding.storeLoginProfiles))
                binding.storeLoginCabinet.setChecked(!binding.storeLoginProfiles.isChecked());
            else
                binding.storeLoginProfiles.setChecked(!binding.storeLoginCabinet.isChecked());
        } else {
            isCheckChange = false;
        }
    }
}
