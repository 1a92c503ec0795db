/*
 * Declares the binding type for the price-label layout: six TextView references fixed at
 * construction, plus the bound PriceLabelValueMapper, whose setter is left to a subclass. Static
 * inflate and bind helpers create or attach instances for layout_price_label_view_product_details.
 * Overloads without a component fall back to DataBindingUtil's default component.
 */
package com.zalrelio.uicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelio.uicore.R;
import com.zalrelio.uicore.offersbase.valuemappers.PriceLabelValueMapper;

public abstract class LayoutPriceLabelViewProductDetailsBinding extends ViewDataBinding {
    @NonNull
    public final TextView textLabel;
    @NonNull
    public final TextView textOldprice;
    @NonNull
    public final TextView textOldpriceEur;
    @NonNull
    public final TextView textPrice;
    @NonNull
    public final TextView textPriceEur;
    @NonNull
    public final TextView textReducedPercentage;
    /**
     * Protected so the implementing subclass can assign it. getValueMapper returns it unchanged,
     * and it is null until a mapper is set.
     */
    @Bindable
    protected PriceLabelValueMapper mValueMapper;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots the subclass will register.
     * The TextViews are stored exactly as passed.
     */
    protected LayoutPriceLabelViewProductDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView textLabel, TextView textOldprice, TextView textOldpriceEur, TextView textPrice,
            TextView textPriceEur, TextView textReducedPercentage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textLabel = textLabel;
        this.textOldprice = textOldprice;
        this.textOldpriceEur = textOldpriceEur;
        this.textPrice = textPrice;
        this.textPriceEur = textPriceEur;
        this.textReducedPercentage = textReducedPercentage;
    }

    @Nullable
    public PriceLabelValueMapper getValueMapper() {
        return mValueMapper;
    }

    /**
     * getValueMapper reads mValueMapper, so an implementation must assign that field for the
     * getter to return the new mapper.
     */
    public abstract void setValueMapper(@Nullable PriceLabelValueMapper valueMapper);


    @NonNull
    public static LayoutPriceLabelViewProductDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutPriceLabelViewProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutPriceLabelViewProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The view is inflated with no parent and not attached, so the caller has to add the
        // returned root to a container itself.
        return ViewDataBinding.<LayoutPriceLabelViewProductDetailsBinding>inflateInternal(inflater,
                R.layout.layout_price_label_view_product_details, null, false, component);
    }

    @Deprecated
    @NonNull
    public static LayoutPriceLabelViewProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutPriceLabelViewProductDetailsBinding>inflateInternal(inflater,
                R.layout.layout_price_label_view_product_details, root, attachToRoot, component);
    }

    @Deprecated
    public static LayoutPriceLabelViewProductDetailsBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast relies on the view having been inflated from this layout.
        return (LayoutPriceLabelViewProductDetailsBinding)bind(component, view, R.layout.layout_price_label_view_product_details);
    }

    public static LayoutPriceLabelViewProductDetailsBinding bind(@NonNull View view) {
        // Uses the default component, the same one as the non-deprecated inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
