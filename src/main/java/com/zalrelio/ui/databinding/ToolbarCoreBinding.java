/*
 * Wraps the toolbar_core layout, rooted in a CollapsingToolbarLayout, and exposes typed references
 * to the toolbar, back button, search icon, search view, title views, card and right-icon
 * container. The inflate overloads create the view tree and pass it to bind, which can also attach
 * a binding to a tree inflated elsewhere. Nine children are looked up by ID in a fixed sequence,
 * and the first one missing aborts binding with a NullPointerException naming that ID. As a
 * result, no partially filled binding is ever returned. collapsingToolbar is the root itself, not
 * a separate child.
 */
package com.zalrelio.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zalrelio.ui.R;
import com.zalrelio.ui.toolbar.view.CollapsingTitleView_;
import com.zalrelio.ui.toolbar.view.ToolbarSearchView_;

public final class ToolbarCoreBinding implements ViewBinding {
  @NonNull
  private final CollapsingToolbarLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CollapsingTitleView_ collapsingTitleView;

  /**
   * Same instance as rootView; bind assigns it from the root.
   */
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageButton imgBack;

  @NonNull
  public final ImageView imgSearch;

  /**
   * Only the container is bound; any views placed inside it are not referenced by this binding.
   */
  @NonNull
  public final LinearLayout rightIconsContainer;

  @NonNull
  public final TextView textCardTitle;

  @NonNull
  public final TextView titleFix;

  /**
   * The AppCompat Toolbar nested inside the collapsing layout, found by ID like the other
   * children.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ToolbarSearchView_ toolbarSearchView;

  private ToolbarCoreBinding(@NonNull CollapsingToolbarLayout rootView, @NonNull CardView cardView,
      @NonNull CollapsingTitleView_ collapsingTitleView,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ImageButton imgBack,
      @NonNull ImageView imgSearch, @NonNull LinearLayout rightIconsContainer,
      @NonNull TextView textCardTitle, @NonNull TextView titleFix, @NonNull Toolbar toolbar,
      @NonNull ToolbarSearchView_ toolbarSearchView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.collapsingTitleView = collapsingTitleView;
    this.collapsingToolbar = collapsingToolbar;
    this.imgBack = imgBack;
    this.imgSearch = imgSearch;
    this.rightIconsContainer = rightIconsContainer;
    this.textCardTitle = textCardTitle;
    this.titleFix = titleFix;
    this.toolbar = toolbar;
    this.toolbarSearchView = toolbarSearchView;
  }

  @Override
  @NonNull
  public CollapsingToolbarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarCoreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root receives no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarCoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attachment is done below when requested. This
    // way bind always receives the layout's own root, which must be a CollapsingToolbarLayout.
    View root = inflater.inflate(R.layout.toolbar_core, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarCoreBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it identifies the child whose lookup
    // returned null. For example, if only title_fix is absent, the lookups from card_view through
    // text_card_title succeed and the message names title_fix.
    int id;
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.collapsing_title_view;
      CollapsingTitleView_ collapsingTitleView = ViewBindings.findChildViewById(rootView, id);
      if (collapsingTitleView == null) {
        break missingId;
      }

      // Cast of the root: a root that is not a CollapsingToolbarLayout throws ClassCastException
      // here, before img_back is checked.
      CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) rootView;

      id = R.id.img_back;
      ImageButton imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgSearch;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.right_icons_container;
      LinearLayout rightIconsContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightIconsContainer == null) {
        break missingId;
      }

      id = R.id.text_card_title;
      TextView textCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (textCardTitle == null) {
        break missingId;
      }

      id = R.id.title_fix;
      TextView titleFix = ViewBindings.findChildViewById(rootView, id);
      if (titleFix == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_search_view;
      ToolbarSearchView_ toolbarSearchView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearchView == null) {
        break missingId;
      }

      // Every lookup succeeded by this point, so each constructor argument is non-null as its
      // annotation requires.
      return new ToolbarCoreBinding((CollapsingToolbarLayout) rootView, cardView,
          collapsingTitleView, collapsingToolbar, imgBack, imgSearch, rightIconsContainer,
          textCardTitle, titleFix, toolbar, toolbarSearchView);
    }
    // Only reachable through a break; getResourceName turns the integer ID into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
