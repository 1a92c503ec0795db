/*
 * Binds a HomeStoreInfoMapper to the home store info layout: the mapper's text LiveData drives the
 * street label, and its storeHoursDrawable LiveData drives the store status image. Changes are
 * kept as bits in mDirtyFlags: 0x1 means the text changed, 0x2 the drawable changed, 0x4 the
 * mapper was replaced and 0x8 everything is invalid. setMapper and the LiveData callbacks set bits
 * and request a rebind. executeBindings takes and clears the flags under the lock, re-reads only
 * the affected LiveData values and pushes them into the views.
 */
package com.zalrelio.uicore.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.zalrelio.uicore.BR;
import com.zalrelio.uicore.R;
import com.zalrelio.uicore.blurview.BlurView;
import com.zalrelio.uicore.home.header.HomeStoreInfoMapper;

public class HomeStoreInfoViewBindingImpl extends HomeStoreInfoViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the arrow image is mapped by id alone; its slot, 3, matches the cast in the
        // constructor.
        sViewsWithIds.put(R.id.arrow_red_right, 3);
    }

    /**
     * All bits start set, so the binding reports pending work even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    public HomeStoreInfoViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array with the layout's views, which the private
        // constructor then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HomeStoreInfoViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: the text and drawable LiveData.
        super(bindingComponent, root, 2
            , (ImageView) bindings[3]
            , (BlurView) bindings[0]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        // The bound views' tags are cleared once they are mapped, and the root is tagged so that
        // the binding can be found from the view.
        this.blurView.setTag(null);
        this.homeStoreStatus.setTag(null);
        this.streetLbl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough, because the masks 0xd and 0xe used in executeBindings both
                // include it.
                mDirtyFlags = 0x8L;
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
        if (BR.mapper == variableId) {
            setMapper((HomeStoreInfoMapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMapper(@Nullable HomeStoreInfoMapper Mapper) {
        this.mMapper = Mapper;
        synchronized(this) {
            // 0x4 is in both masks, so a new mapper refreshes both the street label and the status
            // image.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.mapper);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration: 0 for the text, 1 for the
        // drawable.
        switch (localFieldId) {
            case 0 :
                return onChangeMapperText((LiveData<String>) object, fieldId);
            case 1 :
                return onChangeMapperStoreHoursDrawable((LiveData<Drawable>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMapperText(LiveData<String> MapperText, int fieldId) {
        // Only BR._all counts as a change. Any other field id returns false and sets no flag.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMapperStoreHoursDrawable(LiveData<Drawable> MapperStoreHoursDrawable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means that changes flagged while this
            // pass runs stay set for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeStoreInfoMapper Mapper = mMapper;
        String MapperTextGet = null;
        LiveData<String> MapperText = null;
        Drawable MapperStoreHoursDrawableGetValue = null;
        LiveData<Drawable> MapperStoreHoursDrawable = null;

        // 0xf is true when any flag is set.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers text changes, mapper changes and invalidateAll. For example, flags of 0x2
            // skip this block and leave the street label untouched.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (Mapper != null) {
                        // read Mapper.text
                        MapperText = Mapper.getText();
                    }
                    // Registers the current text LiveData as local field 0 in place of any earlier
                    // one, so that its later changes reach onFieldChange.
                    updateLiveDataRegistration(0, MapperText);


                    if (MapperText != null) {
                        // read Mapper.text.getValue()
                        MapperTextGet = MapperText.getValue();
                    }
            }
            // 0xe covers drawable changes, mapper changes and invalidateAll.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (Mapper != null) {
                        // read Mapper.storeHoursDrawable
                        MapperStoreHoursDrawable = Mapper.getStoreHoursDrawable();
                    }
                    updateLiveDataRegistration(1, MapperStoreHoursDrawable);


                    if (MapperStoreHoursDrawable != null) {
                        // read Mapper.storeHoursDrawable.getValue()
                        MapperStoreHoursDrawableGetValue = MapperStoreHoursDrawable.getValue();
                    }
            }
        }
        // The view setters use the same masks, so each view is written only when its inputs may
        // have changed; a null mapper or value is passed on as null.
        if ((dirtyFlags & 0xeL) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.homeStoreStatus, MapperStoreHoursDrawableGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.streetLbl, MapperTextGet);
        }
    }
}
