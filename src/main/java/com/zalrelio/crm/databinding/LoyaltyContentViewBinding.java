/*
 * Wraps the loyalty_content_view layout, a ConstraintLayout root holding one ImageView, so callers
 * reach the image through a field instead of repeated lookups. Both inflate overloads build the
 * view tree and pass it to bind, which finds the child and builds the instance; bind can also be
 * called alone on a root that was inflated elsewhere.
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

public final class LoyaltyContentViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView contentImage;

  private LoyaltyContentViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView contentImage) {
    this.rootView = rootView;
    this.contentImage = contentImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltyContentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can take layout parameters from it while
    // attaching is left to the next step; parent must be non-null whenever attachToParent is true,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.loyalty_content_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyContentViewBinding bind(@NonNull View rootView) {
    int id;
    // A missing child leaves this labeled block with its id recorded, so the code after the block
    // can name that id in the exception; success returns from inside the block.
    missingId: {
      ImageView contentImage = ViewBindings.findChildViewById(rootView, R.id.content_image);
      if (contentImage == null) {
        id = R.id.content_image;
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException.
      return new LoyaltyContentViewBinding((ConstraintLayout) rootView, contentImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
