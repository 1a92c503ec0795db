/*
 * Exposes a RadioButton and two TextViews of the language_selection_list_item layout, together
 * with a bindable LanguageSelectionItem variable. Instances come from the data binding runtime,
 * either inflated fresh or bound to an existing view. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The setter for the item is abstract, so storing the item
 * and refreshing the three views from it are left to a subclass; this class only reads the stored
 * value back.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelio.zalrelio.R;
import com.zalrelio.zalrelio.languageselection.LanguageSelectionItem;

public abstract class LanguageSelectionListItemBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView tvLocalDisplayName;

  @NonNull
  public final TextView tvTranslatedDisplayName;

  /**
   * Backing value for the bindable variable. It is null until a subclass's setter stores an item,
   * and getLanguageSelectionItem returns it as is.
   */
  @Bindable
  protected LanguageSelectionItem mLanguageSelectionItem;

  /**
   * The three views are stored in parameter order, and _localFieldCount goes unchanged to
   * ViewDataBinding.
   */
  protected LanguageSelectionListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioButton radioButton, TextView tvLocalDisplayName,
      TextView tvTranslatedDisplayName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioButton = radioButton;
    this.tvLocalDisplayName = tvLocalDisplayName;
    this.tvTranslatedDisplayName = tvTranslatedDisplayName;
  }

  @Nullable
  public LanguageSelectionItem getLanguageSelectionItem() {
    return mLanguageSelectionItem;
  }

  /**
   * Subclasses must store the item in mLanguageSelectionItem for the getter to return it. Null is
   * allowed.
   */
  public abstract void setLanguageSelectionItem(@Nullable LanguageSelectionItem languageSelectionItem);

  @NonNull
  public static LanguageSelectionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LanguageSelectionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and becomes the parent only when attachToRoot is true.
    return ViewDataBinding.<LanguageSelectionListItemBinding>inflateInternal(inflater, R.layout.language_selection_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static LanguageSelectionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LanguageSelectionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller places the returned root and sets the item before
    // the views show anything bound to it.
    return ViewDataBinding.<LanguageSelectionListItemBinding>inflateInternal(inflater, R.layout.language_selection_list_item, null, false, component);
  }

  public static LanguageSelectionListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LanguageSelectionListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds the binding for this layout id on the view, and the cast assumes it has this type.
    return (LanguageSelectionListItemBinding)bind(component, view, R.layout.language_selection_list_item);
  }
}
