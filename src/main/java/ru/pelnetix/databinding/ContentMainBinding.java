/*
 * Binds the content_main layout, whose LinearLayout root holds four SwipeButton views: account,
 * appointment, emergency call and QR. inflate creates the view tree and hands it to bind. bind
 * looks up each button by id and fails with NullPointerException on the first one absent.
 * AppBarMainBinding calls bind on the nested view it finds, so this class serves both a standalone
 * layout and one placed inside another.
 */
package ru.pelnetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ebanx.swipebtn.SwipeButton;

import ru.pelnetix.R;

public final class ContentMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeButton account;

  @NonNull
  public final SwipeButton appointment;

  @NonNull
  public final SwipeButton emergencyCall;

  @NonNull
  public final SwipeButton qrBtn;

  private ContentMainBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeButton account,
      @NonNull SwipeButton appointment,
      @NonNull SwipeButton emergencyCall,
      @NonNull SwipeButton qrBtn) {
    this.rootView = rootView;
    this.account = account;
    this.appointment = appointment;
    this.emergencyCall = emergencyCall;
    this.qrBtn = qrBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the parent only supplies layout params. The
    // optional addView keeps the returned root the layout's own LinearLayout.
    View root = inflater.inflate(R.layout.content_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported
    int id;
    // Each failed lookup breaks out of this labelled block past the return, to the single error
    // path below. The lookup order decides which id is reported when several are absent: with both
    // account and qr_btn missing, the message names account.
    missingId: {
      id = R.id.account;
      SwipeButton account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.appointment;
      SwipeButton appointment = ViewBindings.findChildViewById(rootView, id);
      if (appointment == null) {
        break missingId;
      }

      id = R.id.emergency_call;
      SwipeButton emergencyCall = ViewBindings.findChildViewById(rootView, id);
      if (emergencyCall == null) {
        break missingId;
      }

      id = R.id.qr_btn;
      SwipeButton qrBtn = ViewBindings.findChildViewById(rootView, id);
      if (qrBtn == null) {
        break missingId;
      }

      // Every button is non-null at this point, which the @NonNull public fields rely on.
      return new ContentMainBinding((LinearLayout) rootView, account, appointment, emergencyCall, qrBtn);
    }
    // id still holds the failed lookup, here one of account, appointment, emergency_call or
    // qr_btn, and it is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
