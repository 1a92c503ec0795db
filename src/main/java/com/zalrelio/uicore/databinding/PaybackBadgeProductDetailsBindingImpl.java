/*
 * Binds a badge layout's image and text to two LiveData values exposed by a PaybackBadgeMapper.
 * Setting the mapper, or a change in either LiveData, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings later snapshots and clears those bits, re-reads only the affected
 * LiveData and re-registers observers for them. It then pushes their current values into the
 * ImageView and TextView. Bit 0 stands for the text LiveData, bit 1 for the image LiveData, bit 2
 * for the mapper and bit 3 for a full invalidation.
 */
package com.zalrelio.uicore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrelio.uicore.BR;
import com.zalrelio.uicore.R;

public class PaybackBadgeProductDetailsBindingImpl extends PaybackBadgeProductDetailsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3, 4 and 5 of the bindings array receive the three guidelines found by id; slots 0
        // to 2 are the root, image and text views, cast in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guidelineLeft, 3);
        sViewsWithIds.put(R.id.guidelineRight, 4);
        sViewsWithIds.put(R.id.guidelineTop, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PaybackBadgeProductDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array that mapBindings fills, one slot for each view read
        // in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PaybackBadgeProductDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 matches the two observed LiveData slots, 0 for text and 1 for image, used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.imagePaybackBg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textPaybackValue.setTag(null);
        // Associates this binding with the root view, and invalidateAll then schedules the first
        // full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 alone selects both the text and the image branches in executeBindings
                // because it lies in both masks 0xd and 0xe.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any other variable id so the caller can tell the id is not defined for
        // this layout; a non-null object of the wrong type for valueMapper fails the cast.
        boolean variableSet = true;
        if (BR.valueMapper == variableId) {
            setValueMapper((com.zalrelio.uicore.offersbase.valuemappers.PaybackBadgeMapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setValueMapper(@Nullable com.zalrelio.uicore.offersbase.valuemappers.PaybackBadgeMapper ValueMapper) {
        this.mValueMapper = ValueMapper;
        synchronized(this) {
            // Bit 2 lies in both masks, so a new mapper refreshes both text and image, e.g. 0x4 &
            // 0xd = 0x4 and 0x4 & 0xe = 0x4.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.valueMapper);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 for the text LiveData,
        // 1 for the image LiveData.
        switch (localFieldId) {
            case 0 :
                return onChangeValueMapperPaybackBadgeText((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onChangeValueMapperPaybackBadgeImage((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeValueMapperPaybackBadgeText(androidx.lifecycle.LiveData<java.lang.String> ValueMapperPaybackBadgeText, int fieldId) {
        // Only a whole-value change (BR._all) marks the text dirty; any other field id is ignored
        // and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValueMapperPaybackBadgeImage(androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> ValueMapperPaybackBadgeImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change that arrives while views are
            // being updated sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String valueMapperPaybackBadgeTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> valueMapperPaybackBadgeText = null;
        android.graphics.drawable.Drawable valueMapperPaybackBadgeImageGetValue = null;
        androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> valueMapperPaybackBadgeImage = null;
        com.zalrelio.uicore.offersbase.valuemappers.PaybackBadgeMapper valueMapper = mValueMapper;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers bits 0, 2 and 3: a text LiveData change, a new mapper or a full
            // invalidation; an image-only change (0x2) skips this block.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (valueMapper != null) {
                        // read valueMapper.paybackBadgeText
                        valueMapperPaybackBadgeText = valueMapper.getPaybackBadgeText();
                    }
                    // Runs even when the mapper or its LiveData is null, so slot 0 follows the
                    // current mapper's text LiveData rather than an earlier one's.
                    updateLiveDataRegistration(0, valueMapperPaybackBadgeText);


                    if (valueMapperPaybackBadgeText != null) {
                        // read valueMapper.paybackBadgeText.getValue()
                        valueMapperPaybackBadgeTextGetValue = valueMapperPaybackBadgeText.getValue();
                    }
            }
            // 0xe covers bits 1, 2 and 3, the image counterpart of the text block above; a
            // text-only change (0x1) skips it.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (valueMapper != null) {
                        // read valueMapper.paybackBadgeImage
                        valueMapperPaybackBadgeImage = valueMapper.getPaybackBadgeImage();
                    }
                    updateLiveDataRegistration(1, valueMapperPaybackBadgeImage);


                    if (valueMapperPaybackBadgeImage != null) {
                        // read valueMapper.paybackBadgeImage.getValue()
                        valueMapperPaybackBadgeImageGetValue = valueMapperPaybackBadgeImage.getValue();
                    }
            }
        }
        // With no mapper, or a LiveData holding no value, the read value stays null and null is
        // what the view receives.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imagePaybackBg, valueMapperPaybackBadgeImageGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            com.zalrelio.uicore.offersbase.details.binding.BindingAdaptersKt.setValue(this.textPaybackValue, valueMapperPaybackBadgeTextGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): valueMapper.paybackBadgeText
        flag 1 (0x2L): valueMapper.paybackBadgeImage
        flag 2 (0x4L): valueMapper
        flag 3 (0x8L): null
    flag mapping end*/
}
