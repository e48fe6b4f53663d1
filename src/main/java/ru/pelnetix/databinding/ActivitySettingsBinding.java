/*
 * Holds typed references to the views of the activity_settings layout: the apply and
 * reset-credentials buttons, five SettingsItem rows, four value labels and the androidx Toolbar.
 * inflate builds the tree and passes it to bind. bind looks up all twelve children in a fixed
 * order and either returns a complete holder or throws a NullPointerException naming the first one
 * it could not find.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelnetix.widget.SettingsItem;

import ru.pelnetix.R;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button applyButton;

  @NonNull
  public final Button btnResetCredentials;

  @NonNull
  public final SettingsItem callCenter;

  @NonNull
  public final TextView callCenterValues;

  @NonNull
  public final SettingsItem emergency;

  @NonNull
  public final TextView emergencyPhone;

  @NonNull
  public final SettingsItem manual;

  @NonNull
  public final SettingsItem message;

  @NonNull
  public final TextView messagePhone;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final SettingsItem qrcode;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so holders come only from bind, after every view has been found.
   */
  private ActivitySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull Button applyButton,
      @NonNull Button btnResetCredentials,
      @NonNull SettingsItem callCenter,
      @NonNull TextView callCenterValues,
      @NonNull SettingsItem emergency,
      @NonNull TextView emergencyPhone,
      @NonNull SettingsItem manual,
      @NonNull SettingsItem message,
      @NonNull TextView messagePhone,
      @NonNull TextView messageText,
      @NonNull SettingsItem qrcode,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.btnResetCredentials = btnResetCredentials;
    this.callCenter = callCenter;
    this.callCenterValues = callCenterValues;
    this.emergency = emergency;
    this.emergencyPhone = emergencyPhone;
    this.manual = manual;
    this.message = message;
    this.messagePhone = messagePhone;
    this.messageText = messageText;
    this.qrcode = qrcode;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // getRoot returns the LinearLayout that bind received.
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the view is added below, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported
    int id;
    // For example, if only qrcode is missing, the ten lookups before it succeed, id ends on
    // R.id.qrcode, and toolbar is never searched.
    missingId: {
      id = R.id.apply_button;
      Button applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.btn_reset_credentials;
      Button btnResetCredentials = ViewBindings.findChildViewById(rootView, id);
      if (btnResetCredentials == null) {
        break missingId;
      }

      id = R.id.call_center;
      // Each SettingsItem row is cast from whatever view carries its id, so a different view class
      // throws ClassCastException.
      SettingsItem callCenter = ViewBindings.findChildViewById(rootView, id);
      if (callCenter == null) {
        break missingId;
      }

      id = R.id.call_center_values;
      TextView callCenterValues = ViewBindings.findChildViewById(rootView, id);
      if (callCenterValues == null) {
        break missingId;
      }

      id = R.id.emergency;
      SettingsItem emergency = ViewBindings.findChildViewById(rootView, id);
      if (emergency == null) {
        break missingId;
      }

      id = R.id.emergency_phone;
      TextView emergencyPhone = ViewBindings.findChildViewById(rootView, id);
      if (emergencyPhone == null) {
        break missingId;
      }

      id = R.id.manual;
      SettingsItem manual = ViewBindings.findChildViewById(rootView, id);
      if (manual == null) {
        break missingId;
      }

      id = R.id.message;
      SettingsItem message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.message_phone;
      TextView messagePhone = ViewBindings.findChildViewById(rootView, id);
      if (messagePhone == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.qrcode;
      SettingsItem qrcode = ViewBindings.findChildViewById(rootView, id);
      if (qrcode == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar must be the androidx Toolbar, not the platform one, for this cast to hold.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Argument order must follow the constructor; many arguments share TextView or SettingsItem,
      // so a swapped pair would still compile.
      return new ActivitySettingsBinding((LinearLayout) rootView, applyButton, btnResetCredentials, callCenter, callCenterValues, emergency, emergencyPhone, manual, message, messagePhone, messageText, qrcode, toolbar);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
