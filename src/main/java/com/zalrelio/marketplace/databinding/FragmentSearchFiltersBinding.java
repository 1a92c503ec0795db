/*
 * Binds the clear TextView, a nested filter binding and the toolbar of the search filters layout
 * under a ConstraintLayout root. inflate passes the root to bind, which finds clear_text, then
 * filter_container, then top_app_bar. filter_container is wrapped with
 * ViewMarketplaceFilterBinding.bind before the toolbar lookup. The binding is built only when
 * every lookup succeeds; a missing id raises a NullPointerException naming it.
 */
package com.zalrelio.marketplace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.zalrelio.marketplace.R;

/**
 * Binds the views of fragment_search_filters that its screen looks up; construction happens only after every child is
 * found.
 */
public final class FragmentSearchFiltersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView clearText;

  /**
   * Holds a nested binding rather than a View; its views are reached through this object.
   */
  @NonNull
  public final ViewMarketplaceFilterBinding filterContainer;

  @NonNull
  public final MaterialToolbar topAppBar;

  /**
   * Private; bind hands it the nested binding, not the raw filter_container view.
   */
  private FragmentSearchFiltersBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView clearText,
      @NonNull ViewMarketplaceFilterBinding filterContainer,
      @NonNull MaterialToolbar topAppBar) {
    this.rootView = rootView;
    this.clearText = clearText;
    this.filterContainer = filterContainer;
    this.topAppBar = topAppBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast at the return throws ClassCastException.
   */
  @NonNull
  public static FragmentSearchFiltersBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so the error names the missing view.
    int id;
    missingId: {
      id = R.id.clear_text;
      TextView clearText = ViewBindings.findChildViewById(rootView, id);
      if (clearText == null) {
        break missingId;
      }

      id = R.id.filter_container;
      // Kept as a plain View, because it is handed to ViewMarketplaceFilterBinding.bind instead of
      // being stored.
      View filterContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterContainer == null) {
        break missingId;
      }
      // Runs before the top_app_bar lookup, so whatever that call throws surfaces before the
      // toolbar is checked.
      ViewMarketplaceFilterBinding binding_filterContainer = ViewMarketplaceFilterBinding.bind(filterContainer);

      id = R.id.top_app_bar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      return new FragmentSearchFiltersBinding((ConstraintLayout) rootView, clearText, binding_filterContainer, topAppBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
