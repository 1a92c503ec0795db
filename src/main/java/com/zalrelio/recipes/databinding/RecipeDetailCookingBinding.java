/*
 * Gives typed access to the recipe_detail_cooking layout. inflate builds it, and bind finds the
 * cooking list, tip text and WebView by id under a NestedScrollView root and keeps them as final
 * fields. bind throws a NullPointerException naming the first missing child. cookingScroll refers
 * to the root itself.
 */
package com.zalrelio.recipes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.recipes.R;

public final class RecipeDetailCookingBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout cookingList;

  @NonNull
  public final NestedScrollView cookingScroll;

  @NonNull
  public final TextView recipeTip;

  @NonNull
  public final WebView webView;

  @NonNull
  public static RecipeDetailCookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipeDetailCookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so layout params can be worked out; the view is added by hand below
    // when asked, and a null parent with attachToParent true would fail there.
    View root = inflater.inflate(R.layout.recipe_detail_cooking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  private RecipeDetailCookingBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout cookingList, @NonNull NestedScrollView cookingScroll,
      @NonNull TextView recipeTip, @NonNull WebView webView) {
    this.rootView = rootView;
    this.cookingList = cookingList;
    this.cookingScroll = cookingScroll;
    this.recipeTip = recipeTip;
    this.webView = webView;
  }

  @NonNull
  public static RecipeDetailCookingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    // Leaving this block early skips the constructor and goes to the throw below with id set to
    // the child that was not found.
    missingId: {
      id = R.id.cookingList;
      LinearLayout cookingList = ViewBindings.findChildViewById(rootView, id);
      if (cookingList == null) {
        break missingId;
      }

      // The root itself carries this id, so it is taken by a cast rather than a lookup and can
      // never be missing; cookingScroll and rootView are the same object.
      NestedScrollView cookingScroll = (NestedScrollView) rootView;

      id = R.id.recipeTip;
      TextView recipeTip = ViewBindings.findChildViewById(rootView, id);
      if (recipeTip == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new RecipeDetailCookingBinding((NestedScrollView) rootView, cookingList, cookingScroll,
          recipeTip, webView);
    }
    // The resource name turns the int id into a readable name, so a missing WebView is reported by
    // an id ending in id/web_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
