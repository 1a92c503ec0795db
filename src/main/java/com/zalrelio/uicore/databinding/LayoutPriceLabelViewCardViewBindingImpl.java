/*
 * Keeps the price-label card in step with a PriceLabelValueMapper: it reads thirteen LiveData
 * values from the mapper and pushes each one into a TextView or the ConstraintLayout root. A long
 * mDirtyFlags mask records what has changed: bits 0–12 are the individual LiveData slots, bit 13
 * is a new mapper and bit 14 is a full invalidate. setValueMapper, invalidateAll and the onChange
 * handlers only set bits and ask for a rebind. executeBindings later takes a snapshot of the mask
 * and clears it. It then re-reads and re-registers only the sources whose own bit or a
 * mapper-level bit is set, and writes only the matching views.
 */
package com.zalrelio.uicore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrelio.uicore.BR;

public class LayoutPriceLabelViewCardViewBindingImpl extends LayoutPriceLabelViewCardViewBinding {

    /**
     * Null tells mapBindings that this layout has no included layouts and no extra views to
     * collect by id alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the inflated tree and returns an array of 10 views indexed by their
     * binding tags, with index 0 the root. The private constructor then unpacks that array.
     */
    public LayoutPriceLabelViewCardViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutPriceLabelViewCardViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 13 as the local field count, one observer slot per mapper LiveData; these are
        // slots 0–12 in onFieldChange and updateLiveDataRegistration. The array indices come from
        // the layout tags, so they do not follow the parameter order: for example, bindings[8] is
        // designPlaceholder and bindings[1] is textReducedPercentage.
        super(bindingComponent, root, 13
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that mapBindings used to find each view, so those tags do not stay on
        // the views once they are bound.
        this.designPlaceholder.setTag(null);
        this.existingPriceRelationLabel.setTag(null);
        this.lowestPriceBeforeDiscountLabel.setTag(null);
        // The root is kept privately because the only place it is used is executeBindings, through
        // the background-visibility adapter.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.priceBeforeDiscountLabel.setTag(null);
        this.textOldprice.setTag(null);
        this.textOldpriceEur.setTag(null);
        this.textPrice.setTag(null);
        this.textPriceEur.setTag(null);
        this.textReducedPercentage.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets only bit 14. The first pass therefore reads every source and also applies the
        // strike-through, which no other bit triggers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4000 instead of ORing it in is enough: every mask tested in
                // executeBindings contains bit 14, so any bits already pending are covered.
                mDirtyFlags = 0x4000L;
        }
        // Defers the view updates to executeBindings instead of writing views here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means the views lag behind the data, including a LiveData change that
            // has been marked but not yet bound.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a generic variable id to the typed setter. It returns false for any id other than
     * valueMapper, so the caller knows this layout does not declare that variable. A value of the
     * wrong type throws ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.valueMapper == variableId) {
            setValueMapper((com.zalrelio.uicore.offersbase.valuemappers.PriceLabelValueMapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setValueMapper(@Nullable com.zalrelio.uicore.offersbase.valuemappers.PriceLabelValueMapper ValueMapper) {
        // The field is written before the dirty bit, so any pass that sees bit 13 also sees the
        // new mapper.
        this.mValueMapper = ValueMapper;
        synchronized(this) {
            // Bit 13 on its own makes the next pass fetch all thirteen LiveData from the new
            // mapper and move every observer registration to them. It does not reapply the
            // strike-through, which depends only on bit 14.
            mDirtyFlags |= 0x2000L;
        }
        // Notifies outer observers of the valueMapper property first, then schedules this
        // binding's own pass.
        notifyPropertyChanged(BR.valueMapper);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, so case n must match the
        // registration at slot n in executeBindings. An unknown slot returns false and marks
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeValueMapperOldPriceEur((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeValueMapperDiscountPercentTextBackground((androidx.lifecycle.LiveData<android.content.res.ColorStateList>) object, fieldId);
            case 2 :
                return onChangeValueMapperPrice((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeValueMapperOldPrice((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeValueMapperDesignPlaceholder((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeValueMapperPriceEur((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeValueMapperDiscountPercentTextColor((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeValueMapperLabelPerishabilityDiscount((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeValueMapperLabelExistingPrice((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeValueMapperBackgroundVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeValueMapperDiscountHorizontalPadding((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 11 :
                return onChangeValueMapperDiscountPercent((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeValueMapperLabelRelativeToExistingPrice((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeValueMapperOldPriceEur(androidx.lifecycle.LiveData<java.lang.String> ValueMapperOldPriceEur, int fieldId) {
        // LiveData changes arrive with fieldId BR._all. Returning true after setting bit 0 (0x1)
        // means that only textOldpriceEur is refreshed on the next pass. The twelve handlers below
        // follow the same pattern, each with its own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValueMapperDiscountPercentTextBackground(androidx.lifecycle.LiveData<android.content.res.ColorStateList> ValueMapperDiscountPercentTextBackground, int fieldId) {
        // Bit 1 (0x2) drives only the background tint of textReducedPercentage.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValueMapperPrice(androidx.lifecycle.LiveData<java.lang.String> ValueMapperPrice, int fieldId) {
        // Bit 2 (0x4). For example, a new price value leaves the mask at 0x4, and the next pass
        // rewrites only textPrice.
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
    private boolean onChangeValueMapperDesignPlaceholder(androidx.lifecycle.LiveData<java.lang.String> ValueMapperDesignPlaceholder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValueMapperPriceEur(androidx.lifecycle.LiveData<java.lang.String> ValueMapperPriceEur, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValueMapperDiscountPercentTextColor(androidx.lifecycle.LiveData<java.lang.Integer> ValueMapperDiscountPercentTextColor, int fieldId) {
        // Bit 6 (0x40) drives only the text colour of textReducedPercentage.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValueMapperLabelPerishabilityDiscount(androidx.lifecycle.LiveData<java.lang.String> ValueMapperLabelPerishabilityDiscount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValueMapperLabelExistingPrice(androidx.lifecycle.LiveData<java.lang.String> ValueMapperLabelExistingPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValueMapperBackgroundVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ValueMapperBackgroundVisible, int fieldId) {
        // Bit 9 (0x200) drives only the root's background visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValueMapperDiscountHorizontalPadding(androidx.lifecycle.LiveData<java.lang.Integer> ValueMapperDiscountHorizontalPadding, int fieldId) {
        // Bit 10 (0x400) drives both the start and end padding of textReducedPercentage.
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
    private boolean onChangeValueMapperLabelRelativeToExistingPrice(androidx.lifecycle.LiveData<java.lang.String> ValueMapperLabelRelativeToExistingPrice, int fieldId) {
        // Bit 12 (0x1000) is the highest slot bit. Together with 0x6000 it gives the 0x7000 mask
        // used for existingPriceRelationLabel.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask under the lock. Changes that arrive during the pass then set
        // fresh bits and cause another pass, instead of being wiped by a clear at the end.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when the mapper or a LiveData is null: strings stay null, the ints stay 0
        // and the boolean stays false. A source whose bit is clear also keeps its default, but its
        // view is skipped below.
        int valueMapperDiscountPercentTextColorGetValue = 0;
        boolean valueMapperBackgroundVisibleGetValue = false;
        int valueMapperDiscountHorizontalPaddingGetValue = 0;
        java.lang.String valueMapperPriceEurGetValue = null;
        // Read once, so the whole pass works from one mapper even if setValueMapper runs during
        // it.
        com.zalrelio.uicore.offersbase.valuemappers.PriceLabelValueMapper valueMapper = mValueMapper;
        java.lang.String valueMapperOldPriceEurGetValue = null;
        java.lang.String valueMapperLabelRelativeToExistingPriceGetValue = null;
        java.lang.String valueMapperDesignPlaceholderGetValue = null;
        java.lang.String valueMapperOldPriceGetValue = null;
        java.lang.String valueMapperPriceGetValue = null;
        java.lang.String valueMapperDiscountPercentGetValue = null;
        java.lang.String valueMapperLabelExistingPriceGetValue = null;
        java.lang.String valueMapperLabelPerishabilityDiscountGetValue = null;
        android.content.res.ColorStateList valueMapperDiscountPercentTextBackgroundGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> valueMapperOldPriceEur = null;
        androidx.lifecycle.LiveData<android.content.res.ColorStateList> valueMapperDiscountPercentTextBackground = null;
        androidx.lifecycle.LiveData<java.lang.String> valueMapperPrice = null;
        androidx.lifecycle.LiveData<java.lang.String> valueMapperOldPrice = null;
        androidx.lifecycle.LiveData<java.lang.String> valueMapperDesignPlaceholder = null;
        androidx.lifecycle.LiveData<java.lang.String> valueMapperPriceEur = null;
        androidx.lifecycle.LiveData<java.lang.Integer> valueMapperDiscountPercentTextColor = null;
        androidx.lifecycle.LiveData<java.lang.String> valueMapperLabelPerishabilityDiscount = null;
        androidx.lifecycle.LiveData<java.lang.String> valueMapperLabelExistingPrice = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> valueMapperBackgroundVisible = null;
        androidx.lifecycle.LiveData<java.lang.Integer> valueMapperDiscountHorizontalPadding = null;
        androidx.lifecycle.LiveData<java.lang.String> valueMapperDiscountPercent = null;
        androidx.lifecycle.LiveData<java.lang.String> valueMapperLabelRelativeToExistingPrice = null;

        // 0x7fff covers bits 0–14. With none of them set there is nothing to read, and every write
        // below is skipped as well.
        if ((dirtyFlags & 0x7fffL) != 0) {


            // Each block tests its own bit plus 0x6000 (new mapper or full invalidate). Example:
            // after setValueMapper the mask is 0x2000, and 0x2000 & 0x6001 is nonzero, so this
            // block and all twelve others re-read their sources.
            if ((dirtyFlags & 0x6001L) != 0) {
                    // read valueMapper != null ? valueMapper.getOldPriceEur() : null
                    valueMapperOldPriceEur = ((valueMapper != null) ? valueMapper.getOldPriceEur() : null);
                    // Moves observer slot 0 to the current LiveData and drops the previous one, so
                    // a replaced mapper's source stops marking this binding. Passing null only
                    // unregisters the slot.
                    updateLiveDataRegistration(0, valueMapperOldPriceEur);
                    // read ValueMapper.oldPriceEur.getValue()
                    valueMapperOldPriceEurGetValue = ((valueMapperOldPriceEur != null) ? valueMapperOldPriceEur.getValue() : null);
            }
            if ((dirtyFlags & 0x6002L) != 0) {

                    // read valueMapper != null ? valueMapper.getDiscountPercentTextBackground() : null
                    valueMapperDiscountPercentTextBackground = ((valueMapper != null) ? valueMapper.getDiscountPercentTextBackground() : null);
                    // Slot numbers here must stay equal to the case numbers in onFieldChange, or a
                    // change would set the wrong bit.
                    updateLiveDataRegistration(1, valueMapperDiscountPercentTextBackground);

                    // read ValueMapper.discountPercentTextBackground.getValue()
                    valueMapperDiscountPercentTextBackgroundGetValue = ((valueMapperDiscountPercentTextBackground != null) ? valueMapperDiscountPercentTextBackground.getValue() : null);
            }
            if ((dirtyFlags & 0x6004L) != 0) {
                    // read valueMapper != null ? valueMapper.getPrice() : null
                    valueMapperPrice = ((valueMapper != null) ? valueMapper.getPrice() : null);
                    updateLiveDataRegistration(2, valueMapperPrice);
                    // read ValueMapper.price.getValue()
                    valueMapperPriceGetValue = ((valueMapperPrice != null) ? valueMapperPrice.getValue() : null);
            }
            if ((dirtyFlags & 0x6008L) != 0) {

                    // read valueMapper != null ? valueMapper.getOldPrice() : null
                    valueMapperOldPrice = ((valueMapper != null) ? valueMapper.getOldPrice() : null);
                    updateLiveDataRegistration(3, valueMapperOldPrice);

                    // read ValueMapper.oldPrice.getValue()
                    valueMapperOldPriceGetValue = ((valueMapperOldPrice != null) ? valueMapperOldPrice.getValue() : null);
            }
            if ((dirtyFlags & 0x6010L) != 0) {

                    // read valueMapper != null ? valueMapper.getDesignPlaceholder() : null
                    valueMapperDesignPlaceholder = ((valueMapper != null) ? valueMapper.getDesignPlaceholder() : null);
                    updateLiveDataRegistration(4, valueMapperDesignPlaceholder);

                    // read ValueMapper.designPlaceholder.getValue()
                    valueMapperDesignPlaceholderGetValue = ((valueMapperDesignPlaceholder != null) ? valueMapperDesignPlaceholder.getValue() : null);
            }
            if ((dirtyFlags & 0x6020L) != 0) {

                    // read valueMapper != null ? valueMapper.getPriceEur() : null
                    valueMapperPriceEur = ((valueMapper != null) ? valueMapper.getPriceEur() : null);
                    updateLiveDataRegistration(5, valueMapperPriceEur);

                    // read ValueMapper.priceEur.getValue()
                    valueMapperPriceEurGetValue = ((valueMapperPriceEur != null) ? valueMapperPriceEur.getValue() : null);
            }
            if ((dirtyFlags & 0x6040L) != 0) {


                    // read valueMapper != null ? valueMapper.getDiscountPercentTextColor() : null
                    valueMapperDiscountPercentTextColor = ((valueMapper != null) ? valueMapper.getDiscountPercentTextColor() : null);
                    // Slot 6 observes an Integer source.
                    updateLiveDataRegistration(6, valueMapperDiscountPercentTextColor);

                    // read ValueMapper.discountPercentTextColor.getValue()
                    valueMapperDiscountPercentTextColorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(((valueMapperDiscountPercentTextColor != null) ? valueMapperDiscountPercentTextColor.getValue() : null));
            }
            if ((dirtyFlags & 0x6080L) != 0) {

                    // read valueMapper != null ? valueMapper.getLabelPerishabilityDiscount() : null
                    valueMapperLabelPerishabilityDiscount = ((valueMapper != null) ? valueMapper.getLabelPerishabilityDiscount() : null);
                    updateLiveDataRegistration(7, valueMapperLabelPerishabilityDiscount);

                    // read ValueMapper.labelPerishabilityDiscount.getValue()
                    valueMapperLabelPerishabilityDiscountGetValue = ((valueMapperLabelPerishabilityDiscount != null) ? valueMapperLabelPerishabilityDiscount.getValue() : null);
            }
            if ((dirtyFlags & 0x6100L) != 0) {

                    // read valueMapper != null ? valueMapper.getLabelExistingPrice() : null
                    valueMapperLabelExistingPrice = ((valueMapper != null) ? valueMapper.getLabelExistingPrice() : null);
                    updateLiveDataRegistration(8, valueMapperLabelExistingPrice);

                    // read ValueMapper.labelExistingPrice.getValue()
                    valueMapperLabelExistingPriceGetValue = ((valueMapperLabelExistingPrice != null) ? valueMapperLabelExistingPrice.getValue() : null);
            }
            if ((dirtyFlags & 0x6200L) != 0) {

                    // read valueMapper != null ? valueMapper.getBackgroundVisible() : null
                    valueMapperBackgroundVisible = ((valueMapper != null) ? valueMapper.getBackgroundVisible() : null);
                    updateLiveDataRegistration(9, valueMapperBackgroundVisible);

                    // read ValueMapper.backgroundVisible.getValue()
                    valueMapperBackgroundVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(((valueMapperBackgroundVisible != null) ? valueMapperBackgroundVisible.getValue() : null));
            }
            if ((dirtyFlags & 0x6400L) != 0) {

                    // read valueMapper != null ? valueMapper.getDiscountHorizontalPadding() : null
                    valueMapperDiscountHorizontalPadding = ((valueMapper != null) ? valueMapper.getDiscountHorizontalPadding() : null);
                    updateLiveDataRegistration(10, valueMapperDiscountHorizontalPadding);

                    // read ValueMapper.discountHorizontalPadding.getValue()
                    valueMapperDiscountHorizontalPaddingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(((valueMapperDiscountHorizontalPadding != null) ? valueMapperDiscountHorizontalPadding.getValue() : null));
            }
            if ((dirtyFlags & 0x6800L) != 0) {

                    // read valueMapper != null ? valueMapper.getDiscountPercent() : null
                    valueMapperDiscountPercent = ((valueMapper != null) ? valueMapper.getDiscountPercent() : null);
                    updateLiveDataRegistration(11, valueMapperDiscountPercent);

                    // read ValueMapper.discountPercent.getValue()
                    valueMapperDiscountPercentGetValue = ((valueMapperDiscountPercent != null) ? valueMapperDiscountPercent.getValue() : null);
            }
            // 0x7000 is bit 12 plus 0x6000. Example: if only labelRelativeToExistingPrice changes,
            // the mask is 0x1000, so this block runs and no other block does.
            if ((dirtyFlags & 0x7000L) != 0) {

                    // read valueMapper != null ? valueMapper.getLabelRelativeToExistingPrice() : null
                    valueMapperLabelRelativeToExistingPrice = ((valueMapper != null) ? valueMapper.getLabelRelativeToExistingPrice() : null);
                    updateLiveDataRegistration(12, valueMapperLabelRelativeToExistingPrice);

                    // read ValueMapper.labelRelativeToExistingPrice.getValue()
                    valueMapperLabelRelativeToExistingPriceGetValue = ((valueMapperLabelRelativeToExistingPrice != null) ? valueMapperLabelRelativeToExistingPrice.getValue() : null);
            }
        }
        // Each write is guarded by the same mask as its read, so a view is written only when its
        // value was actually read in this pass, never with an untouched default.
        if ((dirtyFlags & 0x6010L) != 0) {

            // Text views go through the project's setValue adapter, which receives null when the
            // mapper or its LiveData is null.
            com.zalrelio.uicore.offersbase.details.binding.BindingAdaptersKt.setValue(this.designPlaceholder, valueMapperDesignPlaceholderGetValue);
        }
        if ((dirtyFlags & 0x7000L) != 0) {

            com.zalrelio.uicore.offersbase.details.binding.BindingAdaptersKt.setValue(this.existingPriceRelationLabel, valueMapperLabelRelativeToExistingPriceGetValue);
        }
        if ((dirtyFlags & 0x6080L) != 0) {

            com.zalrelio.uicore.offersbase.details.binding.BindingAdaptersKt.setValue(this.lowestPriceBeforeDiscountLabel, valueMapperLabelPerishabilityDiscountGetValue);
        }
        if ((dirtyFlags & 0x6200L) != 0) {

            // The root's background visibility comes from backgroundVisible. With no mapper, it
            // receives false.
            com.zalrelio.uicore.offersbase.details.binding.BindingAdaptersKt.setBackgroundVisible(this.mboundView0, valueMapperBackgroundVisibleGetValue);
        }
        if ((dirtyFlags & 0x6100L) != 0) {

            com.zalrelio.uicore.offersbase.details.binding.BindingAdaptersKt.setValue(this.priceBeforeDiscountLabel, valueMapperLabelExistingPriceGetValue);
        }
        if ((dirtyFlags & 0x6008L) != 0) {

            com.zalrelio.uicore.offersbase.details.binding.BindingAdaptersKt.setValue(this.textOldprice, valueMapperOldPriceGetValue);
        }
        // The strike-through is constant, so it is applied only on a full invalidate (bit 14),
        // first from the constructor. A new mapper or a price change does not apply it again.
        if ((dirtyFlags & 0x4000L) != 0) {

            com.zalrelio.uicore.offersbase.details.binding.BindingAdaptersKt.setStrikeTextFlag(this.textOldprice, true);
            com.zalrelio.uicore.offersbase.details.binding.BindingAdaptersKt.setStrikeTextFlag(this.textOldpriceEur, true);
        }
        if ((dirtyFlags & 0x6001L) != 0) {

            com.zalrelio.uicore.offersbase.details.binding.BindingAdaptersKt.setValue(this.textOldpriceEur, valueMapperOldPriceEurGetValue);
        }
        if ((dirtyFlags & 0x6004L) != 0) {

            com.zalrelio.uicore.offersbase.details.binding.BindingAdaptersKt.setValue(this.textPrice, valueMapperPriceGetValue);
        }
        if ((dirtyFlags & 0x6020L) != 0) {

            com.zalrelio.uicore.offersbase.details.binding.BindingAdaptersKt.setValue(this.textPriceEur, valueMapperPriceEurGetValue);
        }
        if ((dirtyFlags & 0x6400L) != 0) {

            // The same value goes on both sides. For example, 12 gives start and end padding of 12
            // px.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.textReducedPercentage, valueMapperDiscountHorizontalPaddingGetValue);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.textReducedPercentage, valueMapperDiscountHorizontalPaddingGetValue);
        }
        if ((dirtyFlags & 0x6040L) != 0) {

            // setTextColor takes an ARGB colour int, so the default 0 produces a fully transparent
            // colour.
            this.textReducedPercentage.setTextColor(valueMapperDiscountPercentTextColorGetValue);
        }
        if ((dirtyFlags & 0x6002L) != 0) {

            // View.setBackgroundTintList exists only from API 21. On older devices this block
            // writes nothing and the existing background stays as it is.
            if (getBuildSdkInt() >= 21) {
                this.textReducedPercentage.setBackgroundTintList(valueMapperDiscountPercentTextBackgroundGetValue);
            }
        }
        if ((dirtyFlags & 0x6800L) != 0) {

            // Written last, after padding, colour and tint. Its mask 0x6800 is independent of
            // those three.
            com.zalrelio.uicore.offersbase.details.binding.BindingAdaptersKt.setValue(this.textReducedPercentage, valueMapperDiscountPercentGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ValueMapper.oldPriceEur
        flag 1 (0x2L): ValueMapper.discountPercentTextBackground
        flag 2 (0x4L): ValueMapper.price
        flag 3 (0x8L): ValueMapper.oldPrice
        flag 4 (0x10L): ValueMapper.designPlaceholder
        flag 5 (0x20L): ValueMapper.priceEur
        flag 6 (0x40L): ValueMapper.discountPercentTextColor
        flag 7 (0x80L): ValueMapper.labelPerishabilityDiscount
        flag 8 (0x100L): ValueMapper.labelExistingPrice
        flag 9 (0x200L): ValueMapper.backgroundVisible
        flag 10 (0x400L): ValueMapper.discountHorizontalPadding
        flag 11 (0x800L): ValueMapper.discountPercent
        flag 12 (0x1000L): ValueMapper.labelRelativeToExistingPrice
        flag 13 (0x2000L): valueMapper
        flag 14 (0x4000L): null
    flag mapping end*/
}
