/*
 * Binds the views of the recipe_detail_ingredients layout to typed fields so callers reach them
 * without repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or pass an already inflated root straight to bind. bind looks
 * up each required child by id and checks that none is missing. It then builds the instance
 * through the private constructor, after which the final fields point at the same view objects for
 * the life of the binding.
 */
package com.zalrelio.recipes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zalrelio.recipes.R;

public final class RecipeDetailIngredientsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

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

  /**
   * Not found by a child lookup: bind sets this to the root view itself, so it is the same object
   * as rootView.
   */
  @NonNull
  public final NestedScrollView recipeDetailScroll;

  @NonNull
  public final TextView recipeName;

  @NonNull
  public final ImageView recipePicture;

  @NonNull
  public final TextView shoppingListText;

  @NonNull
  public final LinearLayout withVideo;

  private RecipeDetailIngredientsBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnAdd, @NonNull MaterialButton btnRemove,
      @NonNull TextView copyright, @NonNull View divider,
      @NonNull TextView ingredientForPersons, @NonNull LinearLayout ingredientList,
      @NonNull TextView lblReduce, @NonNull NestedScrollView recipeDetailScroll,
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
    this.recipeDetailScroll = recipeDetailScroll;
    this.recipeName = recipeName;
    this.recipePicture = recipePicture;
    this.shoppingListText = shoppingListText;
    this.withVideo = withVideo;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipeDetailIngredientsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the root gets no layout params from a parent
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipeDetailIngredientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view in a separate step, so the parent is used here
    // only to build layout params. When attachToParent is true the parent must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.recipe_detail_ingredients, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipeDetailIngredientsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnAdd;
      MaterialButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnRemove;
      MaterialButton btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.copyright;
      TextView copyright = ViewBindings.findChildViewById(rootView, id);
      if (copyright == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ingredientForPersons;
      TextView ingredientForPersons = ViewBindings.findChildViewById(rootView, id);
      if (ingredientForPersons == null) {
        break missingId;
      }

      id = R.id.ingredientList;
      LinearLayout ingredientList = ViewBindings.findChildViewById(rootView, id);
      if (ingredientList == null) {
        break missingId;
      }

      id = R.id.lbl_reduce;
      TextView lblReduce = ViewBindings.findChildViewById(rootView, id);
      if (lblReduce == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a NestedScrollView; any other root type fails
      // here with a ClassCastException rather than the missing-view error.
      NestedScrollView recipeDetailScroll = (NestedScrollView) rootView;

      id = R.id.recipeName;
      TextView recipeName = ViewBindings.findChildViewById(rootView, id);
      if (recipeName == null) {
        break missingId;
      }

      id = R.id.recipePicture;
      ImageView recipePicture = ViewBindings.findChildViewById(rootView, id);
      if (recipePicture == null) {
        break missingId;
      }

      id = R.id.shoppingListText;
      TextView shoppingListText = ViewBindings.findChildViewById(rootView, id);
      if (shoppingListText == null) {
        break missingId;
      }

      id = R.id.withVideo;
      LinearLayout withVideo = ViewBindings.findChildViewById(rootView, id);
      if (withVideo == null) {
        break missingId;
      }

      // Reached only when all eleven child lookups returned non-null.
      return new RecipeDetailIngredientsBinding((NestedScrollView) rootView, btnAdd, btnRemove,
          copyright, divider, ingredientForPersons, ingredientList, lblReduce, recipeDetailScroll,
          recipeName, recipePicture, shoppingListText, withVideo);
    }
    // Converts the numeric id into its resource name so the exception message names the view
    // rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
