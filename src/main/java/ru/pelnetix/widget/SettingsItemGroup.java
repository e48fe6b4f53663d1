/*
 * Makes a set of SettingsItems act like radio buttons: checking one unchecks the others, and
 * unchecking the current one checks it again. Every change is forwarded first to the wrapped
 * listener, which must not be null.
 */
package ru.pelnetix.widget;

import java.util.ArrayList;
import java.util.List;

public class SettingsItemGroup implements SettingsItem.OnCheckedChangeListener {

    private final List<SettingsItem> items = new ArrayList<>();
    private final SettingsItem.OnCheckedChangeListener listener;
    private SettingsItem checkedItem;

    public SettingsItemGroup(SettingsItem.OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCheckedChange(SettingsItem checkBox, boolean checked) {
        listener.onCheckedChange(checkBox, checked);

        // setChecked here re-enters this method. For example, with B checked and A tapped,
        // checkedItem becomes A, and B and C are unchecked, each forwarded as false.
        if (!checked && checkBox == checkedItem) {
            checkedItem.setChecked(true);
        } else if (checked) {
            checkedItem = checkBox;

            for (SettingsItem item : this.items) {
                if (item != checkBox) {
                    item.setChecked(false);
                }
            }
        }
    }

    /**
     * Duplicates are skipped, and the last checked item added wins.
     */
    public void addItem(SettingsItem... items) {
        for (SettingsItem item : items) {
            if (!this.items.contains(item)) {
                this.items.add(item);
                item.setListener(this);
                if (item.isChecked()) {
                    checkedItem = item;
                }
            }
        }
        if (checkedItem != null) {
            onCheckedChange(checkedItem, true);
        }
    }
}
