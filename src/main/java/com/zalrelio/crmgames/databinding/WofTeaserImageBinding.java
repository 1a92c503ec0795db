/*
 * Binds wof_teaser_image. inflate builds the layout and passes its root to bind, which casts the
 * root to FrameLayout, finds the required wheel_teaser_image child and wraps both in a binding.
 * bind throws when the image cannot be found.
 */
package com.zalrelio.crmgames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.crmgames.R;

/**
 * Binding for the wheel teaser image. The frame root doubles as wheelTeaserRoot.
 */
public final class WofTeaserImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout wheelTeaserRoot;

  @NonNull
  public final ImageView wheelTeaserImage;

  private WofTeaserImageBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout wheelTeaserRoot, @NonNull ImageView wheelTeaserImage) {
    this.rootView = rootView;
    this.wheelTeaserRoot = wheelTeaserRoot;
    this.wheelTeaserImage = wheelTeaserImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WofTeaserImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WofTeaserImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. Attaching is done
    // separately, so the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.wof_teaser_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WofTeaserImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root needs no lookup: it serves as both rootView and wheelTeaserRoot, so the two
      // fields always refer to the same view.
      FrameLayout wheelTeaserRoot = (FrameLayout) rootView;

      id = R.id.wheel_teaser_image;
      ImageView wheelTeaserImage = ViewBindings.findChildViewById(rootView, id);
      if (wheelTeaserImage == null) {
        break missingId;
      }

      return new WofTeaserImageBinding((FrameLayout) rootView, wheelTeaserRoot, wheelTeaserImage);
    }
    // Reached only through break missingId, when id is wheel_teaser_image, and the
    // NullPointerException names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
