/*
 * Abstract data binding for the shopping_list_input_suggestion_view layout. It exposes the root
 * RelativeLayout and the suggestion RecyclerView as final fields, set once by the constructor from
 * references the subclass supplies. It declares no bindable variables. The static inflate and bind
 * overloads all route to ViewDataBinding.inflateInternal or bind with this layout id, and fill in
 * DataBindingUtil's default component when none is passed.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrelio.zalrelio.R;

public abstract class ShoppingListInputSuggestionViewBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootInputSuggestion;

  @NonNull
  public final RecyclerView rvSlInputSuggestion;

  /**
   * _localFieldCount is the number of observable fields the base class tracks for change
   * callbacks.
   */
  protected ShoppingListInputSuggestionViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rootInputSuggestion, RecyclerView rvSlInputSuggestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootInputSuggestion = rootInputSuggestion;
    this.rvSlInputSuggestion = rvSlInputSuggestion;
  }

  @NonNull
  public static ShoppingListInputSuggestionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so callers that never
    // set a component get the app-wide default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShoppingListInputSuggestionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShoppingListInputSuggestionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShoppingListInputSuggestionViewBinding>inflateInternal(inflater, R.layout.shopping_list_input_suggestion_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ShoppingListInputSuggestionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view is inflated standalone and gets no
    // parent layout parameters until a caller adds it to a hierarchy.
    return ViewDataBinding.<ShoppingListInputSuggestionViewBinding>inflateInternal(inflater, R.layout.shopping_list_input_suggestion_view, null, false, component);
  }

  public static ShoppingListInputSuggestionViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShoppingListInputSuggestionViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ShoppingListInputSuggestionViewBinding)bind(component, view, R.layout.shopping_list_input_suggestion_view);
  }
}
