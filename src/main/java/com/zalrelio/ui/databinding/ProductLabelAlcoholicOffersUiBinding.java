/*
 * Binds the product_label_alcoholic_offers_ui layout. The root LinearLayout, the title and
 * subtitle TextViews and the divider are held as final fields, alongside one bindable flag. All
 * the static inflate and bind methods reach ViewDataBinding with that layout id, and the short
 * forms fill in DataBindingUtil's default component. ProductLabelAlcoholicOffersUiBindingImpl
 * supplies the setter and turns the flag into the root's visibility.
 */
package com.zalrelio.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelio.ui.R;

public abstract class ProductLabelAlcoholicOffersUiBinding extends ViewDataBinding {
  @NonNull
  public final View dividerAlcoholicOfferTitle;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvAlcoholicOfferSubtitle;

  @NonNull
  public final TextView tvAlcoholicOfferTitle;

  /**
   * Starts false, so unless setIsVisible(true) is called first, the first rebind hides the root
   * layout.
   */
  @Bindable
  protected boolean mIsVisible;

  protected ProductLabelAlcoholicOffersUiBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View dividerAlcoholicOfferTitle, LinearLayout rootLayout,
      TextView tvAlcoholicOfferSubtitle, TextView tvAlcoholicOfferTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerAlcoholicOfferTitle = dividerAlcoholicOfferTitle;
    this.rootLayout = rootLayout;
    this.tvAlcoholicOfferSubtitle = tvAlcoholicOfferSubtitle;
    this.tvAlcoholicOfferTitle = tvAlcoholicOfferTitle;
  }

  /**
   * The implementation stores the value, marks it dirty and schedules a rebind instead of changing
   * the view at once.
   */
  public abstract void setIsVisible(boolean isVisible);

  public boolean getIsVisible() {
    // Returns the last value set, not the root's current visibility, which changes only when the
    // pending rebind runs.
    return mIsVisible;
  }

  @NonNull
  public static ProductLabelAlcoholicOffersUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only lends its layout parameters and the caller must add
    // the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductLabelAlcoholicOffersUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ProductLabelAlcoholicOffersUiBinding bind(@NonNull View view) {
    // The view must be the root of a product_label_alcoholic_offers_ui inflation for the cast in
    // the two-argument bind to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProductLabelAlcoholicOffersUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProductLabelAlcoholicOffersUiBinding>inflateInternal(inflater, R.layout.product_label_alcoholic_offers_ui, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ProductLabelAlcoholicOffersUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProductLabelAlcoholicOffersUiBinding>inflateInternal(inflater, R.layout.product_label_alcoholic_offers_ui, null, false, component);
  }

  @Deprecated
  public static ProductLabelAlcoholicOffersUiBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ProductLabelAlcoholicOffersUiBinding)bind(component, view, R.layout.product_label_alcoholic_offers_ui);
  }
}
