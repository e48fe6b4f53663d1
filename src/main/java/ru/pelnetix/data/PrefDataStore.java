/*
 * Persists the app's settings in a private SharedPreferences file named settings. The credential
 * serial and number are encrypted through the EncryptProvider on write and decrypted on read,
 * while call records go straight to the CallEntryDao. Each setter opens its own editor and applies
 * it, so changes reach memory at once and disk asynchronously. Getters fall back to fixed defaults
 * when a key is absent.
 */
package ru.pelnetix.data;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ru.pelnetix.domain.Credentials;
import ru.pelnetix.domain.DataStore;
import ru.pelnetix.domain.dao.CallEntryDao;
import ru.pelnetix.domain.encrypt.EncryptProvider;
import ru.pelnetix.domain.entity.CallEntry;

/**
 * Settings in the app's SharedPreferences; the credentials are kept encrypted and the call log
 * goes to the dao.
 */
public class PrefDataStore implements DataStore {

    /**
     * The file name and keys below address values already on the device; renaming one makes its
     * stored value unreachable, and the getter then returns its default.
     */
    private static final String PREFERENCES_NAME = "settings";
    private static final String KEY_AUTH_MODE = "auth_mode";
    private static final String KEY_SERIAL = "credentials_serial";
    private static final String KEY_NUMBER = "credentials_number";
    private static final String KEY_USE_FINGERPRINT = "use_fingerprint";
    private static final String KEY_EMERGENCY_MODE = "emergency_mode";
    private static final String KEY_CALL_CENTER_NAME = "call_center_name";
    private static final String KEY_CALL_CENTER_PHONE = "call_center_phone";
    private static final String KEY_EMERGENCY_PHONE = "emergency_phone";
    private static final String KEY_SMS_PHONES = "sms_phones";
    private static final String KEY_SMS_TEXT = "sms_text";

    private final SharedPreferences preferences;
    private final EncryptProvider encryptProvider;
    private final CallEntryDao callEntryDao;

    public PrefDataStore(Context context, EncryptProvider encryptProvider, CallEntryDao callEntryDao) {
        this.preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        this.encryptProvider = encryptProvider;
        this.callEntryDao = callEntryDao;
    }

    @Override
    public int getAuthMode() {
        // An absent key yields AUTH_NONE, so a fresh install reports no authentication mode.
        return preferences.getInt(KEY_AUTH_MODE, AUTH_NONE);
    }

    @Override
    public void setAuthMode(int authMode) {
        preferences.edit().putInt(KEY_AUTH_MODE, authMode).apply();
    }

    @Nullable
    @Override
    public Credentials getCredentials() {
        String serial = preferences.getString(KEY_SERIAL, null);
        String number = preferences.getString(KEY_NUMBER, null);
        // Null is returned only when both keys are absent; if just one is stored, the other null
        // is still passed to decrypt.
        if (serial == null && number == null) {
            return null;
        }
        return Credentials.create(encryptProvider.decrypt(serial), encryptProvider.decrypt(number));
    }

    @Override
    public void setCredentials(Credentials credentials) {
        if (credentials == null) {
            // Passing null removes both encrypted values in one edit, which makes getCredentials
            // return null afterwards.
            preferences.edit().remove(KEY_SERIAL).remove(KEY_NUMBER).apply();
        } else {
            // Both fields are encrypted before storage and written in a single editor, so the
            // serial and number change together.
            preferences.edit()
                    .putString(KEY_SERIAL, encryptProvider.encrypt(credentials.serial()))
                    .putString(KEY_NUMBER, encryptProvider.encrypt(credentials.number()))
                    .apply();
        }
    }

    @Override
    public boolean useFingerprint() {
        return preferences.getBoolean(KEY_USE_FINGERPRINT, false);
    }

    @Override
    public void setUseFingerprint(boolean useFingerprint) {
        preferences.edit().putBoolean(KEY_USE_FINGERPRINT, useFingerprint).apply();
    }

    @Override
    public int getEmergencyMode() {
        // With no saved mode the default is EMERGENCY_CLINIC.
        return preferences.getInt(KEY_EMERGENCY_MODE, EMERGENCY_CLINIC);
    }

    @Override
    public void setEmergencyMode(int mode) {
        preferences.edit().putInt(KEY_EMERGENCY_MODE, mode).apply();
    }

    @Override
    public String getCallCenterName() {
        return preferences.getString(KEY_CALL_CENTER_NAME, null);
    }

    @Override
    public void setCallCenterName(String name) {
        preferences.edit().putString(KEY_CALL_CENTER_NAME, name).apply();
    }

    @Override
    public String getCallCenterPhone() {
        return preferences.getString(KEY_CALL_CENTER_PHONE, null);
    }

    @Override
    public void setCallCenterPhone(String phone) {
        preferences.edit().putString(KEY_CALL_CENTER_PHONE, phone).apply();
    }

    @Override
    public String getEmergencyCallPhone() {
        return preferences.getString(KEY_EMERGENCY_PHONE, null);
    }

    @Override
    public void setEmergencyCallPhone(String phone) {
        preferences.edit().putString(KEY_EMERGENCY_PHONE, phone).apply();
    }

    @Override
    public void setSMSPhones(Set<String> phones) {
        // putStringSet treats a null set as removal of the key, after which getSMSPhones yields an
        // empty set.
        preferences.edit().putStringSet(KEY_SMS_PHONES, phones).apply();
    }

    @Override
    public Set<String> getSMSPhones() {
        // Returns a new HashSet copied from the stored one, so callers may modify the result
        // without touching the set SharedPreferences keeps; an absent key gives an empty set.
        return new HashSet<>(preferences.getStringSet(KEY_SMS_PHONES, Collections.emptySet()));
    }

    @Override
    public void setSMSText(String text) {
        preferences.edit().putString(KEY_SMS_TEXT, text).apply();
    }

    @Override
    public String getSMSText() {
        return preferences.getString(KEY_SMS_TEXT, null);
    }

    @Override
    public void registerCall(int mode, String... phones) {
        // Builds one entry from the mode and the phone numbers and hands it to the dao's add.
        callEntryDao.add(CallEntry.with(mode, phones));
    }

    @Override
    public List<CallEntry> getCalls(long timeFrom, long timeTo) {
        // The range is passed through unchanged; with the Cupboard dao both ends are inclusive.
        return callEntryDao.get(timeFrom, timeTo);
    }
}
