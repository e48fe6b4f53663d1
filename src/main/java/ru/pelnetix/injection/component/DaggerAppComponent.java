/*
 * Builds the whole object graph in Dagger's generated form: Builder takes an AppModule and yields
 * AppComponentImpl, which hands out ConfigPersistentComponentImpl, which in turn creates
 * ActivityComponentImpl or FragmentComponentImpl from a module. Each inner component holds
 * references to its parents, so activity code reaches the app-level dataStore() and profileStore()
 * providers through appComponentImpl. Nothing in this class caches an instance: every provider
 * call goes back to AppModule, so whether stores are shared depends only on what those module
 * methods return. Injecting an activity sets the data store, then the profile store, then a
 * presenter built for that screen.
 */
package ru.pelnetix.injection.component;

import dagger.internal.Preconditions;

import ru.pelnetix.domain.DataStore;
import ru.pelnetix.domain.ProfileStore;
import ru.pelnetix.injection.module.ActivityModule;
import ru.pelnetix.injection.module.AppModule;
import ru.pelnetix.injection.module.AppModule_ProvideDataStoreFactory;
import ru.pelnetix.injection.module.AppModule_ProvideEncryptProviderFactory;
import ru.pelnetix.injection.module.AppModule_ProvideProfileStoreFactory;
import ru.pelnetix.injection.module.FragmentModule;
import ru.pelnetix.ui.base.BaseActivity_MembersInjector;
import ru.pelnetix.ui.callevents.CallEventsActivity;
import ru.pelnetix.ui.callevents.CallEventsPresenter;
import ru.pelnetix.ui.callevents.CallEventsPresenter_Factory;
import ru.pelnetix.ui.login.LoginActivity;
import ru.pelnetix.ui.login.LoginPresenter;
import ru.pelnetix.ui.login.LoginPresenter_Factory;
import ru.pelnetix.ui.messagephones.MessagePhonesActivity;
import ru.pelnetix.ui.messagephones.MessagePhonesPresenter;
import ru.pelnetix.ui.messagephones.MessagePhonesPresenter_Factory;
import ru.pelnetix.ui.profiles.ProfilesActivity;
import ru.pelnetix.ui.profiles.ProfilesPresenter;
import ru.pelnetix.ui.qrcode.QrCodeActivity;
import ru.pelnetix.ui.qrcode.QrCodePresenter_Factory;
import ru.pelnetix.ui.resetcredentials.ResetCredentialsActivity;
import ru.pelnetix.ui.resetcredentials.ResetCredentialsPresenter;
import ru.pelnetix.ui.resetcredentials.ResetCredentialsPresenter_Factory;
import ru.pelnetix.ui.settings.SettingsActivity;
import ru.pelnetix.ui.settings.SettingsPresenter;
import ru.pelnetix.ui.settings.SettingsPresenter_Factory;
import ru.pelnetix.ui.splash.SplashActivity;
import ru.pelnetix.ui.splash.SplashPresenter_Factory;
import ru.pelnetix.ui.start.StartActivity;
import ru.pelnetix.ui.start.StartPresenter;
import ru.pelnetix.ui.start.StartPresenter_Factory;

/**
 * Holds only the static entry point; the private constructor stops instances of this outer class.
 */
public final class DaggerAppComponent {
  private DaggerAppComponent() {}

  /**
   * Each call gives a fresh Builder, so separate builds produce independent AppComponentImpl
   * instances.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Root implementation; it owns the AppModule and is the only class here that calls the module's
   * provide methods.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Passed down by getConfigPersistentComponent so child components can call this root's private
     * providers.
     */
    private final AppComponentImpl appComponentImpl = this;

    private final AppModule appModule;

    private AppComponentImpl(AppModule appModule) {
      this.appModule = appModule;
    }

    /**
     * On every invocation this runs provideEncryptProvider and then provideDataStore with that
     * result; the order is fixed because the data store takes the encrypt provider as an argument.
     */
    private DataStore dataStore() {
      return AppModule_ProvideDataStoreFactory.provideDataStore(
          appModule, AppModule_ProvideEncryptProviderFactory.provideEncryptProvider(appModule));
    }

    /**
     * Builds the profile store on top of a freshly requested data store, so one profileStore()
     * call also runs provideEncryptProvider and provideDataStore once each.
     */
    private ProfileStore profileStore() {
      return AppModule_ProvideProfileStoreFactory.provideProfileStore(appModule, dataStore());
    }

