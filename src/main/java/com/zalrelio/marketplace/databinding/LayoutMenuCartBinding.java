/*
 * Typed binding for the cart menu layout: a FrameLayout root holding an ImageViewWithBadge. bind
 * looks up only cart_badge by ID. The cart frame is not looked up, because it is the root itself,
 * so cartFrame and the root end up as the same object. A missing badge raises a
 * NullPointerException that names its resource.
 */
package com.zalrelio.marketplace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.marketplace.R;
import com.zalrelio.ui.imageViewWithBadge.ImageViewWithBadge;

public final class LayoutMenuCartBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The badge image inside the frame, and the only child that bind resolves by ID.
   */
  @NonNull
  public final ImageViewWithBadge cartBadge;

  /**
   * Always the same object as rootView, so a change made through either field affects the one
   * view.
   */
  @NonNull
  public final FrameLayout cartFrame;

  private LayoutMenuCartBinding(@NonNull FrameLayout rootView,
      @NonNull ImageViewWithBadge cartBadge, @NonNull FrameLayout cartFrame) {
    this.rootView = rootView;
    this.cartBadge = cartBadge;
    this.cartFrame = cartFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenuCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind receives the layout root. attachToParent with a null
    // parent throws a NullPointerException on the next line.
    View root = inflater.inflate(R.layout.layout_menu_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuCartBinding bind(@NonNull View rootView) {
    int id;
    // Holds a single lookup; a null result breaks to the error code after the block.
    missingId: {
      id = R.id.cart_badge;
      ImageViewWithBadge cartBadge = ViewBindings.findChildViewById(rootView, id);
      if (cartBadge == null) {
        break missingId;
      }

      // The root view itself serves as the cart frame
      FrameLayout cartFrame = (FrameLayout) rootView;

      // rootView and cartFrame refer to one object, so a root of any type other than FrameLayout
      // fails with a ClassCastException at the cast above.
      return new LayoutMenuCartBinding((FrameLayout) rootView, cartBadge, cartFrame);
    }
    // Converts the badge's numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
