/*
 * Robolectric tests of how the app starts: the launcher intent goes to SplashActivity, which
 * starts StartActivity with an attached presenter. The second test checks that an activity id
 * saved in instance state and restored after a process restart is not handed out again to a new
 * activity.
 */
package ru.pelnetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.pelnetix.ui.splash.SplashActivity;
import ru.pelnetix.ui.start.StartActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherEndsOnStartScreenWithItsPresenterAttached() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        // setup() runs the splash through its lifecycle, so the intent it starts can be read right
        // away.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());

        StartActivity start = Robolectric.buildActivity(StartActivity.class, next).setup().get();
        // the attached presenter fills the emergency label from the (empty) settings
        TextView emergency = start.findViewById(R.id.emergency_call);
        assertEquals(app.getString(R.string.msg_emergency_call_empty), emergency.getText().toString());
    }

    @Test
    public void activityRestoredAfterTheProcessRestartedKeepsItsOwnId() {
        Bundle saved = new Bundle();
        Robolectric.buildActivity(StartActivity.class).setup().saveInstanceState(saved);
        // a restarted process counts from zero again, so a restored id may be the next one handed out
        long restoredId = saved.getLong("KEY_ACTIVITY_ID") + 1;
        saved.putLong("KEY_ACTIVITY_ID", restoredId);
        Robolectric.buildActivity(StartActivity.class).setup(saved);

        Bundle fresh = new Bundle();
        Robolectric.buildActivity(StartActivity.class).setup().saveInstanceState(fresh);
        // A fresh activity must skip the restored id; it would get the same value if restoring did
        // not move the counter past it.
        assertNotEquals(restoredId, fresh.getLong("KEY_ACTIVITY_ID"));
    }
}
