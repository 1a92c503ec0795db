/*
 * Gives typed access to the cart screen layout: a SearchView, a TabLayout, a MaterialToolbar and a
 * ViewPager2 under a ConstraintLayout root. The search view and toolbar use the same ids that
 * CompoundViewCartToolbarBinding looks up. The inflate overloads build the tree and pass it to
 * bind, which resolves the four children in declaration order and throws on the first missing one.
 */
package com.zalrelio.marketplace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.zalrelio.marketplace.R;

/**
 * Binds the views of fragment_marketplace_cart that its screen looks up; construction happens only after every child is
 * found.
 */
public final class FragmentMarketplaceCartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by the search_view_marketplace id. Because findChildViewById searches the whole subtree,
   * the first match is used, including one inside a nested toolbar layout.
   */
  @NonNull
  public final SearchView searchViewMarketplace;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentMarketplaceCartBinding(@NonNull ConstraintLayout rootView,
      @NonNull SearchView searchViewMarketplace,
      @NonNull TabLayout tabLayout,
      @NonNull MaterialToolbar topAppBar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.searchViewMarketplace = searchViewMarketplace;
    this.tabLayout = tabLayout;
    this.topAppBar = topAppBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketplaceCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketplaceCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, and the addView below is the only place the root gets attached, so it
    // happens once and only when asked.
    View root = inflater.inflate(R.layout.fragment_marketplace_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketplaceCartBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so the error names the missing view.
    int id;
    // Lookups follow field order, so the reported id is the first missing one. For example, if
    // tab_layout and view_pager are both absent, the error names tab_layout.
    missingId: {
      id = R.id.search_view_marketplace;
      SearchView searchViewMarketplace = ViewBindings.findChildViewById(rootView, id);
      if (searchViewMarketplace == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.top_app_bar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Cast to ConstraintLayout. A tree with a different root type passes all four lookups and
      // then fails here with ClassCastException.
      return new FragmentMarketplaceCartBinding((ConstraintLayout) rootView, searchViewMarketplace, tabLayout, topAppBar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
