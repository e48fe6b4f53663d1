/*
 * Root singleton graph built from AppModule; its only exposed entry point is the config-persistent
 * subcomponent.
 */
package ru.pelnetix.injection.component;

import dagger.Component;

import javax.inject.Singleton;

import ru.pelnetix.injection.module.AppModule;

@Singleton
@Component(modules = {
		AppModule.class
})
public interface AppComponent {

	ConfigPersistentComponent getConfigPersistentComponent();
}
