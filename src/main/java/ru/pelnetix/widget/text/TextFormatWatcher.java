/*
 * Reformats an EditText's content with a TextFormatter after each change and puts the cursor back
 * at the same distance from the end. beforeTextChanged records the old text and where the edit
 * ends, and afterTextChanged rewrites the text and works out the cursor from those values.
 */
package ru.pelnetix.widget.text;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

import ru.pelnetix.domain.Logs;
import ru.pelnetix.domain.text.TextFormatter;

public class TextFormatWatcher implements TextWatcher {

    private final TextFormatter formatter;
    /**
     * Set while afterTextChanged rewrites the text, so the callbacks that its clear() and append()
     * fire are ignored.
     */
    private boolean mFormatting;
    private String lastText;
    private int lastLocation;

    TextFormatWatcher(TextFormatter formatter) {
        this.formatter = formatter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // The clear() and append() of afterTextChanged must not overwrite the user's edit.
        if (mFormatting) {
            return;
        }
        // Where the replaced part ends: the place of a typed or deleted character, and the end of
        // a whole text that setText replaces.
        lastLocation = start + count;
        lastText = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable text) {
        if (mFormatting) {
            return;
        }
        mFormatting = true;
        final String lastPhoneText = text.toString();
        final String newPhoneText = formatter.format(lastPhoneText);
        text.clear();
        text.append(newPhoneText);

        // Keeps the count of characters after the cursor: if 4 characters followed the edit and
        // the formatted text has 9, the cursor goes to 5.
        int newLocation = newPhoneText.length() - (lastText.length() - lastLocation);
        if (lastPhoneText.length() > lastText.length()) {
            if (newLocation < 0) {
                newLocation = 0;
            }
            try {
                Selection.setSelection(text, newLocation);
            } catch (Exception e) {
                Logs.e(this, e);
            }
        } else {
            // On a deletion or a same-length replacement, a cursor that sits right after a
            // non-digit steps back over it.
            if (newLocation > 0 && !Character.isDigit(newPhoneText.charAt(newLocation - 1))) {
                newLocation--;
            }
            if (newLocation < 0) {
                newLocation = 0;
            }
            Selection.setSelection(text, newLocation);
        }
        mFormatting = false;
    }
}
