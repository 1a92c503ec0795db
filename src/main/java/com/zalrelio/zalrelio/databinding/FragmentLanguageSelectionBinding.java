/*
 * Exposes the views of fragment_language_selection through the data-binding library: a toolbar
 * ComposeView, an InfoView_ and a RecyclerView. The static bind and inflate overloads all reach
 * ViewDataBinding.bind or inflateInternal with this layout id, which lets the library build the
 * concrete subclass. That subclass passes the views in through the protected constructor.
 * Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrelio.zalrelio.R;
import com.zalrelio.uicore.commonview.notification.InfoView_;

public abstract class FragmentLanguageSelectionBinding extends ViewDataBinding {
  @NonNull
  public final InfoView_ infoView;

  @NonNull
  public final RecyclerView rvLanguageSelection;

  @NonNull
  public final ComposeView toolbar;

  /**
   * The parameter order is infoView, rvLanguageSelection, toolbar, which differs from the slot
   * order the subclass finds the views in.
   */
  protected FragmentLanguageSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, InfoView_ infoView, RecyclerView rvLanguageSelection,
      ComposeView toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoView = infoView;
    this.rvLanguageSelection = rvLanguageSelection;
    this.toolbar = toolbar;
  }

  public static FragmentLanguageSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLanguageSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library mapping this layout id to a subclass of this type.
    return (FragmentLanguageSelectionBinding)bind(component, view, R.layout.fragment_language_selection);
  }

  @Deprecated
  @NonNull
  public static FragmentLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal honours attachToRoot, adding the new root to root when it is true.
    return (FragmentLanguageSelectionBinding)inflateInternal(inflater, R.layout.fragment_language_selection, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the root comes back detached and without layout
    // params from a parent.
    return (FragmentLanguageSelectionBinding)inflateInternal(inflater, R.layout.fragment_language_selection, null, false, component);
  }
}
