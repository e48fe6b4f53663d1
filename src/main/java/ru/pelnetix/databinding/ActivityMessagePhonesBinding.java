/*
 * Holds typed references to the views of the activity_message_phones layout: the add and save
 * buttons, a placeholder label, the MobilePhoneEditText for entering a number and the RecyclerView
 * of phones. Both inflate overloads end in bind. bind returns the holder only when all five views
 * exist under a LinearLayout root, and otherwise throws a NullPointerException naming the first
 * one missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelnetix.widget.text.MobilePhoneEditText;

import ru.pelnetix.R;

public final class ActivityMessagePhonesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddPhone;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final TextView listPlaceholder;

  @NonNull
  public final MobilePhoneEditText messagePhone;

  @NonNull
  public final RecyclerView phonesList;

  private ActivityMessagePhonesBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAddPhone,
      @NonNull Button btnSave,
      @NonNull TextView listPlaceholder,
      @NonNull MobilePhoneEditText messagePhone,
      @NonNull RecyclerView phonesList) {
    this.rootView = rootView;
    this.btnAddPhone = btnAddPhone;
    this.btnSave = btnSave;
    this.listPlaceholder = listPlaceholder;
    this.messagePhone = messagePhone;
    this.phonesList = phonesList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessagePhonesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessagePhonesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the view is added below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_message_phones, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessagePhonesBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported
    int id;
    // Lookups stop at the first missing view; if list_placeholder is absent, id is left on it, and
    // message_phone and phones_list are never searched.
    missingId: {
      id = R.id.btn_add_phone;
      Button btnAddPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPhone == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.list_placeholder;
      TextView listPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (listPlaceholder == null) {
        break missingId;
      }

      id = R.id.message_phone;
      // The view with id message_phone is cast to MobilePhoneEditText, throwing ClassCastException
      // if it is another class.
      MobilePhoneEditText messagePhone = ViewBindings.findChildViewById(rootView, id);
      if (messagePhone == null) {
        break missingId;
      }

      id = R.id.phones_list;
      // phones_list is the last required view; once it is found, every field is non-null.
      RecyclerView phonesList = ViewBindings.findChildViewById(rootView, id);
      if (phonesList == null) {
        break missingId;
      }

      // Casting rootView requires the layout root to be a LinearLayout.
      return new ActivityMessagePhonesBinding((LinearLayout) rootView, btnAddPhone, btnSave, listPlaceholder, messagePhone, phonesList);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
