/*
 * Binds the recipe_detail_cooking layout, whose root is a ScrollView, exposing a LinearLayout
 * list, a tip text, a frame layer and a YouTube thumbnail view. Creation always ends in bind,
 * which resolves the four children by id in order and only then builds the immutable binding. The
 * first absent id stops the lookup and is reported by name in a NullPointerException.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.youtube.player.YouTubeThumbnailView;
import com.zalrelio.zalrelio.R;

public final class RecipeDetailCookingBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout cookingList;

  @NonNull
  public final TextView recipeTip;

  @NonNull
  public final FrameLayout youtubeLayer;

  @NonNull
  public final YouTubeThumbnailView youtubeThumbnail;

  private RecipeDetailCookingBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout cookingList, @NonNull TextView recipeTip,
      @NonNull FrameLayout youtubeLayer, @NonNull YouTubeThumbnailView youtubeThumbnail) {
    this.rootView = rootView;
    this.cookingList = cookingList;
    this.recipeTip = recipeTip;
    this.youtubeLayer = youtubeLayer;
    this.youtubeThumbnail = youtubeThumbnail;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent, so the inflated root gets no parent layout parameters and is
   * not attached anywhere.
   */
  @NonNull
  public static RecipeDetailCookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipeDetailCookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recipe_detail_cooking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipeDetailCookingBinding bind(@NonNull View rootView) {
    // These ids are camel case (cookingList, recipeTip, youtubeLayer, youtubeThumbnail) and each
    // must match the layout exactly; for example, a layout without youtubeLayer throws after
    // cookingList and recipeTip were already found.
    int id;
    missingId: {
      id = R.id.cookingList;
      LinearLayout cookingList = rootView.findViewById(id);
      if (cookingList == null) {
        break missingId;
      }

      id = R.id.recipeTip;
      TextView recipeTip = rootView.findViewById(id);
      if (recipeTip == null) {
        break missingId;
      }

      id = R.id.youtubeLayer;
      FrameLayout youtubeLayer = rootView.findViewById(id);
      if (youtubeLayer == null) {
        break missingId;
      }

      id = R.id.youtubeThumbnail;
      YouTubeThumbnailView youtubeThumbnail = rootView.findViewById(id);
      if (youtubeThumbnail == null) {
        break missingId;
      }

      // The root must really be a ScrollView, otherwise the cast throws a ClassCastException.
      return new RecipeDetailCookingBinding((ScrollView) rootView, cookingList, recipeTip,
          youtubeLayer, youtubeThumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
