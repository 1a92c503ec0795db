/*
 * Concrete binding for the variant group layout that finds its views once at construction, records
 * changed inputs in a bitmask and, on each binding pass, applies only what changed. setAdapter
 * sets bit 0x1 and schedules a rebind. executeBindings then swaps the mask to zero and installs
 * the adapter on the RecyclerView when bit 0x1 or the rebind-all bit 0x4 is set. Outside its
 * initializer, the mask is read and written only inside synchronized(this) blocks.
 */
package com.zalrelio.marketplace.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrelio.marketplace.BR;

public class ViewHolderPdpVariantGroupBindingImpl extends ViewHolderPdpVariantGroupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // group_title has an id but no binding expression, so it is found by id and stored at slot
        // 2. The root and the RecyclerView carry binding tags and are found at slots 0 and 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalrelio.marketplace.R.id.group_title, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewHolderPdpVariantGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, one each for the root, the RecyclerView and the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewHolderPdpVariantGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The lookup tags are no longer needed once mapping is done, so they are cleared from the
        // views.
        this.mboundView0.setTag(null);
        this.variantsRecyclerview.setTag(null);
        // Stores this binding on the root, so a later bind on the same view returns this instance.
        setRootTag(root);
        // Forces a first pass that writes mAdapter to the RecyclerView, even while it is still
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone already forces every binding.
                mDirtyFlags = 0x4L;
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
     * Routes a value by its BR id and returns false for ids this layout does not declare. A value
     * of the wrong type throws ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.adapter == variableId) {
            setAdapter((com.zalrelio.marketplace.ui.pdp.adapter.VariantImagesAdapter) variable);
        }
        else if (BR.variantGroup == variableId) {
            setVariantGroup((com.zalrelio.marketplace.model.PdpSection.ProductVariantGroup) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAdapter(@Nullable com.zalrelio.marketplace.ui.pdp.adapter.VariantImagesAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets callbacks added with addOnPropertyChangedCallback learn that the adapter changed.
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setVariantGroup(@Nullable com.zalrelio.marketplace.model.PdpSection.ProductVariantGroup VariantGroup) {
        this.mVariantGroup = VariantGroup;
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
            // Copying and clearing in one locked step means a setter that runs during the pass
            // sets a fresh bit and gets its own pass.
            mDirtyFlags = 0;
        }
        com.zalrelio.marketplace.ui.pdp.adapter.VariantImagesAdapter adapter = mAdapter;
        // 0x5 is adapter (0x1) or rebind-all (0x4). For example, after only setAdapter the flags
        // are 0x1, and 0x1 & 0x5 = 0x1, so the adapter is installed.
        if ((dirtyFlags & 0x5L) != 0) {

            this.variantsRecyclerview.setAdapter(adapter);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to 0x4 before any
     * pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 2 (0x4L): rebind everything
    flag mapping end*/
}
