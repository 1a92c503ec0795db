/*
 * Concrete binding for fragment_language_selection. Its constructor has mapBindings fill a
 * four-slot array: slot 0 is the tagged root ConstraintLayout, and slots 1 to 3 hold the toolbar,
 * the info view and the list from the id table. It then hands these to the superclass in that
 * class's own parameter order. There are no variables or observed fields, so binding only sets and
 * clears a single dirty bit.
 */
package com.zalrelio.zalrelio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrelio.zalrelio.R;
import com.zalrelio.uicore.commonview.notification.InfoView_;

public class FragmentLanguageSelectionBindingImpl extends FragmentLanguageSelectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slots are toolbar 1, info_view 2 and rv_language_selection 3. The constructor reads
        // bindings[2], [3] and [1], in that order, to match the superclass parameters.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.info_view, 2);
        sViewsWithIds.put(R.id.rv_language_selection, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentLanguageSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count, covering indices 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentLanguageSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (InfoView_) bindings[2]
            , (RecyclerView) bindings[3]
            , (ComposeView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's tag served only to find it during mapping, and it is cleared afterwards.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 stands for the whole layout. The all-ones starting value is
                // replaced here when the constructor runs.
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
        // No variable is stored; every id returns true.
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
            // The binding pass only clears the flag, so hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
