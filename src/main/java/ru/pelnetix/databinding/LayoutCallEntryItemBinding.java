/*
 * Binds a row layout holding an ImageView and two TextViews, phones and timestamp, under a
 * LinearLayout root. Callers either inflate the row, optionally adding it to a parent, or pass an
 * existing row view to bind. Both paths run the same ordered lookup of icon, phones and timestamp,
 * and throw with the first id not found.
 */
package ru.pelnetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelnetix.R;

public final class LayoutCallEntryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView phones;

  @NonNull
  public final TextView timestamp;

  private LayoutCallEntryItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icon,
      @NonNull TextView phones,
      @NonNull TextView timestamp) {
    this.rootView = rootView;
    this.icon = icon;
    this.phones = phones;
    this.timestamp = timestamp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCallEntryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCallEntryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater build layout params that fit the parent.
    // Attaching inside inflate would instead return the parent, and bind would then be searching
    // the parent rather than the row.
    View root = inflater.inflate(R.layout.layout_call_entry_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCallEntryItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported
    int id;
    // The lookups run icon, then phones, then timestamp. A row lacking both text views is reported
    // as missing phones, because the break skips the later lookups.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.phones;
      TextView phones = ViewBindings.findChildViewById(rootView, id);
      if (phones == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }

      // All three children were found, so the binding holds non-null views for the row's whole
      // life. Callers can reuse it to refill the same row.
      return new LayoutCallEntryItemBinding((LinearLayout) rootView, icon, phones, timestamp);
    }
    // id is the value set just before the lookup that failed, so the message names that one view
    // only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
