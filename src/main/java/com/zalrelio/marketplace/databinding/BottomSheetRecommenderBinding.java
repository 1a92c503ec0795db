/*
 * Binds the recommender bottom sheet layout, giving typed access to its two lists, their title
 * texts, the clear text, the line indicator image and the scrolling container. inflate delegates
 * to bind, which looks up seven children by id in a fixed order. It fails with a
 * NullPointerException naming the first id it cannot find. The root must be a ConstraintLayout and
 * is exposed twice, through getRoot and through recommenderBottomSheetContainer, which hold the
 * same object.
 */
package com.zalrelio.marketplace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.marketplace.R;

public final class BottomSheetRecommenderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView clearLastSeenRecommenders;

  @NonNull
  public final TextView lastSeenRecommenders;

  @NonNull
  public final RecyclerView lastSeenRecyclerView;

  @NonNull
  public final ImageView lineIndicator;

  @NonNull
  public final NestedScrollView nestedContainer;

  @NonNull
  public final TextView personalizedRecommendersTitle;

  @NonNull
  public final RecyclerView personalizedRecyclerView;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is the same instance that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout recommenderBottomSheetContainer;

  private BottomSheetRecommenderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView clearLastSeenRecommenders, @NonNull TextView lastSeenRecommenders,
      @NonNull RecyclerView lastSeenRecyclerView, @NonNull ImageView lineIndicator,
      @NonNull NestedScrollView nestedContainer, @NonNull TextView personalizedRecommendersTitle,
      @NonNull RecyclerView personalizedRecyclerView,
      @NonNull ConstraintLayout recommenderBottomSheetContainer) {
    this.rootView = rootView;
    this.clearLastSeenRecommenders = clearLastSeenRecommenders;
    this.lastSeenRecommenders = lastSeenRecommenders;
    this.lastSeenRecyclerView = lastSeenRecyclerView;
    this.lineIndicator = lineIndicator;
    this.nestedContainer = nestedContainer;
    this.personalizedRecommendersTitle = personalizedRecommendersTitle;
    this.personalizedRecyclerView = personalizedRecyclerView;
    this.recommenderBottomSheetContainer = recommenderBottomSheetContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetRecommenderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root's layout params are not derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetRecommenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the inflater returns the sheet's own root; attaching is done by
    // hand just below when asked.
    View root = inflater.inflate(R.layout.bottom_sheet_recommender, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetRecommenderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path; id always holds
    // the id of the lookup in progress, so the exception names the view that was actually missing.
    missingId: {
      id = R.id.clear_last_seen_recommenders;
      TextView clearLastSeenRecommenders = ViewBindings.findChildViewById(rootView, id);
      if (clearLastSeenRecommenders == null) {
        break missingId;
      }

      id = R.id.last_seen_recommenders;
      TextView lastSeenRecommenders = ViewBindings.findChildViewById(rootView, id);
      if (lastSeenRecommenders == null) {
        break missingId;
      }

      // The ids for the two lists mix underscores and camel case, and each must match the layout
      // exactly or this lookup returns null.
      id = R.id.last_seen_recyclerView;
      RecyclerView lastSeenRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (lastSeenRecyclerView == null) {
        break missingId;
      }

      id = R.id.line_indicator;
      ImageView lineIndicator = ViewBindings.findChildViewById(rootView, id);
      if (lineIndicator == null) {
        break missingId;
      }

      id = R.id.nested_container;
      NestedScrollView nestedContainer = ViewBindings.findChildViewById(rootView, id);
      if (nestedContainer == null) {
        break missingId;
      }

      id = R.id.personalized_recommenders_title;
      TextView personalizedRecommendersTitle = ViewBindings.findChildViewById(rootView, id);
      if (personalizedRecommendersTitle == null) {
        break missingId;
      }

      id = R.id.personalized_recyclerView;
      RecyclerView personalizedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (personalizedRecyclerView == null) {
        break missingId;
      }

      // The root serves as this field, so there is no lookup and no missing-id case for it; a root
      // of another type throws a ClassCastException here.
      ConstraintLayout recommenderBottomSheetContainer = (ConstraintLayout) rootView;

      return new BottomSheetRecommenderBinding((ConstraintLayout) rootView,
          clearLastSeenRecommenders, lastSeenRecommenders, lastSeenRecyclerView, lineIndicator,
          nestedContainer, personalizedRecommendersTitle, personalizedRecyclerView,
          recommenderBottomSheetContainer);
    }
    // Only reached after a break, with id still set to the first missing child, for example the
    // line indicator if every earlier lookup succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
