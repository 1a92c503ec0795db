/*
 * Concrete binding for the upper detail view layout that finds its views by id and stores them in
 * the parent class without binding any data. The static table gives each id a slot from 1 to 7.
 * mapBindings fills an array of 8 slots with the root at slot 0, and the constructor casts each
 * slot to the type the parent expects, in the parent's parameter order. invalidateAll sets dirty
 * bit 0x1 and executeBindings clears it without doing any other work.
 */
package com.zalrelio.zalrelio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;
import com.zalrelio.zalrelio.R;

public class ShoppingListItemDetailUpperViewBindingImpl extends ShoppingListItemDetailUpperViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the indexes the constructor reads. For example, dot_indicator
        // goes to slot 5 and is passed as the FrameLayout argument.
        sViewsWithIds.put(R.id.container_image, 1);
        sViewsWithIds.put(R.id.iv_item, 2);
        sViewsWithIds.put(R.id.recipe_logo, 3);
        sViewsWithIds.put(R.id.image_pager, 4);
        sViewsWithIds.put(R.id.dot_indicator, 5);
        sViewsWithIds.put(R.id.container_static_title, 6);
        sViewsWithIds.put(R.id.text_title, 7);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ShoppingListItemDetailUpperViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size: the root plus the seven views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ShoppingListItemDetailUpperViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order rather than slot order: slots 1, 6, 5,
        // 4, 2, 3, then 7. A mismatch here would fail with ClassCastException or bind the wrong
        // view.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[6]
            , (FrameLayout) bindings[5]
            , (ViewPager2) bindings[4]
            , (TextView) bindings[2]
            , (ShapeableImageView) bindings[3]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty, which schedules a first rebind that here only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
