/*
 * Binds a screen with an app bar, a toolbar, and a scrolling card that holds a placeholder and a
 * button. bind takes an existing root, looks up the six required children by id in declaration
 * order, and returns a holder whose fields are final. If a child is missing, it throws a
 * NullPointerException naming the first id not found. There is no inflate method, so the root must
 * be inflated elsewhere first.
 */
package eu.solratec.schwarz.payments.databinding;

import android.view.View;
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

public final class EmptyStateScreenBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was passed to bind, cast to ConstraintLayout.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final AppBarLayout appBarLayout;

  @NonNull public final CardView emptyStateCard;

  @NonNull public final ScrollView emptyStateScroll;

  @NonNull public final AppCompatButton emptyStateButton;

  @NonNull public final PlaceholderView emptyStatePlaceholder;

  @NonNull public final MaterialToolbar toolbar;

  private EmptyStateScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CardView emptyStateCard,
      @NonNull ScrollView emptyStateScroll, @NonNull AppCompatButton emptyStateButton,
      @NonNull PlaceholderView emptyStatePlaceholder, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.emptyStateCard = emptyStateCard;
    this.emptyStateScroll = emptyStateScroll;
    this.emptyStateButton = emptyStateButton;
    this.emptyStatePlaceholder = emptyStatePlaceholder;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyStateScreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.emptyStateCard;
      CardView emptyStateCard = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateCard == null) {
        break missingId;
      }

      id = R.id.emptyStateScroll;
      ScrollView emptyStateScroll = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateScroll == null) {
        break missingId;
      }

      id = R.id.emptyStateButton;
      // Each lookup's target type must match the class used in the layout; a view of another class
      // with this id would surface as a ClassCastException on assignment, not as a missing view.
      AppCompatButton emptyStateButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateButton == null) {
        break missingId;
      }

      id = R.id.emptyStatePlaceholder;
      PlaceholderView emptyStatePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (emptyStatePlaceholder == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after all six
      // children were found.
      return new EmptyStateScreenBinding((ConstraintLayout) rootView, appBarLayout, emptyStateCard,
          emptyStateScroll, emptyStateButton, emptyStatePlaceholder, toolbar);
    }
    final String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
