/*
 * Wraps the views of the card price-labels layout and holds the PriceLabelValueMapper that binds
 * to them. Callers get an instance from a static inflate method, which inflates that layout, or
 * from bind, which wraps a view already inflated from it. Both routes pass through the data
 * binding library with a binding component, the default one unless a caller supplies one. A caller
 * then hands a mapper to setValueMapper, which a concrete subclass implements, and getValueMapper
 * reads the stored value back.
 */
package com.zalrelio.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelio.ui.R;
import com.zalrelio.ui.offerbase.valuemappers.cards.PriceLabelValueMapper;

public abstract class LayoutCardPriceLabelsViewBinding extends androidx.databinding.ViewDataBinding {

    @Bindable
    protected PriceLabelValueMapper mValueMapper;
    @NonNull
    public final TextView designPlaceholder;
    @NonNull
    public final TextView existingPriceRelationLabel;
    @NonNull
    public final TextView lowestPriceBeforeDiscountLabel;
    @NonNull
    public final TextView priceBeforeDiscountLabel;
    @NonNull
    public final TextView textOldprice;
    @NonNull
    public final TextView textOldpriceEur;
    @NonNull
    public final TextView textOldpriceRo;
    @NonNull
    public final TextView textPrice;
    @NonNull
    public final TextView textPriceEur;
    @NonNull
    public final TextView textPriceRo;
    @NonNull
    public final TextView textReducedPercentage;

    /**
     * Receives the root view and each TextView already found in the layout; all fields are final,
     * so these view references stay fixed for the life of the binding.
     */
    protected LayoutCardPriceLabelsViewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView designPlaceholder, TextView existingPriceRelationLabel, TextView lowestPriceBeforeDiscountLabel, TextView priceBeforeDiscountLabel, TextView textOldprice, TextView textOldpriceEur, TextView textOldpriceRo, TextView textPrice, TextView textPriceEur, TextView textPriceRo, TextView textReducedPercentage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.designPlaceholder = designPlaceholder;
        this.existingPriceRelationLabel = existingPriceRelationLabel;
        this.lowestPriceBeforeDiscountLabel = lowestPriceBeforeDiscountLabel;
        this.priceBeforeDiscountLabel = priceBeforeDiscountLabel;
        this.textOldprice = textOldprice;
        this.textOldpriceEur = textOldpriceEur;
        this.textOldpriceRo = textOldpriceRo;
        this.textPrice = textPrice;
        this.textPriceEur = textPriceEur;
        this.textPriceRo = textPriceRo;
        this.textReducedPercentage = textReducedPercentage;
    }

    @Nullable
    public PriceLabelValueMapper getValueMapper() {
        return this.mValueMapper;
    }

    /**
     * Abstract here, so the subclass decides how the mapper is stored and when the views refresh.
     */
    public abstract void setValueMapper(@Nullable PriceLabelValueMapper priceLabelValueMapper);

    @NonNull
    public static LayoutCardPriceLabelsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component; root and attachToRoot
        // keep their usual LayoutInflater meaning.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutCardPriceLabelsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on the library building a binding of this type for this layout id.
        return (LayoutCardPriceLabelsViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_card_price_labels_view, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutCardPriceLabelsViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutCardPriceLabelsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned root view is not attached to any parent.
        return (LayoutCardPriceLabelsViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_card_price_labels_view, null, false, component);
    }

    public static LayoutCardPriceLabelsViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutCardPriceLabelsViewBinding bind(@NonNull View view, @Nullable Object component) {
        // Unlike inflate, this creates no views; it expects view to be the root of a copy of this
        // layout that is already inflated.
        return (LayoutCardPriceLabelsViewBinding) ViewDataBinding.bind(component, view, R.layout.layout_card_price_labels_view);
    }
}
