/*
 * Exposes the filter-chip row's RecyclerView on an abstract data-binding type whose concrete
 * instance comes from the data binding library's lookup by layout id. The short inflate and bind
 * overloads supply DataBindingUtil.getDefaultComponent() and forward to the component-taking
 * versions, which end in inflateInternal or ViewDataBinding.bind with
 * R.layout.view_holder_search_result_filter_chip.
 */
package com.zalrelio.marketplace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrelio.marketplace.R;

public abstract class ViewHolderSearchResultFilterChipBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView filterChipRecyclerView;

  /**
   * _localFieldCount is the number of observable fields the base class tracks; the concrete
   * subclass passes the value it needs.
   */
  protected ViewHolderSearchResultFilterChipBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView filterChipRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterChipRecyclerView = filterChipRecyclerView;
  }

  @NonNull
  public static ViewHolderSearchResultFilterChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHolderSearchResultFilterChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ViewHolderSearchResultFilterChipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHolderSearchResultFilterChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the matching binding; with attachToParent
    // true the view is also added to parent.
    return ViewDataBinding.<ViewHolderSearchResultFilterChipBinding>inflateInternal(inflater, R.layout.view_holder_search_result_filter_chip, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ViewHolderSearchResultFilterChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the row is returned detached and without parent layout params.
    return ViewDataBinding.<ViewHolderSearchResultFilterChipBinding>inflateInternal(inflater, R.layout.view_holder_search_result_filter_chip, null, false, component);
  }

  @Deprecated
  public static ViewHolderSearchResultFilterChipBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view passed in must have been inflated from this
    // same layout.
    return (ViewHolderSearchResultFilterChipBinding)bind(component, view, R.layout.view_holder_search_result_filter_chip);
  }
}
