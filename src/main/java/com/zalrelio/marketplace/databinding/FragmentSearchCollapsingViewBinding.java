/*
 * Holds typed references to the collapsing search header's views: a card, a logo, a title, a
 * subtitle and a SearchView, under a ConstraintLayout root. inflate creates the tree from the
 * layout resource and hands it to bind. bind finds the five children by ID in a fixed order and
 * constructs the holder only if every one is present. If one is missing, it throws a
 * NullPointerException carrying that view's resource name, so a returned binding never has a null
 * field.
 */
package com.zalrelio.marketplace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalrelio.marketplace.R;

/**
 * A view binding class for the layout "/fragment_search_collapsing_view".
 */
public final class FragmentSearchCollapsingViewBinding implements ViewBinding {

  /**
   * The root is private and read through getRoot, typed as the ConstraintLayout the layout
   * declares.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewSearchFragment;

  @NonNull
  public final ImageView searchFragmentLogo;

  @NonNull
  public final TextView searchFragmentSubtitle;

  @NonNull
  public final TextView searchFragmentTitle;

  @NonNull
  public final SearchView searchViewMarketplace;

  private FragmentSearchCollapsingViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewSearchFragment, @NonNull ImageView searchFragmentLogo,
      @NonNull TextView searchFragmentSubtitle, @NonNull TextView searchFragmentTitle,
      @NonNull SearchView searchViewMarketplace) {
    this.rootView = rootView;
    this.cardViewSearchFragment = cardViewSearchFragment;
    this.searchFragmentLogo = searchFragmentLogo;
    this.searchFragmentSubtitle = searchFragmentSubtitle;
    this.searchFragmentTitle = searchFragmentTitle;
    this.searchViewMarketplace = searchViewMarketplace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchCollapsingViewBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block works as an early exit: id is updated before each findViewById, so after
    // a break it names the missing view. For example, if only the title is absent, the first three
    // lookups succeed and id ends as R.id.search_fragment_title.
    missingId: {
      id = R.id.card_view_search_fragment;
      CardView cardViewSearchFragment = (CardView) rootView.findViewById(id);
      if (cardViewSearchFragment == null) {
        break missingId;
      }

      id = R.id.search_fragment_logo;
      ImageView searchFragmentLogo = (ImageView) rootView.findViewById(id);
      if (searchFragmentLogo == null) {
        break missingId;
      }

      id = R.id.search_fragment_subtitle;
      TextView searchFragmentSubtitle = (TextView) rootView.findViewById(id);
      if (searchFragmentSubtitle == null) {
        break missingId;
      }

      id = R.id.search_fragment_title;
      TextView searchFragmentTitle = (TextView) rootView.findViewById(id);
      if (searchFragmentTitle == null) {
        break missingId;
      }

      id = R.id.search_view_marketplace;
      SearchView searchViewMarketplace = (SearchView) rootView.findViewById(id);
      if (searchViewMarketplace == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view. The cast assumes the layout root is a
      // ConstraintLayout.
      return new FragmentSearchCollapsingViewBinding((ConstraintLayout) rootView,
          cardViewSearchFragment, searchFragmentLogo, searchFragmentSubtitle, searchFragmentTitle,
          searchViewMarketplace);
    }
    // Turns the numeric ID into its resource name so the exception message identifies which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentSearchCollapsingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller decides where the returned root is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchCollapsingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only. Attachment happens separately below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search_collapsing_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
