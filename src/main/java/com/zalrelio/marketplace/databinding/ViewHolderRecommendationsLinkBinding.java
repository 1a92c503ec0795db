/*
 * Holds direct references to the views of the recommendations link card: the root CardView and its
 * subtitle and title text views. inflate builds the layout and hands it to bind. bind looks up
 * each child by id and either returns a binding or throws an exception naming the missing view.
 */
package com.zalrelio.marketplace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.marketplace.R;

public final class ViewHolderRecommendationsLinkBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as rootView, because the layout root is itself the card.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ViewHolderRecommendationsLinkBinding(@NonNull CardView rootView,
      @NonNull CardView cardView, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderRecommendationsLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderRecommendationsLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here so the root is attached below only when asked; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_holder_recommendations_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderRecommendationsLinkBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      // The root is the card itself, and a root of any other type throws ClassCastException.
      CardView cardView = (CardView) rootView;

      // The lookups run subtitle then title, and id is set before each, so a break leaves the
      // failing id behind.
      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewHolderRecommendationsLinkBinding((CardView) rootView, cardView, subtitle,
          title);
    }
    // Turns the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