    /**
     * Returns a new ConfigPersistentComponentImpl on each call; nothing here keeps or reuses an
     * earlier one.
     */
    @Override
    public ConfigPersistentComponent getConfigPersistentComponent() {
      return new ConfigPersistentComponentImpl(appComponentImpl);
    }
  }

  /**
   * Adds no bindings of its own; it only forwards the root to the components it creates.
   */
  private static final class ConfigPersistentComponentImpl implements ConfigPersistentComponent {
    private final AppComponentImpl appComponentImpl;

    private final ConfigPersistentComponentImpl configPersistentComponentImpl = this;

    private ConfigPersistentComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityComponent activityComponent(ActivityModule activityModule) {
      // A null module fails here with NullPointerException before any activity component is built.
      Preconditions.checkNotNull(activityModule);
      return new ActivityComponentImpl(appComponentImpl, configPersistentComponentImpl,
          activityModule);
    }

    @Override
    public FragmentComponent fragmentComponent(FragmentModule fragmentModule) {
      // Same null check as for activities, so a fragment component is never created from a null
      // module.
      Preconditions.checkNotNull(fragmentModule);
      return new FragmentComponentImpl(appComponentImpl, configPersistentComponentImpl,
          fragmentModule);
    }
  }

  /**
   * Per-screen graph; its inject methods fill the BaseActivity fields of each supported activity
   * type, reaching both stores through appComponentImpl.
   */
  private static final class ActivityComponentImpl implements ActivityComponent {
    private final AppComponentImpl appComponentImpl;

    private final ConfigPersistentComponentImpl configPersistentComponentImpl;

    private final ActivityComponentImpl activityComponentImpl = this;

    private ActivityComponentImpl(AppComponentImpl appComponentImpl,
        ConfigPersistentComponentImpl configPersistentComponentImpl,
        ActivityModule activityModule) {
      this.appComponentImpl = appComponentImpl;
      this.configPersistentComponentImpl = configPersistentComponentImpl;
    }

    /**
     * Each presenter helper asks appComponentImpl for stores again, so a presenter gets its stores
     * from separate provider calls than the ones that filled the activity's own fields.
     */
    private StartPresenter startPresenter() {
      return StartPresenter_Factory.newInstance(appComponentImpl.dataStore(),
          appComponentImpl.profileStore());
    }

    private LoginPresenter loginPresenter() {
      return LoginPresenter_Factory.newInstance(appComponentImpl.dataStore(),
          appComponentImpl.profileStore());
    }

    private SettingsPresenter settingsPresenter() {
      return SettingsPresenter_Factory.newInstance(appComponentImpl.dataStore());
    }

    private MessagePhonesPresenter messagePhonesPresenter() {
      return MessagePhonesPresenter_Factory.newInstance(appComponentImpl.dataStore());
    }

    private ResetCredentialsPresenter resetCredentialsPresenter() {
      return ResetCredentialsPresenter_Factory.newInstance(appComponentImpl.profileStore());
    }

    private CallEventsPresenter callEventsPresenter() {
      return CallEventsPresenter_Factory.newInstance(appComponentImpl.dataStore());
    }

    /**
     * Unlike the other presenters, this one is built through its constructor directly rather than
     * a factory's newInstance.
     */
    private ProfilesPresenter profilesPresenter() {
      return new ProfilesPresenter(appComponentImpl.profileStore());
    }

    /**
     * Each inject overload only delegates to its private helper; the instance the helper returns
     * is discarded.
     */
    @Override
    public void inject(SplashActivity splashActivity) {
      injectSplashActivity(splashActivity);
    }

    @Override
    public void inject(StartActivity startActivity) {
      injectStartActivity(startActivity);
    }

    @Override
    public void inject(LoginActivity loginActivity) {
      injectLoginActivity(loginActivity);
    }

    @Override
    public void inject(QrCodeActivity qrCodeActivity) {
      injectQrCodeActivity(qrCodeActivity);
    }

    @Override
    public void inject(SettingsActivity settingsActivity) {
      injectSettingsActivity(settingsActivity);
    }

    @Override
    public void inject(MessagePhonesActivity messagePhonesActivity) {
      injectMessagePhonesActivity(messagePhonesActivity);
    }

    @Override
    public void inject(ResetCredentialsActivity resetCredentialsActivity) {
      injectResetCredentialsActivity(resetCredentialsActivity);
    }

    @Override
    public void inject(CallEventsActivity callEventsActivity) {
      injectCallEventsActivity(callEventsActivity);
    }

    @Override
    public void inject(ProfilesActivity profilesActivity) {
      injectProfilesActivity(profilesActivity);
    }

    /**
     * Splash and QR code screens get presenters from factories that take no stores, yet the
     * activity fields still receive both stores.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      BaseActivity_MembersInjector.injectDataStore(instance, appComponentImpl.dataStore());
      BaseActivity_MembersInjector.injectProfileStore(instance, appComponentImpl.profileStore());
      BaseActivity_MembersInjector.injectPresenter(instance,
          SplashPresenter_Factory.newInstance());
      return instance;
    }

    /**
     * Trace: injecting a StartActivity calls dataStore() four times, once for the activity field,
     * once inside profileStore() for the field, and twice for startPresenter (directly and inside
     * its profileStore()), so provideEncryptProvider and provideDataStore each run four times.
     */
    private StartActivity injectStartActivity(StartActivity instance) {
      BaseActivity_MembersInjector.injectDataStore(instance, appComponentImpl.dataStore());
      BaseActivity_MembersInjector.injectProfileStore(instance, appComponentImpl.profileStore());
      BaseActivity_MembersInjector.injectPresenter(instance, startPresenter());
      return instance;
    }

    private LoginActivity injectLoginActivity(LoginActivity instance) {
      BaseActivity_MembersInjector.injectDataStore(instance, appComponentImpl.dataStore());
      BaseActivity_MembersInjector.injectProfileStore(instance, appComponentImpl.profileStore());
      BaseActivity_MembersInjector.injectPresenter(instance, loginPresenter());
      return instance;
    }

    private QrCodeActivity injectQrCodeActivity(QrCodeActivity instance) {
      BaseActivity_MembersInjector.injectDataStore(instance, appComponentImpl.dataStore());
      BaseActivity_MembersInjector.injectProfileStore(instance, appComponentImpl.profileStore());
      BaseActivity_MembersInjector.injectPresenter(instance, QrCodePresenter_Factory.newInstance());
      return instance;
    }

    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      BaseActivity_MembersInjector.injectDataStore(instance, appComponentImpl.dataStore());
      BaseActivity_MembersInjector.injectProfileStore(instance, appComponentImpl.profileStore());
      BaseActivity_MembersInjector.injectPresenter(instance, settingsPresenter());
      return instance;
    }

    private MessagePhonesActivity injectMessagePhonesActivity(MessagePhonesActivity instance) {
      BaseActivity_MembersInjector.injectDataStore(instance, appComponentImpl.dataStore());
      BaseActivity_MembersInjector.injectProfileStore(instance, appComponentImpl.profileStore());
      BaseActivity_MembersInjector.injectPresenter(instance, messagePhonesPresenter());
      return instance;
    }

    /**
     * This presenter takes only the profile store, while the activity still gets both stores
     * through BaseActivity's injectors.
     */
    private ResetCredentialsActivity injectResetCredentialsActivity(
        ResetCredentialsActivity instance) {
      BaseActivity_MembersInjector.injectDataStore(instance, appComponentImpl.dataStore());
      BaseActivity_MembersInjector.injectProfileStore(instance, appComponentImpl.profileStore());
      BaseActivity_MembersInjector.injectPresenter(instance, resetCredentialsPresenter());
      return instance;
    }

    private CallEventsActivity injectCallEventsActivity(CallEventsActivity instance) {
      BaseActivity_MembersInjector.injectDataStore(instance, appComponentImpl.dataStore());
      BaseActivity_MembersInjector.injectProfileStore(instance, appComponentImpl.profileStore());
      BaseActivity_MembersInjector.injectPresenter(instance, callEventsPresenter());
      return instance;
    }

    private ProfilesActivity injectProfilesActivity(ProfilesActivity instance) {
      BaseActivity_MembersInjector.injectDataStore(instance, appComponentImpl.dataStore());
      BaseActivity_MembersInjector.injectProfileStore(instance, appComponentImpl.profileStore());
      BaseActivity_MembersInjector.injectPresenter(instance, profilesPresenter());
      return instance;
    }
  }

  /**
   * FragmentComponent declares no methods, so this class only records its parent components.
   */
  private static final class FragmentComponentImpl implements FragmentComponent {
    private final AppComponentImpl appComponentImpl;

    private final ConfigPersistentComponentImpl configPersistentComponentImpl;

    @SuppressWarnings("unused")
    private final FragmentComponentImpl fragmentComponentImpl = this;

    private FragmentComponentImpl(AppComponentImpl appComponentImpl,
        ConfigPersistentComponentImpl configPersistentComponentImpl,
        FragmentModule fragmentModule) {
      this.appComponentImpl = appComponentImpl;
      this.configPersistentComponentImpl = configPersistentComponentImpl;
    }
  }

  /**
   * Collects the one required module; build fails until appModule has been supplied.
   */
  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    /**
     * Rejects null at once with NullPointerException; calling this again replaces the module given
     * earlier.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public AppComponent build() {
      // Throws IllegalStateException when appModule was never set, so a Builder with no module
      // never yields a component.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new AppComponentImpl(appModule);
    }
  }
}
