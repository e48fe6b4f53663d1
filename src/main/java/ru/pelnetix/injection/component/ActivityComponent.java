/*
 * Per-activity injector reached through ConfigPersistentComponent.activityComponent; each overload
 * fills one screen's injected fields, drawing on ActivityModule and the parent graphs.
 */
package ru.pelnetix.injection.component;

import dagger.Subcomponent;

import ru.pelnetix.injection.module.ActivityModule;
import ru.pelnetix.injection.scope.PerActivity;
import ru.pelnetix.ui.callevents.CallEventsActivity;
import ru.pelnetix.ui.login.LoginActivity;
import ru.pelnetix.ui.messagephones.MessagePhonesActivity;
import ru.pelnetix.ui.profiles.ProfilesActivity;
import ru.pelnetix.ui.qrcode.QrCodeActivity;
import ru.pelnetix.ui.resetcredentials.ResetCredentialsActivity;
import ru.pelnetix.ui.settings.SettingsActivity;
import ru.pelnetix.ui.splash.SplashActivity;
import ru.pelnetix.ui.start.StartActivity;

@PerActivity
@Subcomponent(modules = {ActivityModule.class})
public interface ActivityComponent {

	// Overloads are picked at compile time by the argument's declared type, so a caller must pass
	// the concrete activity type and not a shared base type.
	void inject(SplashActivity splashActivity);

	void inject(StartActivity startActivity);

	void inject(LoginActivity loginActivity);

	void inject(QrCodeActivity qrCodeActivity);

	void inject(SettingsActivity settingsActivity);

	void inject(MessagePhonesActivity messagePhonesActivity);

	void inject(ResetCredentialsActivity resetCredentialsActivity);

	void inject(CallEventsActivity callEventsActivity);

	void inject(ProfilesActivity profilesActivity);
}
