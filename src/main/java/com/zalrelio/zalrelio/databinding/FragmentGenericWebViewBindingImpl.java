/*
 * Concrete binding for fragment_generic_web_view. The constructor has mapBindings walk the
 * inflated tree once and fill a six-slot array. Slots 2 to 5 come from the id table, and slots 0
 * and 1 hold the two tagged container views. Each included sub-layout is wrapped by its own bind
 * method. The layout binds no variables and observes no fields, so its only state is a dirty flag:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it.
 */
package com.zalrelio.zalrelio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrelio.zalrelio.R;
import com.zalrelio.ui.databinding.ViewNoInternetConnectionBinding;
import com.zalrelio.ui.databinding.ViewRedirectToExternalPageBinding;

public class FragmentGenericWebViewBindingImpl extends FragmentGenericWebViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No IncludedLayouts table is used: the two included views are found by id in slots 2 and
        // 3 and wrapped in the constructor instead.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the indices the constructor reads. The count of 6 passed
        // to mapBindings covers slots 0 through 5.
        sViewsWithIds.put(R.id.no_internet_connection_root_view, 2);
        sViewsWithIds.put(R.id.redirect_to_external_root_view, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.web_view, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView1;

    public FragmentGenericWebViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentGenericWebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // An included binding is built only when its view was found. An empty slot leaves that
        // field null.
        super(bindingComponent, root, 0
            , bindings[2] != null ? ViewNoInternetConnectionBinding.bind((View) bindings[2]) : null
            , bindings[3] != null ? ViewRedirectToExternalPageBinding.bind((View) bindings[3]) : null
            , (ComposeView) bindings[4]
            , (WebView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tag let mapBindings locate this view, which has no id. It is cleared once the view
        // is held.
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view, so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 stands for the whole layout, because there are no variables to track
                // separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts with all bits set, and the constructor's invalidateAll then sets it
            // to 1. So this returns true until the first executeBindings run.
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
        // Clearing the flag is the whole binding pass, because no expressions write to the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
