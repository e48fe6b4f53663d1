package ru.pelnetix.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * A qualifying annotation to permit an object to get a Context related to the application.
 */
@Qualifier @Retention(RetentionPolicy.RUNTIME)
public @interface ApplicationContext {
}
