/*
 * Holds typed references to the back button and the reset-credentials button of the
 * activity_reset_credentials layout. Both inflate overloads end in bind. bind returns the holder
 * only when both buttons exist under a LinearLayout root, and otherwise throws a
 * NullPointerException naming the one missing.
 */
package ru.pelnetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelnetix.R;

public final class ActivityResetCredentialsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnResetCredentials;

  private ActivityResetCredentialsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnBack,
      @NonNull Button btnResetCredentials) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnResetCredentials = btnResetCredentials;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetCredentialsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetCredentialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and added afterwards, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_reset_credentials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetCredentialsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported
    int id;
    // btn_back is searched first, so if both buttons are absent only btn_back is reported.
    missingId: {
      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_reset_credentials;
      Button btnResetCredentials = ViewBindings.findChildViewById(rootView, id);
      if (btnResetCredentials == null) {
        break missingId;
      }

      // Casting rootView requires the layout root to be a LinearLayout.
      return new ActivityResetCredentialsBinding((LinearLayout) rootView, btnBack, btnResetCredentials);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
