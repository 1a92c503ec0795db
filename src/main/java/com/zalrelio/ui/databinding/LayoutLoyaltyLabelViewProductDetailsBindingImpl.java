/*
 * Keeps the views of a price label layout in step with the eighteen LiveData properties of a
 * LoyaltyPriceLabelValueMapper. Strings go into text views, ColorDrawable colors into text colors
 * and one background tint, and booleans into visibility and background adapters. The constructor
 * finds the views, clears their binding tags and schedules a full bind. After that, setValueMapper
 * and each observed LiveData change only set a bit in mDirtyFlags; the rebind is requested either
 * directly or by the base binding when a change handler returns true. executeBindings then takes
 * and clears those bits under the object lock, re-reads just the properties whose bit is set,
 * re-registers their observers and pushes the values into the views, and until a mapper is set
 * every property binds to its default of null text, color 0 or false.
 */
package com.zalrelio.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrelio.ui.BR;
import com.zalrelio.ui.R;

/**
 * Concrete binding for the layout. The view fields and mValueMapper are inherited, and this class
 * tracks which bound properties changed and applies them. In mDirtyFlags, bits 0 to 17 double as
 * the local field ids passed to updateLiveDataRegistration and received by onFieldChange. Bit 18
 * marks a newly set value mapper, and bit 19 marks a full invalidation.
 */
public class LayoutLoyaltyLabelViewProductDetailsBindingImpl extends LayoutLoyaltyLabelViewProductDetailsBinding  {

