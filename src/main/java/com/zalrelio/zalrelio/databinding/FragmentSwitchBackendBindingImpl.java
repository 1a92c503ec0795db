/*
 * Provides the concrete FragmentSwitchBackendBinding. mapBindings collects the inflated views into
 * an array indexed by the ids registered in the static block, and the private constructor casts
 * each slot to its view type. No local fields are watched, so only invalidateAll sets a bit in the
 * dirty mask, and executeBindings clears it without touching any view. The root ConstraintLayout
 * is kept in a private field of its own, because the parent exposes no field for it.
 */
package com.zalrelio.zalrelio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalrelio.zalrelio.R;

public class FragmentSwitchBackendBindingImpl extends FragmentSwitchBackendBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is left for the root, and the six ids fill slots 1 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.radio_group_switch_backend, 2);
        sViewsWithIds.put(R.id.ip_address_input_layout, 3);
        sViewsWithIds.put(R.id.ip_address_input, 4);
        sViewsWithIds.put(R.id.tv_note, 5);
        sViewsWithIds.put(R.id.btn_save_config, 6);
    }

    public FragmentSwitchBackendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 covers the root plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSwitchBackendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, which matches onFieldChange returning false for every input.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[6]
            , (TextInputEditText) bindings[4]
            , (TextInputLayout) bindings[3]
            , (RadioGroup) bindings[2]
            , (ComposeView) bindings[1]
            , (TextView) bindings[5]
            );
        // Slot 0 holds the root, cast to ConstraintLayout. Its tag is cleared before setRootTag
        // records this binding on the root that was passed in.
        this.rootConstraintLayout = (ConstraintLayout) bindings[0];
        this.rootConstraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, and it stands for the whole binding.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variableId by returning true while storing nothing.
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
            // Clearing the mask makes hasPendingBindings return false until invalidateAll runs
            // again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    @NonNull
    private final ConstraintLayout rootConstraintLayout;
}
