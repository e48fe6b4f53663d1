/*
 * Single-method contract for turning raw text into a display form, implemented by the phone
 * formatters.
 */
package ru.pelnetix.domain.text;

public interface TextFormatter {
    String format(String source);
}
