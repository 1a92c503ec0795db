/*
 * Data binding for the shopping-item detail layout: holds five id-mapped views plus the root and
 * observes two included layouts as local fields. A dirty mask records pending work, with 0x1 for
 * the upper view, 0x2 for the recipe teaser and 0x4 for a full invalidation. Callbacks and
 * invalidateAll set bits under the instance lock, requestRebind schedules executeBindings, and
 * executeBindings clears the mask that hasPendingBindings reads.
 */
package com.zalrelio.zalrelio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.zalrelio.zalrelio.R;
import com.zalrelio.zalrelio.shoppinglist.detail.view.ShoppingItemModificationRecipeTeaser_;
import com.zalrelio.zalrelio.shoppinglist.detail.view.ShoppingItemModificationUpperView_;

public class FragmentShoppingListItemDetailBindingImpl extends FragmentShoppingListItemDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout id to its slot in the array mapBindings fills; slot 0 is the root
        // CoordinatorLayout, so the ids start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.store_detail_scroll_view, 1);
        sViewsWithIds.put(R.id.container_upper_view, 2);
        sViewsWithIds.put(R.id.dynamic_fields, 3);
        sViewsWithIds.put(R.id.recipe_teaser, 4);
        sViewsWithIds.put(R.id.btn_save, 5);
    }
    // views
    @NonNull
    private final CoordinatorLayout coordinatorLayout;

    /**
     * All ones at first, so hasPendingBindings is true even before the constructor's invalidateAll
     * sets it to 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentShoppingListItemDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentShoppingListItemDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (MaterialButton) bindings[5]
            , (ShoppingItemModificationUpperView_) bindings[2]
            , (LinearLayout) bindings[3]
            , (ShoppingItemModificationRecipeTeaser_) bindings[4]
            , (ScrollView) bindings[1]
            );
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x1 or 0x2 bits are replaced by the
                // single full-invalidation bit.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the upper view and 1 the recipe teaser; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeContainerUpperView((ViewDataBinding) object, fieldId);
            case 1 :
                return onChangeRecipeTeaser((ViewDataBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContainerUpperView(ViewDataBinding ContainerUpperView, int fieldId) {
        // Only fieldId 0 sets the bit, e.g. a mask of 0x4 becomes 0x5; returning true tells the
        // base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecipeTeaser(ViewDataBinding RecipeTeaser, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears every bit without writing any view property, so hasPendingBindings returns false
        // until another change arrives.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
