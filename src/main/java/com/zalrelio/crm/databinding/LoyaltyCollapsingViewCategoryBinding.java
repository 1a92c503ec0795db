/*
 * Inflates or wraps a layout with a ConstraintLayout root holding one ImageView, and exposes that
 * image as a field. Both inflate overloads pass the inflated root to bind. bind looks the image up
 * by ID and throws an exception naming the ID if it is missing.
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

public final class LoyaltyCollapsingViewCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView collapsingImage;

  private LoyaltyCollapsingViewCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView collapsingImage) {
    this.rootView = rootView;
    this.collapsingImage = collapsingImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltyCollapsingViewCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyCollapsingViewCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so bind gets the layout's own root; if
    // attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.loyalty_collapsing_view_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyCollapsingViewCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and goes to the throw, with id still
    // holding the ID that was not found.
    missingId: {
      id = R.id.collapsing_image;
      ImageView collapsingImage = ViewBindings.findChildViewById(rootView, id);
      if (collapsingImage == null) {
        break missingId;
      }

      return new LoyaltyCollapsingViewCategoryBinding((ConstraintLayout) rootView,
          collapsingImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
