/*
 * Holds typed references to a list screen with a ConstraintLayout root: an app bar and toolbar, a
 * content card, a group, a recycler view, loading and placeholder views, a retry button and an
 * included sub-layout. bind looks up each child by id in a fixed order. The included layout is
 * found as a plain View and then handed to IncludedContentBinding.bind, so layoutIncludedContent
 * exposes a nested binding rather than a view. There is no inflate method, so callers pass in a
 * root that is already inflated.
 */
package eu.solratec.schwarz.payments.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import eu.solratec.schwarz.payments.R;
import eu.solratec.schwarz.payments.presentation.customviews.OldLoadingView;
import eu.solratec.schwarz.payments.presentation.customviews.PlaceholderView;

public final class ListScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatButton buttonTryAgain;

  @NonNull
  public final CardView cardContent;

  @NonNull
  public final Group groupContent;

  @NonNull
  public final IncludedContentBinding layoutIncludedContent;

  @NonNull
  public final OldLoadingView loadingView;

  @NonNull
  public final PlaceholderView placeholderView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Parameter order matches the lookup order in bind, not field order. layoutIncludedContent
   * receives the nested binding object, not the included view.
   */
  private ListScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupContent, @NonNull RecyclerView recyclerView,
      @NonNull AppBarLayout appBarLayout, @NonNull CardView cardContent,
      @NonNull AppCompatButton buttonTryAgain, @NonNull PlaceholderView placeholderView,
      @NonNull OldLoadingView loadingView, @NonNull IncludedContentBinding layoutIncludedContent,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.buttonTryAgain = buttonTryAgain;
    this.cardContent = cardContent;
    this.groupContent = groupContent;
    this.layoutIncludedContent = layoutIncludedContent;
    this.loadingView = loadingView;
    this.placeholderView = placeholderView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListScreenBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress, so that after a break it names the view that was not
    // found.
    int id;
    // Lookups stop at the first null result. For example, a missing card_content ends binding
    // before button_try_again or any later id is checked.
    missingId: {
      id = R.id.group_content;
      Group groupContent = ViewBindings.findChildViewById(rootView, id);
      if (groupContent == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.card_content;
      CardView cardContent = ViewBindings.findChildViewById(rootView, id);
      if (cardContent == null) {
        break missingId;
      }

      id = R.id.button_try_again;
      AppCompatButton buttonTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (buttonTryAgain == null) {
        break missingId;
      }

      id = R.id.placeholder_view;
      PlaceholderView placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.loading_view;
      OldLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.layout_included_content;
      // Looked up as a plain View because only the nested binding is kept, and the included view
      // itself is not stored.
      View layoutIncludedContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutIncludedContent == null) {
        break missingId;
      }
      // The nested bind runs before the toolbar lookup, so anything it throws propagates out of
      // this method before toolbar is checked.
      IncludedContentBinding binding_layoutIncludedContent = IncludedContentBinding.bind(layoutIncludedContent);

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even after every
      // lookup has succeeded.
      return new ListScreenBinding((ConstraintLayout) rootView, groupContent, recyclerView,
          appBarLayout, cardContent, buttonTryAgain, placeholderView, loadingView,
          binding_layoutIncludedContent, toolbar);
    }
    // Reached only through a break, and resolves the leftover id to its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
