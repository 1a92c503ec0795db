/*
 * Binds a LoyaltyPriceLabelValueMapper's eight LiveData properties to a root ConstraintLayout and
 * six TextViews. Setting the mapper, or a change reported by one of its LiveData, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then snapshots and clears the flags under the
 * object lock, re-reads and re-observes only the properties whose bits are set, and pushes the
 * values into the views. Every property mask also contains 0x100 (mapper replaced) and 0x200 (full
 * invalidation), so either bit refreshes all eight properties. The strike-through on the two
 * old-price views is applied only on full invalidation.
 */
package com.zalrelio.uicore.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrelio.uicore.BR;

public class LayoutLoyaltyLabelViewProductDetailsBindingImpl extends LayoutLoyaltyLabelViewProductDetailsBinding {

    /**
     * Both tables stay null, so mapBindings gets no included layouts and no id-to-index table to
     * resolve views from.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Root view, taken from binding index 0. It is the only view that receives the
     * background-visibility adapter.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings collects the seven tagged views (indices 0 to 6) into an array, and the private
     * constructor picks them out of that array by index.
     */
    public LayoutLoyaltyLabelViewProductDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutLoyaltyLabelViewProductDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 8 is the number of observable local slots, one per LiveData property, matching cases
        // 0 to 7 in onFieldChange. The array indices are not in argument order, so they have to
        // stay aligned with the parameter order of the superclass constructor.
        super(bindingComponent, root, 8
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each captured view's tag is reset to null. setRootTag then associates this binding with
        // the root view.
        this.mboundView0.setTag(null);
        this.textDiscount.setTag(null);
        this.textLabel.setTag(null);
        this.textOldprice.setTag(null);
        this.textOldpriceEur.setTag(null);
        this.textPrice.setTag(null);
        this.textPriceEur.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view and applies the
        // constant strike-through flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, discarding any pending bits. Nothing is lost,
                // because 0x200 is part of every mask: a pending 0x4 becomes 0x200, and 0x200 &
                // 0x304 is nonzero, so price is still re-read.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.valueMapper is recognised. Other ids return false and leave state untouched, and
        // a value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.valueMapper == variableId) {
            setValueMapper((com.zalrelio.uicore.offersbase.valuemappers.LoyaltyPriceLabelValueMapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setValueMapper(@Nullable com.zalrelio.uicore.offersbase.valuemappers.LoyaltyPriceLabelValueMapper ValueMapper) {
        // Bit 0x100 appears in every property mask, so a new mapper, or null, causes all eight
        // LiveData to be re-read and re-registered. With null, every slot is unregistered and the
        // views fall back to null text, colour 0 and false visibility.
        this.mValueMapper = ValueMapper;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Listeners on this binding's valueMapper property are notified before the rebind is
        // requested.
        notifyPropertyChanged(BR.valueMapper);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration in executeBindings.
        // Slot n maps to dirty bit 1 << n, for example slot 5 (backgroundVisible) maps to 0x20. An
        // unknown slot returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeValueMapperColor((androidx.lifecycle.LiveData<android.graphics.drawable.ColorDrawable>) object, fieldId);
            case 1 :
                return onChangeValueMapperOldPriceEur((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeValueMapperPrice((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeValueMapperOldPrice((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeValueMapperPriceEur((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeValueMapperBackgroundVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeValueMapperLoyaltyLabel((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeValueMapperDiscountPercent((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only the whole-object id BR._all sets the bit and returns true. Any other fieldId is
     * ignored. The seven handlers below follow the same rule, each with its own bit.
     */
    private boolean onChangeValueMapperColor(androidx.lifecycle.LiveData<android.graphics.drawable.ColorDrawable> ValueMapperColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValueMapperOldPriceEur(androidx.lifecycle.LiveData<java.lang.String> ValueMapperOldPriceEur, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValueMapperPrice(androidx.lifecycle.LiveData<java.lang.String> ValueMapperPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValueMapperOldPrice(androidx.lifecycle.LiveData<java.lang.String> ValueMapperOldPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValueMapperPriceEur(androidx.lifecycle.LiveData<java.lang.String> ValueMapperPriceEur, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValueMapperBackgroundVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ValueMapperBackgroundVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValueMapperLoyaltyLabel(androidx.lifecycle.LiveData<java.lang.String> ValueMapperLoyaltyLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValueMapperDiscountPercent(androidx.lifecycle.LiveData<java.lang.String> ValueMapperDiscountPercent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A change that arrives while the
        // views are being updated then sets a fresh bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what reach the views when the mapper, a LiveData or its current value
        // is null: null text, colour int 0 and a background-visible value of false.
        java.lang.String valueMapperOldPriceEurGetValue = null;
        int valueMapperColorGetValueColor = 0;
        java.lang.String valueMapperPriceEurGetValue = null;
        java.lang.String valueMapperDiscountPercentGetValue = null;
        androidx.lifecycle.LiveData<android.graphics.drawable.ColorDrawable> valueMapperColor = null;
        androidx.lifecycle.LiveData<java.lang.String> valueMapperOldPrice = null;
        androidx.lifecycle.LiveData<java.lang.String> valueMapperPriceEur = null;
        androidx.lifecycle.LiveData<java.lang.String> valueMapperDiscountPercent = null;
        java.lang.String valueMapperLoyaltyLabelGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> valueMapperLoyaltyLabel = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> valueMapperBackgroundVisible = null;
        android.graphics.drawable.ColorDrawable valueMapperColorGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> valueMapperPrice = null;
        java.lang.String valueMapperPriceGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> valueMapperOldPriceEur = null;
        java.lang.String valueMapperOldPriceGetValue = null;
        java.lang.Boolean valueMapperBackgroundVisibleGetValue1 = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxValueMapperBackgroundVisibleGetValue = false;
        com.zalrelio.uicore.offersbase.valuemappers.LoyaltyPriceLabelValueMapper valueMapper = mValueMapper;

        // 0x3ff covers all ten bits, so every read below is skipped only when nothing at all is
        // dirty.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x301 combines the color bit with the mapper-replaced and full-invalidation bits.
            // The other property blocks follow the same form with their own bit.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (valueMapper != null) {
                        // read valueMapper.color
                        valueMapperColor = valueMapper.getColor();
                    }
                    // This runs even when valueMapper is null. Slot 0 is re-pointed at the current
                    // LiveData, or cleared when it is null, so later changes arrive as
                    // onFieldChange(0, ...).
                    updateLiveDataRegistration(0, valueMapperColor);


                    if (valueMapperColor != null) {
                        // read valueMapper.color.getValue()
                        valueMapperColorGetValue = valueMapperColor.getValue();
                    }


                    // A missing drawable leaves the colour int at 0, which is fully transparent,
                    // and that 0 is still written to the views below.
                    if (valueMapperColorGetValue != null) {
                        // read valueMapper.color.getValue().getColor()
                        valueMapperColorGetValueColor = valueMapperColorGetValue.getColor();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (valueMapper != null) {
                        // read valueMapper.oldPriceEur
                        valueMapperOldPriceEur = valueMapper.getOldPriceEur();
                    }
                    updateLiveDataRegistration(1, valueMapperOldPriceEur);


                    if (valueMapperOldPriceEur != null) {
                        // read valueMapper.oldPriceEur.getValue()
                        valueMapperOldPriceEurGetValue = valueMapperOldPriceEur.getValue();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (valueMapper != null) {
                        // read valueMapper.price
                        valueMapperPrice = valueMapper.getPrice();
                    }
                    updateLiveDataRegistration(2, valueMapperPrice);


                    if (valueMapperPrice != null) {
                        // read valueMapper.price.getValue()
                        valueMapperPriceGetValue = valueMapperPrice.getValue();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (valueMapper != null) {
                        // read valueMapper.oldPrice
                        valueMapperOldPrice = valueMapper.getOldPrice();
                    }
                    updateLiveDataRegistration(3, valueMapperOldPrice);


                    if (valueMapperOldPrice != null) {
                        // read valueMapper.oldPrice.getValue()
                        valueMapperOldPriceGetValue = valueMapperOldPrice.getValue();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (valueMapper != null) {
                        // read valueMapper.priceEur
                        valueMapperPriceEur = valueMapper.getPriceEur();
                    }
                    updateLiveDataRegistration(4, valueMapperPriceEur);


                    if (valueMapperPriceEur != null) {
                        // read valueMapper.priceEur.getValue()
                        valueMapperPriceEurGetValue = valueMapperPriceEur.getValue();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (valueMapper != null) {
                        // read valueMapper.backgroundVisible
                        valueMapperBackgroundVisible = valueMapper.getBackgroundVisible();
                    }
                    updateLiveDataRegistration(5, valueMapperBackgroundVisible);


                    if (valueMapperBackgroundVisible != null) {
                        // read valueMapper.backgroundVisible.getValue()
                        valueMapperBackgroundVisibleGetValue1 = valueMapperBackgroundVisible.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(valueMapper.backgroundVisible.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxValueMapperBackgroundVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(valueMapperBackgroundVisibleGetValue1);
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (valueMapper != null) {
                        // read valueMapper.loyaltyLabel
                        valueMapperLoyaltyLabel = valueMapper.getLoyaltyLabel();
                    }
                    updateLiveDataRegistration(6, valueMapperLoyaltyLabel);


                    if (valueMapperLoyaltyLabel != null) {
                        // read valueMapper.loyaltyLabel.getValue()
                        valueMapperLoyaltyLabelGetValue = valueMapperLoyaltyLabel.getValue();
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (valueMapper != null) {
                        // read valueMapper.discountPercent
                        valueMapperDiscountPercent = valueMapper.getDiscountPercent();
                    }
                    updateLiveDataRegistration(7, valueMapperDiscountPercent);


                    if (valueMapperDiscountPercent != null) {
                        // read valueMapper.discountPercent.getValue()
                        valueMapperDiscountPercentGetValue = valueMapperDiscountPercent.getValue();
                    }
            }
        }
        // View writes start only after all reads. Each write is guarded by the same mask as its
        // read, so a view is touched only when its value was actually re-read.
        if ((dirtyFlags & 0x320L) != 0) {

            com.zalrelio.uicore.offersbase.details.binding.BindingAdaptersKt.setBackgroundVisible(this.mboundView0, androidxDatabindingViewDataBindingSafeUnboxValueMapperBackgroundVisibleGetValue);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // The tint list is set only on API 21 and above. On older builds textDiscount keeps
            // its existing background tint, while the label and price text colours still update.
            if (getBuildSdkInt() >= 21) { this.textDiscount.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(valueMapperColorGetValueColor)); }
            this.textLabel.setTextColor(valueMapperColorGetValueColor);
            this.textPrice.setTextColor(valueMapperColorGetValueColor);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            com.zalrelio.uicore.offersbase.details.binding.BindingAdaptersKt.setValue(this.textDiscount, valueMapperDiscountPercentGetValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            com.zalrelio.uicore.offersbase.details.binding.BindingAdaptersKt.setValue(this.textLabel, valueMapperLoyaltyLabelGetValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            com.zalrelio.uicore.offersbase.details.binding.BindingAdaptersKt.setValue(this.textOldprice, valueMapperOldPriceGetValue);
        }
        // This is guarded by 0x200 alone, so the constant strike-through is applied on
        // construction and invalidateAll but not when only the mapper or a LiveData changes.
        if ((dirtyFlags & 0x200L) != 0) {

            com.zalrelio.uicore.offersbase.details.binding.BindingAdaptersKt.setStrikeTextFlag(this.textOldprice, true);
            com.zalrelio.uicore.offersbase.details.binding.BindingAdaptersKt.setStrikeTextFlag(this.textOldpriceEur, true);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            com.zalrelio.uicore.offersbase.details.binding.BindingAdaptersKt.setValue(this.textOldpriceEur, valueMapperOldPriceEurGetValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            com.zalrelio.uicore.offersbase.details.binding.BindingAdaptersKt.setValue(this.textPrice, valueMapperPriceGetValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            com.zalrelio.uicore.offersbase.details.binding.BindingAdaptersKt.setValue(this.textPriceEur, valueMapperPriceEurGetValue);
        }
    }
    /**
     * Starting at all ones makes hasPendingBindings true before any pass runs. The constructor's
     * invalidateAll then narrows this to 0x200.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): valueMapper.color
        flag 1 (0x2L): valueMapper.oldPriceEur
        flag 2 (0x4L): valueMapper.price
        flag 3 (0x8L): valueMapper.oldPrice
        flag 4 (0x10L): valueMapper.priceEur
        flag 5 (0x20L): valueMapper.backgroundVisible
        flag 6 (0x40L): valueMapper.loyaltyLabel
        flag 7 (0x80L): valueMapper.discountPercent
        flag 8 (0x100L): valueMapper
        flag 9 (0x200L): null
    flag mapping end*/
}
