/*
 * Gives typed access to the views of the fragment_shopping_history_list layout. inflate turns the
 * layout into views and hands the root to bind. bind looks up seven views by id and builds the
 * binding only if every one of them is found; otherwise it throws an error that names the first id
 * it could not find. getRoot returns the ConstraintLayout that bind was given.
 */
package com.zalrelio.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.crm.R;
import com.zalrelio.uicore.commonview.notification.InfoView_;

public final class FragmentShoppingHistoryListBinding implements ViewBinding {
  /**
   * This is the same view object that was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView drToolbar;

  @NonNull
  public final ComposeView emptyView;

  @NonNull
  public final InfoView_ infoView;

  @NonNull
  public final ComposeView offlineView;

  @NonNull
  public final ComposeView saveThePaperBanner;

  @NonNull
  public final RecyclerView shoppingHistoryRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  private FragmentShoppingHistoryListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView drToolbar, @NonNull ComposeView emptyView, @NonNull InfoView_ infoView,
      @NonNull ComposeView offlineView, @NonNull ComposeView saveThePaperBanner,
      @NonNull RecyclerView shoppingHistoryRecyclerView,
      @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.drToolbar = drToolbar;
    this.emptyView = emptyView;
    this.infoView = infoView;
    this.offlineView = offlineView;
    this.saveThePaperBanner = saveThePaperBanner;
    this.shoppingHistoryRecyclerView = shoppingHistoryRecyclerView;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShoppingHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShoppingHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater would otherwise return the parent
    // instead of the layout's own root, and bind needs the layout root; the view is attached by
    // hand below.
    View root = inflater.inflate(R.layout.fragment_shopping_history_list, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShoppingHistoryListBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was not
    // found.
    int id;
    // Each failed lookup breaks straight to the error path below, so only a complete set of views
    // reaches the constructor.
    missingId: {
      id = R.id.dr_toolbar;
      ComposeView drToolbar = ViewBindings.findChildViewById(rootView, id);
      if (drToolbar == null) {
        break missingId;
      }

      id = R.id.empty_view;
      ComposeView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.info_view;
      InfoView_ infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.offline_view;
      ComposeView offlineView = ViewBindings.findChildViewById(rootView, id);
      if (offlineView == null) {
        break missingId;
      }

      id = R.id.save_the_paper_banner;
      ComposeView saveThePaperBanner = ViewBindings.findChildViewById(rootView, id);
      if (saveThePaperBanner == null) {
        break missingId;
      }

      id = R.id.shopping_history_recycler_view;
      RecyclerView shoppingHistoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (shoppingHistoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // rootView is cast here, so a root that is not a ConstraintLayout fails with
      // ClassCastException even when every view was found.
      return new FragmentShoppingHistoryListBinding((ConstraintLayout) rootView, drToolbar,
          emptyView, infoView, offlineView, saveThePaperBanner, shoppingHistoryRecyclerView,
          swipeContainer);
    }
    // Example: if dr_toolbar is present but empty_view is not, id still holds R.id.empty_view, and
    // the message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
