/*
 * Holds references to the views of the activity_mpay layout. inflate builds the view tree and
 * passes it to bind, which looks up the required content frame and throws an exception naming it
 * if it is absent. The root must be a CoordinatorLayout and is exposed both by getRoot and as
 * rootFrame.
 */
package com.zalrelio.mpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.mpay.R;

public final class ActivityMpayBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout contentFrameMpay;

  /**
   * Same object as the root view, because bind passes the cast root for both fields.
   */
  @NonNull
  public final CoordinatorLayout rootFrame;

  private ActivityMpayBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout contentFrameMpay, @NonNull CoordinatorLayout rootFrame) {
    this.rootView = rootView;
    this.contentFrameMpay = contentFrameMpay;
    this.rootFrame = rootFrame;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMpayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMpayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout parameters; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_mpay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMpayBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block with id still holding the missing ID, so the code
    // after the block can name it in the exception.
    missingId: {
      id = R.id.content_frame_mpay;
      FrameLayout contentFrameMpay = ViewBindings.findChildViewById(rootView, id);
      if (contentFrameMpay == null) {
        break missingId;
      }

      CoordinatorLayout rootFrame = (CoordinatorLayout) rootView;

      return new ActivityMpayBinding((CoordinatorLayout) rootView, contentFrameMpay, rootFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
