/*
 * Holds the views of the show_more_tile_view layout: an image, three text views and the
 * ConstraintLayout root, which is exposed both by getRoot and as showMoreTileRoot. inflate builds
 * the layout and hands it to bind. bind checks each child id in turn and throws a
 * NullPointerException naming the first one absent, so a binding exists only when every view was
 * found.
 */
package com.zalrelio.uicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.uicore.R;

public final class ShowMoreTileViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * Refers to the same view as rootView, because bind casts the root instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout showMoreTileRoot;

  @NonNull
  public final TextView textMoreProducts;

  @NonNull
  public final TextView textRemainingProducts;

  @NonNull
  public final TextView textShowAll;

  private ShowMoreTileViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull ConstraintLayout showMoreTileRoot, @NonNull TextView textMoreProducts,
      @NonNull TextView textRemainingProducts, @NonNull TextView textShowAll) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.showMoreTileRoot = showMoreTileRoot;
    this.textMoreProducts = textMoreProducts;
    this.textRemainingProducts = textRemainingProducts;
    this.textShowAll = textShowAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowMoreTileViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowMoreTileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching to it happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.show_more_tile_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowMoreTileViewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the throw with id left at that lookup's id. If imageView is
    // missing, the root is never cast, so a non-ConstraintLayout root that also lacks imageView
    // gets the missing-view error rather than a ClassCastException.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      ConstraintLayout showMoreTileRoot = (ConstraintLayout) rootView;

      id = R.id.text_more_products;
      TextView textMoreProducts = ViewBindings.findChildViewById(rootView, id);
      if (textMoreProducts == null) {
        break missingId;
      }

      id = R.id.text_remaining_products;
      TextView textRemainingProducts = ViewBindings.findChildViewById(rootView, id);
      if (textRemainingProducts == null) {
        break missingId;
      }

      id = R.id.text_show_all;
      TextView textShowAll = ViewBindings.findChildViewById(rootView, id);
      if (textShowAll == null) {
        break missingId;
      }

      // By this point the cast for showMoreTileRoot has already succeeded on the same object, so
      // this second cast cannot fail.
      return new ShowMoreTileViewBinding((ConstraintLayout) rootView, imageView, showMoreTileRoot,
          textMoreProducts, textRemainingProducts, textShowAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
