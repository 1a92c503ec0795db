/*
 * Wraps the right_icon_view layout, whose root is a BadgeIconLayout_, exposing typed references to
 * its loading, container, graphic, text and shimmer children. Both inflate overloads build the
 * hierarchy and route it through bind, which is also the entry point for a view inflated by other
 * means. bind resolves six children by ID in a fixed order, stops at the first that is absent and
 * reports it by resource name, so a returned binding has every field set. rootView and badgeLayout
 * refer to the same instance.
 */
package com.zalrelio.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.ui.R;
import com.zalrelio.ui.layout.AnimatedLoadingLayout;
import com.zalrelio.ui.layout.BadgeIconLayout_;
import com.zalrelio.ui.layout.KlShimmerFrameLayout;

public final class RightIconViewBinding implements ViewBinding {
  @NonNull
  private final BadgeIconLayout_ rootView;

  @NonNull
  public final AnimatedLoadingLayout animatedLoadingLayout;

  /**
   * Not a child: bind assigns the root view here, so this always equals getRoot().
   */
  @NonNull
  public final BadgeIconLayout_ badgeLayout;

  @NonNull
  public final LinearLayout rightIconContainer;

  @NonNull
  public final ImageView rightIconGraphic;

  /**
   * Typed as TextView, not ImageView, so only TextView APIs are reachable through this reference.
   */
  @NonNull
  public final TextView rightIconImage;

  @NonNull
  public final TextView rightIconText;

  @NonNull
  public final KlShimmerFrameLayout rightIconTextShimmer;

  private RightIconViewBinding(@NonNull BadgeIconLayout_ rootView,
      @NonNull AnimatedLoadingLayout animatedLoadingLayout, @NonNull BadgeIconLayout_ badgeLayout,
      @NonNull LinearLayout rightIconContainer, @NonNull ImageView rightIconGraphic,
      @NonNull TextView rightIconImage, @NonNull TextView rightIconText,
      @NonNull KlShimmerFrameLayout rightIconTextShimmer) {
    this.rootView = rootView;
    this.animatedLoadingLayout = animatedLoadingLayout;
    this.badgeLayout = badgeLayout;
    this.rightIconContainer = rightIconContainer;
    this.rightIconGraphic = rightIconGraphic;
    this.rightIconImage = rightIconImage;
    this.rightIconText = rightIconText;
    this.rightIconTextShimmer = rightIconTextShimmer;
  }

  @Override
  @NonNull
  public BadgeIconLayout_ getRoot() {
    return rootView;
  }

  @NonNull
  public static RightIconViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RightIconViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so root is always the layout's own root
    // and can be passed straight to bind.
    View root = inflater.inflate(R.layout.right_icon_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RightIconViewBinding bind(@NonNull View rootView) {
    // Tracks the last ID attempted, so a break leaves it pointing at the child that was not found.
    // For example, if right_icon_text and right_icon_text_shimmer are both missing, the message
    // names right_icon_text.
    int id;
    missingId: {
      id = R.id.animated_loading_layout;
      AnimatedLoadingLayout animatedLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (animatedLoadingLayout == null) {
        break missingId;
      }

      // The root doubles as badgeLayout; a root of any other type fails here with
      // ClassCastException instead of the missing-view error.
      BadgeIconLayout_ badgeLayout = (BadgeIconLayout_) rootView;

      id = R.id.right_icon_container;
      LinearLayout rightIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightIconContainer == null) {
        break missingId;
      }

      id = R.id.right_icon_graphic;
      ImageView rightIconGraphic = ViewBindings.findChildViewById(rootView, id);
      if (rightIconGraphic == null) {
        break missingId;
      }

      id = R.id.right_icon_image;
      TextView rightIconImage = ViewBindings.findChildViewById(rootView, id);
      if (rightIconImage == null) {
        break missingId;
      }

      id = R.id.right_icon_text;
      TextView rightIconText = ViewBindings.findChildViewById(rootView, id);
      if (rightIconText == null) {
        break missingId;
      }

      id = R.id.right_icon_text_shimmer;
      KlShimmerFrameLayout rightIconTextShimmer = ViewBindings.findChildViewById(rootView, id);
      if (rightIconTextShimmer == null) {
        break missingId;
      }

      return new RightIconViewBinding((BadgeIconLayout_) rootView, animatedLoadingLayout,
          badgeLayout, rightIconContainer, rightIconGraphic, rightIconImage, rightIconText,
          rightIconTextShimmer);
    }
    // Reached only through a break; the resource name makes the failing child identifiable in the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
