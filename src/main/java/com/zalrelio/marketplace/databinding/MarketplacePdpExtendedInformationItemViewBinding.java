/*
 * Builds a holder for a ConstraintLayout-rooted item that exposes a FrameLayout container and an
 * arrow ImageView. inflate creates the tree and optionally attaches it. bind then resolves each
 * child in a fixed order and constructs the holder only when both exist; otherwise it throws, so
 * callers never see a half-filled binding.
 */
package com.zalrelio.marketplace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalrelio.marketplace.R;

/**
 * Binds the views of marketplace_pdp_extended_information_item_view that its screen looks up; construction happens only after every child is
 * found.
 */
public final class MarketplacePdpExtendedInformationItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout pdpExtendedViewContainer;

  @NonNull
  public final ImageView searchSuggestionIvArrow;

  private MarketplacePdpExtendedInformationItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout pdpExtendedViewContainer,
      @NonNull ImageView searchSuggestionIvArrow) {
    this.rootView = rootView;
    this.pdpExtendedViewContainer = pdpExtendedViewContainer;
    this.searchSuggestionIvArrow = searchSuggestionIvArrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketplacePdpExtendedInformationItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketplacePdpExtendedInformationItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching is left to the addView
    // call, so it happens once and only on request.
    View root = inflater.inflate(R.layout.marketplace_pdp_extended_information_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketplacePdpExtendedInformationItemViewBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so the error names the missing view.
    int id;
    missingId: {
      // Lookups run in declaration order and stop at the first miss. If both children are absent,
      // the error names pdp_extended_view_container, not the arrow.
      id = R.id.pdp_extended_view_container;
      FrameLayout pdpExtendedViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (pdpExtendedViewContainer == null) {
        break missingId;
      }

      id = R.id.search_suggestion_iv_arrow;
      ImageView searchSuggestionIvArrow = ViewBindings.findChildViewById(rootView, id);
      if (searchSuggestionIvArrow == null) {
        break missingId;
      }

      // The root itself is cast, not searched. Passing a view that is not a ConstraintLayout
      // throws ClassCastException even when both children are present.
      return new MarketplacePdpExtendedInformationItemViewBinding((ConstraintLayout) rootView, pdpExtendedViewContainer, searchSuggestionIvArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
