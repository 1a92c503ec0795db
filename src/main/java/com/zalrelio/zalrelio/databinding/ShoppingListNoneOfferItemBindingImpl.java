/*
 * Implements the none-offer row binding, copying an item's title, subtitle, note, quantity,
 * checked state and type into the row's views. Setters and invalidateAll set bits in mDirtyFlags
 * and request a rebind; executeBindings later takes and clears those bits under the object lock,
 * then derives extra bits that decide which values get computed. Views are written only when the
 * item bit (0x1) or the full-invalidation bit (0x4) was set, so each rebind writes every bound
 * view at once.
 */
package com.zalrelio.zalrelio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.imageview.ShapeableImageView;
import com.zalrelio.zalrelio.R;
import com.zalrelio.zalrelio.shoppinglist.main.model.NoneOfferItem;
import com.zalrelio.zalrelio.shoppinglist.main.model.NoneOfferItemType;
import com.zalrelio.marketplace.ui.binder.BindingAdaptersKt;

public class ShoppingListNoneOfferItemBindingImpl extends ShoppingListNoneOfferItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that carry ids but no binding expressions get fixed slots 8 to 10 in the bindings
        // array that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_illustration, 8);
        sViewsWithIds.put(R.id.iv_item_image, 9);
        sViewsWithIds.put(R.id.checkBox, 10);
    }
    private long mDirtyFlags = -1L;

    public ShoppingListNoneOfferItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into an 11-slot array; tagged views with expressions
        // take slots 0 to 7 and the ids in sViewsWithIds take the rest.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ShoppingListNoneOfferItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CheckBox) bindings[10]
                , (ConstraintLayout) bindings[8]
                , (TextView) bindings[1]
                , (ImageView) bindings[9]
                , (ShapeableImageView) bindings[5]
                , (ConstraintLayout) bindings[0]
                , (View) bindings[7]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        // Clearing the tags that mapBindings used for lookup gives the views their normal tag
        // state once they are collected.
        this.ivItem.setTag(null);
        this.ivRecipeLogo.setTag(null);
        this.root.setTag(null);
        this.transparentView.setTag(null);
        this.tvNote.setTag(null);
        this.tvQuantity.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes all views even though no
        // variable has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 means everything is dirty; it falls inside the 0x5 mask that executeBindings
            // checks, so it forces the same full pass as a new item.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit, including derived ones, counts as pending; executeBindings clears them all
            // to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 15 and 16 are the generated ids of the noneOfferItem and noneOfferItemType variables
        if (15 == variableId) {
            setNoneOfferItem((NoneOfferItem) variable);
        }
        else if (16 == variableId) {
            setNoneOfferItemType((NoneOfferItemType) variable);
        }
        else {
            // Unknown ids return false, so the caller can tell this layout does not declare that
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNoneOfferItem(@Nullable NoneOfferItem noneOfferItem) {
        this.mNoneOfferItem = noneOfferItem;
        synchronized(this) {
            // Bit 0x1 records that the item changed; notifying property 15 lets observers of this
            // binding react before the rebind runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setNoneOfferItemType(@Nullable NoneOfferItemType noneOfferItemType) {
        // Only stores the value: no dirty bit is set and no rebind is requested, so the views do
        // not change until something else triggers executeBindings.
        this.mNoneOfferItemType = noneOfferItemType;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding observes no fields, so no field change ever schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock lets setters running during this pass queue
        // a fresh rebind instead of having their bits lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NoneOfferItem noneOfferItem = mNoneOfferItem;
        boolean subTitleIsNotNull = false;
        boolean noteIsNotNull = false;
        boolean titleIsNotNull = false;
        boolean titleHasTwoChars = false;
        boolean isRecipe = false;
        boolean isChecked = false;
        String noneOfferItemSubTitle = null;
        String noneOfferItemNote = null;
        String noneOfferItemTitle = null;
        String quantityText = null;
        NoneOfferItemType noneOfferItemNoneOfferItemType = null;
        Integer noneOfferItemQuantity = null;
        Boolean noneOfferItemIsChecked = null;

        // 0x5 selects the item bit and the full-invalidation bit; with neither set, no item value
        // is read and the view writes are skipped.
        long dirtyFlags_0 = dirtyFlags & 0x5L;
        if (dirtyFlags_0 != 0) {
            if (noneOfferItem != null) {
                noneOfferItemSubTitle = noneOfferItem.getSubTitle();
                noneOfferItemNote = noneOfferItem.getNote();
                noneOfferItemNoneOfferItemType = noneOfferItem.getNoneOfferItemType();
                noneOfferItemQuantity = noneOfferItem.getQuantity();
                noneOfferItemIsChecked = noneOfferItem.isChecked();
                noneOfferItemTitle = noneOfferItem.getTitle();
            }

            subTitleIsNotNull = noneOfferItemSubTitle != null;
            noteIsNotNull = noneOfferItemNote != null;
            isRecipe = noneOfferItemNoneOfferItemType == NoneOfferItemType.RECIPE;
            // safeUnbox turns a null isChecked into false, so a missing flag leaves the overlay
            // hidden.
            isChecked = ViewDataBinding.safeUnbox(noneOfferItemIsChecked);
            titleIsNotNull = noneOfferItemTitle != null;

            // conditional flags: 0x10/0x8 subtitle, 0x40/0x20 note, 0x100/0x80 title
            if (dirtyFlags_0 != 0) {
                if (subTitleIsNotNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (noteIsNotNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (titleIsNotNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

            if (noneOfferItemQuantity != null) {
                // A null quantity leaves quantityText null, and setText then shows an empty field
                // instead of the string "null".
                quantityText = noneOfferItemQuantity.toString();
            }
        }
        if ((dirtyFlags & 0x100L) != 0) {
            if (noneOfferItem != null) {
                noneOfferItemTitle = noneOfferItem.getTitle();
            }

            // Title length decides between bit 0x400 (two or more characters) and 0x200 (shorter),
            // which selects how the icon text is cut.
            titleHasTwoChars = (noneOfferItemTitle != null ? noneOfferItemTitle.length() : 0) >= 2;

            if ((dirtyFlags & 0x100L) != 0) {
                if (titleHasTwoChars) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        boolean noteVisible = false;
        if ((dirtyFlags & 0x40L) != 0) {
            // A note is visible only when it is non-null and non-empty, for example "" is hidden;
            // the null case is forced to false below.
            noteVisible = !(noneOfferItemNote != null ? noneOfferItemNote.isEmpty() : false);
        }
        boolean subTitleVisible = false;
        if ((dirtyFlags & 0x10L) != 0) {
            subTitleVisible = !(noneOfferItemSubTitle != null ? noneOfferItemSubTitle.isEmpty() : false);
        }
        long dirtyFlags_1 = dirtyFlags & 0x5L;
        if (dirtyFlags_1 != 0) {
            if (!subTitleIsNotNull) {
                subTitleVisible = false;
            }
            if (!noteIsNotNull) {
                noteVisible = false;
            }
        }
        else {
            // With no relevant dirty bits these defaults are never written, because the view
            // updates below share the same guard.
            noteVisible = false;
            subTitleVisible = false;
        }
        // the item icon shows the first two characters of the title
        CharSequence shortTitle = null;
        if ((dirtyFlags & 0x400L) != 0 && noneOfferItemTitle != null) {
            // For title "Milk" the icon text becomes "Mi".
            shortTitle = noneOfferItemTitle.subSequence(0, 2);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            if (!titleHasTwoChars) {
                // Titles shorter than two characters, such as "A", are shown whole.
                shortTitle = noneOfferItemTitle;
            }
        }
        else {
            shortTitle = null;
        }
        CharSequence ivItemText = null;
        if (dirtyFlags_1 != 0) {
            // A null title gives empty icon text rather than null.
            ivItemText = titleIsNotNull ? shortTitle : "";
        }
        if (dirtyFlags_1 != 0) {
            TextViewBindingAdapter.setText(this.ivItem, ivItemText);
            // Recipe logo and checked overlay visibility come straight from the booleans, so an
            // unchecked item or a non-recipe type hides them.
            BindingAdaptersKt.setVisibility(this.ivRecipeLogo, isRecipe);
            BindingAdaptersKt.setVisibility(this.transparentView, isChecked);
            BindingAdaptersKt.setVisibility(this.tvNote, noteVisible);
            TextViewBindingAdapter.setText(this.tvNote, noneOfferItemNote);
            TextViewBindingAdapter.setText(this.tvQuantity, quantityText);
            BindingAdaptersKt.setVisibility(this.tvSubtitle, subTitleVisible);
            TextViewBindingAdapter.setText(this.tvSubtitle, noneOfferItemSubTitle);
            TextViewBindingAdapter.setText(this.tvTitle, noneOfferItemTitle);
        }
    }
}
