/*
 * Abstract data binding for the shopping_list_input_suggestion_item layout. It holds one bindable
 * InputSuggestionItem and offers static factories that either inflate the layout or bind a view
 * that already exists. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * bind with this layout id, and uses DataBindingUtil's default component when the caller passes
 * none. Subclasses must implement setInput, and getInput only reads the field that setInput
 * writes.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelio.zalrelio.R;
import com.zalrelio.zalrelio.shoppinglist.main.adapters.InputSuggestionItem;

public abstract class ShoppingListInputSuggestionItemBinding extends ViewDataBinding {
  @Bindable
  protected InputSuggestionItem mInput;

  protected ShoppingListInputSuggestionItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setInput(@Nullable InputSuggestionItem input);

  @Nullable
  public InputSuggestionItem getInput() {
    return mInput;
  }

  @NonNull
  public static ShoppingListInputSuggestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShoppingListInputSuggestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShoppingListInputSuggestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflater adds the new view to root. When it is false, root
    // only supplies layout parameters and the caller attaches the view later.
    return ViewDataBinding.<ShoppingListInputSuggestionItemBinding>inflateInternal(inflater, R.layout.shopping_list_input_suggestion_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ShoppingListInputSuggestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ShoppingListInputSuggestionItemBinding>inflateInternal(inflater, R.layout.shopping_list_input_suggestion_item, null, false, component);
  }

  public static ShoppingListInputSuggestionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShoppingListInputSuggestionItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ShoppingListInputSuggestionItemBinding)bind(component, view, R.layout.shopping_list_input_suggestion_item);
  }
}
