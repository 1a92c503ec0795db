/*
 * View binding for the leaflet layout, with the same three required children as the teaser
 * categories binding but inflated from its own layout resource. Both inflate overloads end in
 * bind, which resolves the children and wraps them with the root.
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

/**
 * Fields are final and set once, so the holder always reflects the views found at bind time.
 */
public final class LeafletViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final RelativeLayout imageContainer;

  @NonNull
  public final ImageView leafletTeaserImage;

  private LeafletViewBinding(@NonNull ConstraintLayout rootView, @NonNull View backgroundView,
      @NonNull RelativeLayout imageContainer, @NonNull ImageView leafletTeaserImage) {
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
  public static LeafletViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeafletViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view as the layout root;
    // addView then attaches it when requested.
    View root = inflater.inflate(R.layout.leaflet_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeafletViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. If, say, the image container is missing, id is image_container
    // when the block is left, and the background view found earlier is discarded.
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

      // The root is cast, not looked up, so a root of another type fails here with
      // ClassCastException.
      return new LeafletViewBinding((ConstraintLayout) rootView, backgroundView, imageContainer,
          leafletTeaserImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
