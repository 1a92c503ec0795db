/*
 * Implements the product card binding by tracking which inputs changed in a bit set, mDirtyFlags,
 * and updating only the views those inputs affect when executeBindings runs. The setters for the
 * product and the value mapper store the value, set a dirty bit, notify observers and request a
 * rebind, while onFieldChange sets bits for the three observed child views. executeBindings takes
 * the bits under a lock, derives the subtitle row visibility and the title line count from the
 * product, picks mappers from the composite mapper, and passes them to binding adapters on the
 * text views and containers. A full invalidation sets a bit that every view update tests.
 */
package com.zalrelio.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrelio.ui.BR;
import com.zalrelio.ui.R;

public class LayoutProductCardViewBindingImpl extends LayoutProductCardViewBinding {

    /**
     * This layout includes no other layouts, so this stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 12 to 25 of the bindings array; slots 0 to 11 hold the views that
        // carry binding tags in the layout, and mapBindings fills both kinds.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.product_label_view, 12);
        sViewsWithIds.put(R.id.image_article_container, 13);
        sViewsWithIds.put(R.id.image_article, 14);
        sViewsWithIds.put(R.id.badges_container, 15);
        sViewsWithIds.put(R.id.campaignLogo, 16);
        sViewsWithIds.put(R.id.loyalty_logo, 17);
        sViewsWithIds.put(R.id.text_title_container, 18);
        sViewsWithIds.put(R.id.unit_baseprice_container, 19);
        sViewsWithIds.put(R.id.shopping_list_xtra_button, 20);
        sViewsWithIds.put(R.id.shopping_list_add_button, 21);
        sViewsWithIds.put(R.id.prices_container, 22);
        sViewsWithIds.put(R.id.price_label_view, 23);
        sViewsWithIds.put(R.id.loyalty_price_label_view, 24);
        sViewsWithIds.put(R.id.xtra_logo, 25);
    }
    /**
     * The view in slot 3 has no public field; its visibility follows the product subtitle.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;

    public LayoutProductCardViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the size of the bindings array: one slot for each index from 0 to 25 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private LayoutProductCardViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the local field count and matches the three cases in onFieldChange. Each cast pairs
        // a slot with the parent constructor argument in the same position, so this order must
        // match that signature.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[17]
            , (com.zalrelio.ui.offerbase.views.cards.CardLoyaltyPriceLabelsView) bindings[24]
            , (com.zalrelio.ui.offerbase.views.cards.CardPriceLabelsView) bindings[23]
            , (android.widget.FrameLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.zalrelio.ui.offerbase.views.common.ProductLabelView_) bindings[12]
            , (com.zalrelio.ui.offerbase.views.ShoppingListAddButton_) bindings[21]
            , (com.zalrelio.ui.offerbase.views.ShoppingListAddButton_) bindings[20]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.ImageView) bindings[25]
            );
        // Clears the tags that mapBindings used to locate these views now that they have been
        // mapped.
        this.loyaltyComparePriceContainer.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.productItemCard.setTag(null);
        this.textBaseprice.setTag(null);
        this.textDiscountCompare.setTag(null);
        this.textLabel.setTag(null);
        this.textOldpriceCompare.setTag(null);
        this.textPriceCompare.setTag(null);
        this.textSubtitle.setTag(null);
        this.textTitle.setTag(null);
        this.textUnit.setTag(null);
        this.textValidity.setTag(null);
        // Links the root back to this binding. invalidateAll then replaces the all-ones starting
        // flags with the full-rebind bit and schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. 0x20 is part of every mask that executeBindings
                // tests before updating a view, so this bit alone forces every view to update.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the child-field bits 0x1 to 0x4.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.product and BR.valueMapper, so callers can tell
        // the variable is not part of this layout; an argument of the wrong type fails the cast
        // with ClassCastException.
        boolean variableSet = true;
        if (BR.product == variableId) {
            setProduct((com.zalrelio.assets.Product) variable);
        }
        else if (BR.valueMapper == variableId) {
            setValueMapper((com.zalrelio.ui.offerbase.valuemappers.cards.ProductCardValueMapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(@Nullable com.zalrelio.assets.Product Product) {
        this.mProduct = Product;
        synchronized(this) {
            // 0x8 is the product bit. It falls inside masks 0x38 and 0x28, so a new product
            // recomputes the subtitle-driven views and the loyalty price container, but not the
            // mapper-only text views under 0x30.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.product);
        super.requestRebind();
    }
    @Override
    public void setValueMapper(@Nullable com.zalrelio.ui.offerbase.valuemappers.cards.ProductCardValueMapper ValueMapper) {
        this.mValueMapper = ValueMapper;
        synchronized(this) {
            // 0x10 is the mapper bit and lies inside masks 0x38 and 0x30. A new mapper refreshes
            // the mapper-driven text views and the loyalty price container but leaves the subtitle
            // visibility and the max lines under 0x28 untouched.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.valueMapper);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0, 1 and 2 are the three child views registered with the base class; any
        // other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeProductLabelView((ViewDataBinding) object, fieldId);
            case 1 :
                return onChangeShoppingListXtraButton((ViewDataBinding) object, fieldId);
            case 2 :
                return onChangeShoppingListAddButton((ViewDataBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProductLabelView(ViewDataBinding ProductLabelView, int fieldId) {
        // Only a whole-object change counts; a change to a single property returns false and sets
        // no bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // executeBindings tests no mask that contains 0x1, 0x2 or 0x4, so these bits
                    // only keep the binding pending until the next pass clears them.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShoppingListXtraButton(ViewDataBinding ShoppingListXtraButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShoppingListAddButton(ViewDataBinding ShoppingListAddButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a setter that runs during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean productLoyaltyFormattedPriceNotNull = false;
        boolean productFormattedPriceNotNull = false;
        boolean productPricesNotNull = false;
        boolean productBonusbuy = false;
        boolean showLoyaltyPrice = false;
        int textTitleAndroidMaxLines = 0;
        int productSubtitleNotNullViewVISIBLEViewGONE = 0;
        com.zalrelio.ui.offerbase.valuemappers.base.AbstractValueMapper valueMapperTitleMapper = null;
        com.zalrelio.ui.offerbase.valuemappers.base.AbstractValueMapper valueMapperBasePriceMapper = null;
        com.zalrelio.ui.offerbase.valuemappers.base.AbstractValueMapper valueMapperValidityMapper = null;
        com.zalrelio.ui.offerbase.valuemappers.base.AbstractValueMapper valueMapperSubTitleMapper = null;
        com.zalrelio.ui.offerbase.valuemappers.base.AbstractValueMapper valueMapperLoyaltyPriceLabelValueMapper = null;
        com.zalrelio.ui.offerbase.valuemappers.base.AbstractValueMapper valueMapperUnitMapper = null;
        com.zalrelio.ui.offerbase.valuemappers.base.AbstractValueMapper mappersLabelValueMapper = null;
        com.zalrelio.ui.offerbase.valuemappers.base.AbstractValueMapper valueMapperPriceLabelValueMapper = null;
        com.zalrelio.ui.offerbase.valuemappers.base.AbstractValueMapper valueMapperPriceMapper = null;
        // Reads both fields once, so the whole pass works on one pair of values even if a setter
        // runs in the meantime.
        com.zalrelio.assets.Product product = mProduct;
        com.zalrelio.ui.offerbase.valuemappers.base.CompositeValueMapper valueMapper = mValueMapper;

        // The extra bits added to the local dirtyFlags from here on record which branch each
        // condition took. Later steps read only the values the chosen branch needs, as a
        // short-circuit && would.
        if ((dirtyFlags & 0x38L) != 0) {
            // read product.loyaltyFormattedPrice != null
            productLoyaltyFormattedPriceNotNull = (product != null ? product.getLoyaltyFormattedPrice() : null) != null;
            if((dirtyFlags & 0x38L) != 0) {
                if(productLoyaltyFormattedPriceNotNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x28L) != 0) {
                // read product.subtitle != null
                boolean productSubtitleNotNull = (product != null ? product.getSubtitle() : null) != null;
                if((dirtyFlags & 0x28L) != 0) {
                    if(productSubtitleNotNull) {
                            dirtyFlags |= 0xa000L;
                    }
                    else {
                            dirtyFlags |= 0x5000L;
                    }
                }
                // a subtitle limits the title to one line, otherwise two
                textTitleAndroidMaxLines = ((productSubtitleNotNull) ? (1) : (2));
                // GONE rather than INVISIBLE, so the slot-3 view takes no space when the product
                // has no subtitle.
                productSubtitleNotNullViewVISIBLEViewGONE = ((productSubtitleNotNull) ? (View.VISIBLE) : (View.GONE));
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // With a null mapper every mapper local stays null, and the adapters below receive
            // null.
            if (valueMapper != null) {
                valueMapperTitleMapper = valueMapper.getMapper(com.zalrelio.ui.offerbase.valuemappers.base.Mappers.TitleMapper);
                valueMapperBasePriceMapper = valueMapper.getMapper(com.zalrelio.ui.offerbase.valuemappers.base.Mappers.BasePriceMapper);
                valueMapperValidityMapper = valueMapper.getMapper(com.zalrelio.ui.offerbase.valuemappers.base.Mappers.ValidityMapper);
                valueMapperSubTitleMapper = valueMapper.getMapper(com.zalrelio.ui.offerbase.valuemappers.base.Mappers.SubTitleMapper);
                valueMapperLoyaltyPriceLabelValueMapper = valueMapper.getMapper(com.zalrelio.ui.offerbase.valuemappers.base.Mappers.LoyaltyPriceLabelValueMapper);
                valueMapperUnitMapper = valueMapper.getMapper(com.zalrelio.ui.offerbase.valuemappers.base.Mappers.UnitMapper);
                mappersLabelValueMapper = valueMapper.getMapper(com.zalrelio.ui.offerbase.valuemappers.base.Mappers.LabelValueMapper);
            }
        }
        // The formatted price is read only when a loyalty price exists (bit 0x80); otherwise
        // productFormattedPriceNotNull stays false, which is what the && below would give anyway.
        if ((dirtyFlags & 0x80L) != 0) {
            // read product.formattedPrice != null
            productFormattedPriceNotNull = (product != null ? product.getFormattedPrice() : null) != null;
        }
        if ((dirtyFlags & 0x38L) != 0) {
            productPricesNotNull = (productLoyaltyFormattedPriceNotNull) && (productFormattedPriceNotNull);
            if((dirtyFlags & 0x38L) != 0) {
                if(productPricesNotNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        // Read only when both prices exist (bit 0x200); safeUnbox turns a null Boolean into false.
        if ((dirtyFlags & 0x200L) != 0) {
            // read safeUnbox(product.bonusbuy)
            productBonusbuy = safeUnbox(product != null ? product.getBonusbuy() : null);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // Example: a loyalty price, a price and bonusbuy true give true and bit 0x800; a null
            // bonusbuy or a missing loyalty price gives false and bit 0x400.
            showLoyaltyPrice = (productPricesNotNull) && (productBonusbuy);
            if((dirtyFlags & 0x38L) != 0) {
                if(showLoyaltyPrice) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        // Fetches only the mapper the chosen branch needs: the plain price label mapper for 0x400
        // and the loyalty one for 0x800.
        if ((dirtyFlags & 0xc00L) != 0) {
            if ((dirtyFlags & 0x400L) != 0 && valueMapper != null) {
                valueMapperPriceLabelValueMapper = valueMapper.getMapper(com.zalrelio.ui.offerbase.valuemappers.base.Mappers.PriceLabelValueMapper);
            }
            if ((dirtyFlags & 0x800L) != 0 && valueMapper != null) {
                valueMapperLoyaltyPriceLabelValueMapper = valueMapper.getMapper(com.zalrelio.ui.offerbase.valuemappers.base.Mappers.LoyaltyPriceLabelValueMapper);
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // read showLoyaltyPrice ? loyalty price label mapper : price label mapper
            valueMapperPriceMapper = ((showLoyaltyPrice) ? (valueMapperLoyaltyPriceLabelValueMapper) : (valueMapperPriceLabelValueMapper));
        }

        if ((dirtyFlags & 0x38L) != 0) {
            // The container receives whichever mapper was chosen, so when showLoyaltyPrice is
            // false it gets the plain price label mapper.
            com.zalrelio.ui.offerbase.valuemappers.binding.BindingAdaptersKt.setLoyaltyPriceVisibility(this.loyaltyComparePriceContainer, valueMapperPriceMapper);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // Only the product bit or a full invalidation reaches this block, because a new mapper
            // cannot change the subtitle.
            this.mboundView3.setVisibility(productSubtitleNotNullViewVISIBLEViewGONE);
            this.textTitle.setMaxLines(textTitleAndroidMaxLines);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Each text view gets its own mapper from the composite. The three compare-price views
            // use the loyalty mapper fetched under 0x30, not the one chosen by showLoyaltyPrice.
            com.zalrelio.ui.offerbase.valuemappers.binding.BindingAdaptersKt.setProductCardValueMapper(this.textBaseprice, valueMapperBasePriceMapper);
            com.zalrelio.ui.offerbase.valuemappers.binding.BindingAdaptersKt.setLoyaltyPriceVisibility(this.textDiscountCompare, valueMapperLoyaltyPriceLabelValueMapper);
            com.zalrelio.ui.offerbase.valuemappers.binding.BindingAdaptersKt.setProductCardValueMapper(this.textLabel, mappersLabelValueMapper);
            com.zalrelio.ui.offerbase.valuemappers.binding.BindingAdaptersKt.setLoyaltyPriceVisibility(this.textOldpriceCompare, valueMapperLoyaltyPriceLabelValueMapper);
            com.zalrelio.ui.offerbase.valuemappers.binding.BindingAdaptersKt.setLoyaltyPriceVisibility(this.textPriceCompare, valueMapperLoyaltyPriceLabelValueMapper);
            com.zalrelio.ui.offerbase.valuemappers.binding.BindingAdaptersKt.setProductCardValueMapper(this.textSubtitle, valueMapperSubTitleMapper);
            com.zalrelio.ui.offerbase.valuemappers.binding.BindingAdaptersKt.setProductCardValueMapper(this.textTitle, valueMapperTitleMapper);
            com.zalrelio.ui.offerbase.valuemappers.binding.BindingAdaptersKt.setProductCardValueMapper(this.textUnit, valueMapperUnitMapper);
            com.zalrelio.ui.offerbase.valuemappers.binding.BindingAdaptersKt.setProductCardValueMapper(this.textValidity, valueMapperValidityMapper);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Runs only on a full invalidation, such as the first pass after construction, because
            // the strike-through flag depends on no variable.
            com.zalrelio.ui.offerbase.valuemappers.binding.BindingAdaptersKt.setStrikeTextFlag(this.textOldpriceCompare, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
