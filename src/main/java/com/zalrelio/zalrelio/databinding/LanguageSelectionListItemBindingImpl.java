/*
 * Connects a LanguageSelectionItem to a list row with a radio button and two text views.
 * mapBindings fills a four-slot view array by the ids in sViewsWithIds, and the constructor hands
 * the views to the superclass and requests a first binding. setLanguageSelectionItem stores the
 * item, sets flag 0x1 and requests a rebind. executeBindings then takes and clears the flags under
 * the lock and, when either flag is set, writes the item's two display names into the texts. No
 * value is bound to the radio button here.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrelio.zalrelio.R;
import com.zalrelio.zalrelio.languageselection.LanguageSelectionItem;

/**
 * Bindings array slots: 0 root, 1 radio button, 2 local name, 3 translated name; slots 1 to 3 come
 * from sViewsWithIds. The item's two display names fill the two texts.
 */
public class LanguageSelectionListItemBindingImpl extends LanguageSelectionListItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.radio_button, 1);
        sViewsWithIds.put(R.id.tv_local_display_name, 2);
        sViewsWithIds.put(R.id.tv_translated_display_name, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LanguageSelectionListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array size: the root in slot 0 plus the three views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LanguageSelectionListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's own tag before setRootTag tags the root for this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Makes the first binding pending even before an item is set; with no item both texts are
        // then set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns flag 1 (0x2) instead of adding it; either bit passes the 0x3 test in
                // executeBindings and causes the same text update.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a binding pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 7: languageSelectionItem
        if (7 == variableId) {
            // A value of another type throws ClassCastException.
            setLanguageSelectionItem((LanguageSelectionItem) variable);
        }
        else {
            // Any other id is reported as not handled.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLanguageSelectionItem(@Nullable LanguageSelectionItem LanguageSelectionItem) {
        this.mLanguageSelectionItem = LanguageSelectionItem;
        synchronized(this) {
            // OR keeps a still-pending initial flag alongside the item flag.
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear of the property change before the rebind is scheduled.
        notifyPropertyChanged(7);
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
            // Copy and reset happen together under the lock, so a flag set by a concurrent setter
            // either lands in this pass or stays for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String languageSelectionItemLocalDisplayName = null;
        java.lang.String languageSelectionItemTranslatedDisplayName = null;
        com.zalrelio.zalrelio.languageselection.LanguageSelectionItem languageSelectionItem = mLanguageSelectionItem;

        // 0x3 covers both flags; a null item leaves both names null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (languageSelectionItem != null) {
                    // read languageSelectionItem.localDisplayName
                    languageSelectionItemLocalDisplayName = languageSelectionItem.getLocalDisplayName();
                    // read languageSelectionItem.translatedDisplayName
                    languageSelectionItemTranslatedDisplayName = languageSelectionItem.getTranslatedDisplayName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocalDisplayName, languageSelectionItemLocalDisplayName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTranslatedDisplayName, languageSelectionItemTranslatedDisplayName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): languageSelectionItem
        flag 1 (0x2L): null
    flag mapping end*/
}
