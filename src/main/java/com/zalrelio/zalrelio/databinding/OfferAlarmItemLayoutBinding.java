/*
 * Inflates or wraps offer_alarm_item_layout, whose root is a SwipeLayout_ holding a bell
 * ImageView, a TextView, a DragView_ and a SurfaceView_. bind looks up the four children in order
 * (bell, text, right_drag_view, surface_view) and stops at the first one missing. It then throws a
 * NullPointerException with that id's resource name. The swipeLayout field is taken from the root
 * itself rather than a lookup, so swipeLayout and getRoot() return the same object.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.zalrelio.R;

import zalrelio.com.swipelibrary.DragView_;
import zalrelio.com.swipelibrary.SurfaceView_;
import zalrelio.com.swipelibrary.SwipeLayout_;

public final class OfferAlarmItemLayoutBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout_ rootView;

  @NonNull
  public final ImageView offerAlarmItemBell;

  @NonNull
  public final TextView offerAlarmItemText;

  @NonNull
  public final DragView_ rightDragView;

  @NonNull
  public final SurfaceView_ surfaceView;

  @NonNull
  public final SwipeLayout_ swipeLayout;

  @NonNull
  public static OfferAlarmItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferAlarmItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.offer_alarm_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public SwipeLayout_ getRoot() {
    return rootView;
  }

  private OfferAlarmItemLayoutBinding(@NonNull SwipeLayout_ rootView,
      @NonNull ImageView offerAlarmItemBell, @NonNull TextView offerAlarmItemText,
      @NonNull DragView_ rightDragView, @NonNull SurfaceView_ surfaceView,
      @NonNull SwipeLayout_ swipeLayout) {
    this.rootView = rootView;
    this.offerAlarmItemBell = offerAlarmItemBell;
    this.offerAlarmItemText = offerAlarmItemText;
    this.rightDragView = rightDragView;
    this.surfaceView = surfaceView;
    this.swipeLayout = swipeLayout;
  }

  @NonNull
  public static OfferAlarmItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so a break leaves the failing id in place. For
    // example, if the bell and text are found but right_drag_view is absent, the surface view is
    // never looked up and the message names right_drag_view.
    missingId: {
      id = R.id.offer_alarm_item_bell;
      ImageView offerAlarmItemBell = ViewBindings.findChildViewById(rootView, id);
      if (offerAlarmItemBell == null) {
        break missingId;
      }

      id = R.id.offer_alarm_item_text;
      TextView offerAlarmItemText = ViewBindings.findChildViewById(rootView, id);
      if (offerAlarmItemText == null) {
        break missingId;
      }

      id = R.id.right_drag_view;
      // The generic lookup casts on assignment, so a view with this id of another type throws
      // ClassCastException.
      DragView_ rightDragView = ViewBindings.findChildViewById(rootView, id);
      if (rightDragView == null) {
        break missingId;
      }

      id = R.id.surface_view;
      SurfaceView_ surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      // The root carries the swipe layout role itself, so no child lookup is done, and a root of
      // another type throws ClassCastException here.
      SwipeLayout_ swipeLayout = (SwipeLayout_) rootView;

      return new OfferAlarmItemLayoutBinding((SwipeLayout_) rootView, offerAlarmItemBell,
          offerAlarmItemText, rightDragView, surfaceView, swipeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
