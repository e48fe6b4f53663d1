/*
 * Looks up the StartActivity's toolbar, navigation drawer, navigation view and four swipe buttons
 * by id, and stores them in the activity's fields. Unbind sets all seven fields back to null. No
 * listeners are attached here; only field references are set.
 */
package ru.pelnetix.ui.start;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ebanx.swipebtn.SwipeButton;
import com.google.android.material.navigation.NavigationView;

import ru.pelnetix.R;

public class StartActivity_ViewBinding implements Unbinder {
  private StartActivity target;

  public StartActivity_ViewBinding(StartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws an IllegalStateException naming the field if its id is missing from the
   * layout or the view is not of the given type. A layout edit that drops one of these ids
   * therefore fails at bind time.
   */
  public StartActivity_ViewBinding(StartActivity target, View source) {
    this.target = target;

    target.appointment = Utils.findRequiredViewAsType(source, R.id.appointment, "field 'appointment'", SwipeButton.class);
    target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", SwipeButton.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.emergencyCall = Utils.findRequiredViewAsType(source, R.id.emergency_call, "field 'emergencyCall'", SwipeButton.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.qrButton = Utils.findRequiredViewAsType(source, R.id.qr_btn, "field 'qrButton'", SwipeButton.class);
  }

  @Override
  public void unbind() {
    StartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appointment = null;
    target.account = null;
    target.drawer = null;
    target.emergencyCall = null;
    target.navigationView = null;
    target.toolbar = null;
    target.qrButton = null;
  }
}
