package com.zalrelio.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrelio.ui.BR;
import com.zalrelio.ui.R;

/**
 * Shows or hides the energy-drink offers label from one boolean. setIsVisible records the value
 * and bit 0x1, invalidateAll records bit 0x2, and both request a rebind. executeBindings
 * atomically takes and clears the bits, then sets rootLayout to VISIBLE or GONE if either bit was
 * present. The lock covers only mDirtyFlags, and mIsVisible is read after the snapshot.
 */
public class ProductLabelEnergyDrinkOffersUiBindingImpl extends ProductLabelEnergyDrinkOffersUiBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The mapped array keeps the root at index 0, so these three ids use indices 1 to 3,
        // matching the casts in the private constructor.
        sViewsWithIds.put(R.id.tv_energy_drink_offer_title, 1);
        sViewsWithIds.put(R.id.divider_energy_drink_offer_title, 2);
        sViewsWithIds.put(R.id.tv_energy_drink_offer_subtitle, 3);
    }

    public ProductLabelEnergyDrinkOffersUiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots hold the root and the three views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ProductLabelEnergyDrinkOffersUiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[2]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        // Clears the root's layout tag once mapped, and setRootTag then stores this binding on the
        // root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Queues a full pass at construction, which with mIsVisible false sets the root to GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Any other variable id returns false without change, and a null value for isVisible
            // throws on unboxing.
            if (BR.isVisible == variableId) {
                setIsVisible((boolean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setIsVisible(boolean IsVisible) {
        this.mIsVisible = IsVisible;
        synchronized(this) {
            // Raised under the lock so a concurrent executeBindings cannot wipe it between the
            // read and the write.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isVisible);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there is nothing to observe, so this always reports no
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isVisible = mIsVisible;
        // The mask 0x3 fires for a value change or a full rebind. For example, invalidateAll
        // leaves 0x2, 0x2 & 0x3 is 2, and the current flag is reapplied.
        if ((dirtyFlags & 0x3L) != 0) {

            this.rootLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isVisible
        flag 1 (0x2L): null
    flag mapping end*/
}
