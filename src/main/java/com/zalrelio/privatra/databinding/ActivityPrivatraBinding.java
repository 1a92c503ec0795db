/*
 * Attaches typed references to the activity_privatra layout. inflate creates the view tree and
 * delegates to bind, which requires a child with id content_frame and treats the CoordinatorLayout
 * root as rootFrame. The resulting object exposes that root through getRoot and the child through
 * contentFrame.
 */
package com.zalrelio.privatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.privatra.R;

public final class ActivityPrivatraBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final CoordinatorLayout rootFrame;

  private ActivityPrivatraBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull CoordinatorLayout rootFrame) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.rootFrame = rootFrame;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivatraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivatraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attach set to false only lets it shape the root's layout params; the
    // addView below performs the attach when the caller requests it.
    View root = inflater.inflate(R.layout.activity_privatra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivatraBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // rootFrame and rootView are the same object; a root that is not a CoordinatorLayout throws
      // ClassCastException here.
      CoordinatorLayout rootFrame = (CoordinatorLayout) rootView;

      return new ActivityPrivatraBinding((CoordinatorLayout) rootView, contentFrame, rootFrame);
    }
    // Reached only after the break, with id still holding content_frame, the one id checked;
    // getResourceName gives its readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
