/*
 * Binds the views of a screen rooted in a ConstraintLayout. bind takes a root that is already
 * inflated, looks up eight required child views by id in a fixed order, and wraps them with the
 * root in a holder whose fields are final. If a lookup fails, the id of the first missing view is
 * turned into its resource name and thrown as a NullPointerException, so a caller gets either a
 * complete binding or none. There is no inflate method, so the caller must inflate or obtain the
 * root before calling bind.
 */
package eu.solratec.schwarz.payments.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import eu.solratec.schwarz.payments.R;
import eu.solratec.schwarz.payments.presentation.customviews.PlaceholderView;

/**
 * A constraint layout which has a panel with a pair of action buttons.
 */
public final class ActionPanelBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it typed as ConstraintLayout rather
   * than plain View.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final AppBarLayout appBarLayout;

  @NonNull public final AppCompatButton actionButton;

  @NonNull public final AppCompatButton actionPanelButton;

  @NonNull public final CardView actionPanelCard;

  @NonNull public final LinearLayout actionPanelButtons;

  @NonNull public final PlaceholderView actionPanelPlaceholder;

  @NonNull public final ScrollView actionPanelScroll;

  @NonNull public final MaterialToolbar toolbar;

  /**
   * Private so that instances only come from bind, which has already found every argument.
   */
  private ActionPanelBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull AppCompatButton actionButton, @NonNull AppCompatButton actionPanelButton,
      @NonNull CardView actionPanelCard, @NonNull LinearLayout actionPanelButtons,
      @NonNull PlaceholderView actionPanelPlaceholder, @NonNull ScrollView actionPanelScroll,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.actionButton = actionButton;
    this.actionPanelButton = actionPanelButton;
    this.actionPanelCard = actionPanelCard;
    this.actionPanelButtons = actionPanelButtons;
    this.actionPanelPlaceholder = actionPanelPlaceholder;
    this.actionPanelScroll = actionPanelScroll;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionPanelBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.actionButton;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.actionPanelButton;
      AppCompatButton actionPanelButton = ViewBindings.findChildViewById(rootView, id);
      if (actionPanelButton == null) {
        break missingId;
      }

      id = R.id.actionPanelCard;
      CardView actionPanelCard = ViewBindings.findChildViewById(rootView, id);
      if (actionPanelCard == null) {
        break missingId;
      }

      id = R.id.actionPanelButtons;
      LinearLayout actionPanelButtons = ViewBindings.findChildViewById(rootView, id);
      if (actionPanelButtons == null) {
        break missingId;
      }

      id = R.id.actionPanelPlaceholder;
      PlaceholderView actionPanelPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (actionPanelPlaceholder == null) {
        break missingId;
      }

      id = R.id.actionPanelScroll;
      ScrollView actionPanelScroll = ViewBindings.findChildViewById(rootView, id);
      if (actionPanelScroll == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root that is not a
      // ConstraintLayout fails with ClassCastException rather than with the missing-view message.
      return new ActionPanelBinding((ConstraintLayout) rootView, appBarLayout, actionButton,
          actionPanelButton, actionPanelCard, actionPanelButtons, actionPanelPlaceholder,
          actionPanelScroll, toolbar);
    }
    // getResourceName gives the id's full name, of the form package:id/entry, so the message names
    // the layout entry instead of a raw integer.
    final String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
