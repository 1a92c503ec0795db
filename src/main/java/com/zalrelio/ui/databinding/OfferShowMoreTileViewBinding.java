/*
 * Holds direct references to the views of the show-more tile layout, with no variables and no
 * rebinding. inflate builds the view tree and passes its root to bind. bind looks up each required
 * child by id and creates the holder only when all of them are found; otherwise it throws with the
 * resource name of the first missing id. The root itself must be a ConstraintLayout and is exposed
 * both through getRoot and as showMoreTileRoot.
 */
package com.zalrelio.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.ui.R;

public final class OfferShowMoreTileViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeShowMoreView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout showMoreTileRoot;

  @NonNull
  public final TextView textMoreProducts;

  @NonNull
  public final TextView textRemainingProducts;

  @NonNull
  public final TextView textShowAll;

  private OfferShowMoreTileViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeShowMoreView, @NonNull ImageView imageView,
      @NonNull ConstraintLayout showMoreTileRoot, @NonNull TextView textMoreProducts,
      @NonNull TextView textRemainingProducts, @NonNull TextView textShowAll) {
    this.rootView = rootView;
    this.composeShowMoreView = composeShowMoreView;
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
  public static OfferShowMoreTileViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferShowMoreTileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and then adds the root itself, so passing true for attachToParent
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.offer_show_more_tile_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferShowMoreTileViewBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still names the view that was not found.
    int id;
    missingId: {
      id = R.id.compose_show_more_view;
      ComposeView composeShowMoreView = ViewBindings.findChildViewById(rootView, id);
      if (composeShowMoreView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a ConstraintLayout fails here with
      // ClassCastException.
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

      return new OfferShowMoreTileViewBinding((ConstraintLayout) rootView, composeShowMoreView,
          imageView, showMoreTileRoot, textMoreProducts, textRemainingProducts, textShowAll);
    }
    // getResourceName gives the full resource name, so the message shows which id was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
