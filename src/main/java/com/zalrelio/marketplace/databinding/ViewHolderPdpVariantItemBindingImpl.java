/*
 * Concrete binding for a variant tile that copies five properties of the bound variant onto the
 * views: background resource on the container, visibility and alpha on the image, and text and
 * visibility on the title. setVariant stores the variant, sets flag 0x1 and schedules a rebind.
 * executeBindings clears the flags under the lock and, when 0x1 or the rebind-all flag 0x2 is set,
 * reads all five values and writes them together.
 */
package com.zalrelio.marketplace.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrelio.marketplace.BR;

public class ViewHolderPdpVariantItemBindingImpl extends ViewHolderPdpVariantItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // All three views carry binding tags, so no id lookup table is needed.
        sViewsWithIds = null;
    }

    public ViewHolderPdpVariantItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root, used as the container; slot 1 is the image and slot 2 is the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewHolderPdpVariantItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.variantContainer.setTag(null);
        this.variantImage.setTag(null);
        this.variantTitle.setTag(null);
        setRootTag(root);
        // Forces a first pass, so the views get values even before setVariant is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2 already forces every binding.
                mDirtyFlags = 0x2L;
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

    /**
     * Returns false for any id other than BR.variant. A value that is not a PdpProductVariant
     * throws ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.variant == variableId) {
            setVariant((com.zalrelio.marketplace.model.PdpProductVariant) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVariant(@Nullable com.zalrelio.marketplace.model.PdpProductVariant Variant) {
        this.mVariant = Variant;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets callbacks added with addOnPropertyChangedCallback learn that the variant changed.
        notifyPropertyChanged(BR.variant);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so this callback never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the variant is null. Background resource 0 removes the
        // container background, visibility 0 is View.VISIBLE for both views, the text is null, and
        // alpha 0.0 makes the image fully transparent.
        int variantBackground = 0;
        com.zalrelio.marketplace.model.PdpProductVariant variant = mVariant;
        java.lang.String variantTitle = null;
        int variantTextVisibility = 0;
        int variantImageVisibility = 0;
        float variantAlpha = 0.0f;

        // The read block and the write block test the same mask 0x3, variant (0x1) or rebind-all
        // (0x2). After setVariant the flags are 0x1, and 0x1 & 0x3 = 0x1, so all five values are
        // reread and applied.
        if ((dirtyFlags & 0x3L) != 0) {



                if (variant != null) {
                    // read variant.background
                    variantBackground = variant.getBackground();
                    // read variant.alpha
                    variantAlpha = variant.getAlpha();
                    // read variant.textVisibility
                    variantTextVisibility = variant.getTextVisibility();
                    // read variant.title
                    variantTitle = variant.getTitle();
                    // read variant.imageVisibility
                    variantImageVisibility = variant.getImageVisibility();
                }


        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.variantContainer.setBackgroundResource(variantBackground);
            this.variantImage.setVisibility(variantImageVisibility);
            // TextViewBindingAdapter.setText skips the update when the text has not changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.variantTitle, variantTitle);
            this.variantTitle.setVisibility(variantTextVisibility);
            // View.setAlpha exists only from API 11, so on older builds the image keeps its
            // current alpha.
            if(getBuildSdkInt() >= 11) {
                this.variantImage.setAlpha(variantAlpha);
            }
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to 0x2 before any
     * pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): variant
        flag 1 (0x2L): rebind everything
    flag mapping end*/
}
