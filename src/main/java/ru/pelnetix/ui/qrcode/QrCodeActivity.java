/*
 * Hosts the QR scanner fragment and, as its ResultHandler, receives each decoded text and passes
 * it to the presenter. A rejected code resumes the preview and shows a toast. An accepted link is
 * opened when the "settings" extra is true; otherwise its query parameters become a ProfileEntry
 * passed to LoginActivity.
 */
package ru.pelnetix.ui.qrcode;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.google.zxing.Result;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import ru.pelnetix.R;
import ru.pelnetix.domain.entity.ProfileEntry;
import ru.pelnetix.injection.component.ActivityComponent;
import ru.pelnetix.ui.base.BaseActivity;
import ru.pelnetix.ui.login.LoginActivity;

public class QrCodeActivity extends BaseActivity<QrCodePresenter> implements QrCodeView, ZXingScannerView.ResultHandler {

    private QrCodeFragment qrCodeFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_qrcode);

        qrCodeFragment = new QrCodeFragment();
        // The reference is kept so incorrectLink can resume this fragment's preview; the fragment
        // casts this activity to ResultHandler when it attaches.
        getSupportFragmentManager().beginTransaction().replace(R.id.qr_fragment, qrCodeFragment).commit();
    }

    @Override
    protected void attachView() {
        presenter.attachView(this);
    }

    @Override
    protected void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public void handleResult(Result result) {
        presenter.onScanResult(result.getText());
    }

    @Override
    public void incorrectLink() {
        // Resumes decoding with the fragment's stored handler so the next code can be read.
        qrCodeFragment.resumeCameraPreview();
        showToast(getString(R.string.err_illegal_code), Toast.LENGTH_SHORT);
    }

    @Override
    public void openAccount(String url) {
        final boolean openSettings = getIntent().getBooleanExtra("settings", false);

        if(openSettings){
            // If openLink returns false the activity stays open.
            if(openLink(url)) finish();
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            final Uri uri = Uri.parse(url);
            // Missing parameters come back null; only the profile name gets a default. Example: a
            // link ending in "?USER_LOGIN=a&USER_PASSWORD=b" gives ProfileEntry("", "a", "b").
            String login = uri.getQueryParameter("USER_LOGIN");
            String password = uri.getQueryParameter("USER_PASSWORD");
            String name = uri.getQueryParameter("PROFILE");
            if (name == null) name = "";
            intent.putExtra(LoginActivity.USER_PROFILE, new ProfileEntry(name, login, password));
            startActivity(intent);
            finish();
        }
    }
}
