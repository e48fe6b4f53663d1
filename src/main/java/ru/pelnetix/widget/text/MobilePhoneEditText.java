/*
 * An EditText with a phone keyboard whose text a TextFormatWatcher reformats with
 * MobilePhoneTextFormatter after every change.
 */
package ru.pelnetix.widget.text;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import ru.pelnetix.domain.text.MobilePhoneTextFormatter;

public class MobilePhoneEditText extends AppCompatEditText {

    public MobilePhoneEditText(@NonNull Context context) {
        super(context);
        init();
    }

    public MobilePhoneEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MobilePhoneEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The watcher does not see text set by the superclass from XML, which stays as given until
     * edited; setSelection puts the cursor after it.
     */
    private void init() {
        addTextChangedListener(new TextFormatWatcher(new MobilePhoneTextFormatter()));
        setSelection(getText().length());
        setInputType(InputType.TYPE_CLASS_PHONE);
    }
}
