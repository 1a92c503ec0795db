/*
 * Binds one seller row of a product detail page by writing the seller's name into a text view.
 * setSeller stores the seller, sets dirty bit 0x1 and requests a rebind. invalidateAll sets bit
 * 0x2 to force a full pass. executeBindings later takes and clears the flags under the object lock
 * and updates the text when either bit is set. The root layout and both text views are captured
 * once in the constructor from the array that mapBindings fills.
 */
package com.zalrelio.marketplace.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalrelio.marketplace.BR;
import com.zalrelio.marketplace.R;
import com.zalrelio.marketplace.model.PdpSection;

public class MarketplacePdpSellerItemViewBindingImpl extends MarketplacePdpSellerItemViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by their id rather than by a binding tag go in this table: tv_row_third
        // takes slot 2 of the bindings array, which the constructor passes to the superclass as
        // the second TextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_row_third, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MarketplacePdpSellerItemViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree into a 3-slot array: slot 0 is the root
        // ConstraintLayout, slot 1 the text view that shows the seller name, and slot 2
        // tv_row_third.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MarketplacePdpSellerItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Once the bound views are captured, their tags are reset to null.
        this.mboundView0.setTag(null);
        this.tvRowSecond.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first executeBindings updates the text even if setSeller was never
        // called; the text is then set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, so a pending 0x1 bit is dropped; nothing is lost
                // because 0x2 alone passes the 0x3 mask in executeBindings.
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
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.seller == variableId) {
            setSeller((com.zalrelio.marketplace.model.PdpSection.Seller) variable);
        }
        else {
            // Any variable id other than seller is ignored and reported back as false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSeller(@Nullable com.zalrelio.marketplace.model.PdpSection.Seller Seller) {
        // The field is written outside the lock; executeBindings reads mSeller only after taking
        // the flags, so it sees the newest seller.
        this.mSeller = Seller;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.seller);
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
            // The flags are copied and cleared together under the lock. A setSeller that arrives
            // during a pass sets a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalrelio.marketplace.model.PdpSection.Seller seller = mSeller;
        java.lang.String sellerName = null;

        // The 0x3 mask covers both bits. After setSeller alone, the flags are 0x1, and 0x1 & 0x3 =
        // 0x1, so the name is read.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null seller leaves sellerName null, and that null is still written to the text
                // view below.
                if (seller != null) {
                    // read seller.name
                    sellerName = seller.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRowSecond, sellerName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): seller
        flag 1 (0x2L): null
    flag mapping end*/
}
