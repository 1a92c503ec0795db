/*
 * Inflates fragment_help_and_contact_split_screen and holds its ConstraintLayout root, with ten
 * views found beneath it. These are a toolbar ComposeView, a splitscreen title, two CardViews and
 * six TextViews, which the names pair into title, subtitle and content for mp and for stationary.
 * Each inflate overload leads to bind. bind checks the ten ids one by one and either returns a
 * binding holding all of them or throws, naming the first absent id.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.zalrelio.R;

public final class FragmentHelpAndContactSplitScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardMarketplace;

  @NonNull
  public final CardView cardStationary;

  @NonNull
  public final TextView contentMp;

  @NonNull
  public final TextView contentStationary;

  @NonNull
  public final TextView splitscreenTitle;

  @NonNull
  public final TextView subtitleMp;

  @NonNull
  public final TextView subtitleStationary;

  @NonNull
  public final TextView titleMp;

  @NonNull
  public final TextView titleStationary;

  @NonNull
  public final ComposeView toolbar;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentHelpAndContactSplitScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardMarketplace, @NonNull CardView cardStationary,
      @NonNull TextView contentMp, @NonNull TextView contentStationary,
      @NonNull TextView splitscreenTitle, @NonNull TextView subtitleMp,
      @NonNull TextView subtitleStationary, @NonNull TextView titleMp,
      @NonNull TextView titleStationary, @NonNull ComposeView toolbar) {
    this.rootView = rootView;
    this.cardMarketplace = cardMarketplace;
    this.cardStationary = cardStationary;
    this.contentMp = contentMp;
    this.contentStationary = contentStationary;
    this.splitscreenTitle = splitscreenTitle;
    this.subtitleMp = subtitleMp;
    this.subtitleStationary = subtitleStationary;
    this.titleMp = titleMp;
    this.titleStationary = titleStationary;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpAndContactSplitScreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpAndContactSplitScreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is done by hand just below when asked.
    View root = inflater.inflate(R.layout.fragment_help_and_contact_split_screen, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpAndContactSplitScreenBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // The block reaches its return only after all ten lookups succeed. Any break falls through to
    // the throw below.
    missingId: {
      // Lookups run in the order of the constructor's parameters. id is overwritten before each
      // one, so after a break it holds the id of the lookup that failed.
      id = R.id.card_marketplace;
      CardView cardMarketplace = ViewBindings.findChildViewById(rootView, id);
      if (cardMarketplace == null) {
        break missingId;
      }

      id = R.id.card_stationary;
      CardView cardStationary = ViewBindings.findChildViewById(rootView, id);
      if (cardStationary == null) {
        break missingId;
      }

      id = R.id.content_mp;
      TextView contentMp = ViewBindings.findChildViewById(rootView, id);
      if (contentMp == null) {
        break missingId;
      }

      id = R.id.content_stationary;
      TextView contentStationary = ViewBindings.findChildViewById(rootView, id);
      if (contentStationary == null) {
        break missingId;
      }

      id = R.id.splitscreen_title;
      TextView splitscreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (splitscreenTitle == null) {
        break missingId;
      }

      id = R.id.subtitle_mp;
      TextView subtitleMp = ViewBindings.findChildViewById(rootView, id);
      if (subtitleMp == null) {
        break missingId;
      }

      id = R.id.subtitle_stationary;
      TextView subtitleStationary = ViewBindings.findChildViewById(rootView, id);
      if (subtitleStationary == null) {
        break missingId;
      }

      id = R.id.title_mp;
      TextView titleMp = ViewBindings.findChildViewById(rootView, id);
      if (titleMp == null) {
        break missingId;
      }

      id = R.id.title_stationary;
      TextView titleStationary = ViewBindings.findChildViewById(rootView, id);
      if (titleStationary == null) {
        break missingId;
      }

      // The toolbar is checked last, so it is reported only when all nine views before it were
      // found.
      id = R.id.toolbar;
      ComposeView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout.
      return new FragmentHelpAndContactSplitScreenBinding((ConstraintLayout) rootView,
          cardMarketplace, cardStationary, contentMp, contentStationary, splitscreenTitle,
          subtitleMp, subtitleStationary, titleMp, titleStationary, toolbar);
    }
    // getResourceName gives the full package:type/entry name of the id. For a missing subtitle_mp,
    // the message ends in id/subtitle_mp.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means callers never receive a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
