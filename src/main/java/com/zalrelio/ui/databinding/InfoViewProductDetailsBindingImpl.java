/*
 * Keeps the text of textInfo in step with the serviceCounterText LiveData of the current
 * ServiceCounterMapper. Setting the mapper or a change in that LiveData sets bits in mDirtyFlags
 * and requests a rebind. executeBindings later reads and clears those bits under the object lock,
 * re-registers the LiveData observer and pushes the LiveData's current value to the view.
 */
package com.zalrelio.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrelio.ui.BR;
import com.zalrelio.ui.R;

public class InfoViewProductDetailsBindingImpl extends InfoViewProductDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ic_info to slot 2 of the array that mapBindings fills; the private constructor
        // takes the root layout from slot 0 and textInfo from slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ic_info, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public InfoViewProductDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots match the indices 0 to 2 read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private InfoViewProductDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; the LiveData registered in executeBindings
        // uses slot 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textInfo.setTag(null);
        setRootTag(root);
        // Forces a first binding pass, so the text is set even if no mapper is ever supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier flags with bit 0x4 alone, which still passes the 0x7 mask
                // in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the valueMapper variable is recognised; any other id returns false and changes
        // nothing.
        if (BR.valueMapper == variableId) {
            setValueMapper((com.zalrelio.ui.offerbase.valuemappers.common.ServiceCounterMapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setValueMapper(@Nullable com.zalrelio.ui.offerbase.valuemappers.common.ServiceCounterMapper ValueMapper) {
        this.mValueMapper = ValueMapper;
        synchronized(this) {
            // Bit 0x2 marks the mapper as changed: with flags at zero they become 0x2, and since
            // 0x2 & 0x7 is nonzero, the next executeBindings rereads the text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.valueMapper);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the serviceCounterText LiveData registered in executeBindings.
                return onChangeValueMapperServiceCounterText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeValueMapperServiceCounterText(androidx.lifecycle.LiveData<java.lang.String> ValueMapperServiceCounterText, int fieldId) {
        // Only a whole-value change (BR._all) sets bit 0x1; other field ids are ignored and report
        // no change.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means any change after this point
            // sets new bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> valueMapperServiceCounterText = null;
        java.lang.String valueMapperServiceCounterTextGetValue = null;
        com.zalrelio.ui.offerbase.valuemappers.common.ServiceCounterMapper valueMapper = mValueMapper;

        if ((dirtyFlags & 0x7L) != 0) {



                if (valueMapper != null) {
                    // read valueMapper.serviceCounterText
                    valueMapperServiceCounterText = valueMapper.getServiceCounterText();
                }
                // Called even when the LiveData is null, so an observer left on a previous
                // mapper's LiveData is replaced or removed.
                updateLiveDataRegistration(0, valueMapperServiceCounterText);


                if (valueMapperServiceCounterText != null) {
                    // read valueMapper.serviceCounterText.getValue()
                    valueMapperServiceCounterTextGetValue = valueMapperServiceCounterText.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With no mapper, or a mapper without LiveData, null is passed to the adapter.
            com.zalrelio.ui.offerbase.valuemappers.binding.BindingAdaptersKt.setValue(this.textInfo, valueMapperServiceCounterTextGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): valueMapper.serviceCounterText
        flag 1 (0x2L): valueMapper
        flag 2 (0x4L): null
    flag mapping end*/
}
