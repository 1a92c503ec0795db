/*
 * Wraps the coupons teaser layout and exposes its ConstraintLayout root and the teaser ImageView,
 * created either by inflating the layout or by binding an existing view.
 */
package com.zalrelio.uicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.uicore.R;

public final class CouponsTeaserImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView teaserImage;

  @NonNull
  public final ConstraintLayout teaserRoot;

  private CouponsTeaserImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView teaserImage, @NonNull ConstraintLayout teaserRoot) {
    this.rootView = rootView;
    this.teaserImage = teaserImage;
    this.teaserRoot = teaserRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponsTeaserImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponsTeaserImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation; when attachToParent is true it is added to parent
    // afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.coupons_teaser_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponsTeaserImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only the image is looked up by id; if it is absent, the labelled break skips the
      // constructor, and the id stored here names the missing view in the thrown
      // NullPointerException.
      id = R.id.teaser_image;
      ImageView teaserImage = ViewBindings.findChildViewById(rootView, id);
      if (teaserImage == null) {
        break missingId;
      }

      // The root also serves as teaserRoot, so both fields refer to one view, and a root that is
      // not a ConstraintLayout fails this cast.
      ConstraintLayout teaserRoot = (ConstraintLayout) rootView;

      return new CouponsTeaserImageBinding((ConstraintLayout) rootView, teaserImage, teaserRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
