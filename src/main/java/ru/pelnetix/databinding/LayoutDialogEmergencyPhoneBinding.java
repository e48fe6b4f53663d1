/*
 * Binds a dialog layout holding one EmergencyPhoneEditText under a LinearLayout root. The
 * one-argument inflate creates it detached, and the three-argument form can add it to a parent.
 * bind looks up the phone view by id and throws NullPointerException with its resource name when
 * it is absent.
 */
package ru.pelnetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelnetix.widget.text.EmergencyPhoneEditText;

import ru.pelnetix.R;

public final class LayoutDialogEmergencyPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmergencyPhoneEditText phone;

  private LayoutDialogEmergencyPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull EmergencyPhoneEditText phone) {
    this.rootView = rootView;
    this.phone = phone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogEmergencyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogEmergencyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the dialog's own root. Adding it to a parent is
    // a separate, optional step.
    View root = inflater.inflate(R.layout.layout_dialog_emergency_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogEmergencyPhoneBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported
    int id;
    // With only one lookup, the block either reaches the return or breaks with id equal to phone.
    missingId: {
      id = R.id.phone;
      EmergencyPhoneEditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed. phone is known non-null here.
      return new LayoutDialogEmergencyPhoneBinding((LinearLayout) rootView, phone);
    }
    // The message names the phone id as a package:type/name resource string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
