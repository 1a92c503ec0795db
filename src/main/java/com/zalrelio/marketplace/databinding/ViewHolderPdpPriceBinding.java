/*
 * Abstract base binding for the price section of a product detail page view holder. It exposes
 * every view of the view_holder_pdp_price layout as a final field, plus the included energy badge
 * as a nested binding. It holds two bindable variables, the price section and the view model.
 * Their setters are abstract, so a concrete subclass decides how a new value marks the bindings
 * dirty. The static inflate and bind overloads all end in ViewDataBinding.inflateInternal or bind
 * with this layout id. Overloads that take no component use DataBindingUtil.getDefaultComponent().
 */
package com.zalrelio.marketplace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrelio.marketplace.R;
import com.zalrelio.marketplace.model.PdpSection;
import com.zalrelio.marketplace.ui.pdp.uimodel.ProductDetailsViewModel;
import com.zalrelio.marketplace.ui.widget.LoadingButton;

public abstract class ViewHolderPdpPriceBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ageWarningIcon;
    @NonNull
    public final TextView ageWarningMessage;
    @NonNull
    public final ImageView amountWarningIcon;
    @NonNull
    public final TextView amountWarningMessage;
    /**
     * The three barriers are ConstraintLayout helpers with no content to bind. They are exposed
     * only so code can reach them.
     */
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final Barrier barrier2;
    @NonNull
    public final Barrier barrier3;
    @NonNull
    public final TextView basePrice;
    @NonNull
    public final LoadingButton checkoutButton;
    @NonNull
    public final TextView deliveryCost;
    @NonNull
    public final TextView discount;
    /**
     * This is a binding object for an included layout, not a View. Its own views are reached
     * through it.
     */
    @NonNull
    public final ViewHolderPdpEnergyBadgeBinding energyBadgeLayout;
    @NonNull
    public final TextView footerStaticNotice;
    @NonNull
    public final Button minusQuantityPicker;
    @NonNull
    public final ImageView oldProductIcon;
    @NonNull
    public final TextView oldProductMessage;
    @NonNull
    public final TextView packaging;
    @NonNull
    public final Button plusQuantityPicker;
    @NonNull
    public final TextView price;
    @NonNull
    public final TextView productAmount;
    @NonNull
    public final RecyclerView recyclerViewEnergy;
    @NonNull
    public final TextView referencePrice;
    @NonNull
    public final TextView referencePricePrefix;
    @NonNull
    public final CheckBox wishlistButton;
    /**
     * Written by the subclass's setPriceSection and read back by getPriceSection; it stays null
     * until a section is set.
     */
    @Bindable
    protected PdpSection.Price mPriceSection;
    @Bindable
    protected ProductDetailsViewModel mViewModel;

    /**
     * The subclass has already located every view; this constructor only stores them.
     * _localFieldCount goes to the superclass unchanged.
     */
    protected ViewHolderPdpPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        ImageView ageWarningIcon, TextView ageWarningMessage, ImageView amountWarningIcon,
                                        TextView amountWarningMessage, Barrier barrier, Barrier barrier2, Barrier barrier3,
                                        TextView basePrice, LoadingButton checkoutButton, TextView deliveryCost, TextView discount,
                                        ViewHolderPdpEnergyBadgeBinding energyBadgeLayout, TextView footerStaticNotice,
                                        Button minusQuantityPicker, ImageView oldProductIcon, TextView oldProductMessage,
                                        TextView packaging, Button plusQuantityPicker, TextView price, TextView productAmount,
                                        RecyclerView recyclerViewEnergy, TextView referencePrice, TextView referencePricePrefix,
                                        CheckBox wishlistButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ageWarningIcon = ageWarningIcon;
        this.ageWarningMessage = ageWarningMessage;
        this.amountWarningIcon = amountWarningIcon;
        this.amountWarningMessage = amountWarningMessage;
        this.barrier = barrier;
        this.barrier2 = barrier2;
        this.barrier3 = barrier3;
        this.basePrice = basePrice;
        this.checkoutButton = checkoutButton;
        this.deliveryCost = deliveryCost;
        this.discount = discount;
        this.energyBadgeLayout = energyBadgeLayout;
        this.footerStaticNotice = footerStaticNotice;
        this.minusQuantityPicker = minusQuantityPicker;
        this.oldProductIcon = oldProductIcon;
        this.oldProductMessage = oldProductMessage;
        this.packaging = packaging;
        this.plusQuantityPicker = plusQuantityPicker;
        this.price = price;
        this.productAmount = productAmount;
        this.recyclerViewEnergy = recyclerViewEnergy;
        this.referencePrice = referencePrice;
        this.referencePricePrefix = referencePricePrefix;
        this.wishlistButton = wishlistButton;
    }

    /**
     * Abstract so that the concrete binding can record the value and schedule a rebind. Assigning
     * mPriceSection directly would skip that step.
     */
    public abstract void setPriceSection(@Nullable PdpSection.Price priceSection);

    @Nullable
    public PdpSection.Price getPriceSection() {
        return mPriceSection;
    }

    /**
     * Same contract as setPriceSection: the subclass stores mViewModel and requests a rebind.
     */
    public abstract void setViewModel(@Nullable ProductDetailsViewModel viewModel);

    @Nullable
    public ProductDetailsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewHolderPdpPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the deprecated four-argument overload, passing the default binding
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewHolderPdpPriceBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload, which inflates with no parent and attachToRoot
        // false, so no parent layout params are applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewHolderPdpPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root the layout's own root view becomes the binding root, and the caller
        // must attach it to a parent.
        return ViewDataBinding.<ViewHolderPdpPriceBinding>inflateInternal(inflater, R.layout.view_holder_pdp_price, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ViewHolderPdpPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated view is added to root before the binding is
        // returned.
        return ViewDataBinding.<ViewHolderPdpPriceBinding>inflateInternal(inflater, R.layout.view_holder_pdp_price, root, attachToRoot, component);
    }

    public static ViewHolderPdpPriceBinding bind(@NonNull View view) {
        // For a view that is already inflated from this layout; it uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewHolderPdpPriceBinding bind(@NonNull View view, @Nullable Object component) {
        // The result of ViewDataBinding.bind is cast to this type, with this layout id telling it
        // which binding to create.
        return (ViewHolderPdpPriceBinding)bind(component, view, R.layout.view_holder_pdp_price);
    }
}
