/*
 * Binds the coupons_teaser_image layout. inflate builds the tree, and bind finds the teaser
 * ImageView by id under the ConstraintLayout root. The root is exposed twice, as getRoot() and as
 * teaserRoot. A missing image view makes bind throw a NullPointerException with the id's resource
 * name.
 */
package com.zalrelio.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.crm.R;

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
    View root = inflater.inflate(R.layout.coupons_teaser_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponsTeaserImageBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    missingId: {
      id = R.id.teaser_image;
      // findChildViewById searches the root's children, so the image must be a descendant, not the
      // root itself.
      ImageView teaserImage = ViewBindings.findChildViewById(rootView, id);
      if (teaserImage == null) {
        break missingId;
      }

      // teaserRoot is the root cast, not a looked-up child, so it is the same object as getRoot().
      ConstraintLayout teaserRoot = (ConstraintLayout) rootView;

      return new CouponsTeaserImageBinding((ConstraintLayout) rootView, teaserImage, teaserRoot);
    }
    // Reached only when the image view is missing; getResourceName turns the int id into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
