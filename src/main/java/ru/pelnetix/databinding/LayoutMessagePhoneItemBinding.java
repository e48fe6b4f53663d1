/*
 * Binds a list-row layout with a delete Button and a phone TextView under a LinearLayout root.
 * inflate builds the row and passes it to bind. bind looks up the two children by id in order and
 * either returns the binding or throws NullPointerException naming the first absent id.
 */
package ru.pelnetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelnetix.R;

public final class LayoutMessagePhoneItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonDelete;

  @NonNull
  public final TextView phone;

  private LayoutMessagePhoneItemBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonDelete,
      @NonNull TextView phone) {
    this.rootView = rootView;
    this.buttonDelete = buttonDelete;
    this.phone = phone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessagePhoneItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessagePhoneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached so the parent supplies layout params only. attachToParent
    // then decides whether it is added straight away.
    View root = inflater.inflate(R.layout.layout_message_phone_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessagePhoneItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported
    int id;
    // buttonDelete is looked up before phone, so a row missing both is reported as missing
    // button_delete.
    missingId: {
      id = R.id.button_delete;
      Button buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      // Both views are non-null here. The cast requires the row's root to be a LinearLayout.
      return new LayoutMessagePhoneItemBinding((LinearLayout) rootView, buttonDelete, phone);
    }
    // id is the last id assigned, the one whose lookup returned null, turned into its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
