/*
 * Gives typed access to the views of the home search layout: a ConstraintLayout root holding a
 * back button, a card, two images, a title and subtitle text and a search view. Both inflate
 * methods inflate the layout and hand the root to bind. bind finds each child by id and passes
 * them all to the private constructor, so every instance comes from bind with all seven children
 * non-null. If any child is missing, bind throws instead of returning a partial binding.
 */
package com.zalrelio.marketplace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.marketplace.R;

public final class ViewHomeSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final CardView cardViewSearchFragment;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView searchFragmentLogo;

  @NonNull
  public final TextView searchFragmentSubtitle;

  @NonNull
  public final TextView searchFragmentTitle;

  @NonNull
  public final SearchView searchViewMarketplace;

  private ViewHomeSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull CardView cardViewSearchFragment,
      @NonNull ImageView image, @NonNull ImageView searchFragmentLogo,
      @NonNull TextView searchFragmentSubtitle, @NonNull TextView searchFragmentTitle,
      @NonNull SearchView searchViewMarketplace) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.cardViewSearchFragment = cardViewSearchFragment;
    this.image = image;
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
  public static ViewHomeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and without attaching, so the root gets no layout params from a
    // parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so inflate returns the layout root itself rather than the
    // parent. Adding to the parent happens separately below, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_home_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeSearchBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // A break leaves the labelled block with id still holding the id just looked up, so the code
    // after the block reports exactly that view. For example, if image and the title were both
    // missing, the checks stop at image and only its name appears in the message.
    missingId: {
      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.card_view_search_fragment;
      CardView cardViewSearchFragment = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSearchFragment == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.search_fragment_logo;
      ImageView searchFragmentLogo = ViewBindings.findChildViewById(rootView, id);
      if (searchFragmentLogo == null) {
        break missingId;
      }

      id = R.id.search_fragment_subtitle;
      TextView searchFragmentSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (searchFragmentSubtitle == null) {
        break missingId;
      }

      id = R.id.search_fragment_title;
      TextView searchFragmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchFragmentTitle == null) {
        break missingId;
      }

      id = R.id.search_view_marketplace;
      SearchView searchViewMarketplace = ViewBindings.findChildViewById(rootView, id);
      if (searchViewMarketplace == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view.
      return new ViewHomeSearchBinding((ConstraintLayout) rootView, backButton,
          cardViewSearchFragment, image, searchFragmentLogo, searchFragmentSubtitle,
          searchFragmentTitle, searchViewMarketplace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
