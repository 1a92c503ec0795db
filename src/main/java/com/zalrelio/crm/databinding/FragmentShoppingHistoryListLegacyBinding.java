/*
 * Binds the legacy shopping history list layout, whose root is a SwipeRefreshLayout holding a
 * list, an empty state and header texts. The inflate overloads inflate the layout and hand its
 * root to bind, which resolves each required child by id in a fixed order. The swipe container is
 * the root itself and is not looked up, so it can never be the reported missing view. The first
 * absent id aborts binding with its resource name in the exception.
 */
package com.zalrelio.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.zalrelio.crm.R;

public final class FragmentShoppingHistoryListLegacyBinding implements ViewBinding {
  /**
   * Same object as swipeContainer; both names refer to the inflated root.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView backButton;

  /**
   * A ConstraintLayout Group, whose visibility is applied to the views it references, so one call
   * can show or hide the whole empty state.
   */
  @NonNull
  public final Group emptyViewVisibility;

  @NonNull
  public final ImageView receiptImageView;

  @NonNull
  public final RecyclerView shoppingHistoryRecyclerView;

  /**
   * Not found by id; bind assigns the root view here, so it always equals rootView.
   */
  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView textTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so every instance comes from bind with all eight references non-null.
   */
  private FragmentShoppingHistoryListLegacyBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView backButton, @NonNull Group emptyViewVisibility,
      @NonNull ImageView receiptImageView, @NonNull RecyclerView shoppingHistoryRecyclerView,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull TextView textTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.emptyViewVisibility = emptyViewVisibility;
    this.receiptImageView = receiptImageView;
    this.shoppingHistoryRecyclerView = shoppingHistoryRecyclerView;
    this.swipeContainer = swipeContainer;
    this.textTextView = textTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShoppingHistoryListLegacyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShoppingHistoryListLegacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root, which bind needs, whatever
    // attachToParent says.
    View root = inflater.inflate(R.layout.fragment_shopping_history_list_legacy, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShoppingHistoryListLegacyBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.back_button;
      // Lookups run in this order, so the earliest missing id is the one reported. A view of the
      // wrong class throws ClassCastException at the assignment.
      TextView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.empty_view_visibility;
      Group emptyViewVisibility = rootView.findViewById(id);
      if (emptyViewVisibility == null) {
        break missingId;
      }

      id = R.id.receipt_image_view;
      ImageView receiptImageView = rootView.findViewById(id);
      if (receiptImageView == null) {
        break missingId;
      }

      id = R.id.shopping_history_recycler_view;
      RecyclerView shoppingHistoryRecyclerView = rootView.findViewById(id);
      if (shoppingHistoryRecyclerView == null) {
        break missingId;
      }

      // The root is cast here before the remaining lookups run, so a root that is not a
      // SwipeRefreshLayout fails with ClassCastException even when a later id is also missing.
      SwipeRefreshLayout swipeContainer = (SwipeRefreshLayout) rootView;

      id = R.id.text_text_view;
      TextView textTextView = rootView.findViewById(id);
      if (textTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as swipeContainer.
      return new FragmentShoppingHistoryListLegacyBinding((SwipeRefreshLayout) rootView, backButton,
          emptyViewVisibility, receiptImageView, shoppingHistoryRecyclerView, swipeContainer,
          textTextView, titleTextView);
    }
    // id still holds the failed lookup's id at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
