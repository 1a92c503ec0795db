/*
 * Binds the profile activity layout, whose root is a CoordinatorLayout, to typed fields. inflate
 * builds the view tree and hands it to bind, which looks up the single required child,
 * content_frame, and wraps it together with the root in a binding object. Callers reach the whole
 * tree through getRoot and the child container through contentFrame.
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

public final class ActivityPrivaTraProfileBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final CoordinatorLayout rootFrame;

  private ActivityPrivaTraProfileBinding(@NonNull CoordinatorLayout rootView,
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
  public static ActivityPrivaTraProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivaTraProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply the root's layout
    // params; the root is then added to the parent only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.activity_blue_code_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivaTraProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // The root itself doubles as rootFrame, so bind expects a CoordinatorLayout root; any other
      // root type fails this cast with ClassCastException.
      CoordinatorLayout rootFrame = (CoordinatorLayout) rootView;

      return new ActivityPrivaTraProfileBinding((CoordinatorLayout) rootView, contentFrame,
          rootFrame);
    }
    // Turns the failing id into its resource name, such as pkg:id/content_frame, so the exception
    // names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
