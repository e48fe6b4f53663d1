/*
 * Gives activities shared dependency setup, presenter lifecycle calls and message helpers. A
 * static map from an activity id to a ConfigPersistentComponent lets a recreated activity reuse
 * the component it had before a configuration change, because the id travels in the saved state
 * bundle. onCreate injects the fields from that component and onStart attaches the view. onDestroy
 * detaches the presenter and drops the map entry unless the activity is only being recreated.
 */
package ru.pelnetix.ui.base;

import android.net.Uri;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.collection.LongSparseArray;

import java.util.concurrent.atomic.AtomicLong;

import javax.inject.Inject;

import ru.pelnetix.AppDelegate;
import ru.pelnetix.domain.Credentials;
import ru.pelnetix.domain.DataStore;
import ru.pelnetix.domain.ProfileStore;
import ru.pelnetix.injection.component.ActivityComponent;
import ru.pelnetix.injection.component.ConfigPersistentComponent;
import ru.pelnetix.injection.module.ActivityModule;
import ru.pelnetix.ui.webview.WebViewActivity;
import ru.pelnetix.utils.DialogUtil;

import timber.log.Timber;

public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity implements BaseView {
    private static final long START_ID = 0;
    private static final String KEY_ACTIVITY_ID = "KEY_ACTIVITY_ID";
    /**
     * Shared by every BaseActivity subclass in the process, so ids are unique across all activity
     * types.
     */
    private static final AtomicLong NEXT_ID = new AtomicLong(START_ID);
    /**
     * Lives for the whole process; entries are removed only in onDestroy when no configuration
     * change is under way.
     */
    private static final LongSparseArray<ConfigPersistentComponent> componentsArray = new LongSparseArray<>();
    @Inject
    protected DataStore dataStore;
    @Inject
    protected ProfileStore profileStore;
    @Inject
    public T presenter;

    private long activityId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Create the ActivityComponent and reuses cached ConfigPersistentComponent if this is
        // being called after a configuration change.
        activityId = savedInstanceState != null ? savedInstanceState.getLong(KEY_ACTIVITY_ID)
                : NEXT_ID.getAndIncrement();
        // A restored id may come from before the process restarted, so new ids start after it.
        if (NEXT_ID.get() <= activityId) {
            // For example, if a restored id is 5 while NEXT_ID is 0 after a restart, NEXT_ID
            // becomes 6, so the next new activity gets 6 instead of clashing with 5.
            NEXT_ID.set(activityId + 1);
        }
        if (componentsArray.get(activityId) == null) {
            Timber.d("Creating new ConfigPersistentComponent id=%d", activityId);
            componentsArray.put(activityId,
                    AppDelegate.instance(this).getComponent().getConfigPersistentComponent());
        } else {
            Timber.d("Reusing ConfigPersistentComponent id=%d", activityId);
        }
        ConfigPersistentComponent configPersistentComponent = componentsArray.get(activityId);

        // A fresh ActivityComponent is built on every onCreate even when the parent is reused, so
        // objects meant to survive recreation must come from the parent component.
        ActivityComponent activityComponent = configPersistentComponent.activityComponent(new ActivityModule(this));
        // Fields are injected here, before onStart calls attachView, so subclasses can rely on
        // presenter being set there.
        inject(activityComponent);
    }

    protected abstract void inject(ActivityComponent activityComponent);

    @Override
    protected void onStart() {
        super.onStart();
        attachView();
    }

    protected abstract void attachView();


    @Override
    protected void onDestroy() {
        // During rotation the entry stays, so the next instance, restoring the same id, finds it.
        if (!isChangingConfigurations()) {
            Timber.d("Clearing ConfigPersistentComponent id=%d", activityId);
            componentsArray.remove(activityId);
        }
        detachView();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The id must be saved for onCreate to find the same component after recreation; both
        // overloads write it.
        outState.putLong(KEY_ACTIVITY_ID, activityId);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        outState.putLong(KEY_ACTIVITY_ID, activityId);
    }

    @Override
    public void showError(CharSequence message) {
        DialogUtil.showError(this, message, getString(android.R.string.ok));
    }

    @Override
    public void showToast(CharSequence message) {
        DialogUtil.showToast(this, message, Toast.LENGTH_LONG);
    }

    @Override
    public void showToast(@StringRes int message) {
        showToast(getString(message));
    }

    @Override
    public void showToast(@StringRes int message, int duration) {
        DialogUtil.showToast(this, getString(message), duration);
    }

    @Override
    public void showToast(CharSequence message, int duration) {
        DialogUtil.showToast(this, message, duration);
    }

    public boolean openLink(@Nullable String link) {
        WebViewActivity.show(link, this);
        // Always reports the link as handled; the link, even null, is passed straight to
        // WebViewActivity.
        return true;
    }

    protected String getMedicalRecordLink(Credentials credentials) {
        // Puts the credentials' serial and number into the query as login and password, each
        // escaped with Uri.encode so reserved characters survive.
        return String.format("https://records.example/m/auth/" +
                        "?AUTH_FORM=Y&TYPE=AUTH&USER_LOGIN=%s&USER_PASSWORD=%s",
                Uri.encode(credentials.serial()), Uri.encode(credentials.number()));
    }

    protected void detachView() {
        presenter.detachView();
    }
}
