/*
 * View binding for the empty_search_offer_view layout, holding its ConstraintLayout root together
 * with an image, a title and a subtitle. inflate creates the tree and passes it to bind. bind
 * resolves the three children by id in a fixed order and throws on the first one that is absent,
 * naming its resource id.
 */
package com.zalrelio.zalrelio.databinding;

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

import com.zalrelio.zalrelio.R;

public final class EmptySearchOfferViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView emptySearchImage;

  @NonNull
  public final TextView emptySearchSubtitle;

  @NonNull
  public final TextView emptySearchTitle;

  @NonNull
  public static EmptySearchOfferViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptySearchOfferViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout's root rather than the
    // parent. addView follows only when attachToParent is true, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.empty_search_offer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private EmptySearchOfferViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView emptySearchImage, @NonNull TextView emptySearchSubtitle,
      @NonNull TextView emptySearchTitle) {
    this.rootView = rootView;
    this.emptySearchImage = emptySearchImage;
    this.emptySearchSubtitle = emptySearchSubtitle;
    this.emptySearchTitle = emptySearchTitle;
  }

  @NonNull
  public static EmptySearchOfferViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order image, subtitle, title. The first null result records its id and
    // breaks out, so the later views are not searched.
    missingId: {
      ImageView emptySearchImage = ViewBindings.findChildViewById(rootView, R.id.empty_search_image);
      if (emptySearchImage == null) {
        id = R.id.empty_search_image;
        break missingId;
      }

      TextView emptySearchSubtitle = ViewBindings.findChildViewById(rootView, R.id.empty_search_subtitle);
      if (emptySearchSubtitle == null) {
        id = R.id.empty_search_subtitle;
        break missingId;
      }

      TextView emptySearchTitle = ViewBindings.findChildViewById(rootView, R.id.empty_search_title);
      if (emptySearchTitle == null) {
        id = R.id.empty_search_title;
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; otherwise ClassCastException is
      // thrown.
      return new EmptySearchOfferViewBinding((ConstraintLayout) rootView, emptySearchImage,
          emptySearchSubtitle, emptySearchTitle);
    }
    // Reached only after a break. getResourceName turns the numeric id into a readable
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
