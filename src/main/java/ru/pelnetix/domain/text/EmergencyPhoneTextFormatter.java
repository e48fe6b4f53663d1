/*
 * Formats emergency numbers: short service numbers stay as bare digits, and longer input is
 * formatted as a mobile number.
 */
package ru.pelnetix.domain.text;

public class EmergencyPhoneTextFormatter implements TextFormatter {

    private final TextFormatter baseFormatter;

    public EmergencyPhoneTextFormatter() {
        baseFormatter = new MobilePhoneTextFormatter();
    }

    @Override
    public String format(String source) {
        String result = source.replaceAll("\\D", "");

        // The original source, not the stripped digits, is handed on, and the mobile formatter
        // strips it again. For example, "1-1-2" gives "112", while "89161234567" becomes "+8 (916)
        // 123-45-67".
        if (result.length() > 3) {
            return baseFormatter.format(source);
        }

        return result;
    }
}
