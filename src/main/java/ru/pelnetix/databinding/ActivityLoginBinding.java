/*
 * Holds typed references to the views of the activity_login layout: the confirm, register, restore
 * and QR reader buttons, the login, password and profile name fields, two SettingsItem rows and
 * the title. inflate builds the tree and passes it to bind. bind looks up all ten children in a
 * fixed order and either returns a complete holder or throws a NullPointerException naming the
 * first child it could not find.
 */
package ru.pelnetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelnetix.widget.SettingsItem;

import ru.pelnetix.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final Button btnRestore;

  @NonNull
  public final EditText login;

  @NonNull
  public final EditText loginPassword;

  @NonNull
  public final Button openQrreader;

  @NonNull
  public final EditText profileNameEt;

  @NonNull
  public final SettingsItem storeLoginCabinet;

  @NonNull
  public final SettingsItem storeLoginProfiles;

  @NonNull
  public final TextView title;

  /**
   * Private, so holders come only from bind, which has checked every view.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirm,
      @NonNull Button btnRegister,
      @NonNull Button btnRestore,
      @NonNull EditText login,
      @NonNull EditText loginPassword,
      @NonNull Button openQrreader,
      @NonNull EditText profileNameEt,
      @NonNull SettingsItem storeLoginCabinet,
      @NonNull SettingsItem storeLoginProfiles,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnRegister = btnRegister;
    this.btnRestore = btnRestore;
    this.login = login;
    this.loginPassword = loginPassword;
    this.openQrreader = openQrreader;
    this.profileNameEt = profileNameEt;
    this.storeLoginCabinet = storeLoginCabinet;
    this.storeLoginProfiles = storeLoginProfiles;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // getRoot returns the same LinearLayout that bind received.
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent means the root's layout_ attributes are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches; when attachToParent is true the view is added below, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported
    int id;
    // For example, if only title is missing, the nine earlier lookups succeed, id ends on
    // R.id.title, and that name goes into the exception.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_register;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.btn_restore;
      Button btnRestore = ViewBindings.findChildViewById(rootView, id);
      if (btnRestore == null) {
        break missingId;
      }

      id = R.id.login;
      EditText login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.login_password;
      EditText loginPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginPassword == null) {
        break missingId;
      }

      id = R.id.open_qrreader;
      Button openQrreader = ViewBindings.findChildViewById(rootView, id);
      if (openQrreader == null) {
        break missingId;
      }

      id = R.id.profile_name_et;
      EditText profileNameEt = ViewBindings.findChildViewById(rootView, id);
      if (profileNameEt == null) {
        break missingId;
      }

      id = R.id.store_login_cabinet;
      // The two SettingsItem rows are cast from whatever views carry these ids, so a different
      // view class throws ClassCastException.
      SettingsItem storeLoginCabinet = ViewBindings.findChildViewById(rootView, id);
      if (storeLoginCabinet == null) {
        break missingId;
      }

      id = R.id.store_login_profiles;
      SettingsItem storeLoginProfiles = ViewBindings.findChildViewById(rootView, id);
      if (storeLoginProfiles == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; several share the type Button
      // or EditText, so a swap would still compile.
      return new ActivityLoginBinding((LinearLayout) rootView, btnConfirm, btnRegister, btnRestore, login, loginPassword, openQrreader, profileNameEt, storeLoginCabinet, storeLoginProfiles, title);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
