/*
 * Builds the app's stores and screens for tests and drives them with simulated user gestures. Each
 * call to dataStore or profileStore makes a new module and a new store through the same provider
 * methods the app's object graph uses. This means a test only sees what the store persisted. The
 * gesture helpers run the main looper after acting, so any work the gesture posts is done before
 * the caller asserts.
 */
package ru.pelnetix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import ru.pelnetix.domain.DataStore;
import ru.pelnetix.domain.ProfileStore;
import ru.pelnetix.injection.module.AppModule;
import ru.pelnetix.injection.module.AppModule_ProvideDataStoreFactory;
import ru.pelnetix.injection.module.AppModule_ProvideEncryptProviderFactory;
import ru.pelnetix.injection.module.AppModule_ProvideProfileStoreFactory;
import ru.pelnetix.ui.webview.WebViewActivity;

/** The app's own stores, as its graph builds them, and a few user gestures. */
final class TestApp {

    private TestApp() {
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    static DataStore dataStore() {
        AppModule module = new AppModule(app());
        return AppModule_ProvideDataStoreFactory.provideDataStore(module,
                AppModule_ProvideEncryptProviderFactory.provideEncryptProvider(module));
    }

    static ProfileStore profileStore() {
        // The profile store gets a new data store of its own, so it reads the cached credentials
        // from storage.
        return AppModule_ProvideProfileStoreFactory.provideProfileStore(new AppModule(app()), dataStore());
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through creation, start and resume and makes it visible
        // before returning it.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(app(), type));
    }

    /** The activity that the given one started last, opened as the app would open it. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Fails when nothing was started or a different screen was started. With no intent the
        // message ends in "started null".
        if (next == null || !type.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + ", started " + next);
        }
        return open(type, next);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The link that the web page screen, started last by the given activity, loaded. */
    static String loadedUrl(Activity from) {
        WebViewActivity page = follow(from, WebViewActivity.class);
        return shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    static void swipe(View view) {
        long time = SystemClock.uptimeMillis();
        // The press at x=0 and the release at the view's full width, 200 ms later, make the swipe
        // span the whole view at a fixed y of 10.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 0, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 200, MotionEvent.ACTION_UP, view.getWidth(), 10, 0));
        idle();
    }

    static void click(View view) {
        view.performClick();
        idle();
    }

    static void idle() {
        // Runs the tasks queued on the main looper, such as posted handlers, so their effects are
        // in place when the helper returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a button (DialogInterface.BUTTON_*) of the dialog shown last. */
    static void clickDialog(int which) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Both the AndroidX and the framework AlertDialog are handled, because each needs its own
        // cast to reach getButton.
        View button = dialog instanceof androidx.appcompat.app.AlertDialog
                ? ((androidx.appcompat.app.AlertDialog) dialog).getButton(which)
                : ((android.app.AlertDialog) dialog).getButton(which);
        click(button);
    }
}
