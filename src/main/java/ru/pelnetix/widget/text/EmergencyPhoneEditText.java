/*
 * A phone-keyboard EditText whose text a TextFormatWatcher reformats with
 * EmergencyPhoneTextFormatter after every change.
 */
package ru.pelnetix.widget.text;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import ru.pelnetix.domain.text.EmergencyPhoneTextFormatter;

public class EmergencyPhoneEditText extends AppCompatEditText {

    public EmergencyPhoneEditText(@NonNull Context context) {
        super(context);
        init();
    }

    public EmergencyPhoneEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EmergencyPhoneEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs after the superclass has applied any XML text, so that text is only reformatted on the
     * next edit; the cursor is moved to its end.
     */
    private void init() {
        addTextChangedListener(new TextFormatWatcher(new EmergencyPhoneTextFormatter()));
        setSelection(getText().length());
        setInputType(InputType.TYPE_CLASS_PHONE);
    }
}
