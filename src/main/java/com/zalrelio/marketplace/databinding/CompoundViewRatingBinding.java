/*
 * Binds the rating layout, whose views are inflated straight into a caller's container rather than
 * under a root of their own. The only inflate overload requires a parent: it inflates into that
 * parent, then runs bind on it, so the binding's root is the caller's ViewGroup. bind finds a
 * progress bar, a rating group and two text views in order, and throws on the first one that is
 * missing.
 */
package com.zalrelio.marketplace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalrelio.marketplace.R;

/**
 * Binds the views of compound_view_rating that its screen looks up; construction happens only after every child is
 * found.
 */
public final class CompoundViewRatingBinding implements ViewBinding {
  /**
   * Typed as View rather than a layout class, because the root is whatever container the views
   * were inflated into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ViewGroup ratingLayout;

  @NonNull
  public final TextView ratingPercentage;

  @NonNull
  public final TextView ratingText;

  private CompoundViewRatingBinding(@NonNull View rootView,
      @NonNull ProgressBar progressBar,
      @NonNull ViewGroup ratingLayout,
      @NonNull TextView ratingPercentage,
      @NonNull TextView ratingText) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.ratingLayout = ratingLayout;
    this.ratingPercentage = ratingPercentage;
    this.ratingText = ratingText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout's root is a merge tag: its views go straight into parent, which becomes the root.
   */
  @NonNull
  public static CompoundViewRatingBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // This explicit check backs the annotation: a null parent fails with the message "parent"
    // before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent. bind then searches all of
    // parent's children, so the caller's own views are searched as well as the inflated ones.
    inflater.inflate(R.layout.compound_view_rating, parent);
    return bind(parent);
  }

  @NonNull
  public static CompoundViewRatingBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so the error names the missing view.
    int id;
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rating_layout;
      ViewGroup ratingLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingLayout == null) {
        break missingId;
      }

      id = R.id.rating_percentage;
      TextView ratingPercentage = ViewBindings.findChildViewById(rootView, id);
      if (ratingPercentage == null) {
        break missingId;
      }

      id = R.id.rating_text;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      // There is no cast here, so bind accepts any View whose subtree holds the four ids, and
      // stores it unchanged as the root.
      return new CompoundViewRatingBinding(rootView, progressBar, ratingLayout, ratingPercentage, ratingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
