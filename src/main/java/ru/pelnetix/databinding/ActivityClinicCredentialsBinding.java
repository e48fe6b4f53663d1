/*
 * Holds typed references to the views of the activity_clinic_credentials layout: the save button,
 * the clinic name field and the MobilePhoneEditText for the clinic phone. Both inflate overloads
 * end in bind. bind returns the holder only when all three views are found under a LinearLayout
 * root, and otherwise throws a NullPointerException naming the first one missing.
 */
package ru.pelnetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelnetix.widget.text.MobilePhoneEditText;

import ru.pelnetix.R;

public final class ActivityClinicCredentialsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonSave;

  @NonNull
  public final EditText clinicName;

  @NonNull
  public final MobilePhoneEditText clinicPhone;

  private ActivityClinicCredentialsBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonSave,
      @NonNull EditText clinicName,
      @NonNull MobilePhoneEditText clinicPhone) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.clinicName = clinicName;
    this.clinicPhone = clinicPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClinicCredentialsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClinicCredentialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and added afterwards, so a null parent is allowed only while
    // attachToParent is false.
    View root = inflater.inflate(R.layout.activity_clinic_credentials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClinicCredentialsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported
    int id;
    // Lookups run in a fixed order and stop at the first missing view; if clinic_name is absent,
    // clinic_phone is never searched.
    missingId: {
      id = R.id.button_save;
      Button buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.clinic_name;
      EditText clinicName = ViewBindings.findChildViewById(rootView, id);
      if (clinicName == null) {
        break missingId;
      }

      id = R.id.clinic_phone;
      // Whatever view carries clinic_phone is cast to MobilePhoneEditText here, throwing
      // ClassCastException if it is another class.
      MobilePhoneEditText clinicPhone = ViewBindings.findChildViewById(rootView, id);
      if (clinicPhone == null) {
        break missingId;
      }

      // Casting rootView requires the layout root to be a LinearLayout.
      return new ActivityClinicCredentialsBinding((LinearLayout) rootView, buttonSave, clinicName, clinicPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
