/*
 * Concrete binding for offer_alarm_fragment_layout. The public constructor runs mapBindings over
 * the tree to fill a three-slot array: slot 0 is the root, and slots 1 and 2 come from
 * sViewsWithIds. It hands slots 1 and 2 to the base class, marks the binding dirty and requests a
 * rebind. The layout has no variables, so a rebind only clears the dirty flags. Reads and writes
 * of mDirtyFlags are synchronized on this.
 */
package com.zalrelio.zalrelio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrelio.zalrelio.R;
import com.zalrelio.zalrelio.offeralarm.views.OfferAlarmEmptyView_;

public class OfferAlarmFragmentLayoutBindingImpl extends OfferAlarmFragmentLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to array indexes for mapBindings. Index 0 is the root, so the array size
        // of 3 covers the root plus these two views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view_offer_alarm, 1);
        sViewsWithIds.put(R.id.offer_alarm_empty_view, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public OfferAlarmFragmentLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private OfferAlarmFragmentLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, id 0, used by onFieldChange to track offerAlarmEmptyView.
        super(bindingComponent, root, 1
            , (OfferAlarmEmptyView_) bindings[2]
            , (RecyclerView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // setRootTag links the root view to this binding so later bind calls on it can find this
        // instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting flag 1 (0x2), which the mapping labels null, discards any earlier bits.
                // requestRebind then schedules executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x2 from invalidateAll, counts as pending until
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so the arguments are ignored and true is returned for
        // every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is handled, and every other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeOfferAlarmEmptyView((ViewDataBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOfferAlarmEmptyView(ViewDataBinding OfferAlarmEmptyView, int fieldId) {
        // Only fieldId 0 sets flag 0 and returns true, and other field ids on the empty view are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound from variables, so executing bindings only resets the flags, and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): offerAlarmEmptyView
        flag 1 (0x2L): null
    flag mapping end*/
}
