/*
 * Gives typed access to the energy-drink offers label: the root LinearLayout, its title, subtitle
 * and divider views, and a bindable isVisible flag. The static inflate and bind methods each hand
 * the product_label_energy_drink_offers_ui id to ViewDataBinding, and the forms without a
 * component use DataBindingUtil's default. ProductLabelEnergyDrinkOffersUiBindingImpl implements
 * the setter and applies the flag on rebind.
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

public abstract class ProductLabelEnergyDrinkOffersUiBinding extends ViewDataBinding {
  @NonNull
  public final View dividerEnergyDrinkOfferTitle;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvEnergyDrinkOfferSubtitle;

  @NonNull
  public final TextView tvEnergyDrinkOfferTitle;

  /**
   * Stays false until the setter runs, and in that state the first rebind hides the whole label.
   */
  @Bindable
  protected boolean mIsVisible;

  protected ProductLabelEnergyDrinkOffersUiBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View dividerEnergyDrinkOfferTitle, LinearLayout rootLayout,
      TextView tvEnergyDrinkOfferSubtitle, TextView tvEnergyDrinkOfferTitle) {
    // The view fields are assigned only here, so each binding stays tied to the views it was built
    // with.
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerEnergyDrinkOfferTitle = dividerEnergyDrinkOfferTitle;
    this.rootLayout = rootLayout;
    this.tvEnergyDrinkOfferSubtitle = tvEnergyDrinkOfferSubtitle;
    this.tvEnergyDrinkOfferTitle = tvEnergyDrinkOfferTitle;
  }

  /**
   * Stores the value and schedules a rebind, so the view updates on the next binding pass, not
   * immediately.
   */
  public abstract void setIsVisible(boolean isVisible);

  public boolean getIsVisible() {
    // Returns the stored flag, which may be ahead of the root's visibility while a rebind is
    // pending.
    return mIsVisible;
  }

  @NonNull
  public static ProductLabelEnergyDrinkOffersUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is false, root only supplies layout parameters and the caller must attach
    // the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductLabelEnergyDrinkOffersUiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ProductLabelEnergyDrinkOffersUiBinding bind(@NonNull View view) {
    // The view has to be the root of this layout for the cast in the two-argument bind to succeed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProductLabelEnergyDrinkOffersUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProductLabelEnergyDrinkOffersUiBinding>inflateInternal(inflater, R.layout.product_label_energy_drink_offers_ui, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ProductLabelEnergyDrinkOffersUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProductLabelEnergyDrinkOffersUiBinding>inflateInternal(inflater, R.layout.product_label_energy_drink_offers_ui, null, false, component);
  }

  @Deprecated
  public static ProductLabelEnergyDrinkOffersUiBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ProductLabelEnergyDrinkOffersUiBinding)bind(component, view, R.layout.product_label_energy_drink_offers_ui);
  }
}
