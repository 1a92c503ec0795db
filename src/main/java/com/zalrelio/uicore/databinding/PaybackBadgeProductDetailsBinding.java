/*
 * Declares the data-binding base for the product-details payback badge. It holds the three
 * guidelines, the background image and the value text, plus a bindable PaybackBadgeMapper, and
 * leaves setValueMapper to a subclass. The inflate and bind overloads that take no component fill
 * in DataBindingUtil.getDefaultComponent() and delegate to the overloads that do. Those create or
 * attach the binding for R.layout.payback_badge_product_details through ViewDataBinding.
 */
package com.zalrelio.uicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelio.uicore.R;
import com.zalrelio.uicore.offersbase.valuemappers.PaybackBadgeMapper;

public abstract class PaybackBadgeProductDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView imagePaybackBg;

  @NonNull
  public final TextView textPaybackValue;

  /**
   * getValueMapper returns this field, which stays null until a setter assigns it.
   */
  @Bindable
  protected PaybackBadgeMapper mValueMapper;

  protected PaybackBadgeProductDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guidelineLeft, Guideline guidelineRight,
      Guideline guidelineTop, ImageView imagePaybackBg, TextView textPaybackValue) {
    // _localFieldCount tells the base class how many observed fields the concrete subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.imagePaybackBg = imagePaybackBg;
    this.textPaybackValue = textPaybackValue;
  }

  public abstract void setValueMapper(@Nullable PaybackBadgeMapper valueMapper);

  @Nullable
  public PaybackBadgeMapper getValueMapper() {
    return mValueMapper;
  }

  @NonNull
  public static PaybackBadgeProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PaybackBadgeProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PaybackBadgeProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it rather than a
    // plain View.
    return ViewDataBinding.<PaybackBadgeProductDetailsBinding>inflateInternal(inflater, R.layout.payback_badge_product_details, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PaybackBadgeProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PaybackBadgeProductDetailsBinding>inflateInternal(inflater, R.layout.payback_badge_product_details, null, false, component);
  }

  public static PaybackBadgeProductDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaybackBadgeProductDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind attaches a binding for this layout id to an already inflated view. The cast
    // relies on the binding made for that layout being of this class.
    return (PaybackBadgeProductDetailsBinding)bind(component, view, R.layout.payback_badge_product_details);
  }
}
