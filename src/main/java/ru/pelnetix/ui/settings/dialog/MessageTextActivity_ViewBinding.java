/*
 * Links a MessageTextActivity's message EditText and save button to its layout views, and detaches
 * them on unbind. Taps on the save button pass through a debouncing listener before calling
 * onViewClicked. Unbind removes that listener so the button no longer holds the activity.
 */
package ru.pelnetix.ui.settings.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.pelnetix.R;

public class MessageTextActivity_ViewBinding implements Unbinder {
  private MessageTextActivity target;

  private View buttonSaveView;

  public MessageTextActivity_ViewBinding(MessageTextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageTextActivity_ViewBinding(final MessageTextActivity target, View source) {
    this.target = target;

    View view;
    target.messageView = Utils.findRequiredViewAsType(source, R.id.sms_message, "field 'messageView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button_save, "method 'onViewClicked'");
    // The button is kept in a field because unbind needs it to clear the listener after the
    // activity's fields are nulled.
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
    MessageTextActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageView = null;

    buttonSaveView.setOnClickListener(null);
    buttonSaveView = null;
  }
}
