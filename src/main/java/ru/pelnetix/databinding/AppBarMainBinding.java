/*
 * Binds the app_bar_main layout, which holds a toolbar and a nested content view. The nested view
 * is bound through ContentMainBinding, so callers reach its buttons through idContentMain. Both
 * inflate overloads end in bind. bind checks the ids in a fixed order and either builds the
 * binding or throws, naming the first id it could not find.
 */
package ru.pelnetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelnetix.R;

public final class AppBarMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContentMainBinding idContentMain;

  @NonNull
  public final Toolbar toolbar;

  private AppBarMainBinding(@NonNull LinearLayout rootView,
      @NonNull ContentMainBinding idContentMain,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.idContentMain = idContentMain;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false and added by hand afterwards. The parent's
    // layout params still apply, and bind always receives the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.app_bar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported
    int id;
    missingId: {
      id = R.id.id_content_main;
      // The nested content view is looked up first. It is then bound on its own, so a missing
      // button inside it fails in ContentMainBinding.bind before the toolbar is checked.
      View idContentMain = ViewBindings.findChildViewById(rootView, id);
      if (idContentMain == null) {
        break missingId;
      }
      ContentMainBinding binding_idContentMain = ContentMainBinding.bind(idContentMain);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type fails here
      // with ClassCastException, not with the missing-id message.
      return new AppBarMainBinding((LinearLayout) rootView, binding_idContentMain, toolbar);
    }
    // This line is reached only through a break, so id is the lookup that returned null.
    // getResourceName turns it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
