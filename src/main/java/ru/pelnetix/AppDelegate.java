/*
 * Application subclass that, on startup, plants a Timber debug tree and builds the Dagger
 * AppComponent once; other code reaches the component through instance(context).getComponent().
 */
package ru.pelnetix;

import android.app.Application;
import android.content.Context;

import ru.pelnetix.injection.component.AppComponent;
import ru.pelnetix.injection.component.DaggerAppComponent;
import ru.pelnetix.injection.module.AppModule;

import timber.log.Timber;

/**
 * The app's Application: builds the object graph once and plants Timber's debug tree for Logs.
 */
public class AppDelegate extends Application {

    private AppComponent component;

    public static AppDelegate instance(Context context) {
        // Throws ClassCastException unless the application context is an AppDelegate.
        return (AppDelegate) context.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Planting only when no tree exists keeps every log line from being printed twice by two
        // debug trees.
        if (Timber.treeCount() == 0) {
            Timber.plant(new Timber.DebugTree());
        }

        component = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();
    }

    public AppComponent getComponent() {
        return component;
    }
}
