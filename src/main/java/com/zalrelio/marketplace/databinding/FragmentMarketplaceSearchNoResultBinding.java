/*
 * Binds the fragment_marketplace_search_no_result layout's two TextViews into a caller-supplied
 * parent. Unlike the other bindings, this one has no detached inflate: the layout's views are
 * inflated straight into parent, and parent itself becomes the binding's root. bind then finds
 * both TextViews among parent's descendants, or throws a NullPointerException that names the
 * missing id. getRoot() therefore returns the caller's parent, typed as a plain View, and not a
 * view created by this layout.
 */
package com.zalrelio.marketplace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.marketplace.R;

public final class FragmentMarketplaceSearchNoResultBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView fragmentSearchNoSearchResults;

  @NonNull
  public final TextView fragmentSearchNoSearchResultsHint;

  private FragmentMarketplaceSearchNoResultBinding(@NonNull View rootView,
      @NonNull TextView fragmentSearchNoSearchResults,
      @NonNull TextView fragmentSearchNoSearchResultsHint) {
    this.rootView = rootView;
    this.fragmentSearchNoSearchResults = fragmentSearchNoSearchResults;
    this.fragmentSearchNoSearchResultsHint = fragmentSearchNoSearchResultsHint;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketplaceSearchNoResultBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so this explicit check fails fast with a
    // clear message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to parent, so they
    // exist in the tree before bind runs.
    inflater.inflate(R.layout.fragment_marketplace_search_no_result, parent);
    // parent is searched, so if it already holds another view with one of these ids, the first
    // match in child order is the one bound.
    return bind(parent);
  }

  @NonNull
  public static FragmentMarketplaceSearchNoResultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fragment_search_no_search_results;
      TextView fragmentSearchNoSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSearchNoSearchResults == null) {
        break missingId;
      }

      id = R.id.fragment_search_no_search_results_hint;
      TextView fragmentSearchNoSearchResultsHint = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSearchNoSearchResultsHint == null) {
        break missingId;
      }

      // No cast is made, so any View passed as rootView is accepted once both TextViews are found.
      return new FragmentMarketplaceSearchNoResultBinding(rootView, fragmentSearchNoSearchResults,
          fragmentSearchNoSearchResultsHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
