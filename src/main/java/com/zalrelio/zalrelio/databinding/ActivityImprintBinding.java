/*
 * Binds the activity_imprint layout: a CoordinatorLayout root, reachable through getRoot() and
 * rootFrame, containing a FrameLayout with id content_frame_imprint. inflate inflates unattached,
 * optionally adds the root to the parent and delegates to bind. bind makes a single lookup and
 * throws a NullPointerException with the resource name if content_frame_imprint is missing.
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

public final class ActivityImprintBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout contentFrameImprint;

  @NonNull
  public final CoordinatorLayout rootFrame;

  private ActivityImprintBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout contentFrameImprint, @NonNull CoordinatorLayout rootFrame) {
    this.rootView = rootView;
    this.contentFrameImprint = contentFrameImprint;
    this.rootFrame = rootFrame;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImprintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_imprint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImprintBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This id differs from the content_frame id used by the home layouts. A view inflated from
      // one of those layouts therefore fails here, with content_frame_imprint reported as missing.
      id = R.id.content_frame_imprint;
      FrameLayout contentFrameImprint = ViewBindings.findChildViewById(rootView, id);
      if (contentFrameImprint == null) {
        break missingId;
      }

      // rootFrame is the root itself, cast without a lookup, so a root of any other type throws
      // ClassCastException.
      CoordinatorLayout rootFrame = (CoordinatorLayout) rootView;

      return new ActivityImprintBinding((CoordinatorLayout) rootView, contentFrameImprint,
          rootFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
