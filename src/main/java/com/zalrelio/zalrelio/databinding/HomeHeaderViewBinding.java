/*
 * Exposes the two ImageViews and the TextView of the home_header_view layout as typed fields. It
 * creates the binding through the data binding runtime for a new inflation or for an existing
 * view. Overloads without a component argument delegate to those with one, supplying
 * DataBindingUtil.getDefaultComponent(). Only a subclass can construct this class, and it decides
 * which found view fills which field.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelio.zalrelio.R;

public abstract class HomeHeaderViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowRedRight;

  @NonNull
  public final ImageView homeStoreIcon;

  @NonNull
  public final TextView streetLbl;

  /**
   * The views are stored in parameter order, so a subclass passes arrowRedRight first even though
   * it occupies a later slot in its binding array.
   */
  protected HomeHeaderViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowRedRight, ImageView homeStoreIcon, TextView streetLbl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowRedRight = arrowRedRight;
    this.homeStoreIcon = homeStoreIcon;
    this.streetLbl = streetLbl;
  }

  @NonNull
  public static HomeHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is used for layout parameters and, when attachToRoot is true, also becomes the parent
    // of the inflated layout.
    return ViewDataBinding.<HomeHeaderViewBinding>inflateInternal(inflater, R.layout.home_header_view, root, attachToRoot, component);
  }

  @NonNull
  public static HomeHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must place getRoot() in a
    // container.
    return ViewDataBinding.<HomeHeaderViewBinding>inflateInternal(inflater, R.layout.home_header_view, null, false, component);
  }

  public static HomeHeaderViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeHeaderViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by the home_header_view layout id, and the cast assumes it has this
    // type.
    return (HomeHeaderViewBinding)bind(component, view, R.layout.home_header_view);
  }
}
