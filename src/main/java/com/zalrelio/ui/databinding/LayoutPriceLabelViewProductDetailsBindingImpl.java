/*
 * Binds a price label layout, a root ConstraintLayout holding eleven TextViews, to a
 * PriceLabelValueMapper whose nineteen LiveData properties supply texts, text colors, a text size,
 * paddings, a badge tint and a background switch. A new mapper or a LiveData change sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits, re-reads
 * only the properties whose bits are set, re-registers their observers, and pushes the values into
 * the matching views. Bits 0 to 18 track single properties; bit 19 (the mapper) and bit 20 (full
 * invalidate) are in every mask, so either refreshes every view.
 */
package com.zalrelio.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrelio.ui.BR;

/**
 * Needed because onFieldChange casts the untyped observed object to specific LiveData types, which
 * the compiler reports as unchecked casts.
 */
@SuppressWarnings("unchecked")
public class LayoutPriceLabelViewProductDetailsBindingImpl extends LayoutPriceLabelViewProductDetailsBinding   {

    /**
     * Stays null: the layout maps no included layouts, so mapBindings gets no include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Stays null as well, so mapBindings is given no separate id-to-index table.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both tables are set once here and shared by every instance of this binding.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Entry point for inflating code: mapBindings walks the root and fills an array of 12 views.
     * Index 0 is the root ConstraintLayout (see the assignment to mboundView0) and indices 1 to 11
     * are the TextViews passed to the base constructor.
     */
    public LayoutPriceLabelViewProductDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Delegates to the private constructor so the mapped array can be unpacked before any
        // field assignment.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the array from mapBindings; each cast assumes the view at that index has the
     * declared type, otherwise construction fails with a ClassCastException.
     */
    private LayoutPriceLabelViewProductDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 19 is the count of observable local fields, matching the ids 0 to 18 handled in
        // onFieldChange and passed to updateLiveDataRegistration; the TextViews are passed by
        // position, so index order must line up with the base constructor's parameter order.
        super(bindingComponent, root, 19
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing each tag removes the binding marker mapBindings used to find the view, leaving
        // tags free for other use once mapping is done.
        this.existingPriceRelationLabel.setTag(null);
        this.lowestPriceBeforeDiscountLabel.setTag(null);
        // The root is the only view kept here rather than in the base class; it receives the
        // padding and background-visibility bindings.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.polish30DaysPrice.setTag(null);
        this.priceBeforeDiscountLabel.setTag(null);
        this.textLabel.setTag(null);
        this.textOldprice.setTag(null);
        this.textOldpriceEur.setTag(null);
        this.textOldpriceRo.setTag(null);
        this.textPrice.setTag(null);
        this.textPriceEur.setTag(null);
        this.textReducedPercentage.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view and also applies
        // the strike-through flags, which only bit 20 triggers.
        invalidateAll();
    }

    /**
     * Forces a full refresh: bit 20 is part of every mask in executeBindings, so all nineteen
     * properties are re-read and every view is rewritten.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, which drops any single pending bits; nothing is lost
                // because bit 20 alone already selects every block, including the strike-through
                // step.
                mDirtyFlags = 0x100000L;
        }
        // Schedules executeBindings rather than running it inline, so several invalidations in a
        // row collapse into one pass.
        requestRebind();
    }

    /**
     * Reports whether a rebind is still owed; the field starts as all ones, so this is true from
     * construction until the first executeBindings clears it.
     */
    @Override
    public boolean hasPendingBindings() {
        // The read is locked so it sees bits set by other threads through the same monitor.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when every bit is clear, which executeBindings leaves behind after taking
        // its snapshot.
        return false;
    }

