/*
 * Concrete binding for the category item layout that binds no variables. The constructor lets
 * mapBindings collect the views into an array whose slots follow sViewsWithIds, with the root in
 * slot 0, hands them to the base constructor, and marks the binding dirty. executeBindings only
 * clears that dirty flag, because there is nothing to write into the views. Every read and write
 * of mDirtyFlags happens inside synchronized(this).
 */
package com.zalrelio.consentbanner.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrelio.consentbanner.R;

/**
 * Variable-free binding: it only holds the views and the dirty flag (in the shape of the other
 * BindingImpl classes).
 */
public class ItemPrivacySettingsCategoryViewBindingImpl extends ItemPrivacySettingsCategoryViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Six child ids map to slots 1 to 6; slot 0 is the root, which is why mapBindings is sized
        // 7, so adding a view means changing both this map and that count.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.collapse_headline_layout, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.collapse_arrow, 3);
        sViewsWithIds.put(R.id.category_switch, 4);
        sViewsWithIds.put(R.id.description, 5);
        sViewsWithIds.put(R.id.checkbox_layout, 6);
    }

    public ItemPrivacySettingsCategoryViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemPrivacySettingsCategoryViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields; each cast takes the slot given in sViewsWithIds, for
        // example slot 4 for the switch and slot 0 for the root layout.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the tag the layout set on its root view before setRootTag stores this binding on
        // the root.
        this.rootCollapse.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag bit in use; requestRebind then schedules executeBindings,
                // which resets it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or invalidateAll until executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for any variableId.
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
            // Resetting the flag is all a rebind does here; no view is changed.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts as all ones until the constructor's invalidateAll sets it to 0x1L.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
