/*
 * Binds the child views of a SettingsItem widget (title, subtitle, logo, description layout,
 * divider and toggle) to its fields, and clears them on unbind. Unlike the activity bindings, the
 * one-argument constructor searches the widget itself, so its children must be inflated before
 * binding.
 */
package ru.pelnetix.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pelnetix.R;

public class SettingsItem_ViewBinding implements Unbinder {
  private SettingsItem target;

  public SettingsItem_ViewBinding(SettingsItem target) {
    this(target, target);
  }

  public SettingsItem_ViewBinding(SettingsItem target, View source) {
    this.target = target;

    target.descriptionView = Utils.findRequiredViewAsType(source, R.id.description, "field 'descriptionView'", LinearLayout.class);
    // The divider is fetched without a type check, so any View under R.id.divider is accepted.
    target.dividerView = Utils.findRequiredView(source, R.id.divider, "field 'dividerView'");
    target.logoView = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logoView'", ImageView.class);
    target.subtitleView = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitleView'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.toggleView = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'toggleView'", ToggleButton.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local before nulling the field lets the rest of unbind use it, while a
    // repeat call still throws.
    SettingsItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.descriptionView = null;
    target.dividerView = null;
    target.logoView = null;
    target.subtitleView = null;
    target.titleView = null;
    target.toggleView = null;
  }
}
