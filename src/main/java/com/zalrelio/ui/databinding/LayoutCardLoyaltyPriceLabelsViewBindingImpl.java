/*
 * Binds a loyalty price-label card layout to a value mapper that exposes sixteen LiveData
 * properties, and pushes each property's current value into a text, colour, visibility or
 * background setter on the layout's views. All change tracking lives in one long bit mask. Bits
 * 0–15 follow the LiveData slots, bit 16 follows the mapper itself, and bit 17 marks a full
 * refresh. A LiveData emission reaches onFieldChange, which sets its bit and lets the library
 * schedule a rebind, while setValueMapper and invalidateAll set their bits and request a rebind
 * directly. executeBindings then takes and clears the mask, rereads only the properties whose own
 * bit, bit 16 or bit 17 is set, re-registers their observers, and writes the values to the
 * matching views.
 */
package com.zalrelio.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrelio.ui.BR;
import com.zalrelio.ui.R;

/**
 * Holds no state beyond the mapper reference and the dirty mask; every view reference lives in the
 * base class fields filled by the private constructor.
 */
public class LayoutCardLoyaltyPriceLabelsViewBindingImpl extends LayoutCardLoyaltyPriceLabelsViewBinding {

    /**
     * Null tells mapBindings that no nested bindings need to be created for this layout, which is
     * also why hasPendingBindings checks only this binding's own mask.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that are found by id rather than by binding tag; their slots sit after the
     * fourteen tagged views, whose tags the constructor later clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 14 to 16 receive the discount container, the logo image and the barrier; none of
        // them is written by executeBindings, so they only need to reach the base class fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_discount_container, 14);
        sViewsWithIds.put(R.id.xtra_logo, 15);
        sViewsWithIds.put(R.id.price_barrier, 16);
    }

    public LayoutCardLoyaltyPriceLabelsViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 17 must cover the highest slot in use, 16, the barrier; a smaller size
        // would leave that view unmapped or fail on the index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private LayoutCardLoyaltyPriceLabelsViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 16 passed here is the number of observable local fields, and it matches slots 0–15
        // used by updateLiveDataRegistration and onFieldChange. The array indexes are cast in the
        // order of the base class constructor's parameters, so reordering them would put a view in
        // the wrong field or throw ClassCastException. Index 14 is cast to LinearLayout, 15 to
        // ImageView and 16 to Barrier, matching the id-mapped entries above.
        super(bindingComponent, root, 16
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Barrier) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[15]
            );
        // Clears the binding tag each mapped view carried for slot lookup, now that the view is
        // held in a field; these fourteen calls cover exactly slots 0 to 13.
        this.designPlaceholder.setTag(null);
        this.existingPriceRelationLabel.setTag(null);
        this.lowestPriceBeforeDiscountLabel.setTag(null);
        this.onlyTag.setTag(null);
        this.priceBeforeDiscountLabel.setTag(null);
        this.root.setTag(null);
        this.textDiscount.setTag(null);
        this.textOldprice.setTag(null);
        this.textOldpriceEur.setTag(null);
        this.textOldpriceRo.setTag(null);
        this.textOldpriceRoXtra.setTag(null);
        this.textPrice.setTag(null);
        this.textPriceEur.setTag(null);
        this.textPriceRo.setTag(null);
        // Stores this binding on the root view, so that the library's lookup from a root view back
        // to its binding can find this instance.
        setRootTag(root);
        // Replaces the all-ones initial mask with bit 17 alone and schedules the first pass.
        // Because 0x20000 is part of every block's mask, that first pass reads all sixteen
        // properties and also applies the strike-through flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR drops any pending bits, which is harmless: bit
                // 17 by itself satisfies every check in executeBindings, for example 0x20000 &
                // 0x30004 = 0x20000, which is non-zero.
                mDirtyFlags = 0x20000L;
        }
        // The rebind is requested outside the lock, so the scheduling code never runs while this
        // binding is held.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed. The mask is zero only between the clearing
            // step in executeBindings and the next change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the mapper variable is known to this layout. For any other id, false is returned so
        // the caller learns the variable was not applied. A non-mapper object passed with this id
        // fails at the cast.
        if (BR.valueMapper == variableId) {
            setValueMapper((com.zalrelio.ui.offerbase.valuemappers.cards.LoyaltyPriceLabelValueMapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setValueMapper(@Nullable com.zalrelio.ui.offerbase.valuemappers.cards.LoyaltyPriceLabelValueMapper ValueMapper) {
        // The field is written before the lock is taken; executeBindings copies it into a local
        // once per pass, so a pass uses whichever mapper was stored last before that copy.
        this.mValueMapper = ValueMapper;
        synchronized(this) {
            // Bit 16 is part of every per-property mask, so a new mapper, or null, causes all
            // sixteen properties to be reread and their observers moved. The strike-through block
            // checks only bit 17, so it is not rerun.
            mDirtyFlags |= 0x10000L;
        }
        // Tells callbacks registered on this binding that the mapper property changed, before the
        // rebind itself happens.
        notifyPropertyChanged(BR.valueMapper);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number that was handed to updateLiveDataRegistration, and each
        // case casts to the LiveData type stored in that slot. Ids outside 0–15 fall through to
        // false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeValueMapperOldPriceEur((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeValueMapperShowOnlyTag((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeValueMapperOldPrice((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeValueMapperLoyaltyLabelRelativeToExistingPrice((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeValueMapperOldPriceRoXtra((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeValueMapperBackgroundVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeValueMapperComparisonPriceRo((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeValueMapperComparisonDiscountPercent((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeValueMapperPriceComparisonColor((androidx.lifecycle.LiveData<android.graphics.drawable.ColorDrawable>) object, fieldId);
            case 9 :
                return onChangeValueMapperDesignPlaceholder((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeValueMapperPriceEur((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeValueMapperLoyaltyLabelExistingPrice((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeValueMapperOldPriceRo((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeValueMapperLoyaltyLabelPerishabilityDiscount((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeValueMapperPriceColor((androidx.lifecycle.LiveData<android.graphics.drawable.ColorDrawable>) object, fieldId);
            case 15 :
                return onChangeValueMapperComparisonPrice((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeValueMapperOldPriceEur(androidx.lifecycle.LiveData<java.lang.String> ValueMapperOldPriceEur, int fieldId) {
        // Only a change reported as BR._all marks the slot's bit. Returning true lets the caller
        // schedule a rebind, and any other field id leaves the mask untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 feeds a single target, the visibility of onlyTag, through the boolean visibility
     * adapter.
     */
    private boolean onChangeValueMapperShowOnlyTag(androidx.lifecycle.LiveData<java.lang.Boolean> ValueMapperShowOnlyTag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValueMapperOldPrice(androidx.lifecycle.LiveData<java.lang.String> ValueMapperOldPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValueMapperLoyaltyLabelRelativeToExistingPrice(androidx.lifecycle.LiveData<java.lang.String> ValueMapperLoyaltyLabelRelativeToExistingPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValueMapperOldPriceRoXtra(androidx.lifecycle.LiveData<java.lang.String> ValueMapperOldPriceRoXtra, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 drives only the root view's background through setBackgroundVisible, with a null value
     * treated as false.
     */
    private boolean onChangeValueMapperBackgroundVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ValueMapperBackgroundVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValueMapperComparisonPriceRo(androidx.lifecycle.LiveData<java.lang.String> ValueMapperComparisonPriceRo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValueMapperComparisonDiscountPercent(androidx.lifecycle.LiveData<java.lang.String> ValueMapperComparisonDiscountPercent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 fans out to four text colours and, on API 21 and later, to the discount label's
     * background tint, so one emission repaints five views.
     */
    private boolean onChangeValueMapperPriceComparisonColor(androidx.lifecycle.LiveData<android.graphics.drawable.ColorDrawable> ValueMapperPriceComparisonColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 drives only the designPlaceholder text.
     */
    private boolean onChangeValueMapperDesignPlaceholder(androidx.lifecycle.LiveData<java.lang.String> ValueMapperDesignPlaceholder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValueMapperPriceEur(androidx.lifecycle.LiveData<java.lang.String> ValueMapperPriceEur, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValueMapperLoyaltyLabelExistingPrice(androidx.lifecycle.LiveData<java.lang.String> ValueMapperLoyaltyLabelExistingPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValueMapperOldPriceRo(androidx.lifecycle.LiveData<java.lang.String> ValueMapperOldPriceRo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValueMapperLoyaltyLabelPerishabilityDiscount(androidx.lifecycle.LiveData<java.lang.String> ValueMapperLoyaltyLabelPerishabilityDiscount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 14 sets only the colour of textPrice. The text of that same view comes from bit 15, so
     * colour and text update independently.
     */
    private boolean onChangeValueMapperPriceColor(androidx.lifecycle.LiveData<android.graphics.drawable.ColorDrawable> ValueMapperPriceColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 15 supplies the text of textPrice, while its Ro counterpart comes from slot 6 and feeds
     * textPriceRo.
     */
    private boolean onChangeValueMapperComparisonPrice(androidx.lifecycle.LiveData<java.lang.String> ValueMapperComparisonPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies the mask and zeroes it under the lock. A LiveData change that arrives during the
        // rest of this pass sets a fresh bit and gets its own rebind instead of being erased.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String valueMapperOldPriceEurGetValue = null;
        java.lang.String valueMapperDesignPlaceholderValue = null;
        java.lang.String valueMapperOldPriceRoGetValue = null;
        boolean valueMapperShowOnlyTagGetValue = false;
        boolean valueMapperBackgroundVisibleGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> valueMapperShowOnlyTag = null;
        androidx.lifecycle.LiveData<java.lang.String> valueMapperComparisonPrice = null;
        int valueMapperPriceColorGetValueColor = 0;
        java.lang.String valueMapperPriceEurGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> valueMapperDesignPlaceholder = null;
        androidx.lifecycle.LiveData<java.lang.String> valueMapperLoyaltyLabelRelativeToExistingPrice = null;
        java.lang.String valueMapperLoyaltyLabelExistingPriceGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> valueMapperLoyaltyLabelPerishabilityDiscount = null;
        java.lang.String valueMapperLoyaltyLabelPerishabilityDiscountGetValue = null;
        java.lang.String valueMapperComparisonPriceRoGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> valueMapperOldPrice = null;
        androidx.lifecycle.LiveData<java.lang.String> valueMapperComparisonDiscountPercent = null;
        java.lang.String valueMapperComparisonDiscountPercentGetValue = null;
        androidx.lifecycle.LiveData<android.graphics.drawable.ColorDrawable> valueMapperPriceColor = null;
        java.lang.String valueMapperOldPriceGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> valueMapperOldPriceRoXtra = null;
        androidx.lifecycle.LiveData<java.lang.String> valueMapperComparisonPriceRo = null;
        androidx.lifecycle.LiveData<java.lang.String> valueMapperPriceEur = null;
        androidx.lifecycle.LiveData<java.lang.String> valueMapperLoyaltyLabelExistingPrice = null;
        int valueMapperPriceComparisonColorGetValueColor = 0;
        java.lang.String valueMapperOldPriceRoXtraGetValue = null;
        androidx.lifecycle.LiveData<android.graphics.drawable.ColorDrawable> valueMapperPriceComparisonColor = null;
        // The mapper is read once into a local, so every block in this pass reads from the same
        // instance even if setValueMapper runs concurrently.
        com.zalrelio.ui.offerbase.valuemappers.cards.LoyaltyPriceLabelValueMapper valueMapper = mValueMapper;
        android.graphics.drawable.ColorDrawable valueMapperPriceComparisonColorGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> valueMapperBackgroundVisible = null;
        java.lang.String valueMapperLoyaltyLabelRelativeToExistingPriceGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> valueMapperOldPriceEur = null;
        androidx.lifecycle.LiveData<java.lang.String> valueMapperOldPriceRo = null;
        android.graphics.drawable.ColorDrawable valueMapperPriceColorGetValue = null;
        java.lang.String valueMapperComparisonPriceValue = null;

        // 0x3ffff covers bits 0 to 17. With no bit set, the whole read phase is skipped and every
        // local keeps its null, false or 0 default; the apply phase below is skipped as well,
        // since its masks test the same bits.
        if ((dirtyFlags & 0x3ffffL) != 0) {


            // Each block's mask is its own slot bit plus 0x30000, which are the mapper bit and the
            // full-refresh bit. For example, a mask of 0x1 after an oldPriceEur emission passes
            // here, fails 0x30002 and every later block, and so rereads only this one property.
            if ((dirtyFlags & 0x30001L) != 0) {

                    if (valueMapper != null) {
                        // read valueMapper.oldPriceEur
                        valueMapperOldPriceEur = valueMapper.getOldPriceEur();
                    }
                    // Always runs inside this block, even when the mapper or its LiveData is null.
                    // A null unregisters whatever slot 0 was observing, and a non-null value
                    // replaces the old observer. The text value then stays null and is passed as
                    // null to setValue.
                    updateLiveDataRegistration(0, valueMapperOldPriceEur);


                    if (valueMapperOldPriceEur != null) {
                        // read valueMapper.oldPriceEur.getValue()
                        valueMapperOldPriceEurGetValue = valueMapperOldPriceEur.getValue();
                    }
            }
            if ((dirtyFlags & 0x30002L) != 0) {

                    if (valueMapper != null) {
                        // read valueMapper.showOnlyTag
                        valueMapperShowOnlyTag = valueMapper.getShowOnlyTag();
                    }
                    updateLiveDataRegistration(1, valueMapperShowOnlyTag);


                    // read valueMapper.showOnlyTag != null ? valueMapper.showOnlyTag.getValue() : null
                    valueMapperShowOnlyTagGetValue = androidx.databinding.ViewDataBinding.safeUnbox(valueMapperShowOnlyTag != null ? valueMapperShowOnlyTag.getValue() : null);
            }
            if ((dirtyFlags & 0x30004L) != 0) {

                    if (valueMapper != null) {
                        // read valueMapper.oldPrice
                        valueMapperOldPrice = valueMapper.getOldPrice();
                    }
                    updateLiveDataRegistration(2, valueMapperOldPrice);


                    if (valueMapperOldPrice != null) {
                        // read valueMapper.oldPrice.getValue()
                        valueMapperOldPriceGetValue = valueMapperOldPrice.getValue();
                    }
            }
            if ((dirtyFlags & 0x30008L) != 0) {

                    if (valueMapper != null) {
                        // read valueMapper.loyaltyLabelRelativeToExistingPrice
                        valueMapperLoyaltyLabelRelativeToExistingPrice = valueMapper.getLoyaltyLabelRelativeToExistingPrice();
                    }
                    updateLiveDataRegistration(3, valueMapperLoyaltyLabelRelativeToExistingPrice);


                    if (valueMapperLoyaltyLabelRelativeToExistingPrice != null) {
                        // read valueMapper.loyaltyLabelRelativeToExistingPrice.getValue()
                        valueMapperLoyaltyLabelRelativeToExistingPriceGetValue = valueMapperLoyaltyLabelRelativeToExistingPrice.getValue();
                    }
            }
            if ((dirtyFlags & 0x30010L) != 0) {

                    if (valueMapper != null) {
                        // read valueMapper.oldPriceRoXtra
                        valueMapperOldPriceRoXtra = valueMapper.getOldPriceRoXtra();
                    }
                    updateLiveDataRegistration(4, valueMapperOldPriceRoXtra);


                    if (valueMapperOldPriceRoXtra != null) {
                        // read valueMapper.oldPriceRoXtra.getValue()
                        valueMapperOldPriceRoXtraGetValue = valueMapperOldPriceRoXtra.getValue();
                    }
            }
            if ((dirtyFlags & 0x30020L) != 0) {

                    if (valueMapper != null) {
                        // read valueMapper.backgroundVisible
                        valueMapperBackgroundVisible = valueMapper.getBackgroundVisible();
                    }
                    // Same null handling as slot 1: no LiveData, or a LiveData holding null,
                    // yields false for the root background adapter.
                    updateLiveDataRegistration(5, valueMapperBackgroundVisible);


                    // read valueMapper.backgroundVisible != null ? valueMapper.backgroundVisible.getValue() : null
                    valueMapperBackgroundVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(valueMapperBackgroundVisible != null ? valueMapperBackgroundVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x30040L) != 0) {

                    if (valueMapper != null) {
                        // read valueMapper.comparisonPriceRo
                        valueMapperComparisonPriceRo = valueMapper.getComparisonPriceRo();
                    }
                    updateLiveDataRegistration(6, valueMapperComparisonPriceRo);


                    if (valueMapperComparisonPriceRo != null) {
                        // read valueMapper.comparisonPriceRo.getValue()
                        valueMapperComparisonPriceRoGetValue = valueMapperComparisonPriceRo.getValue();
                    }
            }
            if ((dirtyFlags & 0x30080L) != 0) {

                    if (valueMapper != null) {
                        // read valueMapper.comparisonDiscountPercent
                        valueMapperComparisonDiscountPercent = valueMapper.getComparisonDiscountPercent();
                    }
                    updateLiveDataRegistration(7, valueMapperComparisonDiscountPercent);


                    if (valueMapperComparisonDiscountPercent != null) {
                        // read valueMapper.comparisonDiscountPercent.getValue()
                        valueMapperComparisonDiscountPercentGetValue = valueMapperComparisonDiscountPercent.getValue();
                    }
            }
            if ((dirtyFlags & 0x30100L) != 0) {

                    if (valueMapper != null) {
                        // read valueMapper.priceComparisonColor
                        valueMapperPriceComparisonColor = valueMapper.getPriceComparisonColor();
                    }
                    updateLiveDataRegistration(8, valueMapperPriceComparisonColor);


                    // The colour is read in two null-checked steps, LiveData to ColorDrawable to
                    // int. If either step is null, the int stays 0 and 0 is passed to the colour
                    // setters below.
                    if (valueMapperPriceComparisonColor != null) {
                        // read valueMapper.priceComparisonColor.getValue()
                        valueMapperPriceComparisonColorGetValue = valueMapperPriceComparisonColor.getValue();
                    }


                    if (valueMapperPriceComparisonColorGetValue != null) {
                        // read valueMapper.priceComparisonColor.getValue().getColor()
                        valueMapperPriceComparisonColorGetValueColor = valueMapperPriceComparisonColorGetValue.getColor();
                    }
            }
            if ((dirtyFlags & 0x30200L) != 0) {

                    if (valueMapper != null) {
                        // read valueMapper.designPlaceholder
                        valueMapperDesignPlaceholder = valueMapper.getDesignPlaceholder();
                    }
                    updateLiveDataRegistration(9, valueMapperDesignPlaceholder);


                    if (valueMapperDesignPlaceholder != null) {
                        // read valueMapper.designPlaceholder.getValue()
                        valueMapperDesignPlaceholderValue = valueMapperDesignPlaceholder.getValue();
                    }
            }
            if ((dirtyFlags & 0x30400L) != 0) {

                    if (valueMapper != null) {
                        // read valueMapper.priceEur
                        valueMapperPriceEur = valueMapper.getPriceEur();
                    }
                    updateLiveDataRegistration(10, valueMapperPriceEur);


                    if (valueMapperPriceEur != null) {
                        // read valueMapper.priceEur.getValue()
                        valueMapperPriceEurGetValue = valueMapperPriceEur.getValue();
                    }
            }
            if ((dirtyFlags & 0x30800L) != 0) {

                    if (valueMapper != null) {
                        // read valueMapper.loyaltyLabelExistingPrice
                        valueMapperLoyaltyLabelExistingPrice = valueMapper.getLoyaltyLabelExistingPrice();
                    }
                    updateLiveDataRegistration(11, valueMapperLoyaltyLabelExistingPrice);


                    if (valueMapperLoyaltyLabelExistingPrice != null) {
                        // read valueMapper.loyaltyLabelExistingPrice.getValue()
                        valueMapperLoyaltyLabelExistingPriceGetValue = valueMapperLoyaltyLabelExistingPrice.getValue();
                    }
            }
            if ((dirtyFlags & 0x31000L) != 0) {

                    if (valueMapper != null) {
                        // read valueMapper.oldPriceRo
                        valueMapperOldPriceRo = valueMapper.getOldPriceRo();
                    }
                    updateLiveDataRegistration(12, valueMapperOldPriceRo);


                    if (valueMapperOldPriceRo != null) {
                        // read valueMapper.oldPriceRo.getValue()
                        valueMapperOldPriceRoGetValue = valueMapperOldPriceRo.getValue();
                    }
            }
            if ((dirtyFlags & 0x32000L) != 0) {

                    if (valueMapper != null) {
                        // read valueMapper.loyaltyLabelPerishabilityDiscount
                        valueMapperLoyaltyLabelPerishabilityDiscount = valueMapper.getLoyaltyLabelPerishabilityDiscount();
                    }
                    updateLiveDataRegistration(13, valueMapperLoyaltyLabelPerishabilityDiscount);


                    if (valueMapperLoyaltyLabelPerishabilityDiscount != null) {
                        // read valueMapper.loyaltyLabelPerishabilityDiscount.getValue()
                        valueMapperLoyaltyLabelPerishabilityDiscountGetValue = valueMapperLoyaltyLabelPerishabilityDiscount.getValue();
                    }
            }
            if ((dirtyFlags & 0x34000L) != 0) {

                    if (valueMapper != null) {
                        // read valueMapper.priceColor
                        valueMapperPriceColor = valueMapper.getPriceColor();
                    }
                    updateLiveDataRegistration(14, valueMapperPriceColor);


                    if (valueMapperPriceColor != null) {
                        // read valueMapper.priceColor.getValue()
                        valueMapperPriceColorGetValue = valueMapperPriceColor.getValue();
                    }


                    // As with slot 8, a missing drawable leaves the int at 0, which textPrice then
                    // receives as its text colour.
                    if (valueMapperPriceColorGetValue != null) {
                        // read valueMapper.priceColor.getValue().getColor()
                        valueMapperPriceColorGetValueColor = valueMapperPriceColorGetValue.getColor();
                    }
            }
            if ((dirtyFlags & 0x38000L) != 0) {

                    if (valueMapper != null) {
                        // read valueMapper.comparisonPrice
                        valueMapperComparisonPrice = valueMapper.getComparisonPrice();
                    }
                    updateLiveDataRegistration(15, valueMapperComparisonPrice);


                    if (valueMapperComparisonPrice != null) {
                        // read valueMapper.comparisonPrice.getValue()
                        valueMapperComparisonPriceValue = valueMapperComparisonPrice.getValue();
                    }
            }
        }
        // The apply phase reuses the read-phase masks, so a view is written only when its source
        // was reread in this pass. For example, a mask of 0x4 writes only the textOldprice text.
        if ((dirtyFlags & 0x30200L) != 0) {

            com.zalrelio.ui.offerbase.valuemappers.binding.BindingAdaptersKt.setValue(this.designPlaceholder, valueMapperDesignPlaceholderValue);
        }
        if ((dirtyFlags & 0x30100L) != 0) {

            // A single colour value goes to these four labels, and possibly to the discount tint
            // below, all taken from priceComparisonColor.
            this.existingPriceRelationLabel.setTextColor(valueMapperPriceComparisonColorGetValueColor);
            this.onlyTag.setTextColor(valueMapperPriceComparisonColorGetValueColor);
            this.textOldpriceRo.setTextColor(valueMapperPriceComparisonColorGetValueColor);
            this.textPriceRo.setTextColor(valueMapperPriceComparisonColorGetValueColor);
            // setBackgroundTintList exists only from API 21, so on older builds the discount label
            // keeps its layout background untinted.
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 21) {
                this.textDiscount.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(valueMapperPriceComparisonColorGetValueColor));
            }
        }
        if ((dirtyFlags & 0x30008L) != 0) {

            // existingPriceRelationLabel gets its colour from slot 8 above and its text from slot
            // 3 here, each updated only on its own bit.
            com.zalrelio.ui.offerbase.valuemappers.binding.BindingAdaptersKt.setValue(this.existingPriceRelationLabel, valueMapperLoyaltyLabelRelativeToExistingPriceGetValue);
        }
        if ((dirtyFlags & 0x32000L) != 0) {

            com.zalrelio.ui.offerbase.valuemappers.binding.BindingAdaptersKt.setValue(this.lowestPriceBeforeDiscountLabel, valueMapperLoyaltyLabelPerishabilityDiscountGetValue);
        }
        if ((dirtyFlags & 0x30002L) != 0) {

            // The boolean here is already unboxed, so the visibility adapter never receives null.
            com.zalrelio.ui.offerbase.valuemappers.binding.BindingAdaptersKt.setVisibility(this.onlyTag, valueMapperShowOnlyTagGetValue);
        }
        if ((dirtyFlags & 0x30800L) != 0) {

            com.zalrelio.ui.offerbase.valuemappers.binding.BindingAdaptersKt.setValue(this.priceBeforeDiscountLabel, valueMapperLoyaltyLabelExistingPriceGetValue);
        }
        if ((dirtyFlags & 0x30020L) != 0) {

            // Applied to the root ConstraintLayout, so this flag affects the whole card's
            // background rather than a single label.
            com.zalrelio.ui.offerbase.valuemappers.binding.BindingAdaptersKt.setBackgroundVisible(this.root, valueMapperBackgroundVisibleGetValue);
        }
        if ((dirtyFlags & 0x30080L) != 0) {

            com.zalrelio.ui.offerbase.valuemappers.binding.BindingAdaptersKt.setValue(this.textDiscount, valueMapperComparisonDiscountPercentGetValue);
        }
        // Runs only when bit 17 is set: on the first pass and after any later invalidateAll. These
        // four old-price views get a constant true, since no property feeds it.
        if ((dirtyFlags & 0x20000L) != 0) {

            com.zalrelio.ui.offerbase.valuemappers.binding.BindingAdaptersKt.setStrikeTextFlag(this.textOldprice, true);
            com.zalrelio.ui.offerbase.valuemappers.binding.BindingAdaptersKt.setStrikeTextFlag(this.textOldpriceEur, true);
            com.zalrelio.ui.offerbase.valuemappers.binding.BindingAdaptersKt.setStrikeTextFlag(this.textOldpriceRo, true);
            com.zalrelio.ui.offerbase.valuemappers.binding.BindingAdaptersKt.setStrikeTextFlag(this.textOldpriceRoXtra, true);
        }
        if ((dirtyFlags & 0x30004L) != 0) {

            // Each old-price view takes its text from its own slot: textOldprice from 2,
            // textOldpriceEur from 0, textOldpriceRo from 12 and textOldpriceRoXtra from 4.
            com.zalrelio.ui.offerbase.valuemappers.binding.BindingAdaptersKt.setValue(this.textOldprice, valueMapperOldPriceGetValue);
        }
        if ((dirtyFlags & 0x30001L) != 0) {

            com.zalrelio.ui.offerbase.valuemappers.binding.BindingAdaptersKt.setValue(this.textOldpriceEur, valueMapperOldPriceEurGetValue);
        }
        if ((dirtyFlags & 0x31000L) != 0) {

            com.zalrelio.ui.offerbase.valuemappers.binding.BindingAdaptersKt.setValue(this.textOldpriceRo, valueMapperOldPriceRoGetValue);
        }
        if ((dirtyFlags & 0x30010L) != 0) {

            com.zalrelio.ui.offerbase.valuemappers.binding.BindingAdaptersKt.setValue(this.textOldpriceRoXtra, valueMapperOldPriceRoXtraGetValue);
        }
        if ((dirtyFlags & 0x34000L) != 0) {

            // Colour from priceColor, bit 14. The same view's text is set in the next block from
            // bit 15, so a colour-only change leaves the text untouched.
            this.textPrice.setTextColor(valueMapperPriceColorGetValueColor);
        }
        if ((dirtyFlags & 0x38000L) != 0) {

            // textPrice shows the comparisonPrice value, while textPriceEur below is fed from
            // priceEur, slot 10.
            com.zalrelio.ui.offerbase.valuemappers.binding.BindingAdaptersKt.setValue(this.textPrice, valueMapperComparisonPriceValue);
        }
        if ((dirtyFlags & 0x30400L) != 0) {

            com.zalrelio.ui.offerbase.valuemappers.binding.BindingAdaptersKt.setValue(this.textPriceEur, valueMapperPriceEurGetValue);
        }
        if ((dirtyFlags & 0x30040L) != 0) {

            // textPriceRo takes its text from comparisonPriceRo, slot 6. Its colour comes from
            // priceComparisonColor, slot 8, in the block above.
            com.zalrelio.ui.offerbase.valuemappers.binding.BindingAdaptersKt.setValue(this.textPriceRo, valueMapperComparisonPriceRoGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): valueMapper.oldPriceEur
        flag 1 (0x2L): valueMapper.showOnlyTag
        flag 2 (0x4L): valueMapper.oldPrice
        flag 3 (0x8L): valueMapper.loyaltyLabelRelativeToExistingPrice
        flag 4 (0x10L): valueMapper.oldPriceRoXtra
        flag 5 (0x20L): valueMapper.backgroundVisible
        flag 6 (0x40L): valueMapper.comparisonPriceRo
        flag 7 (0x80L): valueMapper.comparisonDiscountPercent
        flag 8 (0x100L): valueMapper.priceComparisonColor
        flag 9 (0x200L): valueMapper.designPlaceholder
        flag 10 (0x400L): valueMapper.priceEur
        flag 11 (0x800L): valueMapper.loyaltyLabelExistingPrice
        flag 12 (0x1000L): valueMapper.oldPriceRo
        flag 13 (0x2000L): valueMapper.loyaltyLabelPerishabilityDiscount
        flag 14 (0x4000L): valueMapper.priceColor
        flag 15 (0x8000L): valueMapper.comparisonPrice
        flag 16 (0x10000L): valueMapper
        flag 17 (0x20000L): invalidateAll
    flag mapping end*/
}
