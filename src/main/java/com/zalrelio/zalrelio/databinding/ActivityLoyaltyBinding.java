/*
 * Binds the loyalty screen's layout, R.layout.activity_loyalty, to typed fields: inflate builds
 * the view tree and passes it to bind, which requires one child, contentFrameLoyalty, and
 * otherwise throws naming its id. The root CoordinatorLayout is returned by getRoot and is also
 * exposed as rootFrame, so both refer to the same object.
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

public final class ActivityLoyaltyBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout contentFrameLoyalty;

  @NonNull
  public final CoordinatorLayout rootFrame;

  private ActivityLoyaltyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout contentFrameLoyalty, @NonNull CoordinatorLayout rootFrame) {
    this.rootView = rootView;
    this.contentFrameLoyalty = contentFrameLoyalty;
    this.rootFrame = rootFrame;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoyaltyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoyaltyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that layout params come from the parent while the addView
    // below decides attachment; attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_loyalty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoyaltyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // With a single required child, the only id this block can report is content_frame_loyalty.
    missingId: {
      id = R.id.content_frame_loyalty;
      FrameLayout contentFrameLoyalty = ViewBindings.findChildViewById(rootView, id);
      if (contentFrameLoyalty == null) {
        break missingId;
      }

      // Cast, not looked up, so the root must be a CoordinatorLayout or this line throws
      // ClassCastException.
      CoordinatorLayout rootFrame = (CoordinatorLayout) rootView;

      return new ActivityLoyaltyBinding((CoordinatorLayout) rootView, contentFrameLoyalty,
          rootFrame);
    }
    // Reached only when the lookup above returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
