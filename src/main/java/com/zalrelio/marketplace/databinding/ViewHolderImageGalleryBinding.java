/*
 * Binds a layout whose root is itself a ZoomableImageView, with no children to look up. bind casts
 * the root and stores it twice, as the root and as image, so both fields refer to one view.
 */
package com.zalrelio.marketplace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalrelio.marketplace.R;
import com.zalrelio.marketplace.util.ZoomableImageView;

public final class ViewHolderImageGalleryBinding implements ViewBinding {
  @NonNull
  private final ZoomableImageView rootView;

  @NonNull
  public final ZoomableImageView image;

  private ViewHolderImageGalleryBinding(@NonNull ZoomableImageView rootView,
      @NonNull ZoomableImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ZoomableImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderImageGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderImageGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. attachToParent then adds it, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.view_holder_image_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderImageGalleryBinding bind(@NonNull View rootView) {
    // With no child lookups, the only checks are this null test and the cast below. A root of
    // another class throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ZoomableImageView image = (ZoomableImageView) rootView;

    return new ViewHolderImageGalleryBinding((ZoomableImageView) rootView, image);
  }
}
