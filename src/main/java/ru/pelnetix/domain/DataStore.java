/*
 * Contract for persisted app settings: authentication mode, credentials, fingerprint flag,
 * emergency contact details and SMS content. It also keeps a log of emergency calls that can be
 * queried by time range. The int constants are grouped into IntDef annotations so that lint can
 * check the mode arguments and return values.
 */
package ru.pelnetix.domain;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;
import java.util.Set;

import ru.pelnetix.domain.entity.CallEntry;

public interface DataStore {

    int AUTH_NONE = -1;
    int AUTH_QR_CODE = 1;
    int AUTH_LOGIN = 2;

    /**
     * Source-retention annotation that lets lint flag ints outside AUTH_NONE, AUTH_QR_CODE and
     * AUTH_LOGIN. It has no effect at runtime.
     */
    @IntDef({AUTH_NONE, AUTH_QR_CODE, AUTH_LOGIN})
    @Retention(RetentionPolicy.SOURCE)
    @interface AuthMode {
    }

    @AuthMode
    int getAuthMode();

    void setAuthMode(@AuthMode int authMode);

    @Nullable
    Credentials getCredentials();

    void setCredentials(Credentials credentials);

    boolean useFingerprint();

    void setUseFingerprint(boolean useFingerprint);

    int EMERGENCY_CLINIC = 1;
    int EMERGENCY_SMS = 2;
    int EMERGENCY_SERVICE = 3;


    @IntDef({EMERGENCY_CLINIC, EMERGENCY_SMS, EMERGENCY_SERVICE})
    @Retention(RetentionPolicy.SOURCE)
    @interface EmergencyMode {
    }

    @EmergencyMode
    int getEmergencyMode();

    void setEmergencyMode(int mode);

    String getCallCenterName();

    void setCallCenterName(String name);

    String getCallCenterPhone();

    void setCallCenterPhone(String phone);

    String getEmergencyCallPhone();

    void setEmergencyCallPhone(String phone);

    void setSMSPhones(Set<String> phones);

    Set<String> getSMSPhones();

    void setSMSText(String text);

    String getSMSText();

    /**
     * Records one call made in the given emergency mode to one or more phones. Entries can then be
     * read back with getCalls.
     */
    void registerCall(@EmergencyMode int mode, String... phones);

    /**
     * Returns the recorded calls whose times fall between timeFrom and timeTo.
     */
    List<CallEntry> getCalls(long timeFrom, long timeTo);

}
