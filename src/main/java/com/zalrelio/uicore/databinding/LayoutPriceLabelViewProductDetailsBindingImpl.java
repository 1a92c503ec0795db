/*
 * Keeps a price label layout in step with a PriceLabelValueMapper. The constructor finds the root
 * ConstraintLayout and six TextViews once, and each of the eleven LiveData properties read from
 * the mapper is observed in its own numbered slot. Three things set a bit in mDirtyFlags and ask
 * for a rebind: a change in one of those LiveData, a new mapper, or a full invalidation.
 * executeBindings later takes and clears those bits, then rereads and reapplies only the
 * properties whose bits are set. Bits 0 to 10 match the observer slots, bit 11 marks a replaced
 * mapper and bit 12 marks a full invalidation, so bits 11 and 12 each refresh every property. The
 * methods here read and write mDirtyFlags only inside synchronized(this).
 */
package com.zalrelio.uicore.databinding;

import android.content.res.ColorStateList;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrelio.uicore.BR;

public class LayoutPriceLabelViewProductDetailsBindingImpl extends LayoutPriceLabelViewProductDetailsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id-only views are declared, so every view is reached through
        // the bindings array filled by mapBindings.
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The root view: it receives the padding and background-visibility properties, while the text
     * properties go to the six TextViews.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutPriceLabelViewProductDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the number of view slots mapBindings fills: the root at index 0 and the six
        // TextViews at indexes 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutPriceLabelViewProductDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observer slots, one per LiveData property, matching cases 0 to 10 in
        // onFieldChange. The TextViews are handed to the base class in its parameter order (slots
        // 6, 2, 4, 3, 5, 1), not in slot order.
        super(bindingComponent, root, 11
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // mapBindings has already located every view, so the tags the layout gave them are no
        // longer needed and are cleared here.
        this.mboundView0.setTag(null);
        this.textLabel.setTag(null);
        this.textOldprice.setTag(null);
        this.textOldpriceEur.setTag(null);
        this.textPrice.setTag(null);
        this.textPriceEur.setTag(null);
        this.textReducedPercentage.setTag(null);
        // setRootTag links the root view back to this binding so the binding can later be found
        // from the view.
        setRootTag(root);
        // The first invalidateAll makes the first pass apply every property, including the fixed
        // strike-through flag that no other bit triggers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: bit 12 alone matches every mask in executeBindings, so
                // any per-property bits would add nothing. It also replaces the all-ones starting
                // value of mDirtyFlags, which the field initializer sets before this constructor
                // body runs.
                mDirtyFlags = 0x1000L;
        }
        // requestRebind schedules a binding pass instead of applying the views right here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the lone bit 12 left by the constructor,
            // until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.valueMapper is accepted. Any other id leaves the binding untouched and returns
        // false.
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
        this.mValueMapper = ValueMapper;
        synchronized(this) {
            // Bit 11 (0x800) is part of every per-property mask, so a new mapper, or null, makes
            // the next pass reread and re-register all eleven LiveData.
            mDirtyFlags |= 0x800L;
        }
        // notifyPropertyChanged informs listeners of this binding's valueMapper property, and
        // requestRebind then schedules the pass that acts on the new bit.
        notifyPropertyChanged(BR.valueMapper);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number used in updateLiveDataRegistration, and each case's
        // handler sets the dirty bit of the same number; for example, slot 7 (padding) sets 0x80.
        switch (localFieldId) {
            case 0 :
                return onChangeValueMapperDiscountPercentTextBackground((androidx.lifecycle.LiveData<ColorStateList>) object, fieldId);
            case 1 :
                return onChangeValueMapperPrice((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeValueMapperOldPrice((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeValueMapperLabel((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeValueMapperDiscountPercentTextColor((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeValueMapperMainPriceTextSize((androidx.lifecycle.LiveData<java.lang.Float>) object, fieldId);
            case 6 :
                return onChangeValueMapperPriceLabelTextSize((androidx.lifecycle.LiveData<java.lang.Float>) object, fieldId);
            case 7 :
                return onChangeValueMapperPadding((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeValueMapperBackgroundVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeValueMapperDiscountHorizontalPadding((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeValueMapperDiscountPercent((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        // Unknown slots report no change, so no rebind follows from them.
        return false;
    }
    /**
     * Each of the eleven handlers reacts only to fieldId BR._all, the id under which a LiveData
     * change arrives. It ORs its bit into mDirtyFlags under the lock and returns true so the base
     * class schedules a rebind; any other fieldId is ignored and gives false.
     */
    private boolean onChangeValueMapperDiscountPercentTextBackground(androidx.lifecycle.LiveData<ColorStateList> ValueMapperDiscountPercentTextBackground, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // OR rather than assignment keeps bits already set by other handlers or by
            // setValueMapper until the next pass consumes them.
            return true;
        }
        return false;
    }
    private boolean onChangeValueMapperPrice(androidx.lifecycle.LiveData<java.lang.String> ValueMapperPrice, int fieldId) {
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
    private boolean onChangeValueMapperLabel(androidx.lifecycle.LiveData<java.lang.String> ValueMapperLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValueMapperDiscountPercentTextColor(androidx.lifecycle.LiveData<java.lang.Integer> ValueMapperDiscountPercentTextColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValueMapperMainPriceTextSize(androidx.lifecycle.LiveData<java.lang.Float> ValueMapperMainPriceTextSize, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValueMapperPriceLabelTextSize(androidx.lifecycle.LiveData<java.lang.Float> ValueMapperPriceLabelTextSize, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValueMapperPadding(androidx.lifecycle.LiveData<java.lang.Integer> ValueMapperPadding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValueMapperBackgroundVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ValueMapperBackgroundVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValueMapperDiscountHorizontalPadding(androidx.lifecycle.LiveData<java.lang.Integer> ValueMapperDiscountHorizontalPadding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValueMapperDiscountPercent(androidx.lifecycle.LiveData<java.lang.String> ValueMapperDiscountPercent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a change flagged while this pass
        // runs lands in a fresh mDirtyFlags and is kept for a later pass instead of being wiped
        // unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so that every block in this pass works from the same mapper, even
        // if setValueMapper is called in the meantime.
        com.zalrelio.uicore.offersbase.valuemappers.PriceLabelValueMapper valueMapper = mValueMapper;
        androidx.lifecycle.LiveData<ColorStateList> valueMapperDiscountPercentTextBackground = null;
        ColorStateList valueMapperDiscountPercentTextBackgroundGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> valueMapperPrice = null;
        java.lang.String valueMapperPriceGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> valueMapperOldPrice = null;
        java.lang.String valueMapperOldPriceGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> valueMapperLabel = null;
        java.lang.String valueMapperLabelGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> valueMapperDiscountPercentTextColor = null;
        java.lang.Integer valueMapperDiscountPercentTextColorGetValue = null;
        int safeUnboxValueMapperDiscountPercentTextColorGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.Float> valueMapperMainPriceTextSize = null;
        java.lang.Float valueMapperMainPriceTextSizeGetValue = null;
        float safeUnboxValueMapperMainPriceTextSizeGetValue = 0f;
        androidx.lifecycle.LiveData<java.lang.Float> valueMapperPriceLabelTextSize = null;
        java.lang.Float valueMapperPriceLabelTextSizeGetValue = null;
        float safeUnboxValueMapperPriceLabelTextSizeGetValue = 0f;
        androidx.lifecycle.LiveData<java.lang.Integer> valueMapperPadding = null;
        java.lang.Integer valueMapperPaddingGetValue = null;
        int safeUnboxValueMapperPaddingGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> valueMapperBackgroundVisible = null;
        java.lang.Boolean valueMapperBackgroundVisibleGetValue = null;
        boolean safeUnboxValueMapperBackgroundVisibleGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Integer> valueMapperDiscountHorizontalPadding = null;
        java.lang.Integer valueMapperDiscountHorizontalPaddingGetValue = null;
        int safeUnboxValueMapperDiscountHorizontalPaddingGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.String> valueMapperDiscountPercent = null;
        java.lang.String valueMapperDiscountPercentGetValue = null;

        // 0x1fff covers bits 0 to 12. Every mask below lies inside it, so when this test fails
        // none of the reads and none of the setters run.
        if ((dirtyFlags & 0x1fffL) != 0) {


                // Each mask is the property's own bit plus bits 11 and 12; here 0x1801 = 0x1000 |
                // 0x800 | 0x1. A pass with dirtyFlags 0x2 (only price changed) skips this block,
                // while 0x800 (new mapper) enters it.
                if ((dirtyFlags & 0x1801L) != 0) {


                        if (valueMapper != null) {
                            // read valueMapper.discountPercentTextBackground
                            valueMapperDiscountPercentTextBackground = valueMapper.getDiscountPercentTextBackground();
                        }
                        // Registering slot 0 with the current LiveData routes its later changes to
                        // onFieldChange case 0. If the mapper is null or returns null, the slot is
                        // registered with null, which drops any LiveData observed there before,
                        // and the value passed on stays null.
                        updateLiveDataRegistration(0, valueMapperDiscountPercentTextBackground);

                        if (valueMapperDiscountPercentTextBackground != null) {
                            // read valueMapper.discountPercentTextBackground.getValue()
                            valueMapperDiscountPercentTextBackgroundGetValue = valueMapperDiscountPercentTextBackground.getValue();
                        }
                }
                // Worked case: if only price emits, onFieldChange(1, …) sets 0x2. In the next pass
                // 0x2 & 0x1802 is non-zero here while the other ten masks give zero, so only
                // textPrice and textPriceEur are rewritten.
                if ((dirtyFlags & 0x1802L) != 0) {


                        if (valueMapper != null) {
                            // read valueMapper.price
                            valueMapperPrice = valueMapper.getPrice();
                        }
                        updateLiveDataRegistration(1, valueMapperPrice);

                        if (valueMapperPrice != null) {
                            // read valueMapper.price.getValue()
                            valueMapperPriceGetValue = valueMapperPrice.getValue();
                        }
                }
                if ((dirtyFlags & 0x1804L) != 0) {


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
                if ((dirtyFlags & 0x1808L) != 0) {


                        if (valueMapper != null) {
                            // read valueMapper.label
                            valueMapperLabel = valueMapper.getLabel();
                        }
                        updateLiveDataRegistration(3, valueMapperLabel);

                        if (valueMapperLabel != null) {
                            // read valueMapper.label.getValue()
                            valueMapperLabelGetValue = valueMapperLabel.getValue();
                        }
                }
                // The Integer read here is a color for setTextColor below; when it is missing, the
                // unboxed 0 is a fully transparent ARGB color.
                if ((dirtyFlags & 0x1810L) != 0) {


                        if (valueMapper != null) {
                            // read valueMapper.discountPercentTextColor
                            valueMapperDiscountPercentTextColor = valueMapper.getDiscountPercentTextColor();
                        }
                        updateLiveDataRegistration(4, valueMapperDiscountPercentTextColor);

                        if (valueMapperDiscountPercentTextColor != null) {
                            // read valueMapper.discountPercentTextColor.getValue()
                            valueMapperDiscountPercentTextColorGetValue = valueMapperDiscountPercentTextColor.getValue();
                        }
                        // unbox valueMapper.discountPercentTextColor.getValue(), null becomes 0
                        safeUnboxValueMapperDiscountPercentTextColorGetValue = safeUnbox(valueMapperDiscountPercentTextColorGetValue);
                }
                if ((dirtyFlags & 0x1820L) != 0) {


                        if (valueMapper != null) {
                            // read valueMapper.mainPriceTextSize
                            valueMapperMainPriceTextSize = valueMapper.getMainPriceTextSize();
                        }
                        updateLiveDataRegistration(5, valueMapperMainPriceTextSize);

                        if (valueMapperMainPriceTextSize != null) {
                            // read valueMapper.mainPriceTextSize.getValue()
                            valueMapperMainPriceTextSizeGetValue = valueMapperMainPriceTextSize.getValue();
                        }
                        // unbox valueMapper.mainPriceTextSize.getValue(), null becomes 0
                        safeUnboxValueMapperMainPriceTextSizeGetValue = safeUnbox(valueMapperMainPriceTextSizeGetValue);
                }
                if ((dirtyFlags & 0x1840L) != 0) {


                        if (valueMapper != null) {
                            // read valueMapper.priceLabelTextSize
                            valueMapperPriceLabelTextSize = valueMapper.getPriceLabelTextSize();
                        }
                        updateLiveDataRegistration(6, valueMapperPriceLabelTextSize);

                        if (valueMapperPriceLabelTextSize != null) {
                            // read valueMapper.priceLabelTextSize.getValue()
                            valueMapperPriceLabelTextSizeGetValue = valueMapperPriceLabelTextSize.getValue();
                        }
                        // unbox valueMapper.priceLabelTextSize.getValue(), null becomes 0
                        safeUnboxValueMapperPriceLabelTextSizeGetValue = safeUnbox(valueMapperPriceLabelTextSizeGetValue);
                }
                if ((dirtyFlags & 0x1880L) != 0) {


                        if (valueMapper != null) {
                            // read valueMapper.padding
                            valueMapperPadding = valueMapper.getPadding();
                        }
                        updateLiveDataRegistration(7, valueMapperPadding);

                        if (valueMapperPadding != null) {
                            // read valueMapper.padding.getValue()
                            valueMapperPaddingGetValue = valueMapperPadding.getValue();
                        }
                        // unbox valueMapper.padding.getValue(), null becomes 0
                        safeUnboxValueMapperPaddingGetValue = safeUnbox(valueMapperPaddingGetValue);
                }
                if ((dirtyFlags & 0x1900L) != 0) {


                        if (valueMapper != null) {
                            // read valueMapper.backgroundVisible
                            valueMapperBackgroundVisible = valueMapper.getBackgroundVisible();
                        }
                        updateLiveDataRegistration(8, valueMapperBackgroundVisible);

                        if (valueMapperBackgroundVisible != null) {
                            // read valueMapper.backgroundVisible.getValue()
                            valueMapperBackgroundVisibleGetValue = valueMapperBackgroundVisible.getValue();
                        }
                        // unbox valueMapper.backgroundVisible.getValue(), null becomes false
                        safeUnboxValueMapperBackgroundVisibleGetValue = safeUnbox(valueMapperBackgroundVisibleGetValue);
                }
                if ((dirtyFlags & 0x1a00L) != 0) {


                        if (valueMapper != null) {
                            // read valueMapper.discountHorizontalPadding
                            valueMapperDiscountHorizontalPadding = valueMapper.getDiscountHorizontalPadding();
                        }
                        updateLiveDataRegistration(9, valueMapperDiscountHorizontalPadding);

                        if (valueMapperDiscountHorizontalPadding != null) {
                            // read valueMapper.discountHorizontalPadding.getValue()
                            valueMapperDiscountHorizontalPaddingGetValue = valueMapperDiscountHorizontalPadding.getValue();
                        }
                        // unbox valueMapper.discountHorizontalPadding.getValue(), null becomes 0
                        safeUnboxValueMapperDiscountHorizontalPaddingGetValue = safeUnbox(valueMapperDiscountHorizontalPaddingGetValue);
                }
                if ((dirtyFlags & 0x1c00L) != 0) {


                        if (valueMapper != null) {
                            // read valueMapper.discountPercent
                            valueMapperDiscountPercent = valueMapper.getDiscountPercent();
                        }
                        updateLiveDataRegistration(10, valueMapperDiscountPercent);

                        if (valueMapperDiscountPercent != null) {
                            // read valueMapper.discountPercent.getValue()
                            valueMapperDiscountPercentGetValue = valueMapperDiscountPercent.getValue();
                        }
                }
        }
        // Start and end padding take the same value. With no mapper or no value both become 0.
        if ((dirtyFlags & 0x1880L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.mboundView0, safeUnboxValueMapperPaddingGetValue);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.mboundView0, safeUnboxValueMapperPaddingGetValue);
        }
        // setBackgroundVisible receives the unboxed flag, so a mapper without this LiveData gives
        // false.
        if ((dirtyFlags & 0x1900L) != 0) {
            com.zalrelio.uicore.offersbase.details.binding.BindingAdaptersKt.setBackgroundVisible(this.mboundView0, safeUnboxValueMapperBackgroundVisibleGetValue);
        }
        // The two text sizes come from separate LiveData: priceLabelTextSize drives textLabel and
        // mainPriceTextSize drives textPrice. A missing size reaches setDynamicTextSize as 0f.
        if ((dirtyFlags & 0x1840L) != 0) {
            com.zalrelio.uicore.offersbase.details.binding.BindingAdaptersKt.setDynamicTextSize(this.textLabel, safeUnboxValueMapperPriceLabelTextSizeGetValue);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            com.zalrelio.uicore.offersbase.details.binding.BindingAdaptersKt.setValue(this.textLabel, valueMapperLabelGetValue);
        }
        // Both old-price views receive the same string; a null string is passed on unchanged.
        if ((dirtyFlags & 0x1804L) != 0) {
            com.zalrelio.uicore.offersbase.details.binding.BindingAdaptersKt.setValue(this.textOldprice, valueMapperOldPriceGetValue);
            com.zalrelio.uicore.offersbase.details.binding.BindingAdaptersKt.setValue(this.textOldpriceEur, valueMapperOldPriceGetValue);
        }
        // The strike-through flag is a constant true, so it is applied only when bit 12 is set, as
        // invalidateAll does. Replacing the mapper (bit 11) or a LiveData change does not reapply
        // it.
        if ((dirtyFlags & 0x1000L) != 0) {
            com.zalrelio.uicore.offersbase.details.binding.BindingAdaptersKt.setStrikeTextFlag(this.textOldprice, true);
            com.zalrelio.uicore.offersbase.details.binding.BindingAdaptersKt.setStrikeTextFlag(this.textOldpriceEur, true);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            com.zalrelio.uicore.offersbase.details.binding.BindingAdaptersKt.setDynamicTextSize(this.textPrice, safeUnboxValueMapperMainPriceTextSizeGetValue);
        }
        // As with the old price, both price views get one shared string, read once in the 0x1802
        // block.
        if ((dirtyFlags & 0x1802L) != 0) {
            com.zalrelio.uicore.offersbase.details.binding.BindingAdaptersKt.setValue(this.textPrice, valueMapperPriceGetValue);
            com.zalrelio.uicore.offersbase.details.binding.BindingAdaptersKt.setValue(this.textPriceEur, valueMapperPriceGetValue);
        }
        // Horizontal padding for the discount text comes from its own LiveData, separate from the
        // root padding set above.
        if ((dirtyFlags & 0x1a00L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.textReducedPercentage, safeUnboxValueMapperDiscountHorizontalPaddingGetValue);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.textReducedPercentage, safeUnboxValueMapperDiscountHorizontalPaddingGetValue);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            this.textReducedPercentage.setTextColor(safeUnboxValueMapperDiscountPercentTextColorGetValue);
        }
        // The discountPercentTextBackground LiveData is read and registered whatever the SDK
        // level; only applying the tint depends on it.
        if ((dirtyFlags & 0x1801L) != 0) {
            // api target 21

            if (getBuildSdkInt() >= 21) {
                // View.setBackgroundTintList exists from API 21, so below that level the tint
                // value is read but not applied.
                this.textReducedPercentage.setBackgroundTintList(valueMapperDiscountPercentTextBackgroundGetValue);
            }
        }
        // Gets the discount string through the same setValue adapter as the other texts, so a null
        // discount string from a missing mapper is passed as null.
        if ((dirtyFlags & 0x1c00L) != 0) {
            com.zalrelio.uicore.offersbase.details.binding.BindingAdaptersKt.setValue(this.textReducedPercentage, valueMapperDiscountPercentGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): valueMapper.discountPercentTextBackground
        flag 1 (0x2L): valueMapper.price
        flag 2 (0x4L): valueMapper.oldPrice
        flag 3 (0x8L): valueMapper.label
        flag 4 (0x10L): valueMapper.discountPercentTextColor
        flag 5 (0x20L): valueMapper.mainPriceTextSize
        flag 6 (0x40L): valueMapper.priceLabelTextSize
        flag 7 (0x80L): valueMapper.padding
        flag 8 (0x100L): valueMapper.backgroundVisible
        flag 9 (0x200L): valueMapper.discountHorizontalPadding
        flag 10 (0x400L): valueMapper.discountPercent
        flag 11 (0x800L): valueMapper
    flag mapping end*/
}
