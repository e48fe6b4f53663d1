/*
 * Holds typed references to the views of the activity_call_events layout. inflate builds the view
 * tree and hands it to bind, which looks up the reset button, both time labels and the
 * RecyclerView under a LinearLayout root. bind either returns a complete holder or throws a
 * NullPointerException naming the first view it could not find.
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

import ru.pelnetix.R;

public final class ActivityCallEventsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView startTime;

  private ActivityCallEventsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnReset,
      @NonNull TextView endTime,
      @NonNull RecyclerView list,
      @NonNull TextView startTime) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.endTime = endTime;
    this.list = list;
    this.startTime = startTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the view is added below, and attachToParent true with a null
    // parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_call_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallEventsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported
    int id;
    // Each step sets id before searching, so a break leaves id on the missing view; if end_time is
    // absent, its name is reported and list and start_time are never looked up.
    missingId: {
      id = R.id.btn_reset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.end_time;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityCallEventsBinding((LinearLayout) rootView, btnReset, endTime, list, startTime);
    }
    // getResourceName gives the id's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