    /**
     * Generic variable setter keyed by BR ids; valueMapper is the only variable this layout
     * accepts.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Starts true and is cleared only in the fallback branch, so the result says whether the
        // id belonged to this layout.
        boolean variableSet = true;
        // An object of another type passed under this id fails the cast with a ClassCastException;
        // null is accepted and clears the mapper.
        if (BR.valueMapper == variableId) {
            setValueMapper((com.zalrelio.ui.offerbase.valuemappers.details.PriceLabelValueMapper) variable);
        }
        else {
            // Unknown ids are not an error here; the caller learns from the false result that
            // nothing was stored.
            variableSet = false;
        }
            // True only when the valueMapper id matched.
            return variableSet;
    }

    /**
     * Stores the mapper and marks bit 19; the views change only after the scheduled
     * executeBindings runs.
     */
    @Override
    public void setValueMapper(@Nullable com.zalrelio.ui.offerbase.valuemappers.details.PriceLabelValueMapper ValueMapper) {
        // The field is written before the bit is set, so a pass triggered by this bit reads the
        // new mapper.
        this.mValueMapper = ValueMapper;
        synchronized(this) {
            // Bit 19 is part of every property mask, so the next pass re-reads all nineteen
            // LiveData of the new mapper and moves each observer off the old mapper's LiveData;
            // with null every view gets null, 0 or false.
            mDirtyFlags |= 0x80000L;
        }
        // Lets anything observing this binding's valueMapper property hear about the swap.
        notifyPropertyChanged(BR.valueMapper);
        // Requests a rebind even if the property-change callback does not trigger one.
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData registered under localFieldId changes; each id is the
     * number given to updateLiveDataRegistration in executeBindings, and a true result tells the
     * caller a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case casts to the type that id was registered with; the cast is not checked, since
        // generics are erased at runtime.
        switch (localFieldId) {
            case 0 :
                return onChangeValueMapperOldPriceEur((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeValueMapperDiscountPercentTextBackground((androidx.lifecycle.LiveData<android.content.res.ColorStateList>) object, fieldId);
            case 2 :
                return onChangeValueMapperOldPrice((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeValueMapperLabelTextColor((androidx.lifecycle.LiveData<android.graphics.drawable.ColorDrawable>) object, fieldId);
            case 4 :
                return onChangeValueMapperDetailPolishThirtyDaysPrice((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeValueMapperPriceLabelTextSize((androidx.lifecycle.LiveData<java.lang.Float>) object, fieldId);
            case 6 :
                return onChangeValueMapperDetailLabelExistingPrice((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeValueMapperPadding((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeValueMapperBackgroundVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeValueMapperDiscountPercent((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeValueMapperPrice((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeValueMapperPriceTextColorDetail((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 12 :
                return onChangeValueMapperPriceEur((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeValueMapperLabel((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeValueMapperDiscountPercentTextColor((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 15 :
                return onChangeValueMapperDiscountHorizontalPadding((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 16 :
                return onChangeValueMapperOldPriceRo((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeValueMapperDetailLabelPerishabilityDiscount((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 18 :
                return onChangeValueMapperDetailLabelRelativeToExistingPrice((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        // Ids outside 0 to 18 belong to nothing here and never mark the binding dirty.
        return false;
    }
    /**
     * Observer id 0: marks bit 0 (0x1), which executeBindings tests with mask 0x180001 to re-read
     * oldPriceEur and set textOldpriceEur.
     */
    private boolean onChangeValueMapperOldPriceEur(androidx.lifecycle.LiveData<java.lang.String> ValueMapperOldPriceEur, int fieldId) {
        // Only the whole-object change id counts; any other field id returns false and leaves the
        // flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // True tells the caller a rebind is needed because a bit is now set.
            return true;
        }
        return false;
    }
    /**
     * Observer id 1: bit 1 (0x2), mask 0x180002, which re-reads the tint list for
     * textReducedPercentage's background.
     */
    private boolean onChangeValueMapperDiscountPercentTextBackground(androidx.lifecycle.LiveData<android.content.res.ColorStateList> ValueMapperDiscountPercentTextBackground, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Observer id 2: bit 2 (0x4), mask 0x180004, which refreshes the text of textOldprice.
     */
    private boolean onChangeValueMapperOldPrice(androidx.lifecycle.LiveData<java.lang.String> ValueMapperOldPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Observer id 3: bit 3 (0x8), mask 0x180008, which recomputes the color int taken from the
     * ColorDrawable and applies it to textLabel.
     */
    private boolean onChangeValueMapperLabelTextColor(androidx.lifecycle.LiveData<android.graphics.drawable.ColorDrawable> ValueMapperLabelTextColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Observer id 4: bit 4 (0x10), mask 0x180010, which refreshes polish30DaysPrice.
     */
    private boolean onChangeValueMapperDetailPolishThirtyDaysPrice(androidx.lifecycle.LiveData<java.lang.String> ValueMapperDetailPolishThirtyDaysPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Observer id 5: bit 5 (0x20), mask 0x180020, which re-applies textLabel's size through
     * setDynamicTextSize.
     */
    private boolean onChangeValueMapperPriceLabelTextSize(androidx.lifecycle.LiveData<java.lang.Float> ValueMapperPriceLabelTextSize, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Observer id 6: bit 6 (0x40), mask 0x180040, which refreshes priceBeforeDiscountLabel.
     */
    private boolean onChangeValueMapperDetailLabelExistingPrice(androidx.lifecycle.LiveData<java.lang.String> ValueMapperDetailLabelExistingPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Observer id 7: bit 7 (0x80), mask 0x180080, which re-applies start and end padding on the
     * root layout.
     */
    private boolean onChangeValueMapperPadding(androidx.lifecycle.LiveData<java.lang.Integer> ValueMapperPadding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Observer id 8: bit 8 (0x100), mask 0x180100, which re-applies setBackgroundVisible on the
     * root layout.
     */
    private boolean onChangeValueMapperBackgroundVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ValueMapperBackgroundVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Observer id 9: bit 9 (0x200), mask 0x180200, which refreshes the text of
     * textReducedPercentage.
     */
    private boolean onChangeValueMapperDiscountPercent(androidx.lifecycle.LiveData<java.lang.String> ValueMapperDiscountPercent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Observer id 10: bit 10 (0x400), mask 0x180400, which refreshes textPrice's text.
     */
    private boolean onChangeValueMapperPrice(androidx.lifecycle.LiveData<java.lang.String> ValueMapperPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Observer id 11: bit 11 (0x800), mask 0x180800, which re-applies textPrice's text color.
     */
    private boolean onChangeValueMapperPriceTextColorDetail(androidx.lifecycle.LiveData<java.lang.Integer> ValueMapperPriceTextColorDetail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Observer id 12: bit 12 (0x1000), mask 0x181000, which refreshes textPriceEur.
     */
    private boolean onChangeValueMapperPriceEur(androidx.lifecycle.LiveData<java.lang.String> ValueMapperPriceEur, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Observer id 13: bit 13 (0x2000), mask 0x182000, which refreshes textLabel's text.
     */
    private boolean onChangeValueMapperLabel(androidx.lifecycle.LiveData<java.lang.String> ValueMapperLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Observer id 15: bit 15 (0x8000), mask 0x188000, which re-applies start and end padding on
     * textReducedPercentage; it sits before id 14's handler, but the bits follow the ids, not this
     * order.
     */
    private boolean onChangeValueMapperDiscountHorizontalPadding(androidx.lifecycle.LiveData<java.lang.Integer> ValueMapperDiscountHorizontalPadding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Observer id 14: bit 14 (0x4000), mask 0x184000, which re-applies textReducedPercentage's
     * text color.
     */
    private boolean onChangeValueMapperDiscountPercentTextColor(androidx.lifecycle.LiveData<java.lang.Integer> ValueMapperDiscountPercentTextColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Observer id 16: bit 16 (0x10000), mask 0x190000, which refreshes textOldpriceRo.
     */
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
     * Observer id 17: bit 17 (0x20000), mask 0x1a0000, which refreshes
     * lowestPriceBeforeDiscountLabel.
     */
    private boolean onChangeValueMapperDetailLabelPerishabilityDiscount(androidx.lifecycle.LiveData<java.lang.String> ValueMapperDetailLabelPerishabilityDiscount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Observer id 18: bit 18 (0x40000), mask 0x1c0000, which refreshes existingPriceRelationLabel.
     */
    private boolean onChangeValueMapperDetailLabelRelativeToExistingPrice(androidx.lifecycle.LiveData<java.lang.String> ValueMapperDetailLabelRelativeToExistingPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases: first, for each set bit, read the LiveData from the mapper, re-register
     * its observer and take its current value; second, push each freshly read value into its view
     * under the same mask. Example: if only price changed, dirtyFlags is 0x400; 0x400 & 0x180400
     * is non-zero, so only the price block and textPrice's setValue run, while a mask such as
     * 0x180800 gives 0 and is skipped.
     */
    @Override
    protected void executeBindings() {
        // Starts at 0 and is replaced by the snapshot taken under the lock.
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a change that arrives during this
        // pass sets fresh bits and earns another pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so every block in this pass uses the same mapper, even if setValueMapper runs
        // meanwhile.
        com.zalrelio.ui.offerbase.valuemappers.details.PriceLabelValueMapper valueMapper = mValueMapper;
        // Every local starts at null, 0, 0f or false; those defaults are what reach the views when
        // the mapper or a LiveData is null or a block is skipped.
        androidx.lifecycle.LiveData<java.lang.String> valueMapperOldPriceEur = null;
        java.lang.String valueMapperOldPriceEurGetValue = null;
        androidx.lifecycle.LiveData<android.content.res.ColorStateList> valueMapperDiscountPercentTextBackground = null;
        android.content.res.ColorStateList valueMapperDiscountPercentTextBackgroundGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> valueMapperOldPrice = null;
        java.lang.String valueMapperOldPriceGetValue = null;
        androidx.lifecycle.LiveData<android.graphics.drawable.ColorDrawable> valueMapperLabelTextColor = null;
        android.graphics.drawable.ColorDrawable valueMapperLabelTextColorGetValue = null;
        int valueMapperLabelTextColorGetColor = 0;
        androidx.lifecycle.LiveData<java.lang.String> valueMapperDetailPolishThirtyDaysPrice = null;
        java.lang.String valueMapperDetailPolishThirtyDaysPriceGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Float> valueMapperPriceLabelTextSize = null;
        java.lang.Float valueMapperPriceLabelTextSizeBoxed = null;
        float valueMapperPriceLabelTextSizeGetValue = 0f;
        androidx.lifecycle.LiveData<java.lang.String> valueMapperDetailLabelExistingPrice = null;
        java.lang.String valueMapperDetailLabelExistingPriceGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> valueMapperPadding = null;
        java.lang.Integer valueMapperPaddingBoxed = null;
        int valueMapperPaddingGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> valueMapperBackgroundVisible = null;
        java.lang.Boolean valueMapperBackgroundVisibleBoxed = null;
        boolean valueMapperBackgroundVisibleGetValue = false;
        androidx.lifecycle.LiveData<java.lang.String> valueMapperDiscountPercent = null;
        java.lang.String valueMapperDiscountPercentGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> valueMapperPrice = null;
        java.lang.String valueMapperPriceGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> valueMapperPriceTextColorDetail = null;
        java.lang.Integer valueMapperPriceTextColorDetailBoxed = null;
        int valueMapperPriceTextColorDetailGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.String> valueMapperPriceEur = null;
        java.lang.String valueMapperPriceEurGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> valueMapperLabel = null;
        java.lang.String valueMapperLabelGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> valueMapperDiscountPercentTextColor = null;
        java.lang.Integer valueMapperDiscountPercentTextColorBoxed = null;
        int valueMapperDiscountPercentTextColorGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> valueMapperDiscountHorizontalPadding = null;
        java.lang.Integer valueMapperDiscountHorizontalPaddingBoxed = null;
        int valueMapperDiscountHorizontalPaddingGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.String> valueMapperOldPriceRo = null;
        java.lang.String valueMapperOldPriceRoGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> valueMapperDetailLabelPerishabilityDiscount = null;
        java.lang.String valueMapperDetailLabelPerishabilityDiscountGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> valueMapperDetailLabelRelativeToExistingPrice = null;
        java.lang.String valueMapperDetailLabelRelativeToExistingPriceGetValue = null;

        // Each mask is one property bit plus bits 19 and 20; 0x180001 means oldPriceEur changed,
        // the mapper was replaced or everything was invalidated.
        if ((dirtyFlags & 0x180001L) != 0) {

                // With no mapper the LiveData stays null, which both unregisters the old observer
                // and yields a null value.
                if (valueMapper != null) {
                    // read ValueMapper.oldPriceEur
                    valueMapperOldPriceEur = valueMapper.getOldPriceEur();
                }
                // Binds observer id 0 to this LiveData, replacing any LiveData previously held
                // under that id; LiveData is only observed once a lifecycle owner has been set on
                // the binding.
                updateLiveDataRegistration(0, valueMapperOldPriceEur);


                // A null LiveData leaves the text null instead of throwing.
                if (valueMapperOldPriceEur != null) {
                    // read ValueMapper.oldPriceEur.getValue()
                    valueMapperOldPriceEurGetValue = valueMapperOldPriceEur.getValue();
                }
        }
        // Same read, register and extract pattern for the discount badge tint under id 1.
        if ((dirtyFlags & 0x180002L) != 0) {

                if (valueMapper != null) {
                    // read ValueMapper.discountPercentTextBackground
                    valueMapperDiscountPercentTextBackground = valueMapper.getDiscountPercentTextBackground();
                }
                updateLiveDataRegistration(1, valueMapperDiscountPercentTextBackground);


                if (valueMapperDiscountPercentTextBackground != null) {
                    // read ValueMapper.discountPercentTextBackground.getValue()
                    valueMapperDiscountPercentTextBackgroundGetValue = valueMapperDiscountPercentTextBackground.getValue();
                }
        }
        // oldPrice under id 2, feeding textOldprice.
        if ((dirtyFlags & 0x180004L) != 0) {

                if (valueMapper != null) {
                    // read ValueMapper.oldPrice
                    valueMapperOldPrice = valueMapper.getOldPrice();
                }
                updateLiveDataRegistration(2, valueMapperOldPrice);


                if (valueMapperOldPrice != null) {
                    // read ValueMapper.oldPrice.getValue()
                    valueMapperOldPriceGetValue = valueMapperOldPrice.getValue();
                }
        }
        // labelTextColor under id 3 holds a ColorDrawable, not a color int, so one more step is
        // needed.
        if ((dirtyFlags & 0x180008L) != 0) {

                if (valueMapper != null) {
                    // read ValueMapper.labelTextColor
                    valueMapperLabelTextColor = valueMapper.getLabelTextColor();
                }
                updateLiveDataRegistration(3, valueMapperLabelTextColor);


                if (valueMapperLabelTextColor != null) {
                    // read ValueMapper.labelTextColor.getValue()
                    valueMapperLabelTextColorGetValue = valueMapperLabelTextColor.getValue();
                }


                // A missing drawable leaves the color int at 0, which as an ARGB value is fully
                // transparent; so a null labelTextColor hides the label's text rather than keeping
                // its old color.
                if (valueMapperLabelTextColorGetValue != null) {
                    // read ValueMapper.labelTextColor.getValue().getColor()
                    valueMapperLabelTextColorGetColor = valueMapperLabelTextColorGetValue.getColor();
                }
        }
        // detailPolishThirtyDaysPrice under id 4, feeding polish30DaysPrice.
        if ((dirtyFlags & 0x180010L) != 0) {

                if (valueMapper != null) {
                    // read ValueMapper.detailPolishThirtyDaysPrice
                    valueMapperDetailPolishThirtyDaysPrice = valueMapper.getDetailPolishThirtyDaysPrice();
                }
                updateLiveDataRegistration(4, valueMapperDetailPolishThirtyDaysPrice);


                if (valueMapperDetailPolishThirtyDaysPrice != null) {
                    // read ValueMapper.detailPolishThirtyDaysPrice.getValue()
                    valueMapperDetailPolishThirtyDaysPriceGetValue = valueMapperDetailPolishThirtyDaysPrice.getValue();
                }
        }
        // priceLabelTextSize under id 5 arrives boxed as a Float.
        if ((dirtyFlags & 0x180020L) != 0) {

                if (valueMapper != null) {
                    // read ValueMapper.priceLabelTextSize
                    valueMapperPriceLabelTextSize = valueMapper.getPriceLabelTextSize();
                }
                updateLiveDataRegistration(5, valueMapperPriceLabelTextSize);


                // The boxed value may be null even when the LiveData exists, for example before
                // anything was posted.
                if (valueMapperPriceLabelTextSize != null) {
                    // read ValueMapper.priceLabelTextSize.getValue()
                    valueMapperPriceLabelTextSizeBoxed = valueMapperPriceLabelTextSize.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(ValueMapper.priceLabelTextSize.getValue())
                valueMapperPriceLabelTextSizeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(valueMapperPriceLabelTextSizeBoxed);
        }
        // detailLabelExistingPrice under id 6, feeding priceBeforeDiscountLabel.
        if ((dirtyFlags & 0x180040L) != 0) {

                if (valueMapper != null) {
                    // read ValueMapper.detailLabelExistingPrice
                    valueMapperDetailLabelExistingPrice = valueMapper.getDetailLabelExistingPrice();
                }
                updateLiveDataRegistration(6, valueMapperDetailLabelExistingPrice);


                if (valueMapperDetailLabelExistingPrice != null) {
                    // read ValueMapper.detailLabelExistingPrice.getValue()
                    valueMapperDetailLabelExistingPriceGetValue = valueMapperDetailLabelExistingPrice.getValue();
                }
        }
        // padding under id 7; one value later goes to both the start and end edges of the root.
        if ((dirtyFlags & 0x180080L) != 0) {

                if (valueMapper != null) {
                    // read ValueMapper.padding
                    valueMapperPadding = valueMapper.getPadding();
                }
                updateLiveDataRegistration(7, valueMapperPadding);


                if (valueMapperPadding != null) {
                    // read ValueMapper.padding.getValue()
                    valueMapperPaddingBoxed = valueMapperPadding.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(ValueMapper.padding.getValue())
                valueMapperPaddingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(valueMapperPaddingBoxed);
        }
        // backgroundVisible under id 8; safeUnbox turns a null Boolean into false, so a missing
        // value is applied as false.
        if ((dirtyFlags & 0x180100L) != 0) {

                if (valueMapper != null) {
                    // read ValueMapper.backgroundVisible
                    valueMapperBackgroundVisible = valueMapper.getBackgroundVisible();
                }
                updateLiveDataRegistration(8, valueMapperBackgroundVisible);


                if (valueMapperBackgroundVisible != null) {
                    // read ValueMapper.backgroundVisible.getValue()
                    valueMapperBackgroundVisibleBoxed = valueMapperBackgroundVisible.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(ValueMapper.backgroundVisible.getValue())
                valueMapperBackgroundVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(valueMapperBackgroundVisibleBoxed);
        }
        // discountPercent under id 9, the text of textReducedPercentage.
        if ((dirtyFlags & 0x180200L) != 0) {

                if (valueMapper != null) {
                    // read ValueMapper.discountPercent
                    valueMapperDiscountPercent = valueMapper.getDiscountPercent();
                }
                updateLiveDataRegistration(9, valueMapperDiscountPercent);


                if (valueMapperDiscountPercent != null) {
                    // read ValueMapper.discountPercent.getValue()
                    valueMapperDiscountPercentGetValue = valueMapperDiscountPercent.getValue();
                }
        }
        // price under id 10, the text of textPrice.
        if ((dirtyFlags & 0x180400L) != 0) {

                if (valueMapper != null) {
                    // read ValueMapper.price
                    valueMapperPrice = valueMapper.getPrice();
                }
                updateLiveDataRegistration(10, valueMapperPrice);


                if (valueMapperPrice != null) {
                    // read ValueMapper.price.getValue()
                    valueMapperPriceGetValue = valueMapperPrice.getValue();
                }
        }
        // priceTextColorDetail under id 11 is a plain Integer color; unboxed null becomes 0.
        if ((dirtyFlags & 0x180800L) != 0) {

                if (valueMapper != null) {
                    // read ValueMapper.priceTextColorDetail
                    valueMapperPriceTextColorDetail = valueMapper.getPriceTextColorDetail();
                }
                updateLiveDataRegistration(11, valueMapperPriceTextColorDetail);


                if (valueMapperPriceTextColorDetail != null) {
                    // read ValueMapper.priceTextColorDetail.getValue()
                    valueMapperPriceTextColorDetailBoxed = valueMapperPriceTextColorDetail.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(ValueMapper.priceTextColorDetail.getValue())
                valueMapperPriceTextColorDetailGetValue = androidx.databinding.ViewDataBinding.safeUnbox(valueMapperPriceTextColorDetailBoxed);
        }
        // priceEur under id 12, feeding textPriceEur.
        if ((dirtyFlags & 0x181000L) != 0) {

                if (valueMapper != null) {
                    // read ValueMapper.priceEur
                    valueMapperPriceEur = valueMapper.getPriceEur();
                }
                updateLiveDataRegistration(12, valueMapperPriceEur);


                if (valueMapperPriceEur != null) {
                    // read ValueMapper.priceEur.getValue()
                    valueMapperPriceEurGetValue = valueMapperPriceEur.getValue();
                }
        }
        // label under id 13; textLabel's text, color and size come from three separate bits and
        // refresh independently.
        if ((dirtyFlags & 0x182000L) != 0) {

                if (valueMapper != null) {
                    // read ValueMapper.label
                    valueMapperLabel = valueMapper.getLabel();
                }
                updateLiveDataRegistration(13, valueMapperLabel);


                if (valueMapperLabel != null) {
                    // read ValueMapper.label.getValue()
                    valueMapperLabelGetValue = valueMapperLabel.getValue();
                }
        }
        // discountPercentTextColor under id 14, unboxed to 0 when absent.
        if ((dirtyFlags & 0x184000L) != 0) {

                if (valueMapper != null) {
                    // read ValueMapper.discountPercentTextColor
                    valueMapperDiscountPercentTextColor = valueMapper.getDiscountPercentTextColor();
                }
                updateLiveDataRegistration(14, valueMapperDiscountPercentTextColor);


                if (valueMapperDiscountPercentTextColor != null) {
                    // read ValueMapper.discountPercentTextColor.getValue()
                    valueMapperDiscountPercentTextColorBoxed = valueMapperDiscountPercentTextColor.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(ValueMapper.discountPercentTextColor.getValue())
                valueMapperDiscountPercentTextColorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(valueMapperDiscountPercentTextColorBoxed);
        }
        // discountHorizontalPadding under id 15, used on both horizontal edges of
        // textReducedPercentage.
        if ((dirtyFlags & 0x188000L) != 0) {

                if (valueMapper != null) {
                    // read ValueMapper.discountHorizontalPadding
                    valueMapperDiscountHorizontalPadding = valueMapper.getDiscountHorizontalPadding();
                }
                updateLiveDataRegistration(15, valueMapperDiscountHorizontalPadding);


                if (valueMapperDiscountHorizontalPadding != null) {
                    // read ValueMapper.discountHorizontalPadding.getValue()
                    valueMapperDiscountHorizontalPaddingBoxed = valueMapperDiscountHorizontalPadding.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(ValueMapper.discountHorizontalPadding.getValue())
                valueMapperDiscountHorizontalPaddingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(valueMapperDiscountHorizontalPaddingBoxed);
        }
        // oldPriceRo under id 16, feeding textOldpriceRo.
        if ((dirtyFlags & 0x190000L) != 0) {

                if (valueMapper != null) {
                    // read ValueMapper.oldPriceRo
                    valueMapperOldPriceRo = valueMapper.getOldPriceRo();
                }
                updateLiveDataRegistration(16, valueMapperOldPriceRo);


                if (valueMapperOldPriceRo != null) {
                    // read ValueMapper.oldPriceRo.getValue()
                    valueMapperOldPriceRoGetValue = valueMapperOldPriceRo.getValue();
                }
        }
        // detailLabelPerishabilityDiscount under id 17, feeding lowestPriceBeforeDiscountLabel.
        if ((dirtyFlags & 0x1a0000L) != 0) {

                if (valueMapper != null) {
                    // read ValueMapper.detailLabelPerishabilityDiscount
                    valueMapperDetailLabelPerishabilityDiscount = valueMapper.getDetailLabelPerishabilityDiscount();
                }
                updateLiveDataRegistration(17, valueMapperDetailLabelPerishabilityDiscount);


                if (valueMapperDetailLabelPerishabilityDiscount != null) {
                    // read ValueMapper.detailLabelPerishabilityDiscount.getValue()
                    valueMapperDetailLabelPerishabilityDiscountGetValue = valueMapperDetailLabelPerishabilityDiscount.getValue();
                }
        }
        // detailLabelRelativeToExistingPrice under id 18, the last observer id, feeding
        // existingPriceRelationLabel.
        if ((dirtyFlags & 0x1c0000L) != 0) {

                if (valueMapper != null) {
                    // read ValueMapper.detailLabelRelativeToExistingPrice
                    valueMapperDetailLabelRelativeToExistingPrice = valueMapper.getDetailLabelRelativeToExistingPrice();
                }
                updateLiveDataRegistration(18, valueMapperDetailLabelRelativeToExistingPrice);


                if (valueMapperDetailLabelRelativeToExistingPrice != null) {
                    // read ValueMapper.detailLabelRelativeToExistingPrice.getValue()
                    valueMapperDetailLabelRelativeToExistingPriceGetValue = valueMapperDetailLabelRelativeToExistingPrice.getValue();
                }
        }
        // Second phase: each setter is guarded by the same mask as the read that produced its
        // value, so it never applies a stale or unread default.
        if ((dirtyFlags & 0x1c0000L) != 0) {

            // Text is routed through the BindingAdaptersKt.setValue adapter rather than
            // TextView.setText; null values are handed to it as they are.
            com.zalrelio.ui.offerbase.valuemappers.binding.BindingAdaptersKt.setValue(this.existingPriceRelationLabel, valueMapperDetailLabelRelativeToExistingPriceGetValue);
        }
        if ((dirtyFlags & 0x1a0000L) != 0) {

            com.zalrelio.ui.offerbase.valuemappers.binding.BindingAdaptersKt.setValue(this.lowestPriceBeforeDiscountLabel, valueMapperDetailLabelPerishabilityDiscountGetValue);
        }
        // Start and end receive the same value, so horizontal padding stays symmetric.
        if ((dirtyFlags & 0x180080L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.mboundView0, valueMapperPaddingGetValue);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.mboundView0, valueMapperPaddingGetValue);
        }
        if ((dirtyFlags & 0x180100L) != 0) {

            // Driven by bit 8, or by bits 19 or 20; the adapter receives false when the mapper or
            // value is missing.
            com.zalrelio.ui.offerbase.valuemappers.binding.BindingAdaptersKt.setBackgroundVisible(this.mboundView0, valueMapperBackgroundVisibleGetValue);
        }
        if ((dirtyFlags & 0x180010L) != 0) {

            // Updates polish30DaysPrice whenever bit 4, 19 or 20 is set.
            com.zalrelio.ui.offerbase.valuemappers.binding.BindingAdaptersKt.setValue(this.polish30DaysPrice, valueMapperDetailPolishThirtyDaysPriceGetValue);
        }
        if ((dirtyFlags & 0x180040L) != 0) {

            // Updates priceBeforeDiscountLabel whenever bit 6, 19 or 20 is set.
            com.zalrelio.ui.offerbase.valuemappers.binding.BindingAdaptersKt.setValue(this.priceBeforeDiscountLabel, valueMapperDetailLabelExistingPriceGetValue);
        }
        if ((dirtyFlags & 0x180008L) != 0) {

            // Applies the int taken from the ColorDrawable, which is 0 when no drawable was
            // present.
            this.textLabel.setTextColor(valueMapperLabelTextColorGetColor);
        }
        if ((dirtyFlags & 0x180020L) != 0) {

            // Size is set through setDynamicTextSize, with 0f passed when the value is missing.
            com.zalrelio.ui.offerbase.valuemappers.binding.BindingAdaptersKt.setDynamicTextSize(this.textLabel, valueMapperPriceLabelTextSizeGetValue);
        }
        if ((dirtyFlags & 0x182000L) != 0) {

            // Written separately from the color and size above, so a label change does not reapply
            // them.
            com.zalrelio.ui.offerbase.valuemappers.binding.BindingAdaptersKt.setValue(this.textLabel, valueMapperLabelGetValue);
        }
        if ((dirtyFlags & 0x180004L) != 0) {

            // Only the text changes here; the strike-through is set in the next block.
            com.zalrelio.ui.offerbase.valuemappers.binding.BindingAdaptersKt.setValue(this.textOldprice, valueMapperOldPriceGetValue);
        }
        // Tests bit 20 alone, so strike-through is applied only after invalidateAll, including the
        // one in the constructor; swapping the mapper (bit 19) does not reapply it, and
        // textOldpriceEur never gets it.
        if ((dirtyFlags & 0x100000L) != 0) {

            // The flag is a constant true, so after the first full pass these views keep it until
            // something else changes it.
            com.zalrelio.ui.offerbase.valuemappers.binding.BindingAdaptersKt.setStrikeTextFlag(this.textOldprice, true);
            com.zalrelio.ui.offerbase.valuemappers.binding.BindingAdaptersKt.setStrikeTextFlag(this.textOldpriceRo, true);
        }
        if ((dirtyFlags & 0x180001L) != 0) {

            // Updates textOldpriceEur whenever bit 0, 19 or 20 is set.
            com.zalrelio.ui.offerbase.valuemappers.binding.BindingAdaptersKt.setValue(this.textOldpriceEur, valueMapperOldPriceEurGetValue);
        }
        if ((dirtyFlags & 0x190000L) != 0) {

            // Updates textOldpriceRo whenever bit 16, 19 or 20 is set.
            com.zalrelio.ui.offerbase.valuemappers.binding.BindingAdaptersKt.setValue(this.textOldpriceRo, valueMapperOldPriceRoGetValue);
        }
        if ((dirtyFlags & 0x180800L) != 0) {

            // Passes the unboxed color int straight through; a missing value gives 0, a
            // transparent color.
            this.textPrice.setTextColor(valueMapperPriceTextColorDetailGetValue);
        }
        if ((dirtyFlags & 0x180400L) != 0) {

            // Updates textPrice's text, independent of its color above.
            com.zalrelio.ui.offerbase.valuemappers.binding.BindingAdaptersKt.setValue(this.textPrice, valueMapperPriceGetValue);
        }
        if ((dirtyFlags & 0x181000L) != 0) {

            // Updates textPriceEur whenever bit 12, 19 or 20 is set.
            com.zalrelio.ui.offerbase.valuemappers.binding.BindingAdaptersKt.setValue(this.textPriceEur, valueMapperPriceEurGetValue);
        }
        if ((dirtyFlags & 0x188000L) != 0) {

            // The same padding value goes to both sides, keeping the badge text centred
            // horizontally.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.textReducedPercentage, valueMapperDiscountHorizontalPaddingGetValue);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.textReducedPercentage, valueMapperDiscountHorizontalPaddingGetValue);
        }
        if ((dirtyFlags & 0x184000L) != 0) {

            // Applies the unboxed discount text color, 0 when absent.
            this.textReducedPercentage.setTextColor(valueMapperDiscountPercentTextColorGetValue);
        }
        if ((dirtyFlags & 0x180002L) != 0) {
            // setBackgroundTintList exists only from API level 21, so on older devices the badge
            // keeps its current tint.
            if (getBuildSdkInt() >= 21) {

                this.textReducedPercentage.setBackgroundTintList(valueMapperDiscountPercentTextBackgroundGetValue);
            }
        }
        if ((dirtyFlags & 0x180200L) != 0) {

            // Final setter; textReducedPercentage's text, color, padding and tint each refresh
            // under their own bits.
            com.zalrelio.ui.offerbase.valuemappers.binding.BindingAdaptersKt.setValue(this.textReducedPercentage, valueMapperDiscountPercentGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): valueMapper.oldPriceEur
        flag 1 (0x2L): valueMapper.discountPercentTextBackground
        flag 2 (0x4L): valueMapper.oldPrice
        flag 3 (0x8L): valueMapper.labelTextColor
        flag 4 (0x10L): valueMapper.detailPolishThirtyDaysPrice
        flag 5 (0x20L): valueMapper.priceLabelTextSize
        flag 6 (0x40L): valueMapper.detailLabelExistingPrice
        flag 7 (0x80L): valueMapper.padding
        flag 8 (0x100L): valueMapper.backgroundVisible
        flag 9 (0x200L): valueMapper.discountPercent
        flag 10 (0x400L): valueMapper.price
        flag 11 (0x800L): valueMapper.priceTextColorDetail
        flag 12 (0x1000L): valueMapper.priceEur
        flag 13 (0x2000L): valueMapper.label
        flag 14 (0x4000L): valueMapper.discountPercentTextColor
        flag 15 (0x8000L): valueMapper.discountHorizontalPadding
        flag 16 (0x10000L): valueMapper.oldPriceRo
        flag 17 (0x20000L): valueMapper.detailLabelPerishabilityDiscount
        flag 18 (0x40000L): valueMapper.detailLabelRelativeToExistingPrice
        flag 19 (0x80000L): valueMapper
        flag 20 (0x100000L): null
        END flag mapping
    */
}
