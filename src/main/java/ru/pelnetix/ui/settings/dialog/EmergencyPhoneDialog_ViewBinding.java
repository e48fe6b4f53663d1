/*
 * Assigns the EmergencyPhoneDialog's phone EditText from a root view the caller supplies, and
 * clears it in unbind, which throws if called twice.
 */
package ru.pelnetix.ui.settings.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pelnetix.R;

public class EmergencyPhoneDialog_ViewBinding implements Unbinder {
  private EmergencyPhoneDialog target;

  /**
   * Throws an exception naming phoneView if the layout lacks R.id.phone.
   */
  public EmergencyPhoneDialog_ViewBinding(EmergencyPhoneDialog target, View source) {
    this.target = target;

    target.phoneView = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phoneView'", EditText.class);
  }

  @Override
  public void unbind() {
    EmergencyPhoneDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneView = null;
  }
}
