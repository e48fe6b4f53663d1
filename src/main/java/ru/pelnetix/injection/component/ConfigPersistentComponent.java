/*
 * Middle layer between the app graph and per-screen graphs; each factory method takes a module and
 * returns a new activity or fragment subcomponent.
 */
package ru.pelnetix.injection.component;

import dagger.Subcomponent;

import ru.pelnetix.injection.module.ActivityModule;
import ru.pelnetix.injection.module.FragmentModule;
import ru.pelnetix.injection.scope.ConfigPersistent;

@ConfigPersistent
@Subcomponent
public interface ConfigPersistentComponent {

	// Expose the activity component to its sub graph.
	ActivityComponent activityComponent(ActivityModule activityModule);
	FragmentComponent fragmentComponent(FragmentModule fragmentModule);
}
