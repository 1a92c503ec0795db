/*
 * Concrete binding for the search results header layout, which has no variables or expressions.
 * Its constructor maps four slots: the root ConstraintLayout at 0, and searchResultAmount, info
 * and flowView at 1 to 3. It hands the three children to the parent in its parameter order and
 * then invalidates. executeBindings only clears the dirty flag.
 */
package com.zalrelio.marketplace.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrelio.marketplace.R;

public class ViewHolderProductSearchProductsHeaderBindingImpl extends ViewHolderProductSearchProductsHeaderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These slot numbers must match the casts in the private constructor: 3 is the Flow, 2 is
        // info and 1 is searchResultAmount.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search_result_amount, 1);
        sViewsWithIds.put(R.id.info, 2);
        sViewsWithIds.put(R.id.flowView, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private  long mDirtyFlags = -1;

    public ViewHolderProductSearchProductsHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: one for the root plus the three id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ViewHolderProductSearchProductsHeaderBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(bindingComponent, root, 0
        , (androidx.constraintlayout.helper.widget.Flow) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView)  bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView)  bindings[1]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Frees the root's tag once mapBindings has used it to find the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables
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
}
