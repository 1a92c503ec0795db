/*
 * Wraps the activity_home_legacy_navigation layout in a view binding whose CoordinatorLayout root
 * is exposed twice, through getRoot() and as rootFrame, next to a FrameLayout child with id
 * content_frame. inflate attaches to the parent itself when asked and passes the view to bind.
 * bind looks up only content_frame and throws a NullPointerException naming it if it is absent.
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

public final class ActivityHomeLegacyNavigationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final CoordinatorLayout rootFrame;

  private ActivityHomeLegacyNavigationBinding(@NonNull CoordinatorLayout rootView,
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
  public static ActivityHomeLegacyNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeLegacyNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated CoordinatorLayout is returned rather than the parent.
    // If attachToParent is true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_home_legacy_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeLegacyNavigationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // rootFrame needs no lookup because it is the root view itself. The cast throws
      // ClassCastException for any other root type.
      CoordinatorLayout rootFrame = (CoordinatorLayout) rootView;

      return new ActivityHomeLegacyNavigationBinding((CoordinatorLayout) rootView, contentFrame,
          rootFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
