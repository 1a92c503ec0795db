/*
 * Binds the loyalty_active_list_activity layout, whose CoordinatorLayout root holds a
 * FragmentContainerView. Only the container is looked up by id. rootFrame is not looked up at all:
 * it is the root itself, so rootFrame and getRoot() return the same object.
 */
package com.zalrelio.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.crm.R;

public final class LoyaltyActiveListActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Resolved from nav_host_fragment; if that id is absent, bind throws instead of returning a
   * binding.
   */
  @NonNull
  public final FragmentContainerView navHostFragment;

  /**
   * Refers to the same instance as the private rootView, not to a separate child.
   */
  @NonNull
  public final CoordinatorLayout rootFrame;

  private LoyaltyActiveListActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FragmentContainerView navHostFragment, @NonNull CoordinatorLayout rootFrame) {
    this.rootView = rootView;
    this.navHostFragment = navHostFragment;
    this.rootFrame = rootFrame;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltyActiveListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyActiveListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The activity root is inflated without attaching; an attach request with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.loyalty_active_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyActiveListActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      // No lookup here: the cast reuses rootView. A ClassCastException at this point means the
      // root is not a CoordinatorLayout.
      CoordinatorLayout rootFrame = (CoordinatorLayout) rootView;

      return new LoyaltyActiveListActivityBinding((CoordinatorLayout) rootView, navHostFragment,
          rootFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
