/*
 * Robolectric tests that drive the settings screen and the editors it starts, checking what each
 * one writes to the DataStore and shows afterwards. Each test seeds the store, opens
 * SettingsActivity through the TestApp helpers, taps views, and reads the store back through
 * dataStore(). For editors started for a result, the test captures the request intent, lets the
 * editor finish, and hands its result back with returnResult, because the shadowed activity never
 * delivers it on its own. The last test builds the two phone fields directly to pin their
 * formatting as text is typed and deleted.
 */
package ru.pelnetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.pelnetix.TestApp.app;
import static ru.pelnetix.TestApp.click;
import static ru.pelnetix.TestApp.clickDialog;
import static ru.pelnetix.TestApp.dataStore;
import static ru.pelnetix.TestApp.follow;
import static ru.pelnetix.TestApp.open;
import static ru.pelnetix.TestApp.text;
import static ru.pelnetix.TestApp.type;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import ru.pelnetix.domain.DataStore;
import ru.pelnetix.ui.login.LoginActivity;
import ru.pelnetix.ui.messagephones.MessagePhonesActivity;
import ru.pelnetix.ui.qrcode.QrCodeActivity;
import ru.pelnetix.ui.resetcredentials.ResetCredentialsActivity;
import ru.pelnetix.ui.settings.SettingsActivity;
import ru.pelnetix.ui.settings.dialog.ClinicCredentialsActivity;
import ru.pelnetix.ui.settings.dialog.MessageTextActivity;
import ru.pelnetix.widget.SettingsItem;
import ru.pelnetix.widget.text.EmergencyPhoneEditText;
import ru.pelnetix.widget.text.MobilePhoneEditText;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Seeded before a screen is opened, so the activity reads these values when it is created.
     */
    private final DataStore store = dataStore();

    /**
     * Reads the checked state straight from the SettingsItem, which is how the tests see which
     * option of a group is selected.
     */
    private static boolean checked(Activity activity, int id) {
        return ((SettingsItem) activity.findViewById(id)).isChecked();
    }

    /**
     * Clicks the item's first child rather than the SettingsItem itself, the view that reacts to a
     * user's tap.
     */
    private static void tapItem(Activity activity, int id) {
        click(((SettingsItem) activity.findViewById(id)).getChildAt(0));
    }

    /**
     * Completes the activity-result round trip by hand: the editor must already be finishing, and
     * its result code and intent are delivered to settings under the same request intent it was
     * started with.
     */
    private static void returnResult(SettingsActivity settings, Activity editor, Intent request) {
        ShadowActivity result = shadowOf(editor);
        assertTrue(editor.isFinishing());
        shadowOf(settings).receiveResult(request, result.getResultCode(), result.getResultIntent());
    }

    /**
     * Auth mode and emergency mode form two separate radio groups; a change in one leaves the
     * other untouched.
     */
    @Test
    public void groupsStoreTheCheckedModeAndShowTheStoredOne() {
        store.setAuthMode(DataStore.AUTH_LOGIN);
        store.setEmergencyMode(DataStore.EMERGENCY_SMS);
        SettingsActivity settings = open(SettingsActivity.class);
        assertTrue(checked(settings, R.id.manual));
        assertFalse(checked(settings, R.id.qrcode));
        assertTrue(checked(settings, R.id.message));
        assertFalse(checked(settings, R.id.call_center));

        // Picking QR code is stored at once and unchecks manual.
        tapItem(settings, R.id.qrcode);
        assertEquals(DataStore.AUTH_QR_CODE, dataStore().getAuthMode());
        assertFalse(checked(settings, R.id.manual));
        // A second tap on the selected item keeps it checked instead of clearing the group.
        tapItem(settings, R.id.qrcode);
        assertTrue(checked(settings, R.id.qrcode));

        // Emergency service and call center belong to the same group as message, so picking either
        // one unchecks the rest.
        tapItem(settings, R.id.emergency);
        assertEquals(DataStore.EMERGENCY_SERVICE, dataStore().getEmergencyMode());
        assertFalse(checked(settings, R.id.message));
        tapItem(settings, R.id.call_center);
        assertEquals(DataStore.EMERGENCY_CLINIC, dataStore().getEmergencyMode());
        assertTrue(checked(settings, R.id.call_center));
        assertFalse(checked(settings, R.id.emergency));
    }

    /**
     * With no auth mode set in this test, apply does nothing and the screen stays open.
     */
    @Test
    public void applyOpensTheScreenOfTheAuthMode() {
        SettingsActivity settings = open(SettingsActivity.class);
        click(settings.findViewById(R.id.apply_button));
        assertFalse(settings.isFinishing());

        // In QR mode, apply starts the scanner with the "settings" extra set to true and closes
        // settings.
        tapItem(settings, R.id.qrcode);
        click(settings.findViewById(R.id.apply_button));
        assertTrue(follow(settings, QrCodeActivity.class).getIntent().getBooleanExtra("settings", false));
        assertTrue(settings.isFinishing());

        // A fresh settings screen is opened because the previous one is already finishing.
        settings = open(SettingsActivity.class);
        tapItem(settings, R.id.manual);
        click(settings.findViewById(R.id.apply_button));
        follow(settings, LoginActivity.class);
    }

    /**
     * Both permissions are asked in a single request as the screen opens, CALL_PHONE first and
     * then SEND_SMS.
     */
    @Test
    public void callAndSmsPermissionsAreAskedAndDenialShowsTheToast() {
        SettingsActivity settings = open(SettingsActivity.class);
        ShadowActivity.PermissionsRequest request = shadowOf(settings).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.CALL_PHONE, Manifest.permission.SEND_SMS),
                Arrays.asList(request.requestedPermissions));

        // One denial out of the two is enough to show the toast.
        settings.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertEquals(app().getString(R.string.msg_permissions_denied), ShadowToast.getTextOfLatestToast());
    }

    /**
     * The call-center summary shows the phone followed by the name, separated by a space.
     */
    @Test
    public void callCenterEditorValidatesAndItsResultIsStoredAndShown() {
        store.setCallCenterName("Old");
        store.setCallCenterPhone("+7 (800) 000-00-00");
        SettingsActivity settings = open(SettingsActivity.class);
        assertEquals("+7 (800) 000-00-00 Old", text(settings, R.id.call_center_values));

        click(settings.findViewById(R.id.call_center_values));
        // The intent is peeked, not taken, so follow still sees it and the same intent can later
        // reopen the editor and key its result.
        Intent request = shadowOf(settings).peekNextStartedActivityForResult().intent;
        ClinicCredentialsActivity editor = follow(settings, ClinicCredentialsActivity.class);
        assertEquals("Old", text(editor, R.id.clinic_name));

        // Ten digits is too short: save shows a dialog, and its positive button keeps the editor
        // open for more editing.
        type(editor, R.id.clinic_phone, "8800100203");
        click(editor.findViewById(R.id.button_save));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertFalse(editor.isFinishing());

        // An empty name fails validation as well; the negative button leaves the editor with
        // RESULT_CANCELED.
        type(editor, R.id.clinic_name, "");
        type(editor, R.id.clinic_phone, "88001002030");
        click(editor.findViewById(R.id.button_save));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        clickDialog(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(editor).getResultCode());

        // That editor is done, so a new one is opened with the same request intent for the valid
        // attempt.
        editor = open(ClinicCredentialsActivity.class, request);
        type(editor, R.id.clinic_name, "Clinic");
        type(editor, R.id.clinic_phone, "88001002030");
        click(editor.findViewById(R.id.button_save));
        // The first digit is kept as the country code: 88001002030 is stored as +8 (800) 100-20-30
        // and not rewritten to +7.
        returnResult(settings, editor, request);
        assertEquals("Clinic", dataStore().getCallCenterName());
        assertEquals("+8 (800) 100-20-30", dataStore().getCallCenterPhone());
        assertEquals("+8 (800) 100-20-30 Clinic", text(settings, R.id.call_center_values));
    }

    /**
     * The editor shows the stored text, treats whitespace-only text as empty, and stores valid
     * text trimmed.
     */
    @Test
    public void smsTextEditorRefusesEmptyTextAndItsResultIsStoredAndShown() {
        store.setSMSText("Old");
        SettingsActivity settings = open(SettingsActivity.class);
        click(settings.findViewById(R.id.message_text));
        Intent request = shadowOf(settings).peekNextStartedActivityForResult().intent;
        MessageTextActivity editor = follow(settings, MessageTextActivity.class);
        assertEquals("Old", text(editor, R.id.sms_message));

        // Three spaces count as empty; the negative button on the dialog cancels the editor.
        type(editor, R.id.sms_message, "   ");
        click(editor.findViewById(R.id.button_save));
        clickDialog(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(editor).getResultCode());

        editor = open(MessageTextActivity.class, request);
        type(editor, R.id.sms_message, " I need help ");
        click(editor.findViewById(R.id.button_save));
        returnResult(settings, editor, request);
        assertEquals("I need help", dataStore().getSMSText());
        assertEquals("I need help", text(settings, R.id.message_text));
    }

    @Test
    public void smsNumbersAreAddedAtElevenDigitsDeletedAndSaved() {
        // Starts with one stored number, so the list opens with a single row.
        store.setSMSPhones(new HashSet<>(Collections.singletonList("+7 (900) 000-00-01")));
        SettingsActivity settings = open(SettingsActivity.class);
        assertEquals("+7 (900) 000-00-01", text(settings, R.id.message_phone));
        click(settings.findViewById(R.id.message_phone));
        Intent request = shadowOf(settings).peekNextStartedActivityForResult().intent;
        MessagePhonesActivity phones = follow(settings, MessagePhonesActivity.class);
        RecyclerView list = phones.findViewById(R.id.phones_list);
        assertEquals(1, list.getAdapter().getItemCount());

        // Digits typed on a freshly opened screen go in after the country code, as from a keyboard.
        InputConnection keyboard = phones.findViewById(R.id.message_phone)
                .onCreateInputConnection(new EditorInfo());
        keyboard.commitText("9", 1);
        assertEquals("+7 (9", text(phones, R.id.message_phone));
        // Eight more digits after the 9 give ten digits in all counting the 7, one short of what
        // add needs.
        for (char digit : "00000000".toCharArray()) {
            keyboard.commitText(String.valueOf(digit), 1);
        }
        // The short number is refused: the row count stays at 1 and the field keeps what was
        // typed.
        click(phones.findViewById(R.id.btn_add_phone));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("+7 (900) 000-00-0", text(phones, R.id.message_phone));

        // Eleven digits are accepted; the row is added and the field resets to the bare country
        // code.
        type(phones, R.id.message_phone, "79000000002");
        click(phones.findViewById(R.id.btn_add_phone));
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("+7", text(phones, R.id.message_phone));

        // Row 1 here holds the number that was seeded, because the number that remains afterwards
        // is the new one, 000-00-02.
        View delete = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.button_delete);
        click(delete);
        // The repeated click on the same view must not remove a second row, so the count drops by
        // one only.
        click(delete); // a second tap while the row goes
        assertEquals(1, list.getAdapter().getItemCount());

        // Save stores the list as a set and the settings summary shows the remaining number.
        click(phones.findViewById(R.id.btn_save));
        returnResult(settings, phones, request);
        assertEquals(Collections.singleton("+7 (900) 000-00-02"), dataStore().getSMSPhones());
        assertEquals("+7 (900) 000-00-02", text(settings, R.id.message_phone));
    }

    /**
     * The editor is opened directly, without settings, since only its own dialog and the store are
     * checked.
     */
    @Test
    public void savingNoSmsNumbersAsksBeforeClearing() {
        store.setSMSPhones(new HashSet<>(Collections.singletonList("+7 (900) 000-00-01")));
        MessagePhonesActivity phones = open(MessagePhonesActivity.class);
        RecyclerView list = phones.findViewById(R.id.phones_list);
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.button_delete));
        assertEquals(0, list.getAdapter().getItemCount());

        // Saving an empty list asks first; the positive button keeps the screen open and leaves
        // the stored set as it was.
        click(phones.findViewById(R.id.btn_save));
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertFalse(phones.isFinishing());
        assertEquals(1, dataStore().getSMSPhones().size());

        // The negative button goes ahead: the screen finishes and the stored set becomes empty.
        click(phones.findViewById(R.id.btn_save));
        clickDialog(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(phones.isFinishing());
        assertTrue(dataStore().getSMSPhones().isEmpty());
    }

    @Test
    public void emergencyPhoneDialogFormatsSavesAndShows() {
        store.setEmergencyCallPhone("112");
        SettingsActivity settings = open(SettingsActivity.class);
        assertEquals("112", text(settings, R.id.emergency_phone));

        click(settings.findViewById(R.id.emergency_phone));
        // The phone dialog is a DialogFragment found under the tag "emergency", not a separate
        // activity.
        DialogFragment fragment = (DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("emergency");
        AlertDialog dialog = (AlertDialog) fragment.getDialog();
        EditText phone = dialog.findViewById(R.id.phone);
        assertEquals("112", phone.getText().toString());
        // Eleven digits are formatted while being set: 89001234567 becomes +8 (900) 123-45-67.
        phone.setText("89001234567");
        assertEquals("+8 (900) 123-45-67", phone.getText().toString());
        // The positive button stores the formatted text and refreshes the settings summary.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));

        assertEquals("+8 (900) 123-45-67", dataStore().getEmergencyCallPhone());
        assertEquals("+8 (900) 123-45-67", text(settings, R.id.emergency_phone));
    }

    @Test
    public void resetCredentialsAsksThenClosesAndBackCloses() {
        SettingsActivity settings = open(SettingsActivity.class);
        click(settings.findViewById(R.id.btn_reset_credentials));
        ResetCredentialsActivity reset = follow(settings, ResetCredentialsActivity.class);

        // The negative button on the confirmation keeps the reset screen open; the positive one
        // closes it.
        click(reset.findViewById(R.id.btn_reset_credentials));
        clickDialog(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(reset.isFinishing());
        click(reset.findViewById(R.id.btn_reset_credentials));
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(reset.isFinishing());

        reset = open(ResetCredentialsActivity.class);
        // The back button closes the screen without any confirmation.
        click(reset.findViewById(R.id.btn_back));
        assertTrue(reset.isFinishing());
    }

    @Test
    public void phoneFieldsFormatAsTyped() {
        // Setting empty text still leaves the +7 prefix in the field.
        MobilePhoneEditText mobile = new MobilePhoneEditText(app());
        mobile.setText("");
        assertEquals("+7", mobile.getText().toString());
        mobile.append("9");
        assertEquals("+7 (9", mobile.getText().toString());
        // Thirteen digits are cut down to eleven: 7912345678901 is shown as +7 (912) 345-67-89.
        mobile.setText("7912345678901");
        assertEquals("+7 (912) 345-67-89", mobile.getText().toString());
        // Deleting index 5 removes the 1 of 912; the digits shift left to give +7 (923) 456-78-9
        // and the cursor stays at 5.
        mobile.getText().delete(5, 6);
        assertEquals("+7 (923) 456-78-9", mobile.getText().toString());
        assertEquals(5, mobile.getSelectionStart());

        EmergencyPhoneEditText emergency = new EmergencyPhoneEditText(app());
        // Up to three digits stay a plain short number with the separators stripped, so 1-1-2
        // becomes 112.
        emergency.setText("1-1-2");
        assertEquals("112", emergency.getText().toString());
        // A fourth digit switches to the full format, taking the first digit as the country code:
        // +1 (123.
        emergency.append("3");
        assertEquals("+1 (123", emergency.getText().toString());
    }
}
