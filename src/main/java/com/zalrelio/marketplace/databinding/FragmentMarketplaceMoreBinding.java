/*
 * Binds the marketplace more fragment layout: a ConstraintLayout root holding a Toolbar_, a
 * MoreView_ and a ScrollView, each found by id. Both inflate overloads pass the inflated root to
 * bind, which checks the three ids in order and throws a NullPointerException naming the first one
 * that is absent.
 */
package com.zalrelio.marketplace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.marketplace.R;
import com.zalrelio.more.MoreView_;
import com.zalrelio.ui.toolbar.view.Toolbar_;

public final class FragmentMarketplaceMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar_ fragmentMarketplaceMoreToolbar;

  @NonNull
  public final MoreView_ menuView;

  @NonNull
  public final ScrollView scrollView;

  private FragmentMarketplaceMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull Toolbar_ fragmentMarketplaceMoreToolbar, @NonNull MoreView_ menuView,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.fragmentMarketplaceMoreToolbar = fragmentMarketplaceMoreToolbar;
    this.menuView = menuView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketplaceMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketplaceMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root; when attaching is asked for,
    // parent must be non-null because addView is called on it below.
    View root = inflater.inflate(R.layout.fragment_marketplace_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketplaceMoreBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // id is set before each lookup, so a break leaves it on the first child not found, for example
    // menu_view when the toolbar was found but the menu was not.
    missingId: {
      id = R.id.fragment_marketplace_more_toolbar;
      Toolbar_ fragmentMarketplaceMoreToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMarketplaceMoreToolbar == null) {
        break missingId;
      }

      id = R.id.menu_view;
      MoreView_ menuView = ViewBindings.findChildViewById(rootView, id);
      if (menuView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast happens only after all three lookups succeed; a root that is not a
      // ConstraintLayout throws a ClassCastException here.
      return new FragmentMarketplaceMoreBinding((ConstraintLayout) rootView,
          fragmentMarketplaceMoreToolbar, menuView, scrollView);
    }
    // Turns the numeric id left by the failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
