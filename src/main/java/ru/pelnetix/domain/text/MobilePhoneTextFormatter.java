/*
 * Formats the digits of the input as +X (XXX) XXX-XX-XX, ignoring any non-digit characters. Only
 * the first 11 digits are kept, and partial input gives partial formatting, so it can be used
 * while typing.
 */
package ru.pelnetix.domain.text;

public class MobilePhoneTextFormatter implements TextFormatter {

    public static final int NUMBER_LENGTH = 11;

    @Override
    public String format(String source) {
        String result = source.replaceAll("\\D", "");

        // Empty input, or input with no digits, returns the "+7" prefix so the field starts
        // pre-filled.
        if (result.isEmpty()) {
            return "+7";
        }

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < result.length() && i < NUMBER_LENGTH; i++) {
            char c = result.charAt(i);

            // A separator is inserted before the digit at positions 0, 1, 4, 7 and 9. For example,
            // "79161234567" becomes "+7 (916) 123-45-67", and "7916" becomes "+7 (916".
            switch (i) {
                case 0:
                    sb.append('+');
                    break;
                case 1:
                    sb.append(" (");
                    break;
                case 4:
                    sb.append(") ");
                    break;
                case 7:
                case 9:
                    sb.append('-');
                    break;
            }

            sb.append(c);
        }

        return sb.toString();
    }
}
