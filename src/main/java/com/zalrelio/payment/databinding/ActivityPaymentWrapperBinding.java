/*
 * Binds the activity_payment_wrapper layout to typed fields. inflate inflates the layout and
 * passes its root to bind, which looks up the content_frame child and throws if that child is
 * absent. The root view serves as both getRoot() and rootFrame, so the layout's root must be a
 * CoordinatorLayout, or the casts in bind throw ClassCastException.
 */
package com.zalrelio.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.payment.R;

public final class ActivityPaymentWrapperBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final CoordinatorLayout rootFrame;

  private ActivityPaymentWrapperBinding(@NonNull CoordinatorLayout rootView,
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
  public static ActivityPaymentWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false: parent only supplies the layout params, and the
    // inflated view is added to parent by hand afterward. The method therefore returns a binding
    // of the inflated root, never of parent. With attachToParent true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_payment_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentWrapperBinding bind(@NonNull View rootView) {
    // Breaking out of the block means a required child view was not found.
    int id;
    missingId: {
      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // rootFrame is the root view itself, not a child, so it needs no lookup and cannot be
      // missing; it and getRoot() return the same object.
      CoordinatorLayout rootFrame = (CoordinatorLayout) rootView;

      return new ActivityPaymentWrapperBinding((CoordinatorLayout) rootView, contentFrame,
          rootFrame);
    }
    // getResourceName turns the id that broke out of the block into a readable resource name for
    // the message. Throwing here means callers never receive a binding whose contentFrame is null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
