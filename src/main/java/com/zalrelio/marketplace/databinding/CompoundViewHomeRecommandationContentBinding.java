/*
 * Binds a layout whose root is a NestedScrollView and that has no children looked up by id. bind
 * only checks for null and casts the root, so getRoot and nestedScroll return the same scroll
 * view.
 */
package com.zalrelio.marketplace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.zalrelio.marketplace.R;

public final class CompoundViewHomeRecommandationContentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final NestedScrollView nestedScroll;

  private CompoundViewHomeRecommandationContentBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView nestedScroll) {
    this.rootView = rootView;
    this.nestedScroll = nestedScroll;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CompoundViewHomeRecommandationContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompoundViewHomeRecommandationContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.compound_view_home_recommandation_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompoundViewHomeRecommandationContentBinding bind(@NonNull View rootView) {
    // No child lookup runs in this binding to catch a bad argument, so a null root is rejected
    // here with a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the nested scroll itself, so this cast and the one below give the same object; a
    // root of any other type throws a ClassCastException.
    NestedScrollView nestedScroll = (NestedScrollView) rootView;

    return new CompoundViewHomeRecommandationContentBinding((NestedScrollView) rootView,
        nestedScroll);
  }
}
