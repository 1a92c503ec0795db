/*
 * Binds a price-label card layout, made of one ConstraintLayout root and eleven TextViews, to a
 * single PriceLabelValueMapper variable whose seventeen LiveData properties supply texts, colors,
 * padding and background visibility. Setting the mapper, or a change in any observed LiveData,
 * only ORs a bit into mDirtyFlags under the instance lock and requests a rebind. The views are
 * written later, in executeBindings. That method snapshots and clears the flags, re-reads and
 * re-registers each LiveData whose own bit, the mapper bit or the full-invalidate bit is set, and
 * then writes the views. Bits 0 to 16 match the local field ids used by onFieldChange and
 * updateLiveDataRegistration. Bit 17 is the mapper itself, and bit 18 is set by invalidateAll.
 */
package com.zalrelio.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zalrelio.ui.BR;

/**
 * Concrete binding. The TextView fields it clears tags on, mValueMapper, and the setter it
 * overrides are inherited from LayoutCardPriceLabelsViewBinding, since none of them is declared
 * here.
 */
public class LayoutCardPriceLabelsViewBindingImpl extends LayoutCardPriceLabelsViewBinding  {

    /**
     * Null because this layout includes no other layouts, so mapBindings gets nothing to resolve
     * for included bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null, so mapBindings gets no id-to-index table and fills the bindings array only with the
     * views it finds through their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The root view at bindings[0]. It is held here rather than passed to the superclass, and the
     * only binding that writes to it is backgroundVisible.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks root and collects 12 views into an array indexed 0 to 11. The private
     * constructor then spreads that array over the typed fields.
     */
    public LayoutCardPriceLabelsViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutCardPriceLabelsViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 17 is the number of local observable slots, one per LiveData property, and it matches
        // ids 0 to 16 in updateLiveDataRegistration and onFieldChange. Each array index must be
        // the position mapBindings gave that view, or the cast fails or a value lands on the wrong
        // TextView.
        super(bindingComponent, root, 17
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Each bound view's tag is reset to null once the view has been collected, because the tag
        // was only needed to locate it.
        this.designPlaceholder.setTag(null);
        this.existingPriceRelationLabel.setTag(null);
        this.lowestPriceBeforeDiscountLabel.setTag(null);
        // The root is assigned here because the field is final and is not one of the views handed
        // to the superclass constructor.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.priceBeforeDiscountLabel.setTag(null);
        this.textOldprice.setTag(null);
        this.textOldpriceEur.setTag(null);
        this.textOldpriceRo.setTag(null);
        this.textPrice.setTag(null);
        this.textPriceEur.setTag(null);
        this.textPriceRo.setTag(null);
        this.textReducedPercentage.setTag(null);
        // Attaches this binding to root so the binding can later be looked up from the view.
        setRootTag(root);
        // The field initializer left mDirtyFlags at -1, and this call replaces it with bit 18
        // alone. Every read mask in executeBindings contains bit 18, so the first pass still
        // fetches all seventeen properties.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so any pending bits are replaced by 0x40000. Bit 18 still forces
     * every property to be re-read because each read mask includes it. It is also the only bit
     * that reapplies the strike-through flags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40000L;
        }
        // Called outside the lock. requestRebind schedules executeBindings instead of running it
        // inline.
        requestRebind();
    }

    /**
     * True while any bit is waiting for executeBindings. The flags are read under the same lock
     * the setters and change handlers write under.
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
     * Only BR.valueMapper is accepted, and any other id returns false so the caller can tell the
     * variable does not belong to this layout. A value of the wrong type for valueMapper is not
     * rejected with false; it fails the cast with ClassCastException.
     */
    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.valueMapper == variableId) {
            setValueMapper((com.zalrelio.ui.offerbase.valuemappers.cards.PriceLabelValueMapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted. executeBindings then gets no LiveData, drops all seventeen observers, and
     * writes null texts, color 0, padding 0 and false background visibility.
     */
    @Override
    public void setValueMapper(@Nullable com.zalrelio.ui.offerbase.valuemappers.cards.PriceLabelValueMapper ValueMapper) {
        // Stored before the bit is set, so the rebind that follows reads the new mapper.
        this.mValueMapper = ValueMapper;
        synchronized(this) {
            // Bit 17 is part of every read mask, so a new mapper re-reads and re-registers all
            // seventeen LiveData. Unlike invalidateAll, it does not reapply the strike-through
            // flags.
            mDirtyFlags |= 0x20000L;
        }
        // Notifies listeners on this binding's own valueMapper property, using the same BR id that
        // setVariable matches.
        notifyPropertyChanged(BR.valueMapper);
        super.requestRebind();
    }

    /**
     * Called by the observers that updateLiveDataRegistration installed, with localFieldId being
     * the slot given at registration. Case N must stay in step with registration slot N and dirty
     * bit 1<<N. Returning true asks the base class for a rebind. An unknown id returns false and
     * causes none.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeValueMapperOldPriceEur((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeValueMapperDiscountPercentTextBackground((androidx.lifecycle.LiveData<android.content.res.ColorStateList>) object, fieldId);
            case 2 :
                return onChangeValueMapperOldPrice((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeValueMapperPriceTextColor((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeValueMapperLabelExistingPrice((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeValueMapperBackgroundVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeValueMapperComparisonPriceRo((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeValueMapperPriceComparisonColor((androidx.lifecycle.LiveData<android.graphics.drawable.ColorDrawable>) object, fieldId);
            case 8 :
                return onChangeValueMapperDiscountPercent((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeValueMapperLabelRelativeToExistingPrice((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeValueMapperPrice((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeValueMapperDesignPlaceholder((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeValueMapperPriceEur((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeValueMapperDiscountPercentTextColor((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 14 :
                return onChangeValueMapperLabelPerishabilityDiscount((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeValueMapperDiscountHorizontalPadding((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 16 :
                return onChangeValueMapperOldPriceRo((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to BR._all, the field id reported when a LiveData value changes,
     * and sets the one bit for its slot. Slot 0 gives 0x1. The new value is not read here;
     * executeBindings reads it.
     */
    private boolean onChangeValueMapperOldPriceEur(androidx.lifecycle.LiveData<java.lang.String> ValueMapperOldPriceEur, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 gives 0x2. The ColorStateList itself is fetched only during the next executeBindings.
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
     * Slot 3 gives 0x8, which later reaches textPrice as its text color.
     */
    private boolean onChangeValueMapperPriceTextColor(androidx.lifecycle.LiveData<java.lang.Integer> ValueMapperPriceTextColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValueMapperLabelExistingPrice(androidx.lifecycle.LiveData<java.lang.String> ValueMapperLabelExistingPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 gives 0x20, the one bit that drives the root's background visibility.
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
    /**
     * Slot 7 gives 0x80. One change here recolors both textOldpriceRo and textPriceRo, since they
     * share this color.
     */
    private boolean onChangeValueMapperPriceComparisonColor(androidx.lifecycle.LiveData<android.graphics.drawable.ColorDrawable> ValueMapperPriceComparisonColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValueMapperDiscountPercent(androidx.lifecycle.LiveData<java.lang.String> ValueMapperDiscountPercent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValueMapperLabelRelativeToExistingPrice(androidx.lifecycle.LiveData<java.lang.String> ValueMapperLabelRelativeToExistingPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 gives 0x400. For example, a new price value sets 0x400, and only the 0x60400 read
     * and the textPrice write match it.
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
    private boolean onChangeValueMapperDiscountPercentTextColor(androidx.lifecycle.LiveData<java.lang.Integer> ValueMapperDiscountPercentTextColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValueMapperLabelPerishabilityDiscount(androidx.lifecycle.LiveData<java.lang.String> ValueMapperLabelPerishabilityDiscount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15 gives 0x8000, which controls the start and end padding of textReducedPercentage.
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
     * Slot 16 gives 0x10000, the highest property bit. The bits just above it are the mapper
     * (0x20000) and the full-invalidate bit (0x40000).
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
     * Runs a bind in two phases. First each dirty property is fetched and its observer
     * re-registered, then the views are written, so no view changes until every needed value has
     * been read.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A change arriving during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so every property in this pass comes from the same mapper even
        // if setValueMapper runs meanwhile.
        com.zalrelio.ui.offerbase.valuemappers.cards.PriceLabelValueMapper valueMapper = mValueMapper;
        // These defaults reach the views whenever the mapper, a LiveData or its value is null:
        // null for strings and objects, 0 for ints, and false for the boolean.
        androidx.lifecycle.LiveData<java.lang.String> valueMapperOldPriceEur = null;
        java.lang.String valueMapperOldPriceEurValue = null;
        androidx.lifecycle.LiveData<android.content.res.ColorStateList> valueMapperDiscountPercentTextBackground = null;
        android.content.res.ColorStateList valueMapperDiscountPercentTextBackgroundValue = null;
        androidx.lifecycle.LiveData<java.lang.String> valueMapperOldPrice = null;
        java.lang.String valueMapperOldPriceValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> valueMapperPriceTextColor = null;
        // 0 is also the fallback text color. As an ARGB int it is fully transparent, so a missing
        // priceTextColor makes textPrice invisible text rather than failing.
        int valueMapperPriceTextColorValue = 0;
        androidx.lifecycle.LiveData<java.lang.String> valueMapperLabelExistingPrice = null;
        java.lang.String valueMapperLabelExistingPriceValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> valueMapperBackgroundVisible = null;
        boolean valueMapperBackgroundVisibleValue = false;
        androidx.lifecycle.LiveData<java.lang.String> valueMapperComparisonPriceRo = null;
        java.lang.String valueMapperComparisonPriceRoValue = null;
        androidx.lifecycle.LiveData<android.graphics.drawable.ColorDrawable> valueMapperPriceComparisonColor = null;
        android.graphics.drawable.ColorDrawable valueMapperPriceComparisonColorValue = null;
        // Derived from the ColorDrawable read further down. It stays 0 when either the LiveData or
        // its value is null.
        int valueMapperPriceComparisonColorColor = 0;
        androidx.lifecycle.LiveData<java.lang.String> valueMapperDiscountPercent = null;
        java.lang.String valueMapperDiscountPercentValue = null;
        androidx.lifecycle.LiveData<java.lang.String> valueMapperLabelRelativeToExistingPrice = null;
        java.lang.String valueMapperLabelRelativeToExistingPriceValue = null;
        androidx.lifecycle.LiveData<java.lang.String> valueMapperPrice = null;
        java.lang.String valueMapperPriceValue = null;
        androidx.lifecycle.LiveData<java.lang.String> valueMapperDesignPlaceholder = null;
        java.lang.String valueMapperDesignPlaceholderValue = null;
        androidx.lifecycle.LiveData<java.lang.String> valueMapperPriceEur = null;
        java.lang.String valueMapperPriceEurValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> valueMapperDiscountPercentTextColor = null;
        int valueMapperDiscountPercentTextColorValue = 0;
        androidx.lifecycle.LiveData<java.lang.String> valueMapperLabelPerishabilityDiscount = null;
        java.lang.String valueMapperLabelPerishabilityDiscountValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> valueMapperDiscountHorizontalPadding = null;
        int valueMapperDiscountHorizontalPaddingValue = 0;
        androidx.lifecycle.LiveData<java.lang.String> valueMapperOldPriceRo = null;
        java.lang.String valueMapperOldPriceRoValue = null;

        // 0x7ffff covers all 19 bits. With no bit set, the whole read phase is skipped and only
        // the write checks run, all of which then fail.
        if ((dirtyFlags & 0x7ffffL) != 0) {

            // Each read mask is the property bit plus 0x60000 (mapper and invalidate bits). For
            // example, after only a priceEur change the flags are 0x1000, and 0x1000 & 0x60001 is
            // 0, so oldPriceEur is neither re-read nor re-registered.
            if ((dirtyFlags & 0x60001L) != 0) {
                if (valueMapper != null) {
                    // read valueMapper.oldPriceEur
                    valueMapperOldPriceEur = valueMapper.getOldPriceEur();
                }
                // Observes the current LiveData in slot 0, replacing any earlier observer. Passing
                // null only drops the old observer, so after a mapper swap the old mapper's
                // LiveData no longer trigger rebinds. LiveData is only observed once a lifecycle
                // owner is set on the binding.
                updateLiveDataRegistration(0, valueMapperOldPriceEur);
                // The LiveData may exist before it holds a value. getValue() then returns null,
                // and the view receives null.
                if (valueMapperOldPriceEur != null) {
                    // read valueMapper.oldPriceEur.getValue()
                    valueMapperOldPriceEurValue = valueMapperOldPriceEur.getValue();
                }
            }
            if ((dirtyFlags & 0x60002L) != 0) {
                if (valueMapper != null) {
                    // read valueMapper.discountPercentTextBackground
                    valueMapperDiscountPercentTextBackground = valueMapper.getDiscountPercentTextBackground();
                }
                // Slot 1 holds a ColorStateList that is applied as a background tint further down,
                // only on API 21 or newer.
                updateLiveDataRegistration(1, valueMapperDiscountPercentTextBackground);
                if (valueMapperDiscountPercentTextBackground != null) {
                    // read valueMapper.discountPercentTextBackground.getValue()
                    valueMapperDiscountPercentTextBackgroundValue = valueMapperDiscountPercentTextBackground.getValue();
                }
            }
            if ((dirtyFlags & 0x60004L) != 0) {
                if (valueMapper != null) {
                    // read valueMapper.oldPrice
                    valueMapperOldPrice = valueMapper.getOldPrice();
                }
                updateLiveDataRegistration(2, valueMapperOldPrice);
                if (valueMapperOldPrice != null) {
                    // read valueMapper.oldPrice.getValue()
                    valueMapperOldPriceValue = valueMapperOldPrice.getValue();
                }
            }
            if ((dirtyFlags & 0x60008L) != 0) {
                if (valueMapper != null) {
                    // read valueMapper.priceTextColor
                    valueMapperPriceTextColor = valueMapper.getPriceTextColor();
                }
                // safeUnbox turns a null Integer into 0, so a missing mapper, LiveData or value
                // all give textPrice color 0.
                updateLiveDataRegistration(3, valueMapperPriceTextColor);
                // read valueMapper.priceTextColor.getValue()
                valueMapperPriceTextColorValue = ViewDataBinding.safeUnbox(valueMapperPriceTextColor != null ? valueMapperPriceTextColor.getValue() : null);
            }
            if ((dirtyFlags & 0x60010L) != 0) {
                if (valueMapper != null) {
                    // read valueMapper.labelExistingPrice
                    valueMapperLabelExistingPrice = valueMapper.getLabelExistingPrice();
                }
                updateLiveDataRegistration(4, valueMapperLabelExistingPrice);
                if (valueMapperLabelExistingPrice != null) {
                    // read valueMapper.labelExistingPrice.getValue()
                    valueMapperLabelExistingPriceValue = valueMapperLabelExistingPrice.getValue();
                }
            }
            if ((dirtyFlags & 0x60020L) != 0) {
                if (valueMapper != null) {
                    // read valueMapper.backgroundVisible
                    valueMapperBackgroundVisible = valueMapper.getBackgroundVisible();
                }
                // safeUnbox turns a null Boolean into false, which is passed to
                // setBackgroundVisible on the root.
                updateLiveDataRegistration(5, valueMapperBackgroundVisible);
                // read valueMapper.backgroundVisible.getValue()
                valueMapperBackgroundVisibleValue = ViewDataBinding.safeUnbox(valueMapperBackgroundVisible != null ? valueMapperBackgroundVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x60040L) != 0) {
                if (valueMapper != null) {
                    // read valueMapper.comparisonPriceRo
                    valueMapperComparisonPriceRo = valueMapper.getComparisonPriceRo();
                }
                updateLiveDataRegistration(6, valueMapperComparisonPriceRo);
                if (valueMapperComparisonPriceRo != null) {
                    // read valueMapper.comparisonPriceRo.getValue()
                    valueMapperComparisonPriceRoValue = valueMapperComparisonPriceRo.getValue();
                }
            }
            if ((dirtyFlags & 0x60080L) != 0) {
                if (valueMapper != null) {
                    // read valueMapper.priceComparisonColor
                    valueMapperPriceComparisonColor = valueMapper.getPriceComparisonColor();
                }
                // Two separate null checks follow: the LiveData, then the ColorDrawable it holds.
                // Only when both are present does getColor replace the default 0.
                updateLiveDataRegistration(7, valueMapperPriceComparisonColor);
                if (valueMapperPriceComparisonColor != null) {
                    // read valueMapper.priceComparisonColor.getValue()
                    valueMapperPriceComparisonColorValue = valueMapperPriceComparisonColor.getValue();
                }
                if (valueMapperPriceComparisonColorValue != null) {
                    // read valueMapper.priceComparisonColor.getValue().getColor()
                    valueMapperPriceComparisonColorColor = valueMapperPriceComparisonColorValue.getColor();
                }
            }
            if ((dirtyFlags & 0x60100L) != 0) {
                if (valueMapper != null) {
                    // read valueMapper.discountPercent
                    valueMapperDiscountPercent = valueMapper.getDiscountPercent();
                }
                updateLiveDataRegistration(8, valueMapperDiscountPercent);
                if (valueMapperDiscountPercent != null) {
                    // read valueMapper.discountPercent.getValue()
                    valueMapperDiscountPercentValue = valueMapperDiscountPercent.getValue();
                }
            }
            // Slot 9 feeds existingPriceRelationLabel, while slot 4 feeds
            // priceBeforeDiscountLabel. The field names and the label texts do not line up one to
            // one.
            if ((dirtyFlags & 0x60200L) != 0) {
                if (valueMapper != null) {
                    // read valueMapper.labelRelativeToExistingPrice
                    valueMapperLabelRelativeToExistingPrice = valueMapper.getLabelRelativeToExistingPrice();
                }
                updateLiveDataRegistration(9, valueMapperLabelRelativeToExistingPrice);
                if (valueMapperLabelRelativeToExistingPrice != null) {
                    // read valueMapper.labelRelativeToExistingPrice.getValue()
                    valueMapperLabelRelativeToExistingPriceValue = valueMapperLabelRelativeToExistingPrice.getValue();
                }
            }
            if ((dirtyFlags & 0x60400L) != 0) {
                if (valueMapper != null) {
                    // read valueMapper.price
                    valueMapperPrice = valueMapper.getPrice();
                }
                updateLiveDataRegistration(10, valueMapperPrice);
                if (valueMapperPrice != null) {
                    // read valueMapper.price.getValue()
                    valueMapperPriceValue = valueMapperPrice.getValue();
                }
            }
            if ((dirtyFlags & 0x60800L) != 0) {
                if (valueMapper != null) {
                    // read valueMapper.designPlaceholder
                    valueMapperDesignPlaceholder = valueMapper.getDesignPlaceholder();
                }
                updateLiveDataRegistration(11, valueMapperDesignPlaceholder);
                if (valueMapperDesignPlaceholder != null) {
                    // read valueMapper.designPlaceholder.getValue()
                    valueMapperDesignPlaceholderValue = valueMapperDesignPlaceholder.getValue();
                }
            }
            // For example, setValueMapper leaves the flags at 0x20000, and 0x20000 & 0x61000 is
            // nonzero. So priceEur is fetched from the new mapper even though its own bit 12 is
            // clear.
            if ((dirtyFlags & 0x61000L) != 0) {
                if (valueMapper != null) {
                    // read valueMapper.priceEur
                    valueMapperPriceEur = valueMapper.getPriceEur();
                }
                updateLiveDataRegistration(12, valueMapperPriceEur);
                if (valueMapperPriceEur != null) {
                    // read valueMapper.priceEur.getValue()
                    valueMapperPriceEurValue = valueMapperPriceEur.getValue();
                }
            }
            if ((dirtyFlags & 0x62000L) != 0) {
                if (valueMapper != null) {
                    // read valueMapper.discountPercentTextColor
                    valueMapperDiscountPercentTextColor = valueMapper.getDiscountPercentTextColor();
                }
                // A null Integer again unboxes to 0, the color given to textReducedPercentage.
                updateLiveDataRegistration(13, valueMapperDiscountPercentTextColor);
                // read valueMapper.discountPercentTextColor.getValue()
                valueMapperDiscountPercentTextColorValue = ViewDataBinding.safeUnbox(valueMapperDiscountPercentTextColor != null ? valueMapperDiscountPercentTextColor.getValue() : null);
            }
            if ((dirtyFlags & 0x64000L) != 0) {
                if (valueMapper != null) {
                    // read valueMapper.labelPerishabilityDiscount
                    valueMapperLabelPerishabilityDiscount = valueMapper.getLabelPerishabilityDiscount();
                }
                updateLiveDataRegistration(14, valueMapperLabelPerishabilityDiscount);
                if (valueMapperLabelPerishabilityDiscount != null) {
                    // read valueMapper.labelPerishabilityDiscount.getValue()
                    valueMapperLabelPerishabilityDiscountValue = valueMapperLabelPerishabilityDiscount.getValue();
                }
            }
            if ((dirtyFlags & 0x68000L) != 0) {
                if (valueMapper != null) {
                    // read valueMapper.discountHorizontalPadding
                    valueMapperDiscountHorizontalPadding = valueMapper.getDiscountHorizontalPadding();
                }
                // A null Integer gives padding 0. The same int is later used for both start and
                // end padding.
                updateLiveDataRegistration(15, valueMapperDiscountHorizontalPadding);
                // read valueMapper.discountHorizontalPadding.getValue()
                valueMapperDiscountHorizontalPaddingValue = ViewDataBinding.safeUnbox(valueMapperDiscountHorizontalPadding != null ? valueMapperDiscountHorizontalPadding.getValue() : null);
            }
            // 0x70000 is bit 16 plus 0x60000, the last of the seventeen reads. It feeds the text
            // of textOldpriceRo, which gets its color from slot 7.
            if ((dirtyFlags & 0x70000L) != 0) {
                if (valueMapper != null) {
                    // read valueMapper.oldPriceRo
                    valueMapperOldPriceRo = valueMapper.getOldPriceRo();
                }
                updateLiveDataRegistration(16, valueMapperOldPriceRo);
                if (valueMapperOldPriceRo != null) {
                    // read valueMapper.oldPriceRo.getValue()
                    valueMapperOldPriceRoValue = valueMapperOldPriceRo.getValue();
                }
            }
        }
        // batch finished

        if ((dirtyFlags & 0x60800L) != 0) {
            // In the write phase each view update repeats the mask of the value it uses, so only
            // views whose source changed are touched. Texts go through BindingAdaptersKt.setValue
            // rather than setText.
            com.zalrelio.ui.offerbase.valuemappers.binding.BindingAdaptersKt.setValue(this.designPlaceholder, valueMapperDesignPlaceholderValue);
        }
        if ((dirtyFlags & 0x60200L) != 0) {
            com.zalrelio.ui.offerbase.valuemappers.binding.BindingAdaptersKt.setValue(this.existingPriceRelationLabel, valueMapperLabelRelativeToExistingPriceValue);
        }
        if ((dirtyFlags & 0x64000L) != 0) {
            com.zalrelio.ui.offerbase.valuemappers.binding.BindingAdaptersKt.setValue(this.lowestPriceBeforeDiscountLabel, valueMapperLabelPerishabilityDiscountValue);
        }
        if ((dirtyFlags & 0x60020L) != 0) {
            // The root's background visibility depends only on bit 5, the mapper bit or the
            // invalidate bit.
            com.zalrelio.ui.offerbase.valuemappers.binding.BindingAdaptersKt.setBackgroundVisible(this.mboundView0, valueMapperBackgroundVisibleValue);
        }
        if ((dirtyFlags & 0x60010L) != 0) {
            com.zalrelio.ui.offerbase.valuemappers.binding.BindingAdaptersKt.setValue(this.priceBeforeDiscountLabel, valueMapperLabelExistingPriceValue);
        }
        if ((dirtyFlags & 0x60004L) != 0) {
            com.zalrelio.ui.offerbase.valuemappers.binding.BindingAdaptersKt.setValue(this.textOldprice, valueMapperOldPriceValue);
        }
        // Only bit 18 gates these calls, and only invalidateAll sets that bit. So the three
        // old-price views get their strike-through on the first bind and after later invalidateAll
        // calls, but not after a mapper or LiveData change.
        if ((dirtyFlags & 0x40000L) != 0) {
            com.zalrelio.ui.offerbase.valuemappers.binding.BindingAdaptersKt.setStrikeTextFlag(this.textOldprice, true);
            com.zalrelio.ui.offerbase.valuemappers.binding.BindingAdaptersKt.setStrikeTextFlag(this.textOldpriceEur, true);
            com.zalrelio.ui.offerbase.valuemappers.binding.BindingAdaptersKt.setStrikeTextFlag(this.textOldpriceRo, true);
        }
        if ((dirtyFlags & 0x60001L) != 0) {
            com.zalrelio.ui.offerbase.valuemappers.binding.BindingAdaptersKt.setValue(this.textOldpriceEur, valueMapperOldPriceEurValue);
        }
        // Both Ro views take the int from the one ColorDrawable read, so they always show the same
        // color.
        if ((dirtyFlags & 0x60080L) != 0) {
            this.textOldpriceRo.setTextColor(valueMapperPriceComparisonColorColor);
            this.textPriceRo.setTextColor(valueMapperPriceComparisonColorColor);
        }
        // The text of textOldpriceRo has its own mask, separate from its color at 0x60080. A price
        // change and a color change therefore update it independently.
        if ((dirtyFlags & 0x70000L) != 0) {
            com.zalrelio.ui.offerbase.valuemappers.binding.BindingAdaptersKt.setValue(this.textOldpriceRo, valueMapperOldPriceRoValue);
        }
        // The raw int from priceTextColor goes straight to setTextColor, with no resource lookup.
        if ((dirtyFlags & 0x60008L) != 0) {
            this.textPrice.setTextColor(valueMapperPriceTextColorValue);
        }
        // Text and color of textPrice use different bits (0x400 and 0x8), so changing one leaves
        // the other untouched.
        if ((dirtyFlags & 0x60400L) != 0) {
            com.zalrelio.ui.offerbase.valuemappers.binding.BindingAdaptersKt.setValue(this.textPrice, valueMapperPriceValue);
        }
        if ((dirtyFlags & 0x61000L) != 0) {
            com.zalrelio.ui.offerbase.valuemappers.binding.BindingAdaptersKt.setValue(this.textPriceEur, valueMapperPriceEurValue);
        }
        // textPriceRo takes its text from comparisonPriceRo and its color from
        // priceComparisonColor.
        if ((dirtyFlags & 0x60040L) != 0) {
            com.zalrelio.ui.offerbase.valuemappers.binding.BindingAdaptersKt.setValue(this.textPriceRo, valueMapperComparisonPriceRoValue);
        }
        // The same value goes to start and end, so the discount label is padded evenly on both
        // sides. Top and bottom padding are not set by this binding.
        if ((dirtyFlags & 0x68000L) != 0) {
            ViewBindingAdapter.setPaddingStart(this.textReducedPercentage, valueMapperDiscountHorizontalPaddingValue);
            ViewBindingAdapter.setPaddingEnd(this.textReducedPercentage, valueMapperDiscountHorizontalPaddingValue);
        }
        // The discount text color comes from its own slot 13, apart from the tint at slot 1.
        if ((dirtyFlags & 0x62000L) != 0) {
            this.textReducedPercentage.setTextColor(valueMapperDiscountPercentTextColorValue);
        }
        if ((dirtyFlags & 0x60002L) != 0) {
            // getBuildSdkInt reports the platform SDK level. Below 21 the tint is skipped, and the
            // value read for slot 1 goes unused.
            if (getBuildSdkInt() >= 21) {
                this.textReducedPercentage.setBackgroundTintList(valueMapperDiscountPercentTextBackgroundValue);
            }
        }
        // The percentage text has its own bit 8 (0x100). A new text leaves this view's padding,
        // color and tint as they are.
        if ((dirtyFlags & 0x60100L) != 0) {
            com.zalrelio.ui.offerbase.valuemappers.binding.BindingAdaptersKt.setValue(this.textReducedPercentage, valueMapperDiscountPercentValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): valueMapper.oldPriceEur
        flag 1 (0x2L): valueMapper.discountPercentTextBackground
        flag 2 (0x4L): valueMapper.oldPrice
        flag 3 (0x8L): valueMapper.priceTextColor
        flag 4 (0x10L): valueMapper.labelExistingPrice
        flag 5 (0x20L): valueMapper.backgroundVisible
        flag 6 (0x40L): valueMapper.comparisonPriceRo
        flag 7 (0x80L): valueMapper.priceComparisonColor
        flag 8 (0x100L): valueMapper.discountPercent
        flag 9 (0x200L): valueMapper.labelRelativeToExistingPrice
        flag 10 (0x400L): valueMapper.price
        flag 11 (0x800L): valueMapper.designPlaceholder
        flag 12 (0x1000L): valueMapper.priceEur
        flag 13 (0x2000L): valueMapper.discountPercentTextColor
        flag 14 (0x4000L): valueMapper.labelPerishabilityDiscount
        flag 15 (0x8000L): valueMapper.discountHorizontalPadding
        flag 16 (0x10000L): valueMapper.oldPriceRo
        flag 17 (0x20000L): valueMapper
        flag 18 (0x40000L): null
    flag mapping end*/
}
