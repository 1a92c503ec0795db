/*
 * Binds a LoyaltyPriceLabelValueMapper's LiveData properties onto the sixteen views of a
 * price-label layout: text, text colors, background tints, visibility and a root background.
 * setValueMapper and each observed LiveData change set bits in the shared mDirtyFlags under a lock
 * and ask for a rebind. executeBindings later takes and clears those bits, re-fetches and
 * re-registers only the LiveData whose groups are hit, and then writes only the matching views.
 * Bit 18, set by invalidateAll, is in every write mask, so it refreshes everything. Bit 17, set
 * for a new mapper, is in every mask except the strike-through one. The constructor has to locate
 * and untag all views before its closing invalidateAll schedules the first pass.
 */
package com.zalrelio.uicore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrelio.uicore.BR;
import com.zalrelio.uicore.R;

/**
 * Inherits the view fields and mValueMapper from LayoutLoyaltyLabelViewCardsBinding and adds the
 * bookkeeping that decides which of those views a pass must touch.
 */
public class LayoutLoyaltyLabelViewCardsBindingImpl extends LayoutLoyaltyLabelViewCardsBinding  {

    /**
     * A null value here means mapBindings is given no included layouts to resolve, so every bound
     * view is found directly in this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to a slot in the bindings array, for a view that is found by its id rather
     * than by a binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // text_discount_container goes to slot 15, the last of the sixteen slots, which is why
        // bindings[15] is cast to LinearLayout below.
        sViewsWithIds.put(R.id.text_discount_container, 15);
    }

    /**
     * This constructor is the public entry point. It resolves the views first and then hands the
     * filled array to the private constructor, so the super call receives views that already
     * exist.
     */
    public LayoutLoyaltyLabelViewCardsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 16 sizes the returned array, giving slots 0 through 15, one per view passed to the
        // super constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the resolved views in array form. Each cast below must match the real view class in
     * that slot, or construction fails with ClassCastException.
     */
    private LayoutLoyaltyLabelViewCardsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 17 is the number of LiveData slots the base class tracks, ids 0 through 16. These
        // are the same ids passed to updateLiveDataRegistration in executeBindings and switched on
        // in onFieldChange.
        super(bindingComponent, root, 17
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            );
        // Clearing the tags that mapBindings used to find each bound view leaves them free for
        // other use. loyaltyComparePriceContainer's sibling in slot 15 is skipped because it was
        // found by id, not by tag.
        this.designPlaceholder.setTag(null);
        this.existingPriceRelationLabel.setTag(null);
        this.lowestPriceBeforeDiscountLabel.setTag(null);
        this.loyaltyComparePriceContainer.setTag(null);
        this.onlyTag.setTag(null);
        this.priceBeforeDiscountLabel.setTag(null);
        this.root.setTag(null);
        this.textDiscount.setTag(null);
        this.textDiscountCompare.setTag(null);
        this.textOldprice.setTag(null);
        this.textOldpriceCompare.setTag(null);
        this.textOldpriceEur.setTag(null);
        this.textPrice.setTag(null);
        this.textPriceCompare.setTag(null);
        this.textPriceEur.setTag(null);
        // Ties this binding to its root view so the binding can later be looked up from that view.
        setRootTag(root);
        // Must come last: it sets bit 18 and schedules the first executeBindings pass, which needs
        // every view field already assigned.
        invalidateAll();
    }

    /**
     * Forces a full refresh. Bit 18 is part of every write mask in executeBindings, and it alone
     * enables the strike-through step.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any pending single bits, which loses nothing.
                // For example, pending 0x5 becomes 0x40000, and 0x40000 & 0x60001 and 0x40000 &
                // 0x60004 are both nonzero, so color and priceComparison are still rebound.
                mDirtyFlags = 0x40000L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any bit is set, including bits 17 and 18. The lock makes this
     * read agree with the copy-and-clear in executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter keyed by variable id. Only BR.valueMapper is accepted, and the work is
     * delegated to setValueMapper. A value of another type fails the cast with ClassCastException,
     * and null is forwarded, which clears the mapper.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.valueMapper == variableId) {
            setValueMapper((com.zalrelio.uicore.offersbase.valuemappers.LoyaltyPriceLabelValueMapper) variable);
        }
        else {
            // Any other id leaves all state untouched and returns false, telling the caller this
            // binding has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new mapper, which may be null. It then schedules a pass in which all seventeen
     * LiveData are fetched from it and the registrations move over to them.
     */
    @Override
    public void setValueMapper(@Nullable com.zalrelio.uicore.offersbase.valuemappers.LoyaltyPriceLabelValueMapper ValueMapper) {
        this.mValueMapper = ValueMapper;
        synchronized(this) {
            // Bit 17 is present in every read mask. For example, 0x20000 & 0x60400 is nonzero, so
            // price is re-read from the new mapper even though its own bit 0x400 was never set.
            mDirtyFlags |= 0x20000L;
        }
        // Observers of this binding's valueMapper property are told first. requestRebind then only
        // schedules executeBindings and does not run it immediately.
        notifyPropertyChanged(BR.valueMapper);
        super.requestRebind();
    }

    /**
     * Called with the slot id that was passed to updateLiveDataRegistration when that LiveData
     * changes. Each case casts to the type registered in that slot and delegates to a handler that
     * sets bit 1 << slot. A true return makes the base class schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeValueMapperColor((androidx.lifecycle.LiveData<android.graphics.drawable.ColorDrawable>) object, fieldId);
            case 1 :
                return onChangeValueMapperOldPriceEur((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeValueMapperPriceComparison((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeValueMapperShowOnlyTag((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeValueMapperOldPrice((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeValueMapperLoyaltyLabelRelativeToExistingPrice((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeValueMapperBackgroundVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeValueMapperComparisonDiscountPercent((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeValueMapperPriceComparisonColor((androidx.lifecycle.LiveData<android.graphics.drawable.ColorDrawable>) object, fieldId);
            case 9 :
                return onChangeValueMapperDiscountPercent((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeValueMapperPrice((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeValueMapperDesignPlaceholder((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeValueMapperPriceEur((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeValueMapperLoyaltyLabelExistingPrice((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeValueMapperOldPriceComparison((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeValueMapperLoyaltyLabelPerishabilityDiscount((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeValueMapperComparisonPrice((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        // Ids outside 0 to 16 are never registered here, so they report no change and trigger no
        // rebind.
        return false;
    }
    /**
     * Every handler below follows this pattern. Slot 0 sets 0x1, slot 5 sets 0x20, and slot 16
     * sets 0x10000. The bit is set only when fieldId equals BR._all; any other fieldId leaves the
     * flags alone and returns false.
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
    private boolean onChangeValueMapperPriceComparison(androidx.lifecycle.LiveData<java.lang.Boolean> ValueMapperPriceComparison, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValueMapperShowOnlyTag(androidx.lifecycle.LiveData<java.lang.Boolean> ValueMapperShowOnlyTag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValueMapperOldPrice(androidx.lifecycle.LiveData<java.lang.String> ValueMapperOldPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValueMapperLoyaltyLabelRelativeToExistingPrice(androidx.lifecycle.LiveData<java.lang.String> ValueMapperLoyaltyLabelRelativeToExistingPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValueMapperBackgroundVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ValueMapperBackgroundVisible, int fieldId) {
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
     * Bit 0x100 feeds four views at once in executeBindings: three text colors and one background
     * tint. A single change to this LiveData therefore repaints all four.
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
    private boolean onChangeValueMapperDiscountPercent(androidx.lifecycle.LiveData<java.lang.String> ValueMapperDiscountPercent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValueMapperPrice(androidx.lifecycle.LiveData<java.lang.String> ValueMapperPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValueMapperDesignPlaceholder(androidx.lifecycle.LiveData<java.lang.String> ValueMapperDesignPlaceholder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValueMapperPriceEur(androidx.lifecycle.LiveData<java.lang.String> ValueMapperPriceEur, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValueMapperLoyaltyLabelExistingPrice(androidx.lifecycle.LiveData<java.lang.String> ValueMapperLoyaltyLabelExistingPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValueMapperOldPriceComparison(androidx.lifecycle.LiveData<java.lang.String> ValueMapperOldPriceComparison, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValueMapperLoyaltyLabelPerishabilityDiscount(androidx.lifecycle.LiveData<java.lang.String> ValueMapperLoyaltyLabelPerishabilityDiscount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16 is the highest LiveData slot. Its bit 0x10000 sits directly below bit 17, which is
     * reserved for replacing the mapper itself.
     */
    private boolean onChangeValueMapperComparisonPrice(androidx.lifecycle.LiveData<java.lang.String> ValueMapperComparisonPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass in two phases. First, for each group whose mask hits, it fetches the
     * LiveData from the mapper, re-registers it in its slot and reads its current value. Then it
     * writes each value to its views under the same mask, so a view is written only in a pass that
     * also produced its value.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy and the reset happen under the lock the setters use. A change that arrives
        // while views are being written therefore sets a fresh bit for the next pass instead of
        // being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the field once keeps every group in this pass on the same mapper instance, even
        // if setValueMapper runs in between.
        com.zalrelio.uicore.offersbase.valuemappers.LoyaltyPriceLabelValueMapper valueMapper = mValueMapper;
        // These defaults are what views receive when the mapper, a LiveData or its value is null:
        // null text, color 0 and false booleans. The container visibility is always recomputed
        // from the boolean before use, so a false default yields View.GONE.
        java.lang.String valueMapperOldPriceEurGetValue = null;
        boolean valueMapperPriceComparisonGetValue = false;
        int valueMapperPriceComparisonColorGetValueGetColor = 0;
        java.lang.Boolean valueMapperShowOnlyTagGetValue = null;
        boolean valueMapperShowOnlyTagGetValueGetValue = false;
        android.graphics.drawable.ColorDrawable valueMapperColorGetValue = null;
        int valueMapperPriceComparisonGetValueViewVISIBLEViewGONE = 0;
        java.lang.String valueMapperLoyaltyLabelExistingPriceGetValue = null;
        java.lang.String valueMapperLoyaltyLabelPerishabilityDiscountGetValue = null;
        java.lang.String valueMapperComparisonPriceGetValue = null;
        java.lang.String valueMapperPriceEurGetValue = null;
        boolean valueMapperBackgroundVisibleGetValueGetValue = false;
        android.graphics.drawable.ColorDrawable valueMapperPriceComparisonColorGetValue = null;
        java.lang.String valueMapperOldPriceComparisonGetValue = null;
        java.lang.String valueMapperDiscountPercentGetValue = null;
        int valueMapperColorGetValueGetColor = 0;
        java.lang.String valueMapperLoyaltyLabelRelativeToExistingPriceGetValue = null;
        java.lang.String valueMapperComparisonDiscountPercentGetValue = null;
        java.lang.String valueMapperPriceGetValue = null;
        java.lang.String valueMapperDesignPlaceholderGetValue = null;
        java.lang.String valueMapperOldPriceGetValue = null;
        java.lang.Boolean valueMapperBackgroundVisibleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> valueMapperBackgroundVisibleGetValue1 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> valueMapperPriceComparisonGetValue1 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> valueMapperShowOnlyTagGetValue1 = null;
        androidx.lifecycle.LiveData<java.lang.String> valueMapperLoyaltyLabelRelativeToExistingPriceGetValue1 = null;
        androidx.lifecycle.LiveData<java.lang.String> valueMapperOldPriceGetValue1 = null;
        androidx.lifecycle.LiveData<java.lang.String> valueMapperComparisonDiscountPercentGetValue1 = null;
        androidx.lifecycle.LiveData<android.graphics.drawable.ColorDrawable> valueMapperPriceComparisonColorGetValue1 = null;
        androidx.lifecycle.LiveData<java.lang.String> valueMapperDiscountPercentGetValue1 = null;
        androidx.lifecycle.LiveData<java.lang.String> valueMapperPriceGetValue1 = null;
        androidx.lifecycle.LiveData<java.lang.String> valueMapperDesignPlaceholderGetValue1 = null;
        androidx.lifecycle.LiveData<java.lang.String> valueMapperPriceEurGetValue1 = null;
        androidx.lifecycle.LiveData<java.lang.String> valueMapperLoyaltyLabelExistingPriceGetValue1 = null;
        androidx.lifecycle.LiveData<java.lang.String> valueMapperOldPriceComparisonGetValue1 = null;
        androidx.lifecycle.LiveData<android.graphics.drawable.ColorDrawable> valueMapperColorGetValue1 = null;
        androidx.lifecycle.LiveData<java.lang.String> valueMapperOldPriceEurGetValue1 = null;
        androidx.lifecycle.LiveData<java.lang.String> valueMapperLoyaltyLabelPerishabilityDiscountGetValue1 = null;
        androidx.lifecycle.LiveData<java.lang.String> valueMapperComparisonPriceGetValue1 = null;

        // 0x7ffff covers bits 0 through 18. With none of them set, the whole read phase is
        // skipped, and each write below is skipped as well, because its mask lies inside this one.
        if ((dirtyFlags & 0x7ffffL) != 0) {


            // Each group mask combines one LiveData bit with bits 17 and 18: 0x60001 = 0x40000 |
            // 0x20000 | 0x1. Color is thus re-read after invalidateAll, after a new mapper, or
            // after the color LiveData itself changes, but not when only price (0x400) changed.
            if ((dirtyFlags & 0x60001L) != 0) {

                    if (valueMapper != null) {
                        // read valueMapper.color
                        valueMapperColorGetValue1 = valueMapper.getColor();
                    }
                    // Registration runs even when the mapper is null, and then null replaces
                    // whatever slot 0 watched before. This keeps the slot bound to the current
                    // mapper's LiveData, whose later changes reach onFieldChange case 0 once a
                    // lifecycle owner is set on the binding.
                    updateLiveDataRegistration(0, valueMapperColorGetValue1);


                    if (valueMapperColorGetValue1 != null) {
                        // read valueMapper.color.getValue()
                        valueMapperColorGetValue = valueMapperColorGetValue1.getValue();
                    }


                    // A null drawable leaves 0, which as a packed ARGB int is fully transparent.
                    // That 0 is then applied as both text color and tint.
                    if (valueMapperColorGetValue != null) {
                        // read valueMapper.color.getValue().getColor()
                        valueMapperColorGetValueGetColor = valueMapperColorGetValue.getColor();
                    }
            }
            if ((dirtyFlags & 0x60002L) != 0) {

                    if (valueMapper != null) {
                        // read valueMapper.oldPriceEur
                        valueMapperOldPriceEurGetValue1 = valueMapper.getOldPriceEur();
                    }
                    updateLiveDataRegistration(1, valueMapperOldPriceEurGetValue1);


                    if (valueMapperOldPriceEurGetValue1 != null) {
                        // read valueMapper.oldPriceEur.getValue()
                        valueMapperOldPriceEurGetValue = valueMapperOldPriceEurGetValue1.getValue();
                    }
            }
            // priceComparison is unboxed only when its LiveData exists. A missing LiveData and a
            // null value both end as false, which maps to View.GONE for
            // loyaltyComparePriceContainer.
            if ((dirtyFlags & 0x60004L) != 0) {

                    if (valueMapper != null) {
                        // read valueMapper.priceComparison
                        valueMapperPriceComparisonGetValue1 = valueMapper.getPriceComparison();
                    }
                    updateLiveDataRegistration(2, valueMapperPriceComparisonGetValue1);


                    if (valueMapperPriceComparisonGetValue1 != null) {
                        // read safeUnbox(valueMapper.priceComparison.getValue())
                        valueMapperPriceComparisonGetValue = androidx.databinding.ViewDataBinding.safeUnbox(valueMapperPriceComparisonGetValue1.getValue());
                    }
                if((dirtyFlags & 0x60004L) != 0) {
                    if(valueMapperPriceComparisonGetValue) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read ValueMapper.priceComparison.getValue() ? View.VISIBLE : View.GONE
                    valueMapperPriceComparisonGetValueViewVISIBLEViewGONE = ((valueMapperPriceComparisonGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Unlike priceComparison, safeUnbox here also runs when the LiveData is null. It then
            // receives a null Boolean and yields false, and that false is what the onlyTag adapter
            // receives.
            if ((dirtyFlags & 0x60008L) != 0) {

                    if (valueMapper != null) {
                        // read valueMapper.showOnlyTag
                        valueMapperShowOnlyTagGetValue1 = valueMapper.getShowOnlyTag();
                    }
                    updateLiveDataRegistration(3, valueMapperShowOnlyTagGetValue1);


                    if (valueMapperShowOnlyTagGetValue1 != null) {
                        // read valueMapper.showOnlyTag.getValue()
                        valueMapperShowOnlyTagGetValue = valueMapperShowOnlyTagGetValue1.getValue();
                    }


                    // read safeUnbox(valueMapper.showOnlyTag.getValue())
                    valueMapperShowOnlyTagGetValueGetValue = androidx.databinding.ViewDataBinding.safeUnbox(valueMapperShowOnlyTagGetValue);
            }
            if ((dirtyFlags & 0x60010L) != 0) {

                    if (valueMapper != null) {
                        // read valueMapper.oldPrice
                        valueMapperOldPriceGetValue1 = valueMapper.getOldPrice();
                    }
                    updateLiveDataRegistration(4, valueMapperOldPriceGetValue1);


                    if (valueMapperOldPriceGetValue1 != null) {
                        // read valueMapper.oldPrice.getValue()
                        valueMapperOldPriceGetValue = valueMapperOldPriceGetValue1.getValue();
                    }
            }
            if ((dirtyFlags & 0x60020L) != 0) {

                    if (valueMapper != null) {
                        // read valueMapper.loyaltyLabelRelativeToExistingPrice
                        valueMapperLoyaltyLabelRelativeToExistingPriceGetValue1 = valueMapper.getLoyaltyLabelRelativeToExistingPrice();
                    }
                    updateLiveDataRegistration(5, valueMapperLoyaltyLabelRelativeToExistingPriceGetValue1);


                    if (valueMapperLoyaltyLabelRelativeToExistingPriceGetValue1 != null) {
                        // read valueMapper.loyaltyLabelRelativeToExistingPrice.getValue()
                        valueMapperLoyaltyLabelRelativeToExistingPriceGetValue = valueMapperLoyaltyLabelRelativeToExistingPriceGetValue1.getValue();
                    }
            }
            // backgroundVisible is handled the same way. A null mapper, LiveData or value all
            // become false before reaching the root view's adapter.
            if ((dirtyFlags & 0x60040L) != 0) {

                    if (valueMapper != null) {
                        // read valueMapper.backgroundVisible
                        valueMapperBackgroundVisibleGetValue1 = valueMapper.getBackgroundVisible();
                    }
                    updateLiveDataRegistration(6, valueMapperBackgroundVisibleGetValue1);


                    if (valueMapperBackgroundVisibleGetValue1 != null) {
                        // read valueMapper.backgroundVisible.getValue()
                        valueMapperBackgroundVisibleGetValue = valueMapperBackgroundVisibleGetValue1.getValue();
                    }


                    // read safeUnbox(valueMapper.backgroundVisible.getValue())
                    valueMapperBackgroundVisibleGetValueGetValue = androidx.databinding.ViewDataBinding.safeUnbox(valueMapperBackgroundVisibleGetValue);
            }
            if ((dirtyFlags & 0x60080L) != 0) {

                    if (valueMapper != null) {
                        // read valueMapper.comparisonDiscountPercent
                        valueMapperComparisonDiscountPercentGetValue1 = valueMapper.getComparisonDiscountPercent();
                    }
                    updateLiveDataRegistration(7, valueMapperComparisonDiscountPercentGetValue1);


                    if (valueMapperComparisonDiscountPercentGetValue1 != null) {
                        // read valueMapper.comparisonDiscountPercent.getValue()
                        valueMapperComparisonDiscountPercentGetValue = valueMapperComparisonDiscountPercentGetValue1.getValue();
                    }
            }
            // The color int read here is shared by four writes in the block guarded by 0x60100.
            // Its default of 0 applies whenever the mapper, the LiveData or the drawable is
            // missing.
            if ((dirtyFlags & 0x60100L) != 0) {

                    if (valueMapper != null) {
                        // read valueMapper.priceComparisonColor
                        valueMapperPriceComparisonColorGetValue1 = valueMapper.getPriceComparisonColor();
                    }
                    updateLiveDataRegistration(8, valueMapperPriceComparisonColorGetValue1);


                    if (valueMapperPriceComparisonColorGetValue1 != null) {
                        // read valueMapper.priceComparisonColor.getValue()
                        valueMapperPriceComparisonColorGetValue = valueMapperPriceComparisonColorGetValue1.getValue();
                    }


                    if (valueMapperPriceComparisonColorGetValue != null) {
                        // read valueMapper.priceComparisonColor.getValue().getColor()
                        valueMapperPriceComparisonColorGetValueGetColor = valueMapperPriceComparisonColorGetValue.getColor();
                    }
            }
            if ((dirtyFlags & 0x60200L) != 0) {

                    if (valueMapper != null) {
                        // read valueMapper.discountPercent
                        valueMapperDiscountPercentGetValue1 = valueMapper.getDiscountPercent();
                    }
                    updateLiveDataRegistration(9, valueMapperDiscountPercentGetValue1);


                    if (valueMapperDiscountPercentGetValue1 != null) {
                        // read valueMapper.discountPercent.getValue()
                        valueMapperDiscountPercentGetValue = valueMapperDiscountPercentGetValue1.getValue();
                    }
            }
            if ((dirtyFlags & 0x60400L) != 0) {

                    if (valueMapper != null) {
                        // read valueMapper.price
                        valueMapperPriceGetValue1 = valueMapper.getPrice();
                    }
                    updateLiveDataRegistration(10, valueMapperPriceGetValue1);


                    if (valueMapperPriceGetValue1 != null) {
                        // read valueMapper.price.getValue()
                        valueMapperPriceGetValue = valueMapperPriceGetValue1.getValue();
                    }
            }
            if ((dirtyFlags & 0x60800L) != 0) {

                    if (valueMapper != null) {
                        // read valueMapper.designPlaceholder
                        valueMapperDesignPlaceholderGetValue1 = valueMapper.getDesignPlaceholder();
                    }
                    updateLiveDataRegistration(11, valueMapperDesignPlaceholderGetValue1);


                    if (valueMapperDesignPlaceholderGetValue1 != null) {
                        // read valueMapper.designPlaceholder.getValue()
                        valueMapperDesignPlaceholderGetValue = valueMapperDesignPlaceholderGetValue1.getValue();
                    }
            }
            if ((dirtyFlags & 0x61000L) != 0) {

                    if (valueMapper != null) {
                        // read valueMapper.priceEur
                        valueMapperPriceEurGetValue1 = valueMapper.getPriceEur();
                    }
                    updateLiveDataRegistration(12, valueMapperPriceEurGetValue1);


                    if (valueMapperPriceEurGetValue1 != null) {
                        // read valueMapper.priceEur.getValue()
                        valueMapperPriceEurGetValue = valueMapperPriceEurGetValue1.getValue();
                    }
            }
            if ((dirtyFlags & 0x62000L) != 0) {

                    if (valueMapper != null) {
                        // read valueMapper.loyaltyLabelExistingPrice
                        valueMapperLoyaltyLabelExistingPriceGetValue1 = valueMapper.getLoyaltyLabelExistingPrice();
                    }
                    updateLiveDataRegistration(13, valueMapperLoyaltyLabelExistingPriceGetValue1);


                    if (valueMapperLoyaltyLabelExistingPriceGetValue1 != null) {
                        // read valueMapper.loyaltyLabelExistingPrice.getValue()
                        valueMapperLoyaltyLabelExistingPriceGetValue = valueMapperLoyaltyLabelExistingPriceGetValue1.getValue();
                    }
            }
            if ((dirtyFlags & 0x64000L) != 0) {

                    if (valueMapper != null) {
                        // read valueMapper.oldPriceComparison
                        valueMapperOldPriceComparisonGetValue1 = valueMapper.getOldPriceComparison();
                    }
                    updateLiveDataRegistration(14, valueMapperOldPriceComparisonGetValue1);


                    if (valueMapperOldPriceComparisonGetValue1 != null) {
                        // read valueMapper.oldPriceComparison.getValue()
                        valueMapperOldPriceComparisonGetValue = valueMapperOldPriceComparisonGetValue1.getValue();
                    }
            }
            if ((dirtyFlags & 0x68000L) != 0) {

                    if (valueMapper != null) {
                        // read valueMapper.loyaltyLabelPerishabilityDiscount
                        valueMapperLoyaltyLabelPerishabilityDiscountGetValue1 = valueMapper.getLoyaltyLabelPerishabilityDiscount();
                    }
                    updateLiveDataRegistration(15, valueMapperLoyaltyLabelPerishabilityDiscountGetValue1);


                    if (valueMapperLoyaltyLabelPerishabilityDiscountGetValue1 != null) {
                        // read valueMapper.loyaltyLabelPerishabilityDiscount.getValue()
                        valueMapperLoyaltyLabelPerishabilityDiscountGetValue = valueMapperLoyaltyLabelPerishabilityDiscountGetValue1.getValue();
                    }
            }
            // The top slot follows the same rule as the rest: 0x70000 is slot 16's bit 0x10000
            // plus bits 17 and 18.
            if ((dirtyFlags & 0x70000L) != 0) {

                    if (valueMapper != null) {
                        // read valueMapper.comparisonPrice
                        valueMapperComparisonPriceGetValue1 = valueMapper.getComparisonPrice();
                    }
                    updateLiveDataRegistration(16, valueMapperComparisonPriceGetValue1);


                    if (valueMapperComparisonPriceGetValue1 != null) {
                        // read valueMapper.comparisonPrice.getValue()
                        valueMapperComparisonPriceGetValue = valueMapperComparisonPriceGetValue1.getValue();
                    }
            }
        }
        // From here on, each write runs under exactly the mask of the read that filled its local.
        // Text goes through the setValue binding adapter, which receives null when nothing was
        // read.
        if ((dirtyFlags & 0x60800L) != 0) {
            com.zalrelio.uicore.offersbase.details.binding.BindingAdaptersKt.setValue(this.designPlaceholder, valueMapperDesignPlaceholderGetValue);
        }
        // priceComparisonColor drives the existingPriceRelationLabel, onlyTag and textPrice text
        // colors plus the textDiscount tint. For example, a change that sets only 0x100 runs its
        // read group and this block and nothing else.
        if ((dirtyFlags & 0x60100L) != 0) {
            this.existingPriceRelationLabel.setTextColor(valueMapperPriceComparisonColorGetValueGetColor);
            this.onlyTag.setTextColor(valueMapperPriceComparisonColorGetValueGetColor);
            this.textPrice.setTextColor(valueMapperPriceComparisonColorGetValueGetColor);
            // Background tint lists need API 21 or later, so on older builds the tint is skipped
            // while the three text colors are still applied. Converters turns the int into a
            // single-color ColorStateList.
            if(getBuildSdkInt() >= 21) {
                this.textDiscount.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(valueMapperPriceComparisonColorGetValueGetColor));
            }
        }
        if ((dirtyFlags & 0x60020L) != 0) {
            com.zalrelio.uicore.offersbase.details.binding.BindingAdaptersKt.setValue(this.existingPriceRelationLabel, valueMapperLoyaltyLabelRelativeToExistingPriceGetValue);
        }
        if ((dirtyFlags & 0x68000L) != 0) {
            com.zalrelio.uicore.offersbase.details.binding.BindingAdaptersKt.setValue(this.lowestPriceBeforeDiscountLabel, valueMapperLoyaltyLabelPerishabilityDiscountGetValue);
        }
        // VISIBLE when priceComparison is true, and GONE otherwise, including when the mapper is
        // null. GONE removes the container from layout rather than just hiding it.
        if ((dirtyFlags & 0x60004L) != 0) {
            this.loyaltyComparePriceContainer.setVisibility(valueMapperPriceComparisonGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x60008L) != 0) {
            // onlyTag's visibility goes through an adapter that takes the boolean directly,
            // whereas the container above gets a visibility constant computed here.
            com.zalrelio.uicore.offersbase.details.binding.BindingAdaptersKt.setVisibility(this.onlyTag, valueMapperShowOnlyTagGetValueGetValue);
        }
        if ((dirtyFlags & 0x62000L) != 0) {
            com.zalrelio.uicore.offersbase.details.binding.BindingAdaptersKt.setValue(this.priceBeforeDiscountLabel, valueMapperLoyaltyLabelExistingPriceGetValue);
        }
        if ((dirtyFlags & 0x60040L) != 0) {
            // The root view's background is toggled by the backgroundVisible boolean through the
            // setBackgroundVisible adapter.
            com.zalrelio.uicore.offersbase.details.binding.BindingAdaptersKt.setBackgroundVisible(this.root, valueMapperBackgroundVisibleGetValueGetValue);
        }
        // The discount texts cross over: textDiscount shows comparisonDiscountPercent (slot 7),
        // while textDiscountCompare, further down, shows discountPercent (slot 9).
        if ((dirtyFlags & 0x60080L) != 0) {
            com.zalrelio.uicore.offersbase.details.binding.BindingAdaptersKt.setValue(this.textDiscount, valueMapperComparisonDiscountPercentGetValue);
        }
        // The color LiveData tints textDiscountCompare (API 21 and up only) and colors
        // textPriceCompare. The compare views therefore follow color, while textDiscount and
        // textPrice follow priceComparisonColor.
        if ((dirtyFlags & 0x60001L) != 0) {
            if(getBuildSdkInt() >= 21) {
                this.textDiscountCompare.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(valueMapperColorGetValueGetColor));
            }
            this.textPriceCompare.setTextColor(valueMapperColorGetValueGetColor);
        }
        if ((dirtyFlags & 0x60200L) != 0) {
            com.zalrelio.uicore.offersbase.details.binding.BindingAdaptersKt.setValue(this.textDiscountCompare, valueMapperDiscountPercentGetValue);
        }
        if ((dirtyFlags & 0x60010L) != 0) {
            com.zalrelio.uicore.offersbase.details.binding.BindingAdaptersKt.setValue(this.textOldprice, valueMapperOldPriceGetValue);
        }
        // Only bit 18 enables this block. The strike-through flag is thus applied to the three
        // old-price views on the first pass and after each invalidateAll, never on a mapper or
        // LiveData change, and its value is always true.
        if ((dirtyFlags & 0x40000L) != 0) {
            com.zalrelio.uicore.offersbase.details.binding.BindingAdaptersKt.setStrikeTextFlag(this.textOldprice, true);
            com.zalrelio.uicore.offersbase.details.binding.BindingAdaptersKt.setStrikeTextFlag(this.textOldpriceCompare, true);
            com.zalrelio.uicore.offersbase.details.binding.BindingAdaptersKt.setStrikeTextFlag(this.textOldpriceEur, true);
        }
        // oldPriceComparison (slot 14) goes to textOldpriceCompare, and oldPriceEur (slot 1) goes
        // to textOldpriceEur in the next block.
        if ((dirtyFlags & 0x64000L) != 0) {
            com.zalrelio.uicore.offersbase.details.binding.BindingAdaptersKt.setValue(this.textOldpriceCompare, valueMapperOldPriceComparisonGetValue);
        }
        if ((dirtyFlags & 0x60002L) != 0) {
            com.zalrelio.uicore.offersbase.details.binding.BindingAdaptersKt.setValue(this.textOldpriceEur, valueMapperOldPriceEurGetValue);
        }
        // The price texts also cross over: textPrice shows comparisonPrice (slot 16), while
        // textPriceCompare shows price (slot 10).
        if ((dirtyFlags & 0x70000L) != 0) {
            com.zalrelio.uicore.offersbase.details.binding.BindingAdaptersKt.setValue(this.textPrice, valueMapperComparisonPriceGetValue);
        }
        if ((dirtyFlags & 0x60400L) != 0) {
            com.zalrelio.uicore.offersbase.details.binding.BindingAdaptersKt.setValue(this.textPriceCompare, valueMapperPriceGetValue);
        }
        // priceEur (slot 12) feeds textPriceEur. This is the last write, and the order of these
        // blocks does not matter, because each touches its own view property.
        if ((dirtyFlags & 0x61000L) != 0) {
            com.zalrelio.uicore.offersbase.details.binding.BindingAdaptersKt.setValue(this.textPriceEur, valueMapperPriceEurGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): valueMapper.color
        flag 1 (0x2L): valueMapper.oldPriceEur
        flag 2 (0x4L): valueMapper.priceComparison
        flag 3 (0x8L): valueMapper.showOnlyTag
        flag 4 (0x10L): valueMapper.oldPrice
        flag 5 (0x20L): valueMapper.loyaltyLabelRelativeToExistingPrice
        flag 6 (0x40L): valueMapper.backgroundVisible
        flag 7 (0x80L): valueMapper.comparisonDiscountPercent
        flag 8 (0x100L): valueMapper.priceComparisonColor
        flag 9 (0x200L): valueMapper.discountPercent
        flag 10 (0x400L): valueMapper.price
        flag 11 (0x800L): valueMapper.designPlaceholder
        flag 12 (0x1000L): valueMapper.priceEur
        flag 13 (0x2000L): valueMapper.loyaltyLabelExistingPrice
        flag 14 (0x4000L): valueMapper.oldPriceComparison
        flag 15 (0x8000L): valueMapper.loyaltyLabelPerishabilityDiscount
        flag 16 (0x10000L): valueMapper.comparisonPrice
        flag 17 (0x20000L): valueMapper
        flag 18 (0x40000L): null
        flag 19 (0x80000L): ValueMapper.priceComparison.getValue() ? View.VISIBLE : View.GONE
        flag 20 (0x100000L): ValueMapper.priceComparison.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
