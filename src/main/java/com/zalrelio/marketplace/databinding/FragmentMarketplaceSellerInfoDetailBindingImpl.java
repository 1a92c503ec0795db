/*
 * Writes the title variable into the toolbar of the seller info detail layout through dirty-flag
 * bookkeeping. setTitle stores the value, sets bit 0 in mDirtyFlags and requests a rebind.
 * invalidateAll sets bit 1, and the constructor calls it, so the first pass always applies the
 * current title, even a null one. executeBindings takes and clears the flags under the object's
 * lock, then sets the toolbar title if either bit was set.
 */
package com.zalrelio.marketplace.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.zalrelio.marketplace.BR;
import com.zalrelio.marketplace.R;

public class FragmentMarketplaceSellerInfoDetailBindingImpl extends FragmentMarketplaceSellerInfoDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view IDs to their slot in the bindings array. The web view's slot 2 is the index the
     * private constructor reads.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts as -1, all bits set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.webview, 2);
    }

    public FragmentMarketplaceSellerInfoDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the size of the bindings array: slot 0 is the root layout, 1 the toolbar, 2 the
        // web view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentMarketplaceSellerInfoDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Toolbar) bindings[1]
            , (android.webkit.WebView) bindings[2]
            );
        // Slot 0 is the root ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.topAppBar.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings writes mTitle into the toolbar even
        // if setTitle is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2, the invalidate-all bit, which the 0x3 mask
                // in executeBindings includes.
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
        // Only BR.title is accepted. Any other ID returns false so the caller knows this binding
        // has no such variable, and the value is ignored.
        if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Bit 0 (0x1) marks the title as changed. It is OR-ed in so a pending invalidate-all
            // bit is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding observes no fields, so a change notification never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and cleared together under the lock. A setTitle that runs after this
            // point re-marks bit 0, so its change is applied on the next pass rather than lost.
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        // 0x3 combines bit 0 (setTitle) and bit 1 (invalidateAll). For example, after
        // setTitle("Imprint") the flags are 0x1, 0x1 & 0x3 is 1, so the toolbar receives
        // "Imprint".
        if ((dirtyFlags & 0x3L) != 0) {

            this.topAppBar.setTitle(title);
        }
    }
    // flag mapping
    //   flag bit 0 = BR.title
}
