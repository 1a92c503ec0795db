/*
 * Binds one Buybox layout to two variables, a PdpSection.Buybox price section and a
 * ProductDetailsViewModel, and tracks what needs refreshing in the bit set mDirtyFlags. Setters
 * and LiveData change callbacks OR bits into mDirtyFlags and request a rebind. executeBindings
 * later takes and clears the flags under the lock, reads only the values whose bits are set, and
 * writes them into the views. The price section drives texts and visibilities, while the view
 * model drives the quantity pickers, the amount text, and the checkout button's click listener and
 * loading state. Clicks on the minus and plus pickers come back through _internalCallbackOnClick
 * with source ids 1 and 2.
 */
package com.zalrelio.marketplace.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrelio.marketplace.BR;
import com.zalrelio.marketplace.R;

/**
 * Implements the callback Listener so that the two picker click wrappers can call back into this
 * binding with their source id.
 */
public class ViewHolderPdpBuyboxBindingImpl extends ViewHolderPdpBuyboxBinding implements com.zalrelio.marketplace.generated.callback.OnClickListener.Listener {

    /**
     * The layout has no included sub-bindings, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no bound expression are placed through this map into slots 23 to
     * 36 of the bindings array; slots 0 to 22 hold the views the bindings write to.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline_top, 23);
        sViewsWithIds.put(R.id.barrier_top, 24);
        sViewsWithIds.put(R.id.amountWarningMessage, 25);
        sViewsWithIds.put(R.id.price, 26);
        sViewsWithIds.put(R.id.reference_price_layout, 27);
        sViewsWithIds.put(R.id.delivery_cost, 28);
        sViewsWithIds.put(R.id.delivery_time, 29);
        sViewsWithIds.put(R.id.delivery_info_text, 30);
        sViewsWithIds.put(R.id.seller_info, 31);
        sViewsWithIds.put(R.id.seller_icon, 32);
        sViewsWithIds.put(R.id.seller_text, 33);
        sViewsWithIds.put(R.id.commercial_seller_text, 34);
        sViewsWithIds.put(R.id.seller_label, 35);
        sViewsWithIds.put(R.id.wishlist_button, 36);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView cardView;
    /**
     * Slot 0 is the root card and slot 2 the banner icon; the base constructor takes neither, so
     * this class keeps them itself.
     */
    @NonNull
    private final android.widget.ImageView buyboxBannerIcon;
    // listeners
    private OnClickListenerImpl addToCartClickListener;
    /**
     * Each wrapper holds this binding and a fixed source id (2 for plus, 1 for minus), so a click
     * reaches _internalCallbackOnClick with that id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings walks the root and fills an array of 37 slots, indices 0 to 36: 23 bound views
     * plus the 14 entries from sViewsWithIds.
     */
    public ViewHolderPdpBuyboxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private ViewHolderPdpBuyboxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of LiveData observer slots, which matches localFieldIds 0 to 3 in
        // onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[25]
            , (androidx.constraintlayout.widget.Barrier) bindings[24]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (com.zalrelio.marketplace.ui.widget.LoadingButton) bindings[21]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (android.widget.Button) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[20]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.CheckBox) bindings[36]
            );
        // Clears the tags that mapBindings used to find these bound views, now that each one is
        // held in a field.
        this.ageWarningIcon.setTag(null);
        this.ageWarningMessage.setTag(null);
        this.basePrice.setTag(null);
        this.buyboxBanner.setTag(null);
        this.checkoutButton.setTag(null);
        this.deliveryBy.setTag(null);
        this.deliveryByIcon.setTag(null);
        this.deliveryByInfo.setTag(null);
        this.deliveryTimeInfoIcon.setTag(null);
        this.discount.setTag(null);
        this.expressShipping.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.buyboxBannerIcon = (android.widget.ImageView) bindings[2];
        this.buyboxBannerIcon.setTag(null);
        this.minusQuantityPicker.setTag(null);
        this.packaging.setTag(null);
        this.plusQuantityPicker.setTag(null);
        this.productAmount.setTag(null);
        this.recyclerViewEnergy.setTag(null);
        this.referencePrice.setTag(null);
        this.referencePricePrefix.setTag(null);
        this.returnInfo.setTag(null);
        this.usedProductHeader.setTag(null);
        this.usedProductMessage.setTag(null);
        // Stores this binding on the root view so that the binding can be found from the view
        // later.
        setRootTag(root);
        // listeners
        mCallback2 = new com.zalrelio.marketplace.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.zalrelio.marketplace.generated.callback.OnClickListener(this, 1);
        // Forces a complete first bind, so every view gets a value even before any variable is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flag 0x40 is part of every mask tested in executeBindings (0x50, 0x60, 0x61, 0x62, 0x64,
        // 0x68, 0x6f and 0x40). Assigning it, rather than OR-ing it in, therefore still runs every
        // branch.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set. This includes the all-ones value that the field holds before
        // the constructor's invalidateAll replaces it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than priceSection or viewModel, so callers can tell that
        // this layout has no such variable; a value of the wrong type fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (BR.priceSection == variableId) {
            setPriceSection((com.zalrelio.marketplace.model.PdpSection.Buybox) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.zalrelio.marketplace.ui.pdp.uimodel.ProductDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPriceSection(@Nullable com.zalrelio.marketplace.model.PdpSection.Buybox PriceSection) {
        // The field is assigned outside the lock; executeBindings copies it into a local at the
        // start of its pass.
        this.mPriceSection = PriceSection;
        synchronized(this) {
            // Bit 0x10 together with the full-rebind bit 0x40 forms the 0x50 mask that gates every
            // price-section read and every price-section view update.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.priceSection);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.zalrelio.marketplace.ui.pdp.uimodel.ProductDetailsViewModel ViewModel) {
        // Bit 0x20 is in each of the 0x60 and 0x6x masks, so a new view model re-reads all four
        // LiveData values, moves their observers, and rebuilds the add-to-cart listener.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings. The
        // return value says whether a rebind is needed; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEnableIncreaseAmountButton((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelEnableDecreaseAmountButton((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelProductAmountSelected((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelIsAddToCartLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData changes arrive as BR._all, so any new value sets bit 0x1. Any other field id
     * returns false and triggers no rebind.
     */
    private boolean onChangeViewModelEnableIncreaseAmountButton(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelEnableIncreaseAmountButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as the increase handler, for slot 1 and bit 0x2.
     */
    private boolean onChangeViewModelEnableDecreaseAmountButton(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelEnableDecreaseAmountButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for slot 2 and bit 0x4, which refreshes only the amount text.
     */
    private boolean onChangeViewModelProductAmountSelected(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelProductAmountSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for slot 3 and bit 0x8, which refreshes only the checkout button's loading
     * state.
     */
    private boolean onChangeViewModelIsAddToCartLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsAddToCartLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags inside one lock means that a change arriving during
            // this pass sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelProductAmountSelectedGetValueToString = null;
        java.lang.Integer viewModelProductAmountSelectedGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelProductAmountSelected = null;
        boolean viewModelEnableDecreaseAmountButtonGetValue = false;
        // The local copies keep one pass consistent even if a setter replaces mPriceSection or
        // mViewModel meanwhile.
        com.zalrelio.marketplace.model.PdpSection.Buybox priceSection = mPriceSection;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEnableIncreaseAmountButton = null;
        java.lang.String priceSectionPackagingInformationGetValue = null;
        com.zalrelio.marketplace.ui.pdp.uimodel.ProductDetailsViewModel viewModel = mViewModel;
        boolean priceSectionBuyboxBannerVisibleGetValue = false;
        com.zalrelio.marketplace.model.BuyBoxShipping priceSectionShipping = null;
        boolean priceSectionBasePriceVisibleGetValue = false;
        boolean priceSectionPackagingInformationVisibleGetValue = false;
        boolean viewModelEnableIncreaseAmountButtonGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEnableDecreaseAmountButton = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsAddToCartLoading = null;
        boolean priceSectionShowAgeRestrictionMessageGetValue = false;
        boolean priceSectionDiscountVisibilityGetValue = false;
        boolean priceSectionReferencePriceVisibleGetValue = false;
        com.zalrelio.marketplace.model.BuyBoxPrice priceSectionPrice = null;
        java.lang.String priceSectionReturnInfoGetValue = null;
        boolean priceSectionReturnInfoNotNull = false;
        boolean priceSectionShowOldProductLabelGetValue = false;
        boolean viewModelIsAddToCartLoadingGetValue = false;
        boolean priceSectionHasMultipleEnergiesGetValue = false;

        // Runs on a price-section change or a full rebind. With a null section every boolean stays
        // false and every string stays null, so each visibility adapter gets false and each text
        // gets null.
        if ((dirtyFlags & 0x50L) != 0) {

                if (priceSection != null) {
                    // read priceSection.price
                    priceSectionPrice = priceSection.getPrice();
                    // read priceSection.returnInfo
                    priceSectionReturnInfoGetValue = priceSection.getReturnInfo();
                    // read priceSection.showOldProductLabel
                    priceSectionShowOldProductLabelGetValue = priceSection.getShowOldProductLabel();
                    // read priceSection.packagingInformation
                    priceSectionPackagingInformationGetValue = priceSection.getPackagingInformation();
                    // read priceSection.buyboxBannerVisible
                    priceSectionBuyboxBannerVisibleGetValue = priceSection.getBuyboxBannerVisible();
                    // read priceSection.shipping
                    priceSectionShipping = priceSection.getShipping();
                    // read priceSection.basePriceVisible
                    priceSectionBasePriceVisibleGetValue = priceSection.getBasePriceVisible();
                    // read priceSection.packagingInformationVisible
                    priceSectionPackagingInformationVisibleGetValue = priceSection.getPackagingInformationVisible();
                    // read priceSection.showAgeRestrictionMessage
                    priceSectionShowAgeRestrictionMessageGetValue = priceSection.getShowAgeRestrictionMessage();
                    // read priceSection.discountVisibility
                    priceSectionDiscountVisibilityGetValue = priceSection.getDiscountVisibility();
                    // read priceSection.referencePriceVisible
                    priceSectionReferencePriceVisibleGetValue = priceSection.getReferencePriceVisible();
                    // read priceSection.hasMultipleEnergies
                    priceSectionHasMultipleEnergiesGetValue = priceSection.getHasMultipleEnergies();
                }


                // read !(priceSection.returnInfo == null)
                priceSectionReturnInfoNotNull = ((priceSectionReturnInfoGetValue) != (null));
        }
        // The nested price and shipping values are read only after the outer block. A null price
        // or shipping object leaves its texts null and its flags false.
        java.lang.String priceSectionPriceDiscountPercentageGetValue = null;
        if ((dirtyFlags & 0x50L) != 0) {

                if (priceSectionPrice != null) {
                    // read priceSection.price.discountPercentage
                    priceSectionPriceDiscountPercentageGetValue = priceSectionPrice.getDiscountPercentage();
                }
        }
        java.lang.String priceSectionPriceBasePriceGetValue = null;
        if ((dirtyFlags & 0x50L) != 0) {

                if (priceSectionPrice != null) {
                    // read priceSection.price.basePrice
                    priceSectionPriceBasePriceGetValue = priceSectionPrice.getBasePrice();
                }
        }
        boolean priceSectionShippingDeliveryByVisibleGetValue = false;
        boolean priceSectionShippingDeliveryTimeInfoIconVisibleGetValue = false;
        boolean priceSectionShippingVisibleExpressDeliveryGetValue = false;
        if ((dirtyFlags & 0x50L) != 0) {

                if (priceSectionShipping != null) {
                    // read priceSection.shipping.deliveryByVisible
                    priceSectionShippingDeliveryByVisibleGetValue = priceSectionShipping.getDeliveryByVisible();
                    // read priceSection.shipping.deliveryTimeInfoIconVisible
                    priceSectionShippingDeliveryTimeInfoIconVisibleGetValue = priceSectionShipping.getDeliveryTimeInfoIconVisible();
                    // read priceSection.shipping.visibleExpressDelivery
                    priceSectionShippingVisibleExpressDeliveryGetValue = priceSectionShipping.getVisibleExpressDelivery();
                }
        }
        // Stays null unless the 0x60 block finds a non-null view model, and in that case the
        // checkout button's listener is removed.
        OnClickListenerImpl viewModelAddToCartAndroidViewViewOnClickListener = null;
        // 0x6f covers the four LiveData bits, the view-model bit and the full-rebind bit. The
        // price-section bit alone skips this block.
        if ((dirtyFlags & 0x6fL) != 0) {



                // Bit 0x61 is set when the increase LiveData changed, the view model changed, or a
                // full rebind runs.
                if ((dirtyFlags & 0x61L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.enableIncreaseAmountButton
                            viewModelEnableIncreaseAmountButton = viewModel.getEnableIncreaseAmountButton();
                        }
                        // Moves observer slot 0 to the current LiveData, or clears it when that is
                        // null, so that later changes call onFieldChange(0). safeUnbox turns a
                        // missing LiveData or a null value into false, which disables the plus
                        // picker.
                        updateLiveDataRegistration(0, viewModelEnableIncreaseAmountButton);
                        viewModelEnableIncreaseAmountButtonGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnableIncreaseAmountButton != null ? viewModelEnableIncreaseAmountButton.getValue() : null);
                }
                if ((dirtyFlags & 0x62L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.enableDecreaseAmountButton
                            viewModelEnableDecreaseAmountButton = viewModel.getEnableDecreaseAmountButton();
                        }
                        updateLiveDataRegistration(1, viewModelEnableDecreaseAmountButton);
                        viewModelEnableDecreaseAmountButtonGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnableDecreaseAmountButton != null ? viewModelEnableDecreaseAmountButton.getValue() : null);
                }
                if ((dirtyFlags & 0x64L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.productAmountSelected
                            viewModelProductAmountSelected = viewModel.getProductAmountSelected();
                        }
                        // With a null LiveData or a null value, safeUnbox yields 0, so for example
                        // the amount text shows "0" when no view model is set.
                        updateLiveDataRegistration(2, viewModelProductAmountSelected);
                        if (viewModelProductAmountSelected != null) {
                            viewModelProductAmountSelectedGetValue = viewModelProductAmountSelected.getValue();
                        }
                        // read ViewModel.productAmountSelected.getValue().toString()
                        viewModelProductAmountSelectedGetValueToString = java.lang.Integer.toString(androidx.databinding.ViewDataBinding.safeUnbox(viewModelProductAmountSelectedGetValue));
                }
                if ((dirtyFlags & 0x68L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.isAddToCartLoading
                            viewModelIsAddToCartLoading = viewModel.isAddToCartLoading();
                        }
                        // A missing loading LiveData unboxes to false, which leaves the checkout
                        // button out of its loading state.
                        updateLiveDataRegistration(3, viewModelIsAddToCartLoading);
                        viewModelIsAddToCartLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsAddToCartLoading != null ? viewModelIsAddToCartLoading.getValue() : null);
                }
        }
        // Applies every value read in the 0x50 blocks. Several views share one flag, for example
        // the three deliveryBy views all follow deliveryByVisible.
        if ((dirtyFlags & 0x50L) != 0) {

            com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.ageWarningIcon, priceSectionShowAgeRestrictionMessageGetValue);
            com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.ageWarningMessage, priceSectionShowAgeRestrictionMessageGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.basePrice, priceSectionPriceBasePriceGetValue);
            com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.basePrice, priceSectionBasePriceVisibleGetValue);
            com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.buyboxBanner, priceSectionBuyboxBannerVisibleGetValue);
            com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.deliveryBy, priceSectionShippingDeliveryByVisibleGetValue);
            com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.deliveryByIcon, priceSectionShippingDeliveryByVisibleGetValue);
            com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.deliveryByInfo, priceSectionShippingDeliveryByVisibleGetValue);
            com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.deliveryTimeInfoIcon, priceSectionShippingDeliveryTimeInfoIconVisibleGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discount, priceSectionPriceDiscountPercentageGetValue);
            com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.discount, priceSectionDiscountVisibilityGetValue);
            com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.expressShipping, priceSectionShippingVisibleExpressDeliveryGetValue);
            com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.buyboxBannerIcon, priceSectionBuyboxBannerVisibleGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.packaging, priceSectionPackagingInformationGetValue);
            com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.packaging, priceSectionPackagingInformationVisibleGetValue);
            com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.recyclerViewEnergy, priceSectionHasMultipleEnergiesGetValue);
            com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.referencePrice, priceSectionReferencePriceVisibleGetValue);
            com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.referencePricePrefix, priceSectionReferencePriceVisibleGetValue);
            // Only the visibility of returnInfo is bound here, and it follows whether the
            // return-info string is non-null; the view's text is not set in this method.
            com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.returnInfo, priceSectionReturnInfoNotNull);
            com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.usedProductHeader, priceSectionShowOldProductLabelGetValue);
            com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.usedProductMessage, priceSectionShowOldProductLabelGetValue);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Reuses one OnClickListenerImpl across passes and points it at the current view
            // model. setValue returns the listener itself, because the value here is non-null.
            if (viewModel != null) {
                // read ViewModel::addToCart
                viewModelAddToCartAndroidViewViewOnClickListener = (((this.addToCartClickListener == null) ? (this.addToCartClickListener = new OnClickListenerImpl()) : this.addToCartClickListener).setValue(viewModel));
            }
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Passing null removes any listener that an earlier view model left on the checkout
            // button.
            this.checkoutButton.setOnClickListener(viewModelAddToCartAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Uses the LoadingButton adapter, so the loading state updates without touching the
            // click listener.
            com.zalrelio.marketplace.ui.widget.LoadingButtonKt.setIsLoading(this.checkoutButton, viewModelIsAddToCartLoadingGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Disables the minus picker from the LiveData value; a null view model disables it.
            this.minusQuantityPicker.setEnabled(viewModelEnableDecreaseAmountButtonGetValue);
        }
        // Only a full rebind attaches the picker callbacks, because they do not depend on either
        // variable. They read mViewModel at click time instead.
        if ((dirtyFlags & 0x40L) != 0) {

            this.minusQuantityPicker.setOnClickListener(mCallback1);
            this.plusQuantityPicker.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Enables the plus picker from the unboxed value; a null view model or a null value
            // disables it.
            this.plusQuantityPicker.setEnabled(viewModelEnableIncreaseAmountButtonGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Writes the decimal string built in the 0x64 block, "0" when no amount is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productAmount, viewModelProductAmountSelectedGetValueToString);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 is the minus picker and calls onClickLess; source id 2 is the plus picker
        // and calls onClickMore. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.zalrelio.marketplace.ui.pdp.uimodel.ProductDetailsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // The view model is read into a local once, so the null check and the call use the
                // same object. With no view model the click is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickLess();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.zalrelio.marketplace.ui.pdp.uimodel.ProductDetailsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Same guarded pattern as case 1, calling onClickMore instead.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickMore();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.enableIncreaseAmountButton
        flag 1 (0x2L): viewModel.enableDecreaseAmountButton
        flag 2 (0x4L): viewModel.productAmountSelected
        flag 3 (0x8L): viewModel.isAddToCartLoading
        flag 4 (0x10L): priceSection
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that receives addToCart; executeBindings replaces it on each pass that
         * has a non-null view model.
         */
        private com.zalrelio.marketplace.ui.pdp.uimodel.ProductDetailsViewModel value;
        /**
         * Returning null for a null value gives the checkout button no listener rather than one
         * that would call into null.
         */
        public OnClickListenerImpl setValue(com.zalrelio.marketplace.ui.pdp.uimodel.ProductDetailsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to addToCart. It is attached only after setValue received
            // a non-null view model.
            this.value.addToCart(arg0); 
        }
    }

}
