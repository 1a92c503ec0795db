/*
 * Wraps the rating_group_view layout so callers get typed references to its five ImageView
 * children and its LinearLayout root without repeated lookups. Either inflate overload builds the
 * hierarchy and hands it to bind, which resolves each child by ID and fails fast if any is absent.
 * bind can also be called directly on a view inflated elsewhere. The resulting object holds only
 * final references, so it reflects the hierarchy as it was when bound.
 */
package com.zalrelio.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.ui.R;

public final class RatingGroupViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fifth;

  @NonNull
  public final ImageView first;

  @NonNull
  public final ImageView fourth;

  /**
   * Same object as the root: bind casts the root view itself for this field rather than looking up
   * a child.
   */
  @NonNull
  public final LinearLayout ratingGroupLayout;

  @NonNull
  public final ImageView second;

  @NonNull
  public final ImageView third;

  private RatingGroupViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView fifth,
      @NonNull ImageView first, @NonNull ImageView fourth, @NonNull LinearLayout ratingGroupLayout,
      @NonNull ImageView second, @NonNull ImageView third) {
    this.rootView = rootView;
    this.fifth = fifth;
    this.first = first;
    this.fourth = fourth;
    this.ratingGroupLayout = ratingGroupLayout;
    this.second = second;
    this.third = third;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingGroupViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingGroupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false lets the inflater derive layout params from it
    // while attachment is done separately below. This way root is always the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.rating_group_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingGroupViewBinding bind(@NonNull View rootView) {
    // Holds the ID most recently looked up; a failed lookup exits the block with it still set, so
    // the error names the first missing child in lookup order. For example, if fifth and first are
    // both absent, the message names fifth.
    int id;
    missingId: {
      id = R.id.fifth;
      ImageView fifth = ViewBindings.findChildViewById(rootView, id);
      if (fifth == null) {
        break missingId;
      }

      id = R.id.first;
      ImageView first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = R.id.fourth;
      ImageView fourth = ViewBindings.findChildViewById(rootView, id);
      if (fourth == null) {
        break missingId;
      }

      // This is a cast rather than a lookup, so it throws ClassCastException if the view passed in
      // is not a LinearLayout.
      LinearLayout ratingGroupLayout = (LinearLayout) rootView;

      id = R.id.second;
      ImageView second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.third;
      ImageView third = ViewBindings.findChildViewById(rootView, id);
      if (third == null) {
        break missingId;
      }

      return new RatingGroupViewBinding((LinearLayout) rootView, fifth, first, fourth,
          ratingGroupLayout, second, third);
    }
    // Reached only through a break; the numeric ID is turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
