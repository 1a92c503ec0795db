/*
 * Binds the recipe_selection_row layout, a FrameLayout holding an image, three text views and a
 * linear layout, so each row's views are reached through fields instead of repeated findViewById
 * calls. The inflate overloads create the row unattached, add it to a parent only when asked, and
 * then call bind. bind looks up the five children in order and builds the binding only if all
 * exist. Otherwise it throws with the name of the first missing id.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalrelio.zalrelio.R;

public final class RecipeSelectionRowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView receipTime;

  @NonNull
  public final TextView recipeDifficulty;

  @NonNull
  public final TextView recipeName;

  @NonNull
  public final LinearLayout withVideo;

  private RecipeSelectionRowBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView receipTime, @NonNull TextView recipeDifficulty,
      @NonNull TextView recipeName, @NonNull LinearLayout withVideo) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.receipTime = receipTime;
    this.recipeDifficulty = recipeDifficulty;
    this.recipeName = recipeName;
    this.withVideo = withVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipeSelectionRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the row's root gets no layout params from a container until it is added
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipeSelectionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recipe_selection_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipeSelectionRowBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be reported by name.
    int id;
    // id is reassigned before every lookup, so on a break it still names the view that came back
    // null. For example, if only recipeDifficulty is absent, imageView and receipTime pass, the
    // third check breaks, and the message names recipeDifficulty.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.receipTime;
      TextView receipTime = rootView.findViewById(id);
      if (receipTime == null) {
        break missingId;
      }

      id = R.id.recipeDifficulty;
      TextView recipeDifficulty = rootView.findViewById(id);
      if (recipeDifficulty == null) {
        break missingId;
      }

      id = R.id.recipeName;
      TextView recipeName = rootView.findViewById(id);
      if (recipeName == null) {
        break missingId;
      }

      id = R.id.withVideo;
      LinearLayout withVideo = rootView.findViewById(id);
      if (withVideo == null) {
        break missingId;
      }

      // The cast requires the row's root to be a FrameLayout.
      return new RecipeSelectionRowBinding((FrameLayout) rootView, imageView, receipTime,
          recipeDifficulty, recipeName, withVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
