/*
 * Checks that the app's stores keep their data on disk rather than only in memory. Each test
 * writes through one store and reads back through a new one, which TestApp builds the way the
 * app's own module does. The tests cover four things: settings and stored credentials, the call
 * log and its time ranges, the one-time move of cached credentials into a profile, and the rules
 * that keep profile names and logins unique.
 */
package ru.pelnetix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static ru.pelnetix.TestApp.app;
import static ru.pelnetix.TestApp.dataStore;
import static ru.pelnetix.TestApp.profileStore;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import ru.pelnetix.domain.Credentials;
import ru.pelnetix.domain.DataStore;
import ru.pelnetix.domain.ProfileStore;
import ru.pelnetix.domain.entity.CallEntry;
import ru.pelnetix.domain.entity.ProfileEntry;

@RunWith(RobolectricTestRunner.class)
public class StorageTest {

    @Test
    public void settingsOutliveTheStoreThatWroteThem() {
        // These defaults are expected from a store that has never been written to, so the test
        // relies on starting with no saved settings.
        DataStore first = dataStore();
        assertEquals(DataStore.AUTH_NONE, first.getAuthMode());
        assertEquals(DataStore.EMERGENCY_CLINIC, first.getEmergencyMode());
        assertTrue(first.getSMSPhones().isEmpty());

        first.setAuthMode(DataStore.AUTH_LOGIN);
        first.setEmergencyMode(DataStore.EMERGENCY_SMS);
        first.setCallCenterName("Clinic");
        first.setCallCenterPhone("+7 (800) 100-20-30");
        first.setEmergencyCallPhone("112");
        first.setSMSPhones(new HashSet<>(Arrays.asList("+79000000001", "+79000000002")));
        first.setSMSText("Help");
        first.setUseFingerprint(true);

        // A second store instance reads only what the first one persisted, so any setter that kept
        // its value in memory alone would fail here.
        DataStore second = dataStore();
        assertEquals(DataStore.AUTH_LOGIN, second.getAuthMode());
        assertEquals(DataStore.EMERGENCY_SMS, second.getEmergencyMode());
        assertEquals("Clinic", second.getCallCenterName());
        assertEquals("+7 (800) 100-20-30", second.getCallCenterPhone());
        assertEquals("112", second.getEmergencyCallPhone());
        assertEquals(new HashSet<>(Arrays.asList("+79000000001", "+79000000002")), second.getSMSPhones());
        assertEquals("Help", second.getSMSText());
        assertTrue(second.useFingerprint());
    }

    @Test
    public void credentialsAreStoredEncryptedAndRemoved() {
        DataStore store = dataStore();
        assertNull(store.getCredentials());
        store.setCredentials(Credentials.create("serial-123", "number-456"));

        // The raw "settings" preferences are read directly so the test can check that neither
        // secret appears in any stored value. It does not check which key holds them.
        Map<String, ?> saved = app().getSharedPreferences("settings", Context.MODE_PRIVATE).getAll();
        for (Object value : saved.values()) {
            assertFalse(String.valueOf(value).contains("serial-123"));
            assertFalse(String.valueOf(value).contains("number-456"));
        }
        // A new store must still decode the saved pair into a value equal to the original.
        assertEquals(Credentials.create("serial-123", "number-456"), dataStore().getCredentials());

        // Passing null is the way to remove the credentials, and the removal must also be visible
        // from a new store.
        store.setCredentials(null);
        assertNull(dataStore().getCredentials());
    }

    @Test
    public void callsComeBackInsideTheirRangeWithNumbersInOrder() {
        // The registration time is not exposed, so the timestamps taken on each side of the call
        // bound it for the range queries below.
        long before = System.currentTimeMillis();
        dataStore().registerCall(DataStore.EMERGENCY_SMS, "+79000000002", "+79000000001", "+79000000003");
        long after = System.currentTimeMillis();

        List<CallEntry> calls = dataStore().getCalls(before, after);
        assertEquals(1, calls.size());
        assertEquals(DataStore.EMERGENCY_SMS, calls.get(0).mode);
        // The numbers must come back in the order they were passed (…02, …01, …03), not sorted.
        assertArrayEquals(new String[]{"+79000000002", "+79000000001", "+79000000003"}, calls.get(0).phones);

        // A range that ends one millisecond before the call, or starts one millisecond after it,
        // must miss it.
        assertTrue(dataStore().getCalls(0, before - 1).isEmpty());
        assertTrue(dataStore().getCalls(after + 1, Long.MAX_VALUE).isEmpty());
    }

    @Test
    public void cachedCredentialsBecomeTheDefaultProfileOnce() {
        dataStore().setCredentials(Credentials.create("login", "password"));

        // Building a profile store is expected to turn the cached credentials into a profile named
        // "default" and to clear them from the data store.
        assertEquals(Arrays.asList(new ProfileEntry("default", "login", "password")), profileStore().getProfiles());
        assertNull(dataStore().getCredentials());
        // A second profile store finds no cached credentials left, so the profile is not added
        // twice.
        assertEquals(1, profileStore().getProfiles().size());
    }

    @Test
    public void addNewProfileKeepsNamesAndLoginsUnique() {
        ProfileStore store = profileStore();
        assertTrue(store.addNewProfile("home", "login1", "p1"));
        assertTrue(store.addNewProfile("work", "login2", "p2"));
        // a new login under a taken name
        assertFalse(store.addNewProfile("home", "login3", "p3"));
        // the same name and login: the password changes
        assertTrue(store.addNewProfile("home", "login1", "new"));
        assertEquals("new", store.getProfileForName("home").getPassword());
        // a stored login under another name: renamed while the name is free
        assertTrue(store.addNewProfile("mine", "login1", "new"));
        assertNull(store.getProfileForName("home"));
        // This fails because "work" already belongs to login2 and login1 is already stored as
        // "mine".
        assertFalse(store.addNewProfile("work", "login1", "new"));

        assertEquals(Arrays.asList(new ProfileEntry("mine", "login1", "new"), new ProfileEntry("work", "login2", "p2")),
                store.getProfiles());
        // Deleting reports whether a profile was removed, so a second delete of the same name
        // returns false.
        assertTrue(store.deleteProfileWithName("work"));
        assertFalse(store.deleteProfileWithName("work"));
        assertEquals(1, store.getProfiles().size());
    }
}
