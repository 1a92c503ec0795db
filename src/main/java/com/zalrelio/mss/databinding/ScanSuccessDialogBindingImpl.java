/*
 * Implements the scan success dialog binding with dirty bits. Each setter stores its string, sets
 * its own bit in mDirtyFlags and requests a rebind; executeBindings later pushes only the changed
 * values into the text views. A fourth bit marks a full refresh and is part of every update mask.
 * Each setter's bit falls in exactly one of those masks. The product title and price views are
 * shown only when their strings are non-empty. Reads and writes of mDirtyFlags synchronize on the
 * binding.
 */
package com.zalrelio.mss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrelio.mss.BR;
import com.zalrelio.mss.R;

public class ScanSuccessDialogBindingImpl extends ScanSuccessDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_success_checkmark, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ScanSuccessDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array. Slot 0 is the root ConstraintLayout; slots 1 to 3
        // are the success title, product title and product price views; slot 4 is the checkmark,
        // which is found by id through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ScanSuccessDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvProductPrice.setTag(null);
        this.tvProductTitle.setTag(null);
        this.tvSuccessTitle.setTag(null);
        setRootTag(root);
        // Schedules a first full bind, so the views start from the initial null values: empty text
        // and hidden product rows.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than ORing them. 0x8 is contained in every mask
                // that executeBindings tests (0x9, 0xa and 0xc), so this one bit refreshes all
                // views.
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
        boolean variableSet = true;
        // Returns false for any id other than the three string variables. A non-String value for a
        // known id throws ClassCastException.
        if (BR.productTitle == variableId) {
            setProductTitle((String) variable);
        }
        else if (BR.productPrice == variableId) {
            setProductPrice((String) variable);
        }
        else if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProductPrice(@Nullable String ProductPrice) {
        this.mProductPrice = ProductPrice;
        synchronized(this) {
            // Bit 0x2 is tested only by mask 0xa, so the next pass updates just the price view's
            // visibility and text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.productPrice);
        super.requestRebind();
    }
    @Override
    public void setProductTitle(@Nullable String ProductTitle) {
        this.mProductTitle = ProductTitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.productTitle);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A setter that runs during binding
            // therefore sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String productTitle = mProductTitle;
        java.lang.String productPrice = mProductPrice;
        java.lang.String title = mTitle;
        int productTitleViewVISIBLEViewGONE = 0;
        int productPriceViewVISIBLEViewGONE = 0;

        // Example: after setProductTitle alone the flags are 0x1. 0x1 & 0x9 is nonzero, while 0x1
        // & 0xa and 0x1 & 0xc are zero, so only the product title view is touched.
        if ((dirtyFlags & 0x9L) != 0) {
            // A null string counts as length 0 and gives GONE, and "" also gives GONE. "Milk" has
            // length 4, so the view is VISIBLE.
            productTitleViewVISIBLEViewGONE = (((((productTitle) != null) ? (productTitle.length()) : (0)) > 0) ? (View.VISIBLE) : (View.GONE));

            this.tvProductTitle.setVisibility(productTitleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            productPriceViewVISIBLEViewGONE = (((((productPrice) != null) ? (productPrice.length()) : (0)) > 0) ? (View.VISIBLE) : (View.GONE));

            this.tvProductPrice.setVisibility(productPriceViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductPrice, productPrice);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductTitle, productTitle);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSuccessTitle, title);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x8 before
     * any binding runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): productTitle
        flag 1 (0x2L): productPrice
        flag 2 (0x4L): title
        flag 3 (0x8L): null
    flag mapping end*/
}
