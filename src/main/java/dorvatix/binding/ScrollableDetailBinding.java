/*
 * Holds typed references for a scrolling detail screen under a CoordinatorLayout. It covers a
 * collapsing toolbar in an app bar, a nested scroll view, a card, images, texts, buttons, progress
 * and loading indicators, two placeholder views and three nested bindings. There is no inflate or
 * bind here, so the caller must collect every view and pass it to the constructor. Nothing checks
 * that the views belong to rootView.
 */
package dorvatix.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

import eu.solratec.schwarz.emobility.databinding.SchwarzEmobViewPaymentStatusBinding;
import eu.solratec.schwarz.emobility.resources.customviews.PlaceholderView;
import eu.solratec.schwarz.emobility.resources.customviews.spinner.LoadingView;

public final class ScrollableDetailBinding implements ViewBinding {
  /**
   * getRoot returns this. contentLayout has the same type but is a separate field.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * A nested binding for a payment-status view; its children are reached through it, not through
   * fields here.
   */
  @NonNull
  public final SchwarzEmobViewPaymentStatusBinding headerBinding;

  @NonNull
  public final ImageView heroImage;

  @NonNull
  public final MaterialCardView summaryCard;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final CoordinatorLayout contentLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * A ConnectorInfoCardBinding. Its getRoot gives the card, and its connectorInfo field gives the
   * ConnectorInfoView.
   */
  @NonNull
  public final ConnectorInfoCardBinding connectorInfoBinding;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView statusText;

  /**
   * One of two PlaceholderView fields; emptyView is the other, so check which one a state change
   * targets.
   */
  @NonNull
  public final PlaceholderView placeholderView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final PlaceholderView emptyView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ConstraintLayout contentBox;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * A PriceBinding, the third nested binding, reached through its own fields like the others.
   */
  @NonNull
  public final PriceBinding headerInfo;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView noteText;

  /**
   * Stores each of its thirty-one arguments in the field of the same name, with no null or type
   * checks beyond the parameter types. The fields are final, so replacing a view means
   * constructing a new binding.
   */
  public ScrollableDetailBinding(CoordinatorLayout rootView, Button backButton, AppBarLayout appBar,
      SchwarzEmobViewPaymentStatusBinding headerBinding, ImageView heroImage, MaterialCardView summaryCard,
      ImageView logoImage, AppCompatTextView titleText, CoordinatorLayout contentLayout,
      ImageView avatarImage, CollapsingToolbarLayout collapsingToolbar,
      ConnectorInfoCardBinding connectorInfoBinding, TextView subtitleText,
      TextView descriptionText, TextView statusText, PlaceholderView placeholderView,
      Button actionButton, ConstraintLayout bottomLayout, PlaceholderView emptyView,
      ImageView iconImage, ConstraintLayout contentBox, ProgressBar progressBar, TextView infoText,
      LoadingView loadingView, MaterialToolbar toolbar, PriceBinding headerInfo,
      NestedScrollView scrollView, TextView labelText, TextView valueText, TextView totalText,
      TextView noteText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.appBar = appBar;
    this.headerBinding = headerBinding;
    this.heroImage = heroImage;
    this.summaryCard = summaryCard;
    this.logoImage = logoImage;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.avatarImage = avatarImage;
    this.collapsingToolbar = collapsingToolbar;
    this.connectorInfoBinding = connectorInfoBinding;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.statusText = statusText;
    this.placeholderView = placeholderView;
    this.actionButton = actionButton;
    this.bottomLayout = bottomLayout;
    this.emptyView = emptyView;
    this.iconImage = iconImage;
    this.contentBox = contentBox;
    this.progressBar = progressBar;
    this.infoText = infoText;
    this.loadingView = loadingView;
    this.toolbar = toolbar;
    this.headerInfo = headerInfo;
    this.scrollView = scrollView;
    this.labelText = labelText;
    this.valueText = valueText;
    this.totalText = totalText;
    this.noteText = noteText;
  }

  /**
   * Returns the CoordinatorLayout as a View, the same object on every call.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
