/*
 * Binds the loyalty_active_list_tab_layout layout, whose only view is a RecyclerView root. bind
 * does no child lookup: it rejects a null root and casts it. As a result,
 * loyaltyActiveRecyclerView and getRoot() return the same instance.
 */
package com.zalrelio.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalrelio.crm.R;

public final class LoyaltyActiveListTabLayoutBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Same object as the private root, exposed under its own field name.
   */
  @NonNull
  public final RecyclerView loyaltyActiveRecyclerView;

  private LoyaltyActiveListTabLayoutBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView loyaltyActiveRecyclerView) {
    this.rootView = rootView;
    this.loyaltyActiveRecyclerView = loyaltyActiveRecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltyActiveListTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyActiveListTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loyalty_active_list_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyActiveListTabLayoutBinding bind(@NonNull View rootView) {
    // With no child lookup to fail first, a null root is rejected here with a NullPointerException
    // whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a RecyclerView.
    RecyclerView loyaltyActiveRecyclerView = (RecyclerView) rootView;

    return new LoyaltyActiveListTabLayoutBinding((RecyclerView) rootView,
        loyaltyActiveRecyclerView);
  }
}
