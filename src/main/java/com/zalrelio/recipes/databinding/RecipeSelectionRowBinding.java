/*
 * Binds the recipe_selection_row layout, a FrameLayout root with an image, three text views and a
 * LinearLayout, to typed fields. inflate creates the row from the layout and hands it to bind, and
 * bind can also wrap a row that already exists. bind resolves the five children by id in a fixed
 * order. It then either builds the binding or throws a NullPointerException naming the first id it
 * failed to find.
 */
package com.zalrelio.recipes.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.zalrelio.recipes.R;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipeSelectionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only; when attachToParent is true, addView is called on
    // it, so it must not be null then.
    View root = inflater.inflate(R.layout.recipe_selection_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipeSelectionRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is reassigned before every lookup, so after a break it holds the id of the first missing
    // child. For example, with imageView present and receipTime missing, the message names
    // receipTime and recipeDifficulty is never searched.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.receipTime;
      TextView receipTime = ViewBindings.findChildViewById(rootView, id);
      if (receipTime == null) {
        break missingId;
      }

      id = R.id.recipeDifficulty;
      TextView recipeDifficulty = ViewBindings.findChildViewById(rootView, id);
      if (recipeDifficulty == null) {
        break missingId;
      }

      id = R.id.recipeName;
      TextView recipeName = ViewBindings.findChildViewById(rootView, id);
      if (recipeName == null) {
        break missingId;
      }

      id = R.id.withVideo;
      LinearLayout withVideo = ViewBindings.findChildViewById(rootView, id);
      if (withVideo == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; a different root type throws a
      // ClassCastException here.
      return new RecipeSelectionRowBinding((FrameLayout) rootView, imageView, receipTime,
          recipeDifficulty, recipeName, withVideo);
    }
    // getResourceName turns the int id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
