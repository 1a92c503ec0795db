/*
 * Gives typed access to the recipe_detail_base layout. inflate builds the layout, and bind then
 * finds its app bar, tab layout and ViewPager2 by id and keeps them as final fields, so callers
 * never call findViewById. bind expects a CoordinatorLayout root because it casts to one, and it
 * throws as soon as any of the three children is missing.
 */
package com.zalrelio.recipes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.zalrelio.recipes.R;

public final class RecipeDetailBaseBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public static RecipeDetailBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipeDetailBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that parent only supplies layout params, and the root
    // is added by hand when asked; passing attachToParent as true therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.recipe_detail_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  private RecipeDetailBaseBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarContainer, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBarContainer = appBarContainer;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static RecipeDetailBaseBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    // A null lookup breaks out of this block to the throw below, so reaching the return means all
    // three children were found.
    missingId: {
      id = R.id.app_bar_container;
      AppBarLayout appBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (appBarContainer == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new RecipeDetailBaseBinding((CoordinatorLayout) rootView, appBarContainer, tabLayout,
          viewPager);
    }
    // getResourceName gives the full package:type/entry name of the failing id, so if the tab
    // layout is missing, the message ends in id/tab_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
