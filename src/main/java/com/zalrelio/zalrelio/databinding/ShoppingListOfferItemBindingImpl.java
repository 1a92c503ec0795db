/*
 * Binds one shopping-list offer row from an OfferItem and a product-card value mapper, including
 * an included alcoholic-badge layout. Each setter stores its value, sets a bit in mDirtyFlags
 * under the object lock and requests a rebind. executeBindings later takes and clears those bits,
 * reads the item's fields once, and writes text and visibility only for the view groups whose bits
 * are set. The badge binding is observed as local field 0, shares this binding's lifecycle owner,
 * is invalidated with it, and has its own bindings run at the end of each pass.
 */
package com.zalrelio.zalrelio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.zalrelio.zalrelio.R;
import com.zalrelio.zalrelio.shoppinglist.main.model.OfferItem;
import com.zalrelio.zalrelio.shoppinglist.main.model.OfferItemType;
import com.zalrelio.marketplace.ui.binder.BindingAdaptersKt;
import com.zalrelio.ui.offerbase.valuemappers.cards.ProductCardValueMapper;
import com.zalrelio.ui.valuemappers.AbstractValueMapper;
import com.zalrelio.ui.valuemappers.CompositeValueMapper;
import com.zalrelio.ui.valuemappers.Mappers;
import com.zalrelio.uicore.databinding.ProductLabelAlcoholicOffersBinding;

