package ru.pelnetix.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * A qualifying annotation for objects bound to the activity's Context.
 */
@Qualifier @Retention(RetentionPolicy.RUNTIME)
public @interface ActivityContext {
}
