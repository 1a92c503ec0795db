/*
 * Abstract data-binding holder for the default_concessionaire_list_item layout, exposing the
 * item's container and its name text as final fields. Static inflate and bind factories pass that
 * layout id to ViewDataBinding's helpers, which return the concrete subclass. Overloads without a
 * component fall back to DataBindingUtil's default component.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelio.zalrelio.R;

public abstract class DefaultConcessionaireListItemBinding extends ViewDataBinding {
  /**
   * This container is also the layout's root view; the subclass fills the field from binding slot
   * 0.
   */
  @NonNull
  public final LinearLayout containerItemName;

  @NonNull
  public final TextView itemName;

  protected DefaultConcessionaireListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout containerItemName, TextView itemName) {
    // No observable local fields are tracked, because the subclass passes 0 here.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerItemName = containerItemName;
    this.itemName = itemName;
  }

  @NonNull
  public static DefaultConcessionaireListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DefaultConcessionaireListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DefaultConcessionaireListItemBinding>inflateInternal(inflater, R.layout.default_concessionaire_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static DefaultConcessionaireListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DefaultConcessionaireListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: with a null root and attachToRoot false, the caller must add the
    // returned root view to a parent itself.
    return ViewDataBinding.<DefaultConcessionaireListItemBinding>inflateInternal(inflater, R.layout.default_concessionaire_list_item, null, false, component);
  }

  public static DefaultConcessionaireListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DefaultConcessionaireListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DefaultConcessionaireListItemBinding)bind(component, view, R.layout.default_concessionaire_list_item);
  }
}
