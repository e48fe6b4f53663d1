/*
 * Value type for a serial and number pair, both nullable. It is built only through create, which
 * returns the generated immutable implementation.
 */
package ru.pelnetix.domain;

import androidx.annotation.Nullable;

public abstract class Credentials {

    @Nullable
    public abstract String serial();

    @Nullable
    public abstract String number();

    public static Credentials create(@Nullable String serial, @Nullable String number) {
        return new AutoValue_Credentials(serial, number);
    }

}
