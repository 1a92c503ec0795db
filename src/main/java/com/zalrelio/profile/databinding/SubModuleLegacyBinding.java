/*
 * Abstract base binding for the legacy sub module layout, exposing only its recycler view. Each
 * inflate overload reaches inflateInternal with the sub_module_legacy layout id, and each bind
 * overload reaches ViewDataBinding.bind, which selects the concrete binding. Overloads lacking a
 * component argument pass DataBindingUtil's default component.
 */
package com.zalrelio.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.zalrelio.profile.R;

/**
 * Data binding base of sub_module_legacy.xml, in the shape of the other data bindings.
 */
public abstract class SubModuleLegacyBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The root is not kept here; only the recycler view is handed down by the subclass.
   */
  protected SubModuleLegacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static SubModuleLegacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated root is added to root, so root must then be non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubModuleLegacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SubModuleLegacyBinding>inflateInternal(inflater, R.layout.sub_module_legacy, root, attachToRoot, component);
  }

  @NonNull
  public static SubModuleLegacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached with no parent, so the caller adds the returned root to its own
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubModuleLegacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SubModuleLegacyBinding>inflateInternal(inflater, R.layout.sub_module_legacy, null, false, component);
  }

  /**
   * The view must come from sub_module_legacy, since the result is cast to this type.
   */
  public static SubModuleLegacyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubModuleLegacyBinding bind(@NonNull View view, @Nullable Object component) {
    return (SubModuleLegacyBinding)bind(component, view, R.layout.sub_module_legacy);
  }
}
