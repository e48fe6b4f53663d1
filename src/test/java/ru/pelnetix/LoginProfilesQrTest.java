/*
 * Robolectric tests covering the QR scanner, the login screen and the profile list, driven through
 * the TestApp helpers. Scanner tests grant the camera permission first and feed decoded results
 * straight to handleResult, so no camera frame is needed. The settings extra chooses whether a
 * code fills the login form or is loaded as a page. Profile tests seed and read the profile store
 * directly around each screen. The login tests check validation order and the encoding of
 * credentials in the page address. The list tests check that the extra row and the open_for_edit
 * extra decide where a tap leads.
 */
package ru.pelnetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.pelnetix.TestApp.app;
import static ru.pelnetix.TestApp.click;
import static ru.pelnetix.TestApp.clickDialog;
import static ru.pelnetix.TestApp.follow;
import static ru.pelnetix.TestApp.loadedUrl;
import static ru.pelnetix.TestApp.open;
import static ru.pelnetix.TestApp.profileStore;
import static ru.pelnetix.TestApp.text;
import static ru.pelnetix.TestApp.type;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import ru.pelnetix.domain.entity.ProfileEntry;
import ru.pelnetix.ui.login.LoginActivity;
import ru.pelnetix.ui.profiles.ProfilesActivity;
import ru.pelnetix.ui.qrcode.QrCodeActivity;
import ru.pelnetix.widget.SettingsItem;

@RunWith(RobolectricTestRunner.class)
public class LoginProfilesQrTest {

    /**
     * A code carrying three query parameters, USER_LOGIN, USER_PASSWORD and PROFILE. The first
     * test expects these in the login, password and profile-name fields.
     */
    private static final String CODE =
            "http://qr-login.example/auth?USER_LOGIN=user1&USER_PASSWORD=secret&PROFILE=Home";

    /**
     * Grants CAMERA before opening so the scanner does not stop at the permission request.
     * fromMedicalRecord goes in the settings extra: true sends a scanned code to the web page,
     * false to the login screen.
     */
    private static QrCodeActivity scanner(boolean fromMedicalRecord) {
        shadowOf((Application) app()).grantPermissions(Manifest.permission.CAMERA);
        return open(QrCodeActivity.class, new Intent(app(), QrCodeActivity.class).putExtra("settings", fromMedicalRecord));
    }

    /**
     * findViewHolderForAdapterPosition returns null for rows not laid out, so position must be
     * among the rows on screen.
     */
    private static RecyclerView.ViewHolder row(ProfilesActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.profilesList);
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void scannedLoginCodeFillsTheLoginScreen() {
        QrCodeActivity qr = scanner(false);
        // The result is handed over directly; only its text and format are given, with no raw
        // bytes or points.
        qr.handleResult(new Result(CODE, null, null, BarcodeFormat.QR_CODE));

        LoginActivity login = follow(qr, LoginActivity.class);
        // The scanner finishes itself after handing off to the login screen.
        assertTrue(qr.isFinishing());
        assertEquals("user1", text(login, R.id.login));
        assertEquals("secret", text(login, R.id.login_password));
        assertEquals("Home", text(login, R.id.profile_name_et));
        // The title shows the plain profile title, not the edit variant, because no editor extra
        // was passed.
        assertEquals(app().getString(R.string.title_profile), text(login, R.id.title));
    }

    @Test
    public void scannedCodeFromTheMedicalRecordOpensTheWebPage() {
        QrCodeActivity qr = scanner(true);
        qr.handleResult(new Result(CODE, null, null, BarcodeFormat.QR_CODE));
        assertEquals(CODE, loadedUrl(qr));
    }

    @Test
    public void otherCodeShowsTheToastAndKeepsScanning() {
        QrCodeActivity qr = scanner(false);
        // An address with no login parameters is rejected: the illegal-code toast shows and the
        // activity stays open to keep scanning.
        qr.handleResult(new Result("https://qr-login.example/auth", null, null, BarcodeFormat.QR_CODE));
        assertEquals(app().getString(R.string.err_illegal_code), ShadowToast.getTextOfLatestToast());
        assertFalse(qr.isFinishing());
    }