public class ShoppingListOfferItemBindingImpl extends ShoppingListOfferItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots match the size of the array mapBindings fills: slot 0 (the root) includes
        // the badge layout, whose binding is placed at slot 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"product_label_alcoholic_offers"},
            new int[] {11},
            new int[] { R.layout.product_label_alcoholic_offers});
        // Views that have ids but no bound expressions get slots 12 to 15, so mapBindings also
        // collects them for the fields of the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_offer, 12);
        sViewsWithIds.put(R.id.root_price_primary, 13);
        sViewsWithIds.put(R.id.checkBox, 14);
        sViewsWithIds.put(R.id.iv_offer_logo, 15);
    }

    public ShoppingListOfferItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 16-entry array indexed by the slot
        // numbers above; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ShoppingListOfferItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 reserves one observed local field, the badge binding, which onFieldChange
        // sees as localFieldId 0.
        super(bindingComponent, root, 1
            , (ProductLabelAlcoholicOffersBinding) bindings[11]
            , (CheckBox) bindings[14]
            , (ImageView) bindings[12]
            , (ImageView) bindings[15]
            , (ConstraintLayout) bindings[0]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[1]
            , (View) bindings[10]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // Registers the included badge binding as a child, so its change notifications reach
        // onFieldChange.
        setContainedBinding(this.alcoholicBadgeLayout);
        // Clears the tag each bound view carried only so that mapBindings could locate it.
        this.root.setTag(null);
        this.rootPriceSecondary.setTag(null);
        this.textValidity.setTag(null);
        this.transparentView.setTag(null);
        this.tvPrice.setTag(null);
        this.tvPriceEur.setTag(null);
        this.tvPriceOld.setTag(null);
        this.tvPriceOldEur.setTag(null);
        this.tvQuantity.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit, so the first executeBindings pass writes every view group.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 alone is enough because both group masks used in executeBindings (0x14
                // and 0x12) include it; the assignment also replaces the all-ones initial value of
                // the field.
                mDirtyFlags = 0x10L;
        }
        // The badge binding tracks its own dirty state, so it has to be invalidated separately.
        alcoholicBadgeLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one from a setter that has not yet been bound, counts as
            // pending; the badge's pending state is checked as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (alcoholicBadgeLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 31, 17 and 18 are this layout's variable ids. Any other id leaves variableSet false,
        // which tells the caller that this layout does not use that variable.
        if (31 == variableId) {
            setValueMapper((ProductCardValueMapper) variable);
        }
        else if (17 == variableId) {
            setOfferItem((OfferItem) variable);
        }
        else if (18 == variableId) {
            setOfferItemType((OfferItemType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setValueMapper(@Nullable ProductCardValueMapper ValueMapper) {
        // Bit 0x2 selects only the validity-mapper group, whose mask is 0x12.
        this.mValueMapper = ValueMapper;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged informs observers of this binding, and requestRebind schedules
        // executeBindings instead of running it immediately.
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setOfferItem(@Nullable OfferItem OfferItem) {
        // Bit 0x4 selects the offer-item group, whose mask is 0x14; every text and visibility
        // except the validity text depends on it.
        this.mOfferItem = OfferItem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setOfferItemType(@Nullable OfferItemType OfferItemType) {
        this.mOfferItemType = OfferItemType;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included badge binding observes the same lifecycle as this one.
        alcoholicBadgeLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the badge binding, is observed; any other id returns false and does
        // not trigger a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeAlcoholicBadgeLayout((ProductLabelAlcoholicOffersBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAlcoholicBadgeLayout(ProductLabelAlcoholicOffersBinding AlcoholicBadgeLayout, int fieldId) {
        // field id 0 stands for "all properties changed"
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is in neither group mask, so a badge change only leads to
                    // executeBindingsOn(alcoholicBadgeLayout) at the end of executeBindings;
                    // returning true makes the framework request that rebind.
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
            // The bits are copied and cleared together under the lock, so a setter that runs
            // during this pass sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer offerItemQuantity = null;
        boolean alcoholicOfferValue = false;
        java.lang.Boolean alcoholicOfferObservablegetIsAlcoholicOffer = null;
        boolean offerItemShowPriceOnlyNot = false;
        java.lang.Boolean offerItemIsChecked = null;
        java.lang.String offerItemQuantityToString = null;
        java.lang.String offerItemSubTitle = null;
        CompositeValueMapper valueMapper = mValueMapper;
        java.lang.Boolean offerItemShowPriceOnly = null;
        AbstractValueMapper valueMapperOfferItemValidityMapper = null;
        boolean offerItemBooleanIsChecked = false;
        java.lang.String offerItemPriceEur = null;
        java.lang.String offerItemTitle = null;
        OfferItem offerItem = mOfferItem;
        java.lang.String offerItemPriceOldEur = null;
        java.lang.String offerItemPrice = null;
        java.lang.String offerItemPriceOld = null;
        int offerItemPriceEurNullViewVISIBLEViewGONE = 0;
        int offerItemPriceEurNullViewGONEViewVISIBLE = 0;

        // Mask 0x14 covers a new offer item (0x4) or invalidate-all (0x10). With a null offerItem,
        // every local keeps its default: null strings clear the texts and the booleans stay false.
        if ((dirtyFlags & 0x14L) != 0) {

                if (offerItem != null) {
                    // read offerItem.subTitle
                    offerItemSubTitle = offerItem.getSubTitle();
                    // read offerItem.title
                    offerItemTitle = offerItem.getTitle();
                    // read offerItem.priceOld
                    offerItemPriceOld = offerItem.getPriceOld();
                    // read offerItem.quantity
                    offerItemQuantity = offerItem.getQuantity();
                    // read offerItem.isChecked
                    offerItemIsChecked = offerItem.isChecked();
                    // read offerItem.isAlcoholicOffer
                    alcoholicOfferObservablegetIsAlcoholicOffer = offerItem.isAlcoholicOffer();
                    // read offerItem.showPriceOnly
                    offerItemShowPriceOnly = offerItem.getShowPriceOnly();
                    // read offerItem.priceOldEur
                    offerItemPriceOldEur = offerItem.getPriceOldEur();
                    // read offerItem.price
                    offerItemPrice = offerItem.getPrice();
                    // read offerItem.priceEur
                    offerItemPriceEur = offerItem.getPriceEur();
                }


                // A null quantity leaves the quantity text null, so tvQuantity is cleared and does
                // not show "null".
                if (offerItemQuantity != null) {
                    // read offerItem.quantity.toString()
                    offerItemQuantityToString = offerItemQuantity.toString();
                }
                // read safeUnbox(offerItem.isChecked)
                offerItemBooleanIsChecked = ViewDataBinding.safeUnbox(offerItemIsChecked);
                // read safeUnbox(offerItem.isAlcoholicOffer)
                alcoholicOfferValue = ViewDataBinding.safeUnbox(alcoholicOfferObservablegetIsAlcoholicOffer);
                // read safeUnbox(offerItem.showPriceOnly)
                boolean offerItemBooleanShowPriceOnly = ViewDataBinding.safeUnbox(offerItemShowPriceOnly);
                // read offerItem.priceEur == null
                boolean offerItemPriceEurNull = (offerItemPriceEur) == (null);
            if((dirtyFlags & 0x14L) != 0) {
                // Bits 0x20 to 0x100 are set only in the local copy of the flags.
                if(offerItemPriceEurNull) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }

                // read offerItem.priceEur == null ? View.VISIBLE : View.GONE
                offerItemPriceEurNullViewVISIBLEViewGONE = (offerItemPriceEurNull) ? (View.VISIBLE) : (View.GONE);
                // read offerItem.priceEur == null ? View.GONE : View.VISIBLE
                offerItemPriceEurNullViewGONEViewVISIBLE = (offerItemPriceEurNull) ? (View.GONE) : (View.VISIBLE);
            // read safeUnbox(!offerItem.showPriceOnly)
            offerItemShowPriceOnlyNot = ViewDataBinding.safeUnbox(!offerItemBooleanShowPriceOnly);
        }

        // Mask 0x12 covers a new value mapper (0x2) or invalidate-all (0x10); a null mapper leaves
        // the validity mapper null, and that null is still passed to the adapter.
        if ((dirtyFlags & 0x12L) != 0) {
                if(valueMapper != null) {

                    // read valueMapper.getMapper(Mappers.ValidityMapper)
                    valueMapperOfferItemValidityMapper = valueMapper.getMapper(Mappers.ValidityMapper);
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Sets the badge's visibility variable before executeBindingsOn runs at the end, so
            // the badge picks up the new value in the same pass.
            this.alcoholicBadgeLayout.setIsVisible(alcoholicOfferValue);
            // priceEur decides between the two rows. For example, priceEur "1,99" shows
            // rootPriceSecondary and hides tvSubtitle, while a null priceEur hides the secondary
            // price row and shows the subtitle instead.
            this.rootPriceSecondary.setVisibility(offerItemPriceEurNullViewGONEViewVISIBLE);
            // The overlay follows isChecked; a null isChecked is unboxed to false.
            BindingAdaptersKt.setVisibility(this.transparentView, offerItemBooleanIsChecked);
            TextViewBindingAdapter.setText(this.tvPrice, offerItemPrice);
            TextViewBindingAdapter.setText(this.tvPriceEur, offerItemPriceEur);
            TextViewBindingAdapter.setText(this.tvPriceOld, offerItemPriceOld);
            // Both old prices get the inverse of showPriceOnly. A null showPriceOnly unboxes to
            // false, so true is passed here for tvPriceOld and tvPriceOldEur.
            BindingAdaptersKt.setVisibility(this.tvPriceOld, offerItemShowPriceOnlyNot);
            TextViewBindingAdapter.setText(this.tvPriceOldEur, offerItemPriceOldEur);
            BindingAdaptersKt.setVisibility(this.tvPriceOldEur, offerItemShowPriceOnlyNot);
            TextViewBindingAdapter.setText(this.tvQuantity, offerItemQuantityToString);
            TextViewBindingAdapter.setText(this.tvSubtitle, offerItemSubTitle);
            this.tvSubtitle.setVisibility(offerItemPriceEurNullViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.tvTitle, offerItemTitle);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // The validity text is bound through the value mapper only, not through the offer
            // item, so it updates on bit 0x2 or 0x10 alone.
            com.zalrelio.ui.offerbase.details.binding.BindingAdaptersKt.setProductDetailsValueMapper(this.textValidity, valueMapperOfferItemValidityMapper);
        }
        // Runs the included badge binding last, after its variable was set earlier in this pass.
        executeBindingsOn(alcoholicBadgeLayout);
    }
    // dirty flag bits: 0x1 badge layout, 0x2 valueMapper, 0x4 offerItem, 0x10 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
