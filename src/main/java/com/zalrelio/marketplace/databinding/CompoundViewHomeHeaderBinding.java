/*
 * Binds the compound_view_home_header layout: a ConstraintLayout root, also exposed as
 * cardViewSearchFragment, holding a cart badge image in a frame, a search view, a title and a
 * toolbar. inflate creates the tree and passes it to bind, which fetches the five child views in a
 * fixed order and builds the binding only when all are present. The first missing view stops the
 * lookups and is reported by resource name in a NullPointerException.
 */
package com.zalrelio.marketplace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.marketplace.R;
import com.zalrelio.ui.imageViewWithBadge.ImageViewWithBadge;

public final class CompoundViewHomeHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root rather than from a child lookup.
   */
  @NonNull
  public final ConstraintLayout cardViewSearchFragment;

  @NonNull
  public final ImageViewWithBadge cart;

  @NonNull
  public final FrameLayout cartFrame;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  private CompoundViewHomeHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardViewSearchFragment, @NonNull ImageViewWithBadge cart,
      @NonNull FrameLayout cartFrame, @NonNull SearchView searchView, @NonNull TextView title,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.cardViewSearchFragment = cardViewSearchFragment;
    this.cart = cart;
    this.cartFrame = cartFrame;
    this.searchView = searchView;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompoundViewHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompoundViewHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without attaching. Attaching happens below only when asked,
    // and then parent must not be null.
    View root = inflater.inflate(R.layout.compound_view_home_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompoundViewHomeHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is needed because this field is the root itself; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout cardViewSearchFragment = (ConstraintLayout) rootView;

      // Lookups run cart, cart_frame, search_view, title, toolbar; if both cart and title are
      // absent, only cart is reported.
      id = R.id.cart;
      ImageViewWithBadge cart = ViewBindings.findChildViewById(rootView, id);
      if (cart == null) {
        break missingId;
      }

      id = R.id.cart_frame;
      FrameLayout cartFrame = ViewBindings.findChildViewById(rootView, id);
      if (cartFrame == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new CompoundViewHomeHeaderBinding((ConstraintLayout) rootView,
          cardViewSearchFragment, cart, cartFrame, searchView, title, toolbar);
    }
    // id holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
