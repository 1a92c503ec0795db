/*
 * Binds an existing ConstraintLayout-rooted tree to nine typed parts. These include a
 * RecyclerView, an AppBarLayout, custom PlaceholderView and OldLoadingView views, a
 * MaterialToolbar and a nested binding for the shimmer subtree. Only bind is offered, so the
 * caller must already have inflated the tree. bind resolves each id in turn, wraps the shimmer
 * child in its own binding, and returns a complete binding or throws a NullPointerException naming
 * the first id it cannot find.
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

public final class PaymentsSdkFragmentAddressManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group group;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CardView headerCard;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final PlaceholderView placeholderView;

  @NonNull
  public final OldLoadingView loadingView;

  /**
   * Holds a nested binding made from the child under R.id.shimmerView, not that View itself.
   */
  @NonNull
  public final PaymentsSdkShimmerSsoAddressManagerBinding shimmerBinding;

  @NonNull
  public final MaterialToolbar toolbar;

  private PaymentsSdkFragmentAddressManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group group, @NonNull RecyclerView recyclerView, @NonNull AppBarLayout appBarLayout,
      @NonNull CardView headerCard, @NonNull AppCompatButton actionButton,
      @NonNull PlaceholderView placeholderView, @NonNull OldLoadingView loadingView,
      @NonNull PaymentsSdkShimmerSsoAddressManagerBinding shimmerBinding,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.group = group;
    this.recyclerView = recyclerView;
    this.appBarLayout = appBarLayout;
    this.headerCard = headerCard;
    this.actionButton = actionButton;
    this.placeholderView = placeholderView;
    this.loadingView = loadingView;
    this.shimmerBinding = shimmerBinding;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentsSdkFragmentAddressManagerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order. For example, a tree lacking both R.id.loadingView and
    // R.id.toolbar fails at R.id.loadingView, and the toolbar is never searched.
    missingId: {
      id = R.id.group;
      // Group is a ConstraintLayout helper; like the other children, it must exist under this root
      // or bind fails.
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.headerCard;
      CardView headerCard = ViewBindings.findChildViewById(rootView, id);
      if (headerCard == null) {
        break missingId;
      }

      id = R.id.actionButton;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.placeholderView;
      PlaceholderView placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      OldLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      // Found as a plain View because only its presence is checked here; its inner structure is
      // left to the nested bind.
      View shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a non-null view. It
      // also runs before the toolbar lookup, so anything it throws comes first.
      PaymentsSdkShimmerSsoAddressManagerBinding shimmerBinding = PaymentsSdkShimmerSsoAddressManagerBinding.bind(shimmerView);

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast happens only after every lookup succeeds; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new PaymentsSdkFragmentAddressManagerBinding((ConstraintLayout) rootView, group,
          recyclerView, appBarLayout, headerCard, actionButton, placeholderView, loadingView,
          shimmerBinding, toolbar);
    }
    // The id left by the last break is turned into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
