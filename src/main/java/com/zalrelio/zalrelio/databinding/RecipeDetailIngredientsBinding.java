/*
 * Binds the views of the recipe_detail_ingredients layout to final fields so callers do not repeat
 * lookups. The root is a ScrollView holding two buttons, several text views, an image, a divider
 * and two linear layouts. The inflate overloads inflate the layout without attaching it, add it to
 * a parent only when asked, and then pass the root to bind. bind looks up each child by id in a
 * fixed order and either builds the binding or throws, naming the first id it could not find.
 * Instances cannot change once built and can only be created through bind.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.zalrelio.zalrelio.R;

public final class RecipeDetailIngredientsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnAdd;

  @NonNull
  public final MaterialButton btnRemove;

  @NonNull
  public final TextView copyright;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView ingredientForPersons;

  @NonNull
  public final LinearLayout ingredientList;

  @NonNull
  public final TextView lblReduce;

  @NonNull
  public final TextView recipeName;

  @NonNull
  public final ImageView recipePicture;

  @NonNull
  public final TextView shoppingListText;

  @NonNull
  public final LinearLayout withVideo;

  /**
   * Private, so every instance passes through bind's checks; the fields are assigned as given with
   * no further validation.
   */
  private RecipeDetailIngredientsBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnAdd, @NonNull MaterialButton btnRemove, @NonNull TextView copyright,
      @NonNull View divider, @NonNull TextView ingredientForPersons,
      @NonNull LinearLayout ingredientList, @NonNull TextView lblReduce,
      @NonNull TextView recipeName, @NonNull ImageView recipePicture,
      @NonNull TextView shoppingListText, @NonNull LinearLayout withVideo) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnRemove = btnRemove;
    this.copyright = copyright;
    this.divider = divider;
    this.ingredientForPersons = ingredientForPersons;
    this.ingredientList = ingredientList;
    this.lblReduce = lblReduce;
    this.recipeName = recipeName;
    this.recipePicture = recipePicture;
    this.shoppingListText = shoppingListText;
    this.withVideo = withVideo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipeDetailIngredientsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipeDetailIngredientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false and attaches by hand below, so the returned root is the layout's
    // own top view rather than the parent. When attachToParent is true, parent must be non-null
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.recipe_detail_ingredients, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipeDetailIngredientsBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be reported by name.
    int id;
    // Each lookup sets id before searching, so breaking out of this labelled block leaves id
    // holding the first view that was not found. Later views are never searched once one is
    // missing.
    missingId: {
      id = R.id.btnAdd;
      MaterialButton btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnRemove;
      MaterialButton btnRemove = rootView.findViewById(id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.copyright;
      TextView copyright = rootView.findViewById(id);
      if (copyright == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ingredientForPersons;
      TextView ingredientForPersons = rootView.findViewById(id);
      if (ingredientForPersons == null) {
        break missingId;
      }

      id = R.id.ingredientList;
      LinearLayout ingredientList = rootView.findViewById(id);
      if (ingredientList == null) {
        break missingId;
      }

      id = R.id.lbl_reduce;
      TextView lblReduce = rootView.findViewById(id);
      if (lblReduce == null) {
        break missingId;
      }

      id = R.id.recipeName;
      TextView recipeName = rootView.findViewById(id);
      if (recipeName == null) {
        break missingId;
      }

      id = R.id.recipePicture;
      ImageView recipePicture = rootView.findViewById(id);
      if (recipePicture == null) {
        break missingId;
      }

      id = R.id.shoppingListText;
      TextView shoppingListText = rootView.findViewById(id);
      if (shoppingListText == null) {
        break missingId;
      }

      id = R.id.withVideo;
      LinearLayout withVideo = rootView.findViewById(id);
      if (withVideo == null) {
        break missingId;
      }

      // The root is cast to ScrollView, so binding a view whose top element is another type throws
      // ClassCastException instead of the missing-view error.
      return new RecipeDetailIngredientsBinding((ScrollView) rootView, btnAdd, btnRemove, copyright,
          divider, ingredientForPersons, ingredientList, lblReduce, recipeName, recipePicture,
          shoppingListText, withVideo);
    }
    // Only reached through a break. getResourceName turns the numeric id into a readable
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
