/*
 * Gives typed access to the basket screen built from mss_basket_fragment: a LinearLayout root
 * holding two ComposeViews, the item RecyclerView and a custom total view. bind resolves the four
 * children in the order crate reminder, empty view, list, total view. It builds the binding only
 * when all four are present; the first missing one is named in the thrown NullPointerException.
 */
package com.zalrelio.mss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.mss.R;
import com.zalrelio.mss.ui.basket.views.MSSBasketSplitScreenTotalView;

/**
 * Binding for mss_basket_fragment.xml: mssBasketCrateReminder, mssBasketEmptyView, mssBasketList,
 * mssBasketTotalView.
 */
public final class MssBasketFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView mssBasketCrateReminder;

  @NonNull
  public final ComposeView mssBasketEmptyView;

  @NonNull
  public final RecyclerView mssBasketList;

  @NonNull
  public final MSSBasketSplitScreenTotalView mssBasketTotalView;

  private MssBasketFragmentBinding(@NonNull LinearLayout rootView, @NonNull ComposeView mssBasketCrateReminder,
      @NonNull ComposeView mssBasketEmptyView, @NonNull RecyclerView mssBasketList,
      @NonNull MSSBasketSplitScreenTotalView mssBasketTotalView) {
    this.rootView = rootView;
    this.mssBasketCrateReminder = mssBasketCrateReminder;
    this.mssBasketEmptyView = mssBasketEmptyView;
    this.mssBasketList = mssBasketList;
    this.mssBasketTotalView = mssBasketTotalView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MssBasketFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MssBasketFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater resolves layout parameters against the parent but never attaches. Attaching is
    // left to addView, so bind still receives the layout's own root.
    View root = inflater.inflate(R.layout.mss_basket_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MssBasketFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mss_basket_crate_reminder;
      // The found view is converted to the declared local type on assignment. A view with this id
      // but a different class therefore throws ClassCastException rather than the missing-view
      // error.
      ComposeView mssBasketCrateReminder = ViewBindings.findChildViewById(rootView, id);
      if (mssBasketCrateReminder == null) {
        break missingId;
      }

      id = R.id.mss_basket_empty_view;
      ComposeView mssBasketEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (mssBasketEmptyView == null) {
        break missingId;
      }

      id = R.id.mss_basket_list;
      RecyclerView mssBasketList = ViewBindings.findChildViewById(rootView, id);
      if (mssBasketList == null) {
        break missingId;
      }

      id = R.id.mss_basket_total_view;
      // The total view is the module's own MSSBasketSplitScreenTotalView, so the layout must
      // declare that class for this id.
      MSSBasketSplitScreenTotalView mssBasketTotalView = ViewBindings.findChildViewById(rootView, id);
      if (mssBasketTotalView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, which is also the type getRoot returns; a layout
      // with a different root type fails at this cast.
      return new MssBasketFragmentBinding((LinearLayout) rootView, mssBasketCrateReminder, mssBasketEmptyView,
          mssBasketList, mssBasketTotalView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
