/*
 * Declares the typed view fields of the shopping list screen on top of the data binding runtime,
 * along with the static entry points that create a binding for that layout. The inflate and bind
 * overloads without a component argument fill in DataBindingUtil's default component and delegate
 * to the deprecated overloads. Those pass the layout id fragment_shopping_list to ViewDataBinding,
 * which creates the concrete subclass and returns it cast to this type. Each field is assigned
 * once, in the constructor that subclasses call with the views they have mapped.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrelio.zalrelio.R;
import com.zalrelio.zalrelio.shoppinglist.main.views.ShoppingListInputSuggestionView_;
import com.zalrelio.zalrelio.shoppinglist.main.views.ShoppingListInputView_;

/**
 * The class is abstract, so instances exist only through a subclass that supplies the view
 * references and the number of observed local fields.
 */
public abstract class FragmentShoppingListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout emptyShoppingList;

  @NonNull
  public final ShoppingListInputSuggestionView_ itemInputSuggestion;

  @NonNull
  public final ShoppingListInputView_ itemSearch;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final RecyclerView rvShoppingItems;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its table of observed local fields from
   * it, and the subclass's onFieldChange must handle that many slots.
   */
  protected FragmentShoppingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout emptyShoppingList, ShoppingListInputSuggestionView_ itemInputSuggestion,
      ShoppingListInputView_ itemSearch, LinearLayout layoutSearch,
      RecyclerView rvShoppingItems) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyShoppingList = emptyShoppingList;
    this.itemInputSuggestion = itemInputSuggestion;
    this.itemSearch = itemSearch;
    this.layoutSearch = layoutSearch;
    this.rvShoppingItems = rvShoppingItems;
  }

  @NonNull
  public static FragmentShoppingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentShoppingListBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload uses no parent and no attachment, and goes through the single-component
    // overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShoppingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is passed as null and attachToRoot as false, so the inflated view comes back
    // unattached.
    return ViewDataBinding.<FragmentShoppingListBinding>inflateInternal(inflater, R.layout.fragment_shopping_list, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentShoppingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentShoppingListBinding>inflateInternal(inflater, R.layout.fragment_shopping_list, root, attachToRoot, component);
  }

  public static FragmentShoppingListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShoppingListBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind picks the binding class registered for this layout id, and
    // its result is cast to this type.
    return (FragmentShoppingListBinding)bind(component, view, R.layout.fragment_shopping_list);
  }
}
