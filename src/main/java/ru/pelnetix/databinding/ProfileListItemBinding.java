/*
 * Wraps the profile_list_item layout in a view binding that holds its ConstraintLayout root and
 * four required child views. Inflating and then binding looks up each child by id. The first id
 * that cannot be found is reported by resource name in an exception, so a layout without any one
 * of these ids cannot be bound.
 */
package ru.pelnetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelnetix.R;

public final class ProfileListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button deleteProfileBtn;

  @NonNull
  public final TextView profileNameTV;

  @NonNull
  public final Button selectedBtn;

  @NonNull
  public final View view;

  private ProfileListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button deleteProfileBtn, @NonNull TextView profileNameTV,
      @NonNull Button selectedBtn, @NonNull View view) {
    this.rootView = rootView;
    this.deleteProfileBtn = deleteProfileBtn;
    this.profileNameTV = profileNameTV;
    this.selectedBtn = selectedBtn;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, with the parent used only for layout params, and is then
    // added by hand when attachToParent is set. A null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.profile_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileListItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported
    int id;
    // Each lookup sets id before it runs, so breaking out of this block leaves id naming the view
    // that was not found. No binding is created unless all four views are present.
    missingId: {
      id = R.id.deleteProfileBtn;
      Button deleteProfileBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteProfileBtn == null) {
        break missingId;
      }

      id = R.id.profileNameTV;
      TextView profileNameTV = ViewBindings.findChildViewById(rootView, id);
      if (profileNameTV == null) {
        break missingId;
      }

      id = R.id.selectedBtn;
      Button selectedBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectedBtn == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout. Any other root type
      // throws a ClassCastException.
      return new ProfileListItemBinding((ConstraintLayout) rootView, deleteProfileBtn,
          profileNameTV, selectedBtn, view);
    }
    // For example, a missing selectedBtn yields a message that ends in that id's full resource
    // name, in package:id/selectedBtn form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
