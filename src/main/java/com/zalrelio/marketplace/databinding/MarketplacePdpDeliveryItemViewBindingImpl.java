/*
 * Fills the delivery item rows from a PdpSection.Delivery: the second row shows the date preview,
 * and the third row's visibility follows showDescription, while the first row is only looked up.
 * mapBindings fills a 4-slot array with the root in slot 0, the second and third rows in slots 1
 * and 2, and the first row in slot 3 by its id. setDelivery and invalidateAll set bits of
 * mDirtyFlags under the lock and request a rebind; executeBindings copies and clears the bits,
 * then writes both rows together.
 */
package com.zalrelio.marketplace.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrelio.marketplace.BR;
import com.zalrelio.marketplace.R;

public class MarketplacePdpDeliveryItemViewBindingImpl extends MarketplacePdpDeliveryItemViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the first row has an id entry; the root and the second and third rows take slots 0
        // to 2 without one.
        sViewsWithIds.put(R.id.tv_row_first, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MarketplacePdpDeliveryItemViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 covers slots 0 through 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MarketplacePdpDeliveryItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // tvRowFirst comes from slot 3 but is passed first, since the order follows the parent
        // constructor.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags are cleared on the root and the two data rows once found; invalidateAll last
        // ensures the first pass sets both rows even with no delivery.
        this.mboundView0.setTag(null);
        this.tvRowSecond.setTag(null);
        this.tvRowThird.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value with 0x2, which the 0x3 mask in
                // executeBindings treats as a full rebind.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.delivery is accepted; other ids return false, and a value of the wrong type
        // fails at the cast.
        if (BR.delivery == variableId) {
            setDelivery((com.zalrelio.marketplace.model.PdpSection.Delivery) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDelivery(@Nullable com.zalrelio.marketplace.model.PdpSection.Delivery Delivery) {
        // Stored before the dirty bit is set, so a pass that sees 0x1 reads the new delivery.
        this.mDelivery = Delivery;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.delivery);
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
            dirtyFlags = mDirtyFlags;
            // Copy and clear happen together under the lock, so a change during the pass schedules
            // another one.
            mDirtyFlags = 0;
        }
        // These defaults apply when delivery is null: the second row gets null text and false goes
        // to the third row's visibility adapter.
        boolean deliveryShowDescription = false;
        com.zalrelio.marketplace.model.PdpSection.Delivery delivery = mDelivery;
        java.lang.String deliveryDatePreview = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (delivery != null) {
                    // read delivery.showDescription
                    deliveryShowDescription = delivery.getShowDescription();
                    // read delivery.datePreview
                    deliveryDatePreview = delivery.getDatePreview();
                }
        }
        // Either bit, 0x1 from setDelivery or 0x2 from invalidateAll, rewrites both rows together.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRowSecond, deliveryDatePreview);
            // showDescription goes to the app's setVisibility binding adapter for the third row.
            com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.tvRowThird, deliveryShowDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): delivery
        flag 1 (0x2L): null
    flag mapping end*/
}