    /**
     * No included sub-layouts, so mapBindings has no include slots to fill.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id but no binding expression are found through this id-to-slot table
     * instead of through binding tags. Slots 15 to 18 are exactly the ones later cast to the three
     * Barriers and the ImageView.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.discount_barrier, 15);
        sViewsWithIds.put(R.id.xtra_logo, 16);
        sViewsWithIds.put(R.id.price_barrier, 17);
        sViewsWithIds.put(R.id.bottom_barrier, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /* flag mapping
        flag 0 (0x1L): ValueMapper.color
        flag 1 (0x2L): ValueMapper.oldPriceEur
        flag 2 (0x4L): ValueMapper.colorPrice
        flag 3 (0x8L): ValueMapper.showOnlyTag
        flag 4 (0x10L): ValueMapper.oldPrice
        flag 5 (0x20L): ValueMapper.oldPriceXtra
        flag 6 (0x40L): ValueMapper.oldPriceRoXtra
        flag 7 (0x80L): ValueMapper.backgroundVisible
        flag 8 (0x100L): ValueMapper.detailLoyaltyLabelExistingPrice
        flag 9 (0x200L): ValueMapper.loyaltyLabel
        flag 10 (0x400L): ValueMapper.priceComparisonColor
        flag 11 (0x800L): ValueMapper.discountPercent
        flag 12 (0x1000L): ValueMapper.detailLoyaltyLabelRelativeToExistingPrice
        flag 13 (0x2000L): ValueMapper.price
        flag 14 (0x4000L): ValueMapper.detailLoyaltyPolishThirtyDaysPrice
        flag 15 (0x8000L): ValueMapper.priceEur
        flag 16 (0x10000L): ValueMapper.oldPriceRo
        flag 17 (0x20000L): ValueMapper.detailLoyaltyLabelPerishabilityDiscount
        flag 18 (0x40000L): valueMapper
        flag 19 (0x80000L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;
    /**
     * Entry point used at inflation. mapBindings walks root and fills a 19-slot array: index 0 is
     * the root ConstraintLayout, 1 to 14 are the tagged text views with bound values, and 15 to 18
     * are the views listed in sViewsWithIds.
     */
    public LayoutLoyaltyLabelViewProductDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the already mapped slot array so the views can be cast and handed to the base
     * constructor in one step.
     */
    private LayoutLoyaltyLabelViewProductDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 18 is the number of local observable slots, one per LiveData property (ids 0 to 17).
        // The casts must stay in the base constructor's parameter order, since each slot is
        // matched to a view field by position alone.
        super(bindingComponent, root, 18
            , (androidx.constraintlayout.widget.Barrier) bindings[18]
            , (androidx.constraintlayout.widget.Barrier) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.Barrier) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[16]
            );
        // mapBindings located these views by their binding tags; once the views are held in
        // fields, the tags are cleared so they no longer carry binding markers.
        this.existingPriceRelationLabel.setTag(null);
        this.lowestPriceBeforeDiscountLabel.setTag(null);
        // Slot 0 is the layout root; it is kept in a field because its background is bound to
        // backgroundVisible in executeBindings.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.onlyTag.setTag(null);
        this.polish30DaysPrice.setTag(null);
        this.priceBeforeDiscountLabel.setTag(null);
        this.textDiscount.setTag(null);
        this.textLabel.setTag(null);
        this.textOldprice.setTag(null);
        this.textOldpriceEur.setTag(null);
        this.textOldpriceRo.setTag(null);
        this.textOldpriceRoXtra.setTag(null);
        this.textOldpriceXtra.setTag(null);
        this.textPrice.setTag(null);
        this.textPriceEur.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // Replaces the initial -1L with the single full-invalidate bit and schedules the first
        // pass. That pass binds every property and also sets the strike-through flags.
        invalidateAll();
    }

    /**
     * Marks everything stale. Because 0x80000 is part of every read and write mask in
     * executeBindings, this one bit makes every block run, including the strike-through block that
     * no other bit reaches.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any other pending bits. Nothing is lost,
                // because the full-invalidate bit already covers every block they would select.
                mDirtyFlags = 0x80000L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock the writers use. Any set bit counts as pending until
     * executeBindings zeroes the field.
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
     * Generic setter keyed by BR ids. Only BR.valueMapper is accepted, and the cast throws
     * ClassCastException if the object is not a LoyaltyPriceLabelValueMapper. A null variable
     * passes the cast and is stored as null.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.valueMapper == variableId) {
            setValueMapper((com.zalrelio.ui.offerbase.valuemappers.details.LoyaltyPriceLabelValueMapper) variable);
        }
        else {
            // Unknown ids leave all state unchanged and report false, so the caller can tell this
            // layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the mapper and sets bit 18, which every property mask includes, so the next pass
     * re-reads all eighteen getters and swaps their observers. Bit 19 stays clear, so the
     * strike-through flags are not reapplied. Passing null makes every property bind to its
     * default.
     */
    @Override
    public void setValueMapper(@Nullable com.zalrelio.ui.offerbase.valuemappers.details.LoyaltyPriceLabelValueMapper ValueMapper) {
        this.mValueMapper = ValueMapper;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        // Notifies listeners of the valueMapper property itself; this is separate from the rebind
        // on the next line, which refreshes this layout's own views.
        notifyPropertyChanged(BR.valueMapper);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData registered under a local field id emits, and the id selects
     * the handler whose bit matches it. For example, id 13 reaches onChangeValueMapperPrice and
     * bit 0x2000. A true result means a bit was set and a rebind is due.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeValueMapperColor((androidx.lifecycle.LiveData<android.graphics.drawable.ColorDrawable>) object, fieldId);
            case 1 :
                return onChangeValueMapperOldPriceEur((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeValueMapperColorPrice((androidx.lifecycle.LiveData<android.graphics.drawable.ColorDrawable>) object, fieldId);
            case 3 :
                return onChangeValueMapperShowOnlyTag((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeValueMapperOldPrice((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeValueMapperOldPriceXtra((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeValueMapperOldPriceRoXtra((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeValueMapperBackgroundVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeValueMapperDetailLoyaltyLabelExistingPrice((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeValueMapperLoyaltyLabel((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeValueMapperPriceComparisonColor((androidx.lifecycle.LiveData<android.graphics.drawable.ColorDrawable>) object, fieldId);
            case 11 :
                return onChangeValueMapperDiscountPercent((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeValueMapperDetailLoyaltyLabelRelativeToExistingPrice((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeValueMapperPrice((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeValueMapperDetailLoyaltyPolishThirtyDaysPrice((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeValueMapperPriceEur((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeValueMapperOldPriceRo((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeValueMapperDetailLoyaltyLabelPerishabilityDiscount((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        // Ids outside 0 to 17 are never registered by this binding, so they report no change.
        return false;
    }

    /**
     * Each change handler has the same shape: only a whole-object change (BR._all) sets its bit,
     * here 0x1 for the shared color property. Any other fieldId is ignored and returns false.
     */
    private boolean onChangeValueMapperColor(androidx.lifecycle.LiveData<android.graphics.drawable.ColorDrawable> ValueMapperColor, int fieldId) {
        // LiveData observers report their updates with BR._all, so this is the branch taken when
        // the value changes.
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
    private boolean onChangeValueMapperColorPrice(androidx.lifecycle.LiveData<android.graphics.drawable.ColorDrawable> ValueMapperColorPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 selects only the onlyTag visibility read and write blocks.
     */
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
    private boolean onChangeValueMapperOldPriceXtra(androidx.lifecycle.LiveData<java.lang.String> ValueMapperOldPriceXtra, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValueMapperOldPriceRoXtra(androidx.lifecycle.LiveData<java.lang.String> ValueMapperOldPriceRoXtra, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 selects only the root layout background read and write blocks.
     */
    private boolean onChangeValueMapperBackgroundVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ValueMapperBackgroundVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValueMapperDetailLoyaltyLabelExistingPrice(androidx.lifecycle.LiveData<java.lang.String> ValueMapperDetailLoyaltyLabelExistingPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValueMapperLoyaltyLabel(androidx.lifecycle.LiveData<java.lang.String> ValueMapperLoyaltyLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValueMapperPriceComparisonColor(androidx.lifecycle.LiveData<android.graphics.drawable.ColorDrawable> ValueMapperPriceComparisonColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValueMapperDiscountPercent(androidx.lifecycle.LiveData<java.lang.String> ValueMapperDiscountPercent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValueMapperDetailLoyaltyLabelRelativeToExistingPrice(androidx.lifecycle.LiveData<java.lang.String> ValueMapperDetailLoyaltyLabelRelativeToExistingPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 refreshes only the price text. The price color is tracked by bit 0x4 in
     * onChangeValueMapperColorPrice, so a color change and a text change on textPrice rebind
     * independently.
     */
    private boolean onChangeValueMapperPrice(androidx.lifecycle.LiveData<java.lang.String> ValueMapperPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValueMapperDetailLoyaltyPolishThirtyDaysPrice(androidx.lifecycle.LiveData<java.lang.String> ValueMapperDetailLoyaltyPolishThirtyDaysPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValueMapperPriceEur(androidx.lifecycle.LiveData<java.lang.String> ValueMapperPriceEur, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValueMapperOldPriceRo(androidx.lifecycle.LiveData<java.lang.String> ValueMapperOldPriceRo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20000 is the highest per-property bit. Its masks combine it as 0xe0000 with the
     * variable bit and the full-invalidate bit.
     */
    private boolean onChangeValueMapperDetailLoyaltyLabelPerishabilityDiscount(androidx.lifecycle.LiveData<java.lang.String> ValueMapperDetailLoyaltyLabelPerishabilityDiscount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one rebind pass in two phases: it first reads every property whose bit is set,
     * registering observers as it goes, then writes the collected values to views. Each property's
     * mask is its own bit plus 0xc0000 (bits 18 and 19). A property therefore updates when its
     * LiveData changed, when a new mapper was set, or on full invalidation.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the pending bits and zeroes them while holding the lock the setters use. A change
        // arriving during this pass sets a fresh bit that is kept for the next pass rather than
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once so both phases use the same mapper even if setValueMapper runs
        // meanwhile.
        com.zalrelio.ui.offerbase.valuemappers.details.LoyaltyPriceLabelValueMapper valueMapper = mValueMapper;
        // These initial values are what views receive when the mapper, a LiveData, or its current
        // value is null: null strings, color 0 and false booleans.
        androidx.lifecycle.LiveData<android.graphics.drawable.ColorDrawable> ValueMapperColor = null;
        android.graphics.drawable.ColorDrawable valueMapperColorGetValue = null;
        int valueMapperColorGetColor = 0;
        androidx.lifecycle.LiveData<java.lang.String> ValueMapperOldPriceEur = null;
        java.lang.String valueMapperOldPriceEur = null;
        androidx.lifecycle.LiveData<android.graphics.drawable.ColorDrawable> ValueMapperColorPrice = null;
        android.graphics.drawable.ColorDrawable valueMapperColorPriceGetValue = null;
        int valueMapperColorPriceGetColor = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> ValueMapperShowOnlyTag = null;
        java.lang.Boolean valueMapperShowOnlyTagGetValue = null;
        boolean ValueMapperShowOnlyTagSafeUnboxValueMapperShowOnlyTag = false;
        androidx.lifecycle.LiveData<java.lang.String> ValueMapperOldPrice = null;
        java.lang.String valueMapperOldPrice = null;
        androidx.lifecycle.LiveData<java.lang.String> ValueMapperOldPriceXtra = null;
        java.lang.String valueMapperOldPriceXtra = null;
        androidx.lifecycle.LiveData<java.lang.String> ValueMapperOldPriceRoXtra = null;
        java.lang.String valueMapperOldPriceRoXtra = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> ValueMapperBackgroundVisible = null;
        java.lang.Boolean valueMapperBackgroundVisibleGetValue = null;
        boolean ValueMapperBackgroundVisibleSafeUnboxValueMapperBackgroundVisible = false;
        androidx.lifecycle.LiveData<java.lang.String> ValueMapperDetailLoyaltyLabelExistingPrice = null;
        java.lang.String valueMapperDetailLoyaltyLabelExistingPriceGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> ValueMapperLoyaltyLabel = null;
        java.lang.String valueMapperLoyaltyLabel = null;
        androidx.lifecycle.LiveData<android.graphics.drawable.ColorDrawable> ValueMapperPriceComparisonColor = null;
        android.graphics.drawable.ColorDrawable valueMapperPriceComparisonColorGetValue = null;
        int valueMapperPriceComparisonColorGetColor = 0;
        androidx.lifecycle.LiveData<java.lang.String> ValueMapperDiscountPercent = null;
        java.lang.String valueMapperDiscountPercentGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> ValueMapperDetailLoyaltyLabelRelativeToExistingPrice = null;
        java.lang.String valueMapperDetailLoyaltyLabelRelativeToExistingPriceGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> ValueMapperPrice = null;
        java.lang.String valueMapperPriceGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> ValueMapperPolishThirtyDaysPrice = null;
        java.lang.String valueMapperDetailLoyaltyPolishThirtyDaysPriceGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> ValueMapperPriceEur = null;
        java.lang.String valueMapperPriceEurGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> ValueMapperOldPriceRo = null;
        java.lang.String valueMapperOldPriceRo = null;
        androidx.lifecycle.LiveData<java.lang.String> ValueMapperPerishabilityDiscount = null;
        java.lang.String valueMapperDetailLoyaltyLabelPerishabilityDiscount = null;

        // 0xfffff covers all twenty bits, so the read phase is skipped only when nothing is dirty.
        if ((dirtyFlags & 0xfffffL) != 0) {


            // 0xc0001 is bit 0 plus bits 18 and 19. After setValueMapper, dirtyFlags is 0x40000,
            // and 0x40000 & 0xc0001 is non-zero, so the color is re-read. After only a price
            // change, 0x2000 & 0xc0001 is zero and this block is skipped.
            if ((dirtyFlags & 0xc0001L) != 0) {
                    if (valueMapper != null) {
                        // read ValueMapper.color
                        ValueMapperColor = valueMapper.getColor();
                    }
                    // Registration runs even with a null LiveData, so the observer left on a
                    // previous mapper's LiveData in slot 0 is replaced or dropped. The slot number
                    // must match the case 0 handler in onFieldChange.
                    updateLiveDataRegistration(0, ValueMapperColor);


                    if (ValueMapperColor != null) {
                        // read ValueMapper.color.getValue()
                        valueMapperColorGetValue = ValueMapperColor.getValue();
                    }


                    // A null drawable leaves the color at 0, which as an ARGB int is fully
                    // transparent, and that value goes to all four views driven by this color.
                    if (valueMapperColorGetValue != null) {
                        // read ValueMapper.color.getValue().getColor()
                        valueMapperColorGetColor = valueMapperColorGetValue.getColor();
                    }
                }
            if ((dirtyFlags & 0xc0002L) != 0) {
                    if (valueMapper != null) {
                        // read ValueMapper.oldPriceEur
                        ValueMapperOldPriceEur = valueMapper.getOldPriceEur();
                    }
                    updateLiveDataRegistration(1, ValueMapperOldPriceEur);


                    if (ValueMapperOldPriceEur != null) {
                        // read ValueMapper.oldPriceEur.getValue()
                        valueMapperOldPriceEur = ValueMapperOldPriceEur.getValue();
                    }
                }
            if ((dirtyFlags & 0xc0004L) != 0) {
                    if (valueMapper != null) {
                        // read ValueMapper.colorPrice
                        ValueMapperColorPrice = valueMapper.getColorPrice();
                    }
                    updateLiveDataRegistration(2, ValueMapperColorPrice);


                    if (ValueMapperColorPrice != null) {
                        // read ValueMapper.colorPrice.getValue()
                        valueMapperColorPriceGetValue = ValueMapperColorPrice.getValue();
                    }


                    if (valueMapperColorPriceGetValue != null) {
                        // read ValueMapper.colorPrice.getValue().getColor()
                        valueMapperColorPriceGetColor = valueMapperColorPriceGetValue.getColor();
                    }
                }
            if ((dirtyFlags & 0xc0008L) != 0) {
                    if (valueMapper != null) {
                        // read ValueMapper.showOnlyTag
                        ValueMapperShowOnlyTag = valueMapper.getShowOnlyTag();
                    }
                    updateLiveDataRegistration(3, ValueMapperShowOnlyTag);


                    // After this read, safeUnbox turns a null Boolean into false, so an unset
                    // showOnlyTag reaches the visibility adapter as false instead of throwing on
                    // unboxing.
                    if (ValueMapperShowOnlyTag != null) {
                        // read ValueMapper.showOnlyTag.getValue()
                        valueMapperShowOnlyTagGetValue = ValueMapperShowOnlyTag.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ValueMapper.showOnlyTag.getValue())
                    ValueMapperShowOnlyTagSafeUnboxValueMapperShowOnlyTag = androidx.databinding.ViewDataBinding.safeUnbox(valueMapperShowOnlyTagGetValue);
                }
            if ((dirtyFlags & 0xc0010L) != 0) {
                    if (valueMapper != null) {
                        // read ValueMapper.oldPrice
                        ValueMapperOldPrice = valueMapper.getOldPrice();
                    }
                    updateLiveDataRegistration(4, ValueMapperOldPrice);


                    if (ValueMapperOldPrice != null) {
                        // read ValueMapper.oldPrice.getValue()
                        valueMapperOldPrice = ValueMapperOldPrice.getValue();
                    }
                }
            if ((dirtyFlags & 0xc0020L) != 0) {
                    if (valueMapper != null) {
                        // read ValueMapper.oldPriceXtra
                        ValueMapperOldPriceXtra = valueMapper.getOldPriceXtra();
                    }
                    updateLiveDataRegistration(5, ValueMapperOldPriceXtra);


                    if (ValueMapperOldPriceXtra != null) {
                        // read ValueMapper.oldPriceXtra.getValue()
                        valueMapperOldPriceXtra = ValueMapperOldPriceXtra.getValue();
                    }
                }
            if ((dirtyFlags & 0xc0040L) != 0) {
                    if (valueMapper != null) {
                        // read ValueMapper.oldPriceRoXtra
                        ValueMapperOldPriceRoXtra = valueMapper.getOldPriceRoXtra();
                    }
                    updateLiveDataRegistration(6, ValueMapperOldPriceRoXtra);


                    if (ValueMapperOldPriceRoXtra != null) {
                        // read ValueMapper.oldPriceRoXtra.getValue()
                        valueMapperOldPriceRoXtra = ValueMapperOldPriceRoXtra.getValue();
                    }
                }
            if ((dirtyFlags & 0xc0080L) != 0) {
                    if (valueMapper != null) {
                        // read ValueMapper.backgroundVisible
                        ValueMapperBackgroundVisible = valueMapper.getBackgroundVisible();
                    }
                    updateLiveDataRegistration(7, ValueMapperBackgroundVisible);


                    // As with showOnlyTag, a missing value unboxes to false before it reaches the
                    // background adapter.
                    if (ValueMapperBackgroundVisible != null) {
                        // read ValueMapper.backgroundVisible.getValue()
                        valueMapperBackgroundVisibleGetValue = ValueMapperBackgroundVisible.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ValueMapper.backgroundVisible.getValue())
                    ValueMapperBackgroundVisibleSafeUnboxValueMapperBackgroundVisible = androidx.databinding.ViewDataBinding.safeUnbox(valueMapperBackgroundVisibleGetValue);
                }
            if ((dirtyFlags & 0xc0100L) != 0) {
                    if (valueMapper != null) {
                        // read ValueMapper.detailLoyaltyLabelExistingPrice
                        ValueMapperDetailLoyaltyLabelExistingPrice = valueMapper.getDetailLoyaltyLabelExistingPrice();
                    }
                    updateLiveDataRegistration(8, ValueMapperDetailLoyaltyLabelExistingPrice);


                    if (ValueMapperDetailLoyaltyLabelExistingPrice != null) {
                        // read ValueMapper.detailLoyaltyLabelExistingPrice.getValue()
                        valueMapperDetailLoyaltyLabelExistingPriceGetValue = ValueMapperDetailLoyaltyLabelExistingPrice.getValue();
                    }
                }
            if ((dirtyFlags & 0xc0200L) != 0) {
                    if (valueMapper != null) {
                        // read ValueMapper.loyaltyLabel
                        ValueMapperLoyaltyLabel = valueMapper.getLoyaltyLabel();
                    }
                    updateLiveDataRegistration(9, ValueMapperLoyaltyLabel);


                    if (ValueMapperLoyaltyLabel != null) {
                        // read ValueMapper.loyaltyLabel.getValue()
                        valueMapperLoyaltyLabel = ValueMapperLoyaltyLabel.getValue();
                    }
                }
            if ((dirtyFlags & 0xc0400L) != 0) {
                    if (valueMapper != null) {
                        // read ValueMapper.priceComparisonColor
                        ValueMapperPriceComparisonColor = valueMapper.getPriceComparisonColor();
                    }
                    updateLiveDataRegistration(10, ValueMapperPriceComparisonColor);


                    if (ValueMapperPriceComparisonColor != null) {
                        // read ValueMapper.priceComparisonColor.getValue()
                        valueMapperPriceComparisonColorGetValue = ValueMapperPriceComparisonColor.getValue();
                    }


                    // priceComparisonColor is read the same way as the shared color, falling back
                    // to 0 on null, but its only consumer is the onlyTag text color.
                    if (valueMapperPriceComparisonColorGetValue != null) {
                        // read ValueMapper.priceComparisonColor.getValue().getColor()
                        valueMapperPriceComparisonColorGetColor = valueMapperPriceComparisonColorGetValue.getColor();
                    }
                }
            if ((dirtyFlags & 0xc0800L) != 0) {
                    if (valueMapper != null) {
                        // read ValueMapper.discountPercent
                        ValueMapperDiscountPercent = valueMapper.getDiscountPercent();
                    }
                    updateLiveDataRegistration(11, ValueMapperDiscountPercent);


                    if (ValueMapperDiscountPercent != null) {
                        // read ValueMapper.discountPercent.getValue()
                        valueMapperDiscountPercentGetValue = ValueMapperDiscountPercent.getValue();
                    }
                }
            if ((dirtyFlags & 0xc1000L) != 0) {
                    if (valueMapper != null) {
                        // read ValueMapper.detailLoyaltyLabelRelativeToExistingPrice
                        ValueMapperDetailLoyaltyLabelRelativeToExistingPrice = valueMapper.getDetailLoyaltyLabelRelativeToExistingPrice();
                    }
                    updateLiveDataRegistration(12, ValueMapperDetailLoyaltyLabelRelativeToExistingPrice);


                    if (ValueMapperDetailLoyaltyLabelRelativeToExistingPrice != null) {
                        // read ValueMapper.detailLoyaltyLabelRelativeToExistingPrice.getValue()
                        valueMapperDetailLoyaltyLabelRelativeToExistingPriceGetValue = ValueMapperDetailLoyaltyLabelRelativeToExistingPrice.getValue();
                    }
                }
            // Trace of a price update: the LiveData in slot 13 emits, and onFieldChange(13, ...,
            // BR._all) sets 0x2000. On the next pass, dirtyFlags 0x2000 matches only masks
            // containing bit 13, namely 0xc2000 here and in the write phase, so only textPrice's
            // text is touched.
            if ((dirtyFlags & 0xc2000L) != 0) {
                    if (valueMapper != null) {
                        // read ValueMapper.price
                        ValueMapperPrice = valueMapper.getPrice();
                    }
                    updateLiveDataRegistration(13, ValueMapperPrice);


                    if (ValueMapperPrice != null) {
                        // read ValueMapper.price.getValue()
                        valueMapperPriceGetValue = ValueMapperPrice.getValue();
                    }
                }
            if ((dirtyFlags & 0xc4000L) != 0) {
                    if (valueMapper != null) {
                        // read ValueMapper.detailLoyaltyPolishThirtyDaysPrice
                        ValueMapperPolishThirtyDaysPrice = valueMapper.getDetailLoyaltyPolishThirtyDaysPrice();
                    }
                    updateLiveDataRegistration(14, ValueMapperPolishThirtyDaysPrice);


                    if (ValueMapperPolishThirtyDaysPrice != null) {
                        // read ValueMapper.detailLoyaltyPolishThirtyDaysPrice.getValue()
                        valueMapperDetailLoyaltyPolishThirtyDaysPriceGetValue = ValueMapperPolishThirtyDaysPrice.getValue();
                    }
                }
            if ((dirtyFlags & 0xc8000L) != 0) {
                    if (valueMapper != null) {
                        // read ValueMapper.priceEur
                        ValueMapperPriceEur = valueMapper.getPriceEur();
                    }
                    updateLiveDataRegistration(15, ValueMapperPriceEur);


                    if (ValueMapperPriceEur != null) {
                        // read ValueMapper.priceEur.getValue()
                        valueMapperPriceEurGetValue = ValueMapperPriceEur.getValue();
                    }
                }
            // 0xd0000 is 0x80000 | 0x40000 | 0x10000. The pattern is the same as the blocks above;
            // the leading hex digit changes only because bit 16 falls in the next digit.
            if ((dirtyFlags & 0xd0000L) != 0) {
                    if (valueMapper != null) {
                        // read ValueMapper.oldPriceRo
                        ValueMapperOldPriceRo = valueMapper.getOldPriceRo();
                    }
                    updateLiveDataRegistration(16, ValueMapperOldPriceRo);


                    if (ValueMapperOldPriceRo != null) {
                        // read ValueMapper.oldPriceRo.getValue()
                        valueMapperOldPriceRo = ValueMapperOldPriceRo.getValue();
                    }
                }
            // 0xe0000 is 0x80000 | 0x40000 | 0x20000, selecting the
            // detailLoyaltyLabelPerishabilityDiscount property in slot 17.
            if ((dirtyFlags & 0xe0000L) != 0) {
                    if (valueMapper != null) {
                        // read ValueMapper.detailLoyaltyLabelPerishabilityDiscount
                        ValueMapperPerishabilityDiscount = valueMapper.getDetailLoyaltyLabelPerishabilityDiscount();
                    }
                    updateLiveDataRegistration(17, ValueMapperPerishabilityDiscount);


                    if (ValueMapperPerishabilityDiscount != null) {
                        // read ValueMapper.detailLoyaltyLabelPerishabilityDiscount.getValue()
                        valueMapperDetailLoyaltyLabelPerishabilityDiscount = ValueMapperPerishabilityDiscount.getValue();
                    }
                }
        }
        // Write phase. Each block uses the same mask as its read block, so a view is set only from
        // values read in this pass. Locals whose read was skipped keep their initial values, but
        // their write blocks are skipped too.
        if ((dirtyFlags & 0xc0001L) != 0) {

            // The one shared color sets the text color of three labels and, on new enough builds,
            // the discount background tint.
            this.existingPriceRelationLabel.setTextColor(valueMapperColorGetColor);
            this.textLabel.setTextColor(valueMapperColorGetColor);
            this.textOldpriceRo.setTextColor(valueMapperColorGetColor);
            // setBackgroundTintList exists only from API 21, so on older builds the discount tint
            // is not bound while the three text colors still update.
            if (getBuildSdkInt() >= 21) {
                this.textDiscount.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(valueMapperColorGetColor));
            }
        }
        if ((dirtyFlags & 0xc0002L) != 0) {

            // Strings go through the setValue binding adapter rather than directly to setText, so
            // how a null string appears is decided by that adapter.
            com.zalrelio.ui.offerbase.valuemappers.binding.BindingAdaptersKt.setValue(this.textOldpriceEur, valueMapperOldPriceEur);
        }
        if ((dirtyFlags & 0xc0004L) != 0) {

            // textPrice takes its color from colorPrice, not from the shared color used by the
            // other labels.
            this.textPrice.setTextColor(valueMapperColorPriceGetColor);
        }
        if ((dirtyFlags & 0xc0008L) != 0) {

            // The visibility adapter receives the unboxed boolean, which is false when the mapper
            // or the value is missing.
            com.zalrelio.ui.offerbase.valuemappers.binding.BindingAdaptersKt.setVisibility(this.onlyTag, ValueMapperShowOnlyTagSafeUnboxValueMapperShowOnlyTag);
        }
        if ((dirtyFlags & 0xc0010L) != 0) {

            // textOldprice's text is rebound here, but its strike-through is set only in the
            // full-invalidate block at the end.
            com.zalrelio.ui.offerbase.valuemappers.binding.BindingAdaptersKt.setValue(this.textOldprice, valueMapperOldPrice);
        }
        if ((dirtyFlags & 0xc0020L) != 0) {

            com.zalrelio.ui.offerbase.valuemappers.binding.BindingAdaptersKt.setValue(this.textOldpriceXtra, valueMapperOldPriceXtra);
        }
        if ((dirtyFlags & 0xc0040L) != 0) {

            com.zalrelio.ui.offerbase.valuemappers.binding.BindingAdaptersKt.setValue(this.textOldpriceRoXtra, valueMapperOldPriceRoXtra);
        }
        if ((dirtyFlags & 0xc0080L) != 0) {

            // The root layout's background is the only view state tied to backgroundVisible.
            com.zalrelio.ui.offerbase.valuemappers.binding.BindingAdaptersKt.setBackgroundVisible(this.rootLayout, ValueMapperBackgroundVisibleSafeUnboxValueMapperBackgroundVisible);
        }
        // onlyTag has two inputs, visibility from showOnlyTag and text color from
        // priceComparisonColor, each rebound on its own bit.
        if ((dirtyFlags & 0xc0400L) != 0) {

            this.onlyTag.setTextColor(valueMapperPriceComparisonColorGetColor);
        }
        // The write blocks are independent of one another, so their order here, which does not
        // follow bit order, does not change the result.
        if ((dirtyFlags & 0xc0100L) != 0) {

            com.zalrelio.ui.offerbase.valuemappers.binding.BindingAdaptersKt.setValue(this.priceBeforeDiscountLabel, valueMapperDetailLoyaltyLabelExistingPriceGetValue);
        }
        if ((dirtyFlags & 0xc0800L) != 0) {

            // textDiscount gets its text here and its background tint from the shared color block,
            // on separate bits 0x800 and 0x1.
            com.zalrelio.ui.offerbase.valuemappers.binding.BindingAdaptersKt.setValue(this.textDiscount, valueMapperDiscountPercentGetValue);
        }
        if ((dirtyFlags & 0xc0200L) != 0) {

            // textLabel is likewise split: text from loyaltyLabel here, text color from the shared
            // color block.
            com.zalrelio.ui.offerbase.valuemappers.binding.BindingAdaptersKt.setValue(this.textLabel, valueMapperLoyaltyLabel);
        }
        if ((dirtyFlags & 0xc1000L) != 0) {

            // existingPriceRelationLabel also takes its text color from the shared color block
            // above.
            com.zalrelio.ui.offerbase.valuemappers.binding.BindingAdaptersKt.setValue(this.existingPriceRelationLabel, valueMapperDetailLoyaltyLabelRelativeToExistingPriceGetValue);
        }
        if ((dirtyFlags & 0xc2000L) != 0) {

            // The text half of textPrice; its color comes from the colorPrice block.
            com.zalrelio.ui.offerbase.valuemappers.binding.BindingAdaptersKt.setValue(this.textPrice, valueMapperPriceGetValue);
        }
        if ((dirtyFlags & 0xc4000L) != 0) {

            com.zalrelio.ui.offerbase.valuemappers.binding.BindingAdaptersKt.setValue(this.polish30DaysPrice, valueMapperDetailLoyaltyPolishThirtyDaysPriceGetValue);
        }
        if ((dirtyFlags & 0xc8000L) != 0) {

            // textPriceEur receives only text; no color or strike-through is bound to it.
            com.zalrelio.ui.offerbase.valuemappers.binding.BindingAdaptersKt.setValue(this.textPriceEur, valueMapperPriceEurGetValue);
        }
        if ((dirtyFlags & 0xd0000L) != 0) {

            // textOldpriceRo is bound three ways: its text here, its color from the shared color
            // block, and strike-through on full invalidation.
            com.zalrelio.ui.offerbase.valuemappers.binding.BindingAdaptersKt.setValue(this.textOldpriceRo, valueMapperOldPriceRo);
        }
        if ((dirtyFlags & 0xe0000L) != 0) {

            // The view and the property it shows have different names, so any renaming must keep
            // this pairing and slot 17 in step.
            com.zalrelio.ui.offerbase.valuemappers.binding.BindingAdaptersKt.setValue(this.lowestPriceBeforeDiscountLabel, valueMapperDetailLoyaltyLabelPerishabilityDiscount);
        }
        // Strike-through depends on no property, so it runs only on bit 19: once from the
        // constructor and again after each invalidateAll, never after setValueMapper or a LiveData
        // change.
        if ((dirtyFlags & 0x80000L) != 0) {

            // Four old-price views are struck through; textOldpriceEur is not among them, although
            // it also shows a bound old-price string.
            com.zalrelio.ui.offerbase.valuemappers.binding.BindingAdaptersKt.setStrikeTextFlag(this.textOldprice, true);
            com.zalrelio.ui.offerbase.valuemappers.binding.BindingAdaptersKt.setStrikeTextFlag(this.textOldpriceRo, true);
            com.zalrelio.ui.offerbase.valuemappers.binding.BindingAdaptersKt.setStrikeTextFlag(this.textOldpriceRoXtra, true);
            com.zalrelio.ui.offerbase.valuemappers.binding.BindingAdaptersKt.setStrikeTextFlag(this.textOldpriceXtra, true);
        }
    }
}
