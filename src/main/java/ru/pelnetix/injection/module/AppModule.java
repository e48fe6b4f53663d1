/*
 * Builds the storage and encryption objects for injection: an EncryptProvider salted from device
 * and signing data, a DataStore that uses it, and a ProfileStore that wraps that DataStore. The
 * chain runs EncryptProvider, then DataStore, then ProfileStore, and the injector feeds each
 * result into the next. Each provide method creates fresh objects on every call, including its own
 * CupboardDbHelper.
 */
package ru.pelnetix.injection.module;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.provider.Settings;
import android.util.Base64;

import dagger.Provides;

import java.security.MessageDigest;

import ru.pelnetix.data.PrefDataStore;
import ru.pelnetix.data.UserProfilesStore;
import ru.pelnetix.data.db.CupboardCallEntryDao;
import ru.pelnetix.data.db.CupboardDbHelper;
import ru.pelnetix.data.db.CupboardProfileEntryDao;
import ru.pelnetix.domain.DataStore;
import ru.pelnetix.domain.Logs;
import ru.pelnetix.domain.ProfileStore;
import ru.pelnetix.domain.encrypt.EncryptProvider;

@dagger.Module
public class AppModule {

    private final Context context;

    public AppModule(Context context) {
        // Keeps the application context rather than the one passed in, so the stores built here
        // never hold on to an activity.
        this.context = context.getApplicationContext();
    }

    @Provides
    DataStore provideDataStore(EncryptProvider encryptProvider) {
        return new PrefDataStore(context, encryptProvider,
                new CupboardCallEntryDao(new CupboardDbHelper(context)));
    }

    @Provides
    ProfileStore provideProfileStore(DataStore dataStore) {
        return new UserProfilesStore(context,
                dataStore,
                new CupboardProfileEntryDao(new CupboardDbHelper(context))
        );
    }


    @Provides
    EncryptProvider provideEncryptProvider() {
        // Salt is the device id followed by the MD5 of the app signing certificate
        String salt = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        try {
            Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES)
                    .signatures;

            if (signatures.length != 0) {
                byte[] cert = signatures[0].toByteArray();
                MessageDigest md = MessageDigest.getInstance("MD5");
                byte[] publicKey = md.digest(cert);
                // Only the first signature is hashed. The append is the last step, so with no
                // signatures, or if the lookup or digest throws, the catch logs the error and the
                // salt is just the device id.
                salt += Base64.encodeToString(publicKey, Base64.NO_WRAP);
            }

        } catch (Exception e) {
            Logs.e(this, e);
        }
        return new EncryptProvider(salt);
    }
}
