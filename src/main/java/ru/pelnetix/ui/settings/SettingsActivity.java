/*
 * Settings screen that shows the stored authentication mode, emergency mode, call-center name and
 * phone, SMS text and phones, and emergency call phone. Each user change goes to
 * SettingsPresenter, which writes it to DataStore and pushes new values back through the
 * SettingsView methods. Text values are edited either in activities started for a result, which
 * come back through onActivityResult keyed by the three request codes, or in a dialog fragment
 * with a listener for the emergency phone. The apply button reads the stored auth mode and moves
 * on to the matching QR-code or login screen.
 */
package ru.pelnetix.ui.settings;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.activity.result.contract.ActivityResultContracts;

import java.util.Set;

import ru.pelnetix.R;
import ru.pelnetix.databinding.ActivitySettingsBinding;
import ru.pelnetix.domain.DataStore;
import ru.pelnetix.domain.Logs;
import ru.pelnetix.injection.component.ActivityComponent;
import ru.pelnetix.ui.base.BaseActivity;
import ru.pelnetix.ui.login.LoginActivity;
import ru.pelnetix.ui.messagephones.MessagePhonesActivity;
import ru.pelnetix.ui.qrcode.QrCodeActivity;
import ru.pelnetix.ui.resetcredentials.ResetCredentialsActivity;
import ru.pelnetix.ui.settings.dialog.ClinicCredentialsActivity;
import ru.pelnetix.ui.settings.dialog.EmergencyPhoneDialog;
import ru.pelnetix.ui.settings.dialog.MessageTextActivity;
import ru.pelnetix.widget.SettingsItem;
import ru.pelnetix.widget.SettingsItemGroup;

public class SettingsActivity extends BaseActivity<SettingsPresenter> implements SettingsView, SettingsItem.OnCheckedChangeListener {

    /**
     * Request codes that tell the three editor activities apart in onActivityResult; they must
     * stay distinct.
     */
    private static final int REQUEST_CLINIC_CREDENTIALS = 0;
    private static final int REQUEST_MESSAGE_PHONES = 1;
    private static final int REQUEST_MESSAGE_TEXT = 2;

