/*
 * Concrete binding for the concessionaire services row. It maps the inflated views into the
 * parent's fields and tracks pending work in a dirty-bit mask. On executeBindings it shows the
 * service's name and logo. Both values are resource IDs: the name goes to setText(int) and the
 * logo to setImageResource. Setting the service or calling invalidateAll sets a bit and requests a
 * rebind. executeBindings then swaps the flags out under the lock and updates the views when
 * either bit is set.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrelio.zalrelio.R;

public class ConcessionaireServicesListItemBindingImpl extends ConcessionaireServicesListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so sIncludes is null.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the right arrow, with no binding expression, is listed, in slot 3. The name text,
        // logo and container fill slots 2, 1 and 0.
        sViewsWithIds.put(R.id.iv_right_arrow, 3);
    }

    public ConcessionaireServicesListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings produces 4 slots to match the four views the parent exposes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ConcessionaireServicesListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order has to match the parent constructor: 2 is the name text, 1 the logo image, 3
        // the arrow and 0 the container.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the tags of the three mapped views. setRootTag then links the root view to this
        // binding for later bind calls.
        this.concessionaireServiceName.setTag(null);
        this.ivConcessionaire.setTag(null);
        this.rootContainer.setTag(null);
        setRootTag(root);
        // Starts dirty so the first pass sets the name and logo even without a service.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. The 0x3 mask in executeBindings makes it refresh
                // every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change is still waiting to be written to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the variable ID for concessionaireServiceItem here, matching
        // notifyPropertyChanged(4), whereas the store row uses 3. Other IDs return false.
        if (4 == variableId) {
            setConcessionaireServiceItem((com.zalrelio.zalrelio.concessionaire.model.ConcessionaireService) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConcessionaireServiceItem(@Nullable com.zalrelio.zalrelio.concessionaire.model.ConcessionaireService ConcessionaireServiceItem) {
        this.mConcessionaireServiceItem = ConcessionaireServiceItem;
        synchronized(this) {
            // ORing keeps any pending invalidate-all bit instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, there is no observed field to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step keeps a setter call made during
            // binding from being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalrelio.zalrelio.concessionaire.model.ConcessionaireService concessionaireServiceItem = mConcessionaireServiceItem;
        int concessionaireServiceItemServiceNameInt = 0;
        java.lang.Integer concessionaireServiceItemServiceName = null;
        int concessionaireServiceItemLogo = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null service, serviceName stays a null Integer and safeUnbox turns it
                // into 0. The logo also stays 0.
                if (concessionaireServiceItem != null) {
                    // read concessionaireServiceItem.serviceName
                    concessionaireServiceItemServiceName = concessionaireServiceItem.getServiceName();
                    // read concessionaireServiceItem.logo
                    concessionaireServiceItemLogo = concessionaireServiceItem.getLogo();
                }


                // read safeUnbox(concessionaireServiceItem.serviceName)
                concessionaireServiceItemServiceNameInt = androidx.databinding.ViewDataBinding.safeUnbox(concessionaireServiceItemServiceName);
        }
        // Either dirty bit rewrites both views. The name ID goes through setText(int), which
        // resolves it as a string resource, and the logo through setImageResource as a drawable
        // resource.
        if ((dirtyFlags & 0x3L) != 0) {

            this.concessionaireServiceName.setText(concessionaireServiceItemServiceNameInt);
            this.ivConcessionaire.setImageResource(concessionaireServiceItemLogo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): concessionaireServiceItem
        flag 1 (0x2L): null
    flag mapping end*/
}
