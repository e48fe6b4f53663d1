/*
 * Fragment-scoped subcomponent built from FragmentModule; it declares no inject or provision
 * methods.
 */
package ru.pelnetix.injection.component;

import dagger.Subcomponent;

import ru.pelnetix.injection.module.FragmentModule;
import ru.pelnetix.injection.scope.PerFragment;

@PerFragment
@Subcomponent(modules = { FragmentModule.class })
public interface FragmentComponent {
}
