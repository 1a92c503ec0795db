/*
 * Implements the service slider item binding by tracking changes in a bit mask and writing the
 * item's title, icon and optional end icon into the views on each binding pass. setServiceItem and
 * invalidateAll set a dirty bit and ask the library for a rebind. executeBindings later takes and
 * clears the mask under the object's lock. If bit 0x1 or 0x2 was set, it reads the current item
 * and updates all four view properties together. Views with IDs fill their slots of the bindings
 * array from the static table, and the constructor's casts place the rest.
 */
package com.zalrelio.zalrelio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrelio.zalrelio.R;

public class ServiceSliderItemBindingImpl extends ServiceSliderItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 6 of the seven-slot bindings array come from these view IDs. Slots 0 to 3
        // hold the root, the icon, the title and the end icon, as the private constructor's casts
        // show.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_badge, 4);
        sViewsWithIds.put(R.id.card_service_slider, 5);
        sViewsWithIds.put(R.id.inner_card_view, 6);
    }

    public ServiceSliderItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ServiceSliderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // The tags on these views are cleared once mapBindings has used them to place the views.
        // setRootTag then ties this binding to the root view.
        this.constraintCardSlider.setTag(null);
        this.serviceEndIcon.setTag(null);
        this.serviceIcon.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass so the views reflect the initial null item.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the mask rather than ORing into it, so a pending item bit is
                // dropped. Bit 0x2 alone still triggers a full pass, because executeBindings tests
                // the 0x3 mask.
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
        // Stays true only for the serviceItem ID. Any other ID returns false, so a caller can tell
        // the variable was not set here.
        boolean variableSet = true;
        // 12 is the generated binding id of the serviceItem variable
        if (12 == variableId) {
            setServiceItem((com.zalrelio.zalrelio.homescreen.serviceslider.ServiceItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setServiceItem(@Nullable com.zalrelio.zalrelio.homescreen.serviceslider.ServiceItem ServiceItem) {
        this.mServiceItem = ServiceItem;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // mask.
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs listeners on the bindable property. requestRebind only
        // schedules executeBindings and does not run it now.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, since the local field count is 0, so no field change
        // marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the mask together means a change that lands after this point
            // marks the next pass instead.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer serviceItemEndIconJavaLangIntegerNull = null;
        int serviceItemEndIcon = 0;
        com.zalrelio.zalrelio.homescreen.serviceslider.ServiceItem serviceItem = mServiceItem;
        int serviceItemIcon = 0;
        boolean serviceItemEndIconNull = false;
        int serviceItemTitle = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, the title and icon stay 0 and the end icon reads as null.
                if (serviceItem != null) {
                    // read serviceItem.title
                    serviceItemTitle = serviceItem.getTitle();
                    // read serviceItem.icon
                    serviceItemIcon = serviceItem.getIcon();
                    // read serviceItem.endIcon
                    serviceItemEndIconJavaLangIntegerNull = serviceItem.getEndIcon();
                }


                // read (serviceItem.endIcon) == (null)
                serviceItemEndIconNull = (serviceItemEndIconJavaLangIntegerNull) == (null);
                // read safeUnbox(serviceItem.endIcon)
                serviceItemEndIcon = androidx.databinding.ViewDataBinding.safeUnbox(serviceItemEndIconJavaLangIntegerNull);
            if((dirtyFlags & 0x3L) != 0) {
                if(serviceItemEndIconNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // Example: an item whose end icon is null gets a GONE end icon with image resource
                // 0. An item whose end icon is set gets a VISIBLE end icon with that resource.
                this.serviceEndIcon.setVisibility(((serviceItemEndIconNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE)));
                this.serviceEndIcon.setImageResource(serviceItemEndIcon);
                this.serviceIcon.setImageResource(serviceItemIcon);
                this.title.setText(serviceItemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): serviceItem
        flag 1 (0x2L): null
        flag 2 (0x4L): serviceItem.endIcon == null ? View.GONE : View.VISIBLE == false
        flag 3 (0x8L): serviceItem.endIcon == null ? View.GONE : View.VISIBLE == true
    flag mapping end*/
}