    private ActivitySettingsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivitySettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);

        // Auth items and emergency items go into separate groups. Each group is built with this
        // activity, which is also the SettingsItem.OnCheckedChangeListener.
        new SettingsItemGroup(this).addItem(binding.qrcode, binding.manual);
        new SettingsItemGroup(this).addItem(binding.callCenter, binding.message, binding.emergency);

        initViewClicked();
        requestPermissions();

        binding.applyButton.setOnClickListener((v) ->
        {
            // The mode is read from the store at click time, not taken from the checked item. An
            // item check is written to the store through onCheckedChange as soon as it happens.
            switch (this.dataStore.getAuthMode()) {
                case DataStore.AUTH_QR_CODE:
                    Intent intent = new Intent(SettingsActivity.this, QrCodeActivity.class);
                    // The settings extra marks that the QR screen was opened from here. finish()
                    // then closes this screen, so back does not return to it.
                    intent.putExtra("settings", true);
                    startActivity(intent);
                    finish();
                    break;

                case DataStore.AUTH_LOGIN:
                    startActivity(new Intent(SettingsActivity.this, LoginActivity.class));
                    finish();
                    break;

                // Any other stored mode, such as AUTH_NONE, keeps the user on this screen.
                default:
                    break;
            }
        });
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
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CLINIC_CREDENTIALS:
                // Credentials are saved only when the editor returns RESULT_OK with data; a cancel
                // leaves the stored values untouched.
                if (resultCode == RESULT_OK && data != null) {
                    String name = data.getStringExtra(ClinicCredentialsActivity.EXTRA_NAME);
                    String phone = data.getStringExtra(ClinicCredentialsActivity.EXTRA_PHONE);

                    presenter.onChangeClinicCredentials(this, name, phone);
                }
                break;

            case REQUEST_MESSAGE_PHONES:
                // No result is read here. The presenter re-reads text and phones from the store,
                // so the label refreshes even after a cancel.
                presenter.onSetMessagePhones(this);
                break;

            case REQUEST_MESSAGE_TEXT:
                if (resultCode == RESULT_OK && data != null) {
                    String text = data.getStringExtra(MessageTextActivity.EXTRA_TEXT);
                    // TextUtils.isEmpty rejects both null and "", so a missing or cleared text
                    // never overwrites the stored one.
                    if (!TextUtils.isEmpty(text)) {
                        presenter.onSetMessageText(this, text);
                    }
                }

                break;

            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void setAuthMode(int authMode) {
        switch (authMode) {
            case DataStore.AUTH_QR_CODE:
                binding.qrcode.setChecked(true);
                break;
            case DataStore.AUTH_LOGIN:
                binding.manual.setChecked(true);
                break;
            // AUTH_NONE clears both auth items; other unknown values only log and keep the current
            // check.
            case DataStore.AUTH_NONE:
                binding.manual.setChecked(false);
                binding.qrcode.setChecked(false);
                break;

            default:
                Logs.e(this, "Unknown authenticate mode");
                break;
        }
    }

    @Override
    public void setEmergencyMode(int mode) {
        // Unlike setAuthMode, no case clears the emergency items. An unsupported mode is logged
        // with its value, and the checks stay as they were.
        switch (mode) {
            case DataStore.EMERGENCY_CLINIC:
                binding.callCenter.setChecked(true);
                break;
            case DataStore.EMERGENCY_SERVICE:
                binding.emergency.setChecked(true);
                break;
            case DataStore.EMERGENCY_SMS:
                binding.message.setChecked(true);
                break;

            default:
                Logs.e(this, "Unsupported mode %s", mode);
                break;
        }
    }

    @Override
    public void setEmergencyValue(String value) {
        binding.emergencyPhone.setText(value);
    }

    @Override
    public void openClinicCredentialsDialog(String name, String phone) {
        Intent intent = new Intent(this, ClinicCredentialsActivity.class);
        intent.putExtra(ClinicCredentialsActivity.EXTRA_NAME, name);
        intent.putExtra(ClinicCredentialsActivity.EXTRA_PHONE, phone);

        startActivityForResult(intent, REQUEST_CLINIC_CREDENTIALS);
    }

    @Override
    public void setCallCenterValues(String name, String phone) {
        // When both values are null, the label keeps its previous text. Otherwise the phone comes
        // first and a missing part becomes empty: phone "555", name null gives "555 ".
        if (name != null || phone != null) {
            binding.callCenterValues.setText(String.format("%s %s", phone == null ? "" : phone, name == null ? "" : name));
        }
    }

    @Override
    public void setSMSValues(String text, Set<String> phones) {
        binding.messageText.setText(text);

        // Joins phones with ", " in the set's iteration order, so {a, b} gives "a, b" and an empty
        // set gives an empty label. The separator goes before every phone except the first.
        StringBuilder builder = new StringBuilder();
        for (String phone : phones) {
            if (builder.length() > 0) {
                builder.append(", ");
            }

            builder.append(phone);
        }

        binding.messagePhone.setText(builder.toString());
    }

    @Override
    public void onCheckedChange(SettingsItem item, boolean checked) {
        // Unchecks are ignored, so only the item being selected writes a mode. Each selection is
        // stored at once through the presenter, with no separate save step.
        if (!checked) {
            return;
        }

        switch (item.getId()) {
            case R.id.qrcode:
                presenter.onSetAuthMode(DataStore.AUTH_QR_CODE);
                break;
            case R.id.manual:
                presenter.onSetAuthMode(DataStore.AUTH_LOGIN);
                break;
            case R.id.call_center:
                presenter.onSetEmergencyMode(DataStore.EMERGENCY_CLINIC);
                break;
            case R.id.message:
                presenter.onSetEmergencyMode(DataStore.EMERGENCY_SMS);
                break;
            case R.id.emergency:
                presenter.onSetEmergencyMode(DataStore.EMERGENCY_SERVICE);
                break;

            default:
                Logs.e(this, "Unknown settings item");
                break;
        }
    }

    void initViewClicked() {
        // The clinic credentials editor is opened through the presenter, which supplies the stored
        // name and phone. The message-text and emergency-phone editors are filled from the current
        // label text instead.
        binding.callCenterValues.setOnClickListener((v) -> presenter.onClickEditClinicCredentials(this));
        binding.messagePhone.setOnClickListener((v) -> openMessagePhonesDialog());
        binding.messageText.setOnClickListener((v) -> openMessageTextDialog());
        binding.emergencyPhone.setOnClickListener((v) -> openEmergencyPhoneDialog());
        binding.btnResetCredentials.setOnClickListener((v) -> openResetCredentialDialog());
    }

    private void openEmergencyPhoneDialog() {
        Bundle args = new Bundle();
        // The dialog is filled with the phone currently shown on screen, not a value re-read from
        // the store.
        args.putString(EmergencyPhoneDialog.EXTRA_PHONE, binding.emergencyPhone.getText().toString());

        EmergencyPhoneDialog dialog = EmergencyPhoneDialog.getInstance(args);
        dialog.setListener((phone) ->
        {
            // The presenter drops null or empty phones, so clearing the field in the dialog leaves
            // the stored phone unchanged.
            presenter.onSetEmergencyValue(this, phone);
        });

        dialog.show(getSupportFragmentManager(), "emergency");
    }

    private void openMessagePhonesDialog() {
        // No current value is passed; changes made there are picked up from the store in
        // onActivityResult.
        startActivityForResult(new Intent(this, MessagePhonesActivity.class), REQUEST_MESSAGE_PHONES);
    }

    private void openMessageTextDialog() {
        Intent intent = new Intent(this, MessageTextActivity.class);
        intent.putExtra(MessageTextActivity.EXTRA_TEXT, binding.messageText.getText().toString());

        startActivityForResult(intent, REQUEST_MESSAGE_TEXT);
    }

    private void openResetCredentialDialog() {
        startActivity(new Intent(this, ResetCredentialsActivity.class));
    }

    private void requestPermissions() {
        // Registration happens from onCreate, before the activity starts, as the Activity Result
        // API requires. The request for both permissions is then launched at once.
        registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result ->
        {
            // Boolean.FALSE.equals treats a missing entry (null) as not denied. The toast appears
            // only when at least one of the two permissions is explicitly refused.
            if (Boolean.FALSE.equals(result.get(Manifest.permission.CALL_PHONE))
                    || Boolean.FALSE.equals(result.get(Manifest.permission.SEND_SMS)))
                showToast(getString(R.string.msg_permissions_denied));
        }).launch(new String[]{Manifest.permission.CALL_PHONE, Manifest.permission.SEND_SMS});
    }
}
