/*
 * Concrete binding for home_header_view. The public constructor collects the root and three child
 * views in one mapBindings pass into a four-slot array, with the slot numbers taken from
 * sViewsWithIds. It then passes those views to the parent, tags the root and marks itself dirty.
 * With no variables declared, the dirty-flag methods only set and clear a single bit, and
 * executeBindings writes nothing to the views.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrelio.zalrelio.R;

public class HomeHeaderViewBindingImpl extends HomeHeaderViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers follow the ids here. For example, R.id.arrow_red_right maps to slot 3,
        // which the private constructor casts and passes as the first view argument,
        // arrowRedRight.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.home_store_icon, 1);
        sViewsWithIds.put(R.id.street_lbl, 2);
        sViewsWithIds.put(R.id.arrow_red_right, 3);
    }

    /**
     * -1 sets every bit, so the binding counts as pending from construction. Access is
     * synchronized on this.
     */
    private long mDirtyFlags = -1;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HomeHeaderViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 = root in slot 0 plus the three mapped ids in slots 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HomeHeaderViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces an initial rebind request. With nothing to bind, that pass only clears
        // mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because the layout has no variables to mark individually.
                mDirtyFlags = 0x1L;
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
        // Returns true for every id without storing the value, since there are no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
