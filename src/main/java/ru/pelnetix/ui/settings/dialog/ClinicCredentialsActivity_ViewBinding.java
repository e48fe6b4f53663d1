/*
 * Connects a ClinicCredentialsActivity's name and phone EditText fields and its save button to
 * views in its layout. The constructor looks up each view by id, and unbind clears the fields and
 * the click listener. Unbind can run only once per binding, because a second call finds target
 * null and throws.
 */
package ru.pelnetix.ui.settings.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.pelnetix.R;

public class ClinicCredentialsActivity_ViewBinding implements Unbinder {
  private ClinicCredentialsActivity target;

  private View buttonSaveView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  public ClinicCredentialsActivity_ViewBinding(ClinicCredentialsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClinicCredentialsActivity_ViewBinding(final ClinicCredentialsActivity target, View source) {
    this.target = target;

    View view;
    target.nameView = Utils.findRequiredViewAsType(source, R.id.clinic_name, "field 'nameView'", EditText.class);
    target.phoneView = Utils.findRequiredViewAsType(source, R.id.clinic_phone, "field 'phoneView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button_save, "method 'onViewClicked'");
    buttonSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ClinicCredentialsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameView = null;
    target.phoneView = null;

    buttonSaveView.setOnClickListener(null);
    buttonSaveView = null;
  }
}
