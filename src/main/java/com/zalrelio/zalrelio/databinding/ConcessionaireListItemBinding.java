/*
 * Abstract data-binding class for a concessionaire list row. It exposes the row's category and
 * name texts, two images and the LinearLayout container. It also holds the StoreConcessionaire
 * that the row displays. The static inflate and bind factories all route into ViewDataBinding with
 * the concessionaire_list_item layout, using DataBindingUtil's default component unless one is
 * passed. The concrete subclass implements setConcessionaireItem and writes the item's values into
 * the views.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelio.zalrelio.R;
import com.zalrelio.zalrelio.concessionaire.model.StoreConcessionaire;

public abstract class ConcessionaireListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView concessionaireCategory;

  @NonNull
  public final TextView concessionaireName;

  @NonNull
  public final ImageView ivConcessionaire;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final LinearLayout rootContainer;

  /**
   * Holds the item last passed to setConcessionaireItem and may be null. The subclass reads it
   * when bindings execute.
   */
  @Bindable
  protected StoreConcessionaire mConcessionaireItem;

  /**
   * _localFieldCount is the number of observable fields this binding watches. The subclass passes
   * 0.
   */
  protected ConcessionaireListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView concessionaireCategory, TextView concessionaireName, ImageView ivConcessionaire,
      ImageView ivRightArrow, LinearLayout rootContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.concessionaireCategory = concessionaireCategory;
    this.concessionaireName = concessionaireName;
    this.ivConcessionaire = ivConcessionaire;
    this.ivRightArrow = ivRightArrow;
    this.rootContainer = rootContainer;
  }

  /**
   * Implementations store the item, mark it dirty and request a rebind rather than writing to the
   * views at once.
   */
  public abstract void setConcessionaireItem(@Nullable StoreConcessionaire concessionaireItem);

  @Nullable
  public StoreConcessionaire getConcessionaireItem() {
    // Returns the stored item as is. It does not wait for pending bindings to be applied.
    return mConcessionaireItem;
  }

  @NonNull
  public static ConcessionaireListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component from DataBindingUtil,
    // which can be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ConcessionaireListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConcessionaireListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The one-argument forms always inflate with no parent and without attaching.
    return ViewDataBinding.<ConcessionaireListItemBinding>inflateInternal(inflater, R.layout.concessionaire_list_item, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ConcessionaireListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ConcessionaireListItemBinding>inflateInternal(inflater, R.layout.concessionaire_list_item, root, attachToRoot, component);
  }

  public static ConcessionaireListItemBinding bind(@NonNull View view) {
    // The view must have been inflated from concessionaire_list_item for the binding lookup to
    // succeed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConcessionaireListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for this view is of this class, which holds when the view
    // comes from concessionaire_list_item.
    return (ConcessionaireListItemBinding)bind(component, view, R.layout.concessionaire_list_item);
  }
}
