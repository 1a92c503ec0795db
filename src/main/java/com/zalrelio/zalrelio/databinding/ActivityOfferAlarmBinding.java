/*
 * Binds R.layout.activity_offer_alarm to typed fields: inflate creates the view tree and bind
 * looks up contentFrameOfferAlarm, the one required child, then builds the binding. A missing
 * child ends in a NullPointerException naming the id. rootFrame and the private rootView returned
 * by getRoot are the same CoordinatorLayout root.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.zalrelio.R;

public final class ActivityOfferAlarmBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout contentFrameOfferAlarm;

  @NonNull
  public final CoordinatorLayout rootFrame;

  private ActivityOfferAlarmBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout contentFrameOfferAlarm, @NonNull CoordinatorLayout rootFrame) {
    this.rootView = rootView;
    this.contentFrameOfferAlarm = contentFrameOfferAlarm;
    this.rootFrame = rootFrame;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfferAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfferAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; the addView below does the attaching
    // and throws if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.activity_offer_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfferAlarmBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Breaking out of this block skips the return and goes to the error path, with id still
    // holding content_frame_offer_alarm.
    missingId: {
      id = R.id.content_frame_offer_alarm;
      FrameLayout contentFrameOfferAlarm = ViewBindings.findChildViewById(rootView, id);
      if (contentFrameOfferAlarm == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a root of another type throws ClassCastException.
      CoordinatorLayout rootFrame = (CoordinatorLayout) rootView;

      return new ActivityOfferAlarmBinding((CoordinatorLayout) rootView, contentFrameOfferAlarm,
          rootFrame);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