    @Test
    public void cameraPermissionIsAskedAndDenialShowsTheToast() {
        // No permission is granted here, so opening the scanner requests CAMERA. The test answers
        // with a denial under the same request code so the activity's handler takes it.
        QrCodeActivity qr = open(QrCodeActivity.class);
        assertTrue(Arrays.asList(shadowOf(qr).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.CAMERA));
        qr.onRequestPermissionsResult(shadowOf(qr).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(app().getString(R.string.err_permission_denied), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void scannerCameraStartsAgainWhenTheScreenComesBack() throws InterruptedException {
        shadowOf((Application) app()).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<QrCodeActivity> qr = Robolectric.buildActivity(QrCodeActivity.class).setup();
        // The first fragment's view is the scanner container. Its first child is the camera
        // preview, added once the camera thread is ready.
        ViewGroup scanner = (ViewGroup) qr.get().getSupportFragmentManager().getFragments().get(0).getView();
        View preview = cameraPreview(scanner, null);
        // Pause then resume must tear down and rebuild the preview, so a new child, not the same
        // object, has to appear.
        qr.pause().resume();
        assertNotSame(preview, cameraPreview(scanner, preview));
    }

    /** The scanner's camera preview, once its camera thread has set up one other than previous. */
    private static View cameraPreview(ViewGroup scanner, View previous) throws InterruptedException {
        // Polls up to 200 times at 10 ms, about two seconds, idling the main looper each time so
        // work posted from the camera thread runs. After that it returns whatever child is there,
        // which may be null or the previous one, and the caller's assertion decides.
        for (int i = 0; i < 200 && (scanner.getChildCount() == 0 || scanner.getChildAt(0) == previous); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return scanner.getChildAt(0);
    }

    @Test
    public void loginNeedsLoginAndPasswordAndUniqueProfiles() {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.login, "user1");
        // Only a login is typed, so confirm stops at the credential error before any profile
        // check.
        click(login.findViewById(R.id.btn_confirm));
        assertEquals(app().getString(R.string.err_credential_failure), ShadowToast.getTextOfLatestToast());

        // A profile named Home already exists. The now complete form therefore fails on the
        // duplicate name, and the screen stays open.
        profileStore().addNewProfile("Home", "user0", "p0");
        type(login, R.id.login_password, "secret");
        type(login, R.id.profile_name_et, "Home");
        click(login.findViewById(R.id.btn_confirm));
        assertEquals(app().getString(R.string.err_profile_failure), ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void confirmStoresTheProfileAndOpensTheCheckedWay() {
        LoginActivity login = open(LoginActivity.class);
        SettingsItem profiles = login.findViewById(R.id.store_login_profiles);
        SettingsItem cabinet = login.findViewById(R.id.store_login_cabinet);
        // By default the cabinet item is checked and the profiles item is not.
        assertTrue(cabinet.isChecked());
        assertFalse(profiles.isChecked());

        // The space and ampersand check that the loaded address percent-encodes credentials: the
        // space becomes %20 and & becomes %26, so neither can split the query.
        type(login, R.id.login, "user 1");
        type(login, R.id.login_password, "se&cret");
        type(login, R.id.profile_name_et, "Home");
        click(login.findViewById(R.id.btn_confirm));
        assertEquals("https://clinic-portal.example/m/auth/?AUTH_FORM=Y&TYPE=AUTH&USER_LOGIN=user%201&USER_PASSWORD=se%26cret",
                loadedUrl(login));
        assertTrue(login.isFinishing());

        login = open(LoginActivity.class);
        profiles = login.findViewById(R.id.store_login_profiles);
        cabinet = login.findViewById(R.id.store_login_cabinet);
        // Clicking the profiles item's first child checks it and unchecks cabinet, so the two act
        // as a choice of one. Confirm then opens the profile list instead of a page.
        click(profiles.getChildAt(0));
        assertTrue(profiles.isChecked());
        assertFalse(cabinet.isChecked());
        type(login, R.id.login, "user2");
        type(login, R.id.login_password, "p2");
        type(login, R.id.profile_name_et, "Work");
        click(login.findViewById(R.id.btn_confirm));
        follow(login, ProfilesActivity.class);

        // Both confirms stored a profile, in the order they were made, with the credentials
        // unescaped. The first was stored even though it went the cabinet way.
        assertEquals(Arrays.asList(new ProfileEntry("Home", "user 1", "se&cret"), new ProfileEntry("Work", "user2", "p2")),
                profileStore().getProfiles());
    }

    @Test
    public void loginScreenHelpDialogsTitlesAndQrButton() {
        LoginActivity login = open(LoginActivity.class);
        // Restore shows a dialog that the positive button closes. Register shows its own dialog.
        click(login.findViewById(R.id.btn_restore));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        click(login.findViewById(R.id.btn_register));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // The QR button replaces the login screen with the scanner, so the login screen finishes.
        click(login.findViewById(R.id.open_qrreader));
        follow(login, QrCodeActivity.class);
        assertTrue(login.isFinishing());

        // The profile and editor extras switch the title to the edit variant.
        Intent edit = new Intent(app(), LoginActivity.class)
                .putExtra("profile", new ProfileEntry("Home", "user1", "p1")).putExtra("editor", true);
        assertEquals(app().getString(R.string.title_profile_edit), text(open(LoginActivity.class, edit), R.id.title));
    }

    @Test
    public void profilesListOpensEditorOrWebPageAndAdds() {
        profileStore().addNewProfile("Home", "user1", "p1");
        ProfilesActivity profiles = open(ProfilesActivity.class);
        RecyclerView list = profiles.findViewById(R.id.profilesList);
        // One stored profile yields two items. The extra row, at position 1, opens an empty login
        // form.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Home", ((TextView) row(profiles, 0).itemView.findViewById(R.id.profileNameTV)).getText().toString());

        // By default a tap opens the editor, filled with the tapped profile.
        click(row(profiles, 0).itemView.findViewById(R.id.selectedBtn));
        LoginActivity editor = follow(profiles, LoginActivity.class);
        assertEquals("user1", text(editor, R.id.login));
        assertEquals(app().getString(R.string.title_profile_edit), text(editor, R.id.title));

        profiles = open(ProfilesActivity.class);
        click(row(profiles, 1).itemView.findViewById(R.id.selectedBtn));
        assertEquals("", text(follow(profiles, LoginActivity.class), R.id.login));

        // With open_for_edit false, a tap loads the profile's login page, with its credentials in
        // the query.
        profiles = open(ProfilesActivity.class, new Intent(app(), ProfilesActivity.class).putExtra("open_for_edit", false));
        click(row(profiles, 0).itemView.findViewById(R.id.selectedBtn));
        assertEquals("https://app.example/m/auth/?AUTH_FORM=Y&TYPE=AUTH&USER_LOGIN=user1&USER_PASSWORD=p1",
                loadedUrl(profiles));
    }

    @Test
    public void deleteAsksThenDeletesOrReportsTheFailure() {
        profileStore().addNewProfile("Home", "user1", "p1");
        profileStore().addNewProfile("Work", "user2", "p2");
        ProfilesActivity profiles = open(ProfilesActivity.class);

        click(row(profiles, 0).itemView.findViewById(R.id.deleteProfileBtn));
        // The negative answer leaves both profiles stored.
        clickDialog(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, profileStore().getProfiles().size());

        click(row(profiles, 0).itemView.findViewById(R.id.deleteProfileBtn));
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        // The store is read after TestApp.idle so that work queued by the confirm can run first.
        TestApp.idle();
        assertEquals(Arrays.asList(new ProfileEntry("Work", "user2", "p2")), profileStore().getProfiles());
        // The list still reports two items: the remaining profile plus the extra row.
        assertEquals(2, ((RecyclerView) profiles.findViewById(R.id.profilesList)).getAdapter().getItemCount());

        // the profile goes away behind the screen: deleting it again fails
        profileStore().deleteProfileWithName("Work");
        click(row(profiles, 0).itemView.findViewById(R.id.deleteProfileBtn));
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        // The failure is shown with the androidx AlertDialog class, unlike the framework dialog
        // read in the call log test, so the cast names it in full.
        androidx.appcompat.app.AlertDialog error = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(error);
        assertTrue(error.isShowing());
    }
}
