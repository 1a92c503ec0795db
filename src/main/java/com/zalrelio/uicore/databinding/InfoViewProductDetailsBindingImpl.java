/*
 * Concrete binding that keeps textInfo in step with the LiveData returned by
 * ServiceCounterMapper.getServiceCounterText. Setting the mapper, calling invalidateAll, or a
 * change in that LiveData each set a bit in mDirtyFlags and lead to a rebind. executeBindings then
 * takes and clears the bits, re-registers the current LiveData as observed field 0, and pushes its
 * value into textInfo through BindingAdaptersKt.setValue.
 */
package com.zalrelio.uicore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zalrelio.uicore.BR;
import com.zalrelio.uicore.R;
import com.zalrelio.uicore.offersbase.details.binding.BindingAdaptersKt;
import com.zalrelio.uicore.offersbase.valuemappers.ServiceCounterMapper;

public class InfoViewProductDetailsBindingImpl extends InfoViewProductDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // mapBindings fills three slots: slot 0 is the root LinearLayout, slot 2 is ic_info as
        // mapped here, and slot 1 becomes textInfo.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ic_info, 2);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public InfoViewProductDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private InfoViewProductDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observed-field slot used for the service
        // counter LiveData.
        super(bindingComponent, root, 1
               , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textInfo.setTag(null);
        setRootTag(root);
        // Forces an initial binding pass; with no mapper set yet, it pushes null into textInfo.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning bit 2 alone is enough, because executeBindings rereads everything whenever
            // any of the three bits is set.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the valueMapper variable is accepted; any other id returns false.
        if (BR.valueMapper == variableId) {
            setValueMapper((ServiceCounterMapper) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setValueMapper(@Nullable ServiceCounterMapper ValueMapper) {
        this.mValueMapper = ValueMapper;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.valueMapper);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeValueMapperServiceCounterText((LiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeValueMapperServiceCounterText(LiveData<String> ValueMapperServiceCounterText, int fieldId) {
        // Only a BR._all change from the LiveData marks bit 0; any other field id is ignored and
        // returns false.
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
            // The flags are copied and cleared under the lock, so a change arriving while binding
            // runs sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String valueMapperServiceCounterTextGet = null;
        ServiceCounterMapper valueMapper = mValueMapper;
        LiveData<String> valueMapperServiceCounterText = null;

        // Any of bits 0 to 2 triggers a reread; for example, setValueMapper leaves dirtyFlags at
        // 0x2, and 0x2 & 0x7 is non-zero.
        if ((dirtyFlags & 0x7L) != 0) {



                if (valueMapper != null) {
                    // read valueMapper.serviceCounterText
                    valueMapperServiceCounterText = valueMapper.getServiceCounterText();
                }
                // Registering slot 0 with the current LiveData, possibly null, replaces the
                // earlier registration, so a new mapper's LiveData is observed instead of the old
                // one.
                updateLiveDataRegistration(0, valueMapperServiceCounterText);


                if (valueMapperServiceCounterText != null) {
                    // read valueMapper.serviceCounterText.getValue()
                    valueMapperServiceCounterTextGet = valueMapperServiceCounterText.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null mapper or a null LiveData sends null to the adapter.
            BindingAdaptersKt.setValue(this.textInfo, valueMapperServiceCounterTextGet);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): valueMapper.serviceCounterText
        flag 1 (0x2L): valueMapper
        flag 2 (0x4L): null
    flag mapping end*/
}
