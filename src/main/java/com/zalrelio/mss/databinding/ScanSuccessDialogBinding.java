/*
 * Declares the data-binding contract for the scan success dialog layout: four view fields and
 * three bindable strings for the dialog title, product title and product price. A subclass
 * implements the abstract setters, and static inflate and bind methods are the entry points. The
 * non-deprecated entry points pass DataBindingUtil's default component to their deprecated
 * counterparts, which inflate or bind the scan_success_dialog layout through ViewDataBinding.
 */
package com.zalrelio.mss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelio.mss.R;

public abstract class ScanSuccessDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivSuccessCheckmark;

  @NonNull
  public final AppCompatTextView tvProductPrice;

  @NonNull
  public final AppCompatTextView tvProductTitle;

  @NonNull
  public final AppCompatTextView tvSuccessTitle;

  /**
   * These are the backing fields for the bindable variables. The getters return them as last set,
   * and they are null until a setter runs.
   */
  @Bindable
  protected String mProductPrice;

  @Bindable
  protected String mProductTitle;

  @Bindable
  protected String mTitle;

  protected ScanSuccessDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivSuccessCheckmark, AppCompatTextView tvProductPrice,
      AppCompatTextView tvProductTitle, AppCompatTextView tvSuccessTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSuccessCheckmark = ivSuccessCheckmark;
    this.tvProductPrice = tvProductPrice;
    this.tvProductTitle = tvProductTitle;
    this.tvSuccessTitle = tvSuccessTitle;
  }

  /**
   * The setters are abstract so the concrete binding can record which variable changed before it
   * rebinds. Null and empty strings are both accepted.
   */
  public abstract void setProductPrice(@Nullable String productPrice);

  @Nullable
  public String getProductPrice() {
    return mProductPrice;
  }

  public abstract void setProductTitle(@Nullable String productTitle);

  @Nullable
  public String getProductTitle() {
    return mProductTitle;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static ScanSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScanSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ScanSuccessDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScanSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the scan_success_dialog layout into root, attaching it only when
    // attachToRoot is true, and returns the binding typed as this class.
    return ViewDataBinding.<ScanSuccessDialogBinding>inflateInternal(inflater, R.layout.scan_success_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ScanSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ScanSuccessDialogBinding>inflateInternal(inflater, R.layout.scan_success_dialog, null, false, component);
  }

  @Deprecated
  public static ScanSuccessDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated scan_success_dialog layout, and the layout id is
    // passed along with it.
    return (ScanSuccessDialogBinding)bind(component, view, R.layout.scan_success_dialog);
  }
}
