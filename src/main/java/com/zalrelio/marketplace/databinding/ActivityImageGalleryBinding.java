/*
 * Inflates activity_image_gallery and exposes its pager, page indicator and toolbar as typed
 * fields. inflate creates the view tree and defers to bind. bind looks up each required child by
 * id in a fixed order and throws if one is absent.
 */
package com.zalrelio.marketplace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.MaterialToolbar;
import com.zalrelio.marketplace.R;

/**
 * Binds the views of activity_image_gallery that its screen looks up; construction happens only after every child is
 * found.
 */
public final class ActivityImageGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 images;

  @NonNull
  public final TextView pageIndicator;

  @NonNull
  public final MaterialToolbar topAppBar;

  private ActivityImageGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 images,
      @NonNull TextView pageIndicator,
      @NonNull MaterialToolbar topAppBar) {
    this.rootView = rootView;
    this.images = images;
    this.pageIndicator = pageIndicator;
    this.topAppBar = topAppBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the returned view is the layout root rather than the parent;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_image_gallery, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageGalleryBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so the error names the missing view.
    int id;
    // Any break jumps past the return to the throw below. Lookups run in the order images,
    // page_indicator, top_app_bar, so the first missing one in that order is reported.
    missingId: {
      id = R.id.images;
      ViewPager2 images = ViewBindings.findChildViewById(rootView, id);
      if (images == null) {
        break missingId;
      }

      id = R.id.page_indicator;
      TextView pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.top_app_bar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityImageGalleryBinding((ConstraintLayout) rootView, images, pageIndicator, topAppBar);
    }
    // getResourceName yields the full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
