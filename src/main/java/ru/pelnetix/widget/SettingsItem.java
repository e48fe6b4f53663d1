/*
 * A settings row that wraps an inflated layout of logo, title, subtitle, checkbox and divider, set
 * up from XML attributes. Clicking anywhere on the row toggles the checkbox while the row is
 * enabled. Every checked change, whether from the row, the box or setChecked, passes through
 * onCheckedChange, which shows the on or off subtitle text and notifies the single registered
 * listener.
 */
package ru.pelnetix.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import ru.pelnetix.R;
import ru.pelnetix.databinding.LayoutSettingsItemBinding;

public class SettingsItem extends LinearLayout {

    private LayoutSettingsItemBinding binding;
    /**
     * These subtitle texts for the two states stay null when the view is built without attributes,
     * so the subtitle then shows nothing.
     */
    private String checkedOff;
    private String checkedOn;
    private OnCheckedChangeListener listener;

    public SettingsItem(Context context) {
        this(context, null);
    }

    public SettingsItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingsItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(VERTICAL);
        init(context, attrs, defStyle);
    }

    public boolean isChecked() {
        return binding.checkBox.isChecked();
    }

    /**
     * Calls onCheckedChange directly so the subtitle and listener update even when the state is
     * unchanged and the box fires no event; when the state does change, the box's own listener
     * runs it too, so the listener hears the change twice.
     */
    public void setChecked(boolean checked) {
        binding.checkBox.setChecked(checked);
        onCheckedChange(checked);
    }

    public void setListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        binding = LayoutSettingsItemBinding.inflate(LayoutInflater.from(context));
        addView(binding.getRoot());

        // Toggling the box here fires its change listener, which updates the subtitle and notifies
        // the listener.
        binding.getRoot().setOnClickListener(v -> {
            if (isEnabled()) {
                binding.checkBox.setChecked(!binding.checkBox.isChecked());
            }
        });

        binding.checkBox.setOnCheckedChangeListener((compoundButton, checked) -> onCheckedChange(checked));

        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SettingsItem, defStyle, 0);

            if (ta.hasValue(R.styleable.SettingsItem_itemLogo)) {
                binding.logo.setImageDrawable(ta.getDrawable(R.styleable.SettingsItem_itemLogo));
            } else {
                binding.logo.setVisibility(View.GONE);
            }

            if (ta.hasValue(R.styleable.SettingsItem_itemTitle)) {
                binding.title.setText(ta.getString(R.styleable.SettingsItem_itemTitle));
            }
            if (ta.hasValue(R.styleable.SettingsItem_itemCheckedOff)) {
                checkedOff = ta.getString(R.styleable.SettingsItem_itemCheckedOff);
            } else {
                checkedOff = context.getString(R.string.checked_off);
            }
            if (ta.hasValue(R.styleable.SettingsItem_itemCheckedOn)) {
                checkedOn = ta.getString(R.styleable.SettingsItem_itemCheckedOn);
            } else {
                checkedOn = context.getString(R.string.checked_on);
            }
            boolean showDivider = ta.getBoolean(R.styleable.SettingsItem_itemWithDivider, false);
            binding.divider.setVisibility(showDivider ? VISIBLE : GONE);
            // Comes after the subtitle texts are read, because onCheckedChange shows them; no
            // listener is set yet at this point.
            setChecked(ta.getBoolean(R.styleable.SettingsItem_itemChecked, false));
            ta.recycle();
        }

        binding.subtitle.setText(binding.checkBox.isChecked() ? checkedOn : checkedOff);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // The box is disabled along with the row so it cannot be toggled directly; row clicks are
        // already blocked by the isEnabled check.
        super.setEnabled(enabled);
        binding.checkBox.setEnabled(enabled);
    }

    private void onCheckedChange(boolean checked) {
        binding.subtitle.setText(checked ? checkedOn : checkedOff);
        if (listener != null) {
            listener.onCheckedChange(this, checked);
        }
    }

    public interface OnCheckedChangeListener {
        void onCheckedChange(SettingsItem checkBox, boolean checked);
    }
}
