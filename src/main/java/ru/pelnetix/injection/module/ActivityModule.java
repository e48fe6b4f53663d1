/*
 * Dagger module that stores the Activity passed to its constructor and declares no provider
 * methods.
 */
package ru.pelnetix.injection.module;

import android.app.Activity;

import dagger.Module;

@Module
public class ActivityModule {

    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }
}
