/*
 * Concrete binding for the shopping-list main layout. The constructor maps the view tree into a
 * two-slot array, with slot 0 the root CoordinatorLayout and slot 1 the fragment container, then
 * hands both to the superclass. The layout has no variables or observed fields, so the binding
 * keeps only a dirty flag: invalidateAll sets it and asks for a rebind, and executeBindings clears
 * it. mDirtyFlags is read and written only under the instance lock.
 */
package com.zalrelio.zalrelio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrelio.zalrelio.R;

public class ActivityShoppingListMainBindingImpl extends ActivityShoppingListMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // fragment_container gets slot 1 of the bindings array; slot 0 is left for the root, which
        // is why the array size below is 2.
        sViewsWithIds.put(R.id.fragment_container, 1);
    }

    public ActivityShoppingListMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityShoppingListMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matters: bindings[1] must be the FrameLayout and bindings[0] the root
        // CoordinatorLayout, otherwise these casts throw.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (CoordinatorLayout) bindings[0]
            );
        // Clears the root's existing tag first; setRootTag then tags the root for this binding.
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 marks the whole layout dirty, and requestRebind schedules executeBindings
                // to clear it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; after construction mDirtyFlags is 0x1, so this
            // returns true until executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Layout has no bound variables; only the dirty state is cleared.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll then sets it to 0x1 before any
     * bindings run.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
