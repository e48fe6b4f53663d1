/*
 * Static logging helpers that forward to Timber, deriving the log tag from the caller-supplied
 * source object. The message and its args are passed through unchanged as a format string.
 */
package ru.pelnetix.domain;

import timber.log.Timber;

public class Logs {

    public static void d(Object source, String s, Object... args) {
        Timber.tag(getTag(source)).d(s, args);
    }

    public static void e(Object source, Throwable throwable, String s, Object... args) {
        Timber.tag(getTag(source)).e(throwable, s, args);
    }

    public static void e(Object source, String s, Object... args) {
        Timber.tag(getTag(source)).e(s, args);
    }

    public static void e(Object source, Throwable throwable) {
        Timber.tag(getTag(source)).e(throwable);
    }

    public static void i(Object source, String s, Object... args) {
        Timber.tag(getTag(source)).i(s, args);
    }

    /**
     * A null source gives the tag "null", and a String is used as the tag verbatim. Any other
     * object gives its class's simple name, which is empty for anonymous classes.
     */
    private static String getTag(Object source) {
        if (source == null) {
            return "null";
        }
        if (source instanceof String)   {
            return (String) source;
        }

        return source.getClass().getSimpleName();
    }
}
