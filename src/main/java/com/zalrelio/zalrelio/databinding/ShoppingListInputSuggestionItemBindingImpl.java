/*
 * Concrete binding for the input suggestion item layout that copies the title of the bound
 * InputSuggestionItem into its single TextView. A long of dirty flags, guarded by synchronizing on
 * this, records what changed: setInput sets bit 0x1, invalidateAll sets bit 0x2, and each then
 * requests a rebind. executeBindings later takes and clears the flags under the same lock, then
 * writes the text if either bit was set. Several setInput calls made before a rebind therefore
 * produce one text update.
 */
package com.zalrelio.zalrelio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalrelio.zalrelio.shoppinglist.main.adapters.InputSuggestionItem;

public class ShoppingListInputSuggestionItemBindingImpl extends ShoppingListInputSuggestionItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public ShoppingListInputSuggestionItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of views to collect: bindings[0] is the root RelativeLayout and
        // bindings[1] is the TextView. No include table or id table is needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ShoppingListInputSuggestionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit, so the first executeBindings writes the text even if setInput
        // was never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // 11 is the variable id that notifyPropertyChanged also uses for input. Any other id
        // leaves the binding unchanged and returns false.
        if (11 == variableId) {
            setInput((InputSuggestionItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInput(@Nullable InputSuggestionItem Input) {
        this.mInput = Input;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags inside the lock means a setInput that arrives during
            // the rest of this method sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InputSuggestionItem input = mInput;
        String inputTitle = null;

        // The mask 0x3 covers both bits, so the title is read after setInput alone (0x1) or after
        // invalidateAll alone (0x2). A null input leaves inputTitle null, and the text view then
        // receives null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (input != null) {
                    // read input.title
                    inputTitle = input.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, inputTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): input
        flag 1 (0x2L): null
    flag mapping end*/
}
