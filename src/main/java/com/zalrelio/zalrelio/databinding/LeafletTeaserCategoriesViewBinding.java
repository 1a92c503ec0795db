/*
 * View binding for the leaflet teaser categories layout, built either from a fresh inflation or
 * from an existing root view. bind requires three children, a background view, an image container
 * and the teaser image, and checks them in that order.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.zalrelio.R;

public final class LeafletTeaserCategoriesViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final RelativeLayout imageContainer;

  @NonNull
  public final ImageView leafletTeaserImage;

  private LeafletTeaserCategoriesViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundView, @NonNull RelativeLayout imageContainer,
      @NonNull ImageView leafletTeaserImage) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.imageContainer = imageContainer;
    this.leafletTeaserImage = leafletTeaserImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeafletTeaserCategoriesViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is inflated without layout params from a parent
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeafletTeaserCategoriesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root. Attaching happens below
    // through addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.leaflet_teaser_categories_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeafletTeaserCategoriesViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching; on the first null the break skips the
    // constructor, and the message below reports that id.
    missingId: {
      id = R.id.background_view;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.image_container;
      RelativeLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.leaflet_teaser_image;
      ImageView leafletTeaserImage = ViewBindings.findChildViewById(rootView, id);
      if (leafletTeaserImage == null) {
        break missingId;
      }

      return new LeafletTeaserCategoriesViewBinding((ConstraintLayout) rootView, backgroundView,
          imageContainer, leafletTeaserImage);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
