/*
 * Dagger module that stores the Fragment passed to its constructor and declares no provider
 * methods.
 */
package ru.pelnetix.injection.module;

import androidx.fragment.app.Fragment;

import dagger.Module;

@Module
public class FragmentModule {

    private final Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }
}
