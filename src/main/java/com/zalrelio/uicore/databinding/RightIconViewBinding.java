/*
 * Wraps the views of the right_icon_view layout in final fields so callers can reach them without
 * repeated lookups. Both inflate overloads inflate the layout and pass the result to bind. bind
 * looks up each required child by id in a fixed order and builds the holder only when all of them
 * are found. The first id that is not found stops the lookup and is reported by resource name in a
 * NullPointerException. The root view is itself a BadgeIconLayout_ and also backs badgeLayout.
 */
package com.zalrelio.uicore.databinding;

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

import com.zalrelio.uicore.R;
import com.zalrelio.uicore.commonview.AnimatedLoadingLayout;
import com.zalrelio.ui.layout.BadgeIconLayout_;
import com.zalrelio.uicore.commonview.KLShimmerFrameLayout;

public final class RightIconViewBinding implements ViewBinding {
  @NonNull
  private final BadgeIconLayout_ rootView;

  @NonNull
  public final AnimatedLoadingLayout animatedLoadingLayout;

  /**
   * Same object as the root returned by getRoot, since bind casts rootView rather than searching
   * for a child.
   */
  @NonNull
  public final BadgeIconLayout_ badgeLayout;

  @NonNull
  public final LinearLayout rightIconContainer;

  @NonNull
  public final ImageView rightIconGraphic;

  @NonNull
  public final TextView rightIconImage;

  @NonNull
  public final TextView rightIconText;

  @NonNull
  public final KLShimmerFrameLayout rightIconTextShimmer;

  private RightIconViewBinding(@NonNull BadgeIconLayout_ rootView,
      @NonNull AnimatedLoadingLayout animatedLoadingLayout,
      @NonNull BadgeIconLayout_ badgeLayout, @NonNull LinearLayout rightIconContainer,
      @NonNull ImageView rightIconGraphic, @NonNull TextView rightIconImage,
      @NonNull TextView rightIconText, @NonNull KLShimmerFrameLayout rightIconTextShimmer) {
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
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RightIconViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a non-null parent still lets the inflater build layout
    // params for it, and attaching happens through addView below only when asked. attachToParent
    // true with a null parent fails at addView, so a parent is required in that case.
    View root = inflater.inflate(R.layout.right_icon_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RightIconViewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // A lookup that finds nothing breaks out of this block to the throw below, with id still
    // holding the id that failed. For example, if right_icon_graphic is absent, the first two
    // lookups succeed and the message names right_icon_graphic. When several views are missing,
    // the lookup order decides which one is reported.
    missingId: {
      id = R.id.animated_loading_layout;
      AnimatedLoadingLayout animatedLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (animatedLoadingLayout == null) {
        break missingId;
      }

      // The root must be a BadgeIconLayout_; any other view type makes this cast throw
      // ClassCastException before the remaining lookups run.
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
      KLShimmerFrameLayout rightIconTextShimmer = ViewBindings.findChildViewById(rootView, id);
      if (rightIconTextShimmer == null) {
        break missingId;
      }

      return new RightIconViewBinding((BadgeIconLayout_) rootView, animatedLoadingLayout,
          badgeLayout, rightIconContainer, rightIconGraphic, rightIconImage, rightIconText,
          rightIconTextShimmer);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the exact
    // view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
