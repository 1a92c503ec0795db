/*
 * Concrete binding for shopping_list_item_detail that binds no expressions and only tracks dirty
 * state. A static table maps five view ids to slots 1–5 of the array that mapBindings fills, and
 * slot 0 holds the root. The constructor casts those slots into the superclass fields, clears the
 * root's tag, tags the root with this binding and marks everything dirty. Dirty bits live in
 * mDirtyFlags: 0x1 records a change reported for observed field 0, and invalidateAll sets 0x2.
 * executeBindings sets no view values; it only clears the flags, after which hasPendingBindings
 * reports false.
 */
package com.zalrelio.zalrelio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.zalrelio.zalrelio.R;
import com.zalrelio.zalrelio.shoppinglist.detail.view.ShoppingItemModificationUpperView_;

public class ShoppingListItemDetailBindingImpl extends ShoppingListItemDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array; slot 0 is left for the root
        // view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_content, 1);
        sViewsWithIds.put(R.id.store_detail_scroll_view, 2);
        sViewsWithIds.put(R.id.container_upper_view, 3);
        sViewsWithIds.put(R.id.dynamic_fields, 4);
        sViewsWithIds.put(R.id.btn_save, 5);
    }

    /**
     * Starts with every bit set so the binding counts as pending until invalidateAll replaces the
     * value with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ShoppingListItemDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five ids in sViewsWithIds; sIncludes is null, so no
        // included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ShoppingListItemDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the static table, e.g. slot 5 is btn_save and slot 3 is
        // container_upper_view; the local field count of 1 matches the single field id 0 handled
        // in onFieldChange.
        super(bindingComponent, root, 1
                , (com.google.android.material.button.MaterialButton) bindings[5]
                , (com.zalrelio.zalrelio.shoppinglist.detail.view.ShoppingItemModificationUpperView_) bindings[3]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.FrameLayout) bindings[1]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (android.widget.ScrollView) bindings[2]
        );
        // The root's tag is cleared, then setRootTag attaches this binding to the root view.
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is replaced; any nonzero value
                // makes hasPendingBindings return true.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, e.g. 0x1 after a container change or 0x2 after invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist in this layout, so every id is accepted and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeContainerUpperView((androidx.databinding.ViewDataBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContainerUpperView(androidx.databinding.ViewDataBinding ContainerUpperView, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true; any other id leaves the flags untouched
        // and returns false.
        switch (fieldId) {
            // 0 is the "all fields" id
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing all bits is the whole binding step, since no view values are set here.
            mDirtyFlags = 0;
        }
    }
}
