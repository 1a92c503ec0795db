/*
 * Binds a product and a product-details value mapper onto the product detail layout, and tracks
 * pending work in a bit mask of dirty flags. Each setter stores its value, raises its flag under
 * the object lock and requests a rebind. executeBindings later snapshots and clears the mask, then
 * recomputes only what the raised flags touch. The product decides whether two dividers are
 * visible through a chain of null and empty checks, while the value mapper hands one sub-mapper to
 * each of seven text views. A change reported by the observed upper view raises its own flag
 * through onFieldChange.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrelio.zalrelio.R;

public class ProductDetailBindingImpl extends ProductDetailBinding  {

    /**
     * Stays null because the layout declares no included bindings, so mapBindings gets none.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array that mapBindings fills: slots 10 to 26
     * are found by id, which leaves slots 0 to 9 for the root and the views that receive bound
     * values.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbarDetail, 10);
        sViewsWithIds.put(R.id.root_view, 11);
        sViewsWithIds.put(R.id.product_label_view, 12);
        sViewsWithIds.put(R.id.root_content_view, 13);
        sViewsWithIds.put(R.id.upperView, 14);
        sViewsWithIds.put(R.id.text_longtext, 15);
        sViewsWithIds.put(R.id.prices_container, 16);
        sViewsWithIds.put(R.id.loyalty_price_label_view, 17);
        sViewsWithIds.put(R.id.priceLabelView, 18);
        sViewsWithIds.put(R.id.info_view_details, 19);
        sViewsWithIds.put(R.id.divider3, 20);
        sViewsWithIds.put(R.id.divider_invisible, 21);
        sViewsWithIds.put(R.id.vendor_logo, 22);
        sViewsWithIds.put(R.id.cv, 23);
        sViewsWithIds.put(R.id.text_warrity_info, 24);
        sViewsWithIds.put(R.id.btn_offer_alarm, 25);
        sViewsWithIds.put(R.id.shopping_list_add_button, 26);
    }
    /**
     * Root ConstraintLayout from slot 0, kept so its tag can be reset in the constructor.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks root and fills a 27-slot array, one slot for each index 0 to 26. The
     * private constructor then unpacks that array by slot.
     */
    public ProductDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ProductDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields, and the only one is localFieldId 0, which
        // onFieldChange handles. Each cast takes the view stored at that slot of the mapped array.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[25]
            , (android.widget.LinearLayout) bindings[23]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[21]
            , (com.zalrelio.ui.offerbase.views.details.InfoViewProductDetails) bindings[19]
            , (com.zalrelio.ui.offerbase.views.details.LoyaltyPriceLabelProductDetailsView) bindings[17]
            , (com.zalrelio.ui.offerbase.views.details.PriceLabelViewProductDetails) bindings[18]
            , (android.widget.LinearLayout) bindings[16]
            , (com.zalrelio.ui.offerbase.views.common.ProductLabelView_) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ScrollView) bindings[11]
            , (com.zalrelio.ui.offerbase.views.ShoppingListAddButton_) bindings[26]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[24]
            , (androidx.compose.ui.platform.ComposeView) bindings[10]
            , (com.zalrelio.zalrelio.offer.detail.views.ProductDetailUpperView_) bindings[14]
            , (android.widget.LinearLayout) bindings[22]
            );
        // Tags on the ten bound views in slots 0 to 9 are reset to null once mapping is done.
        this.divider1.setTag(null);
        this.divider2.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textBaseprice.setTag(null);
        this.textBasepriceEur.setTag(null);
        this.textDescription.setTag(null);
        this.textDetailSubtitle.setTag(null);
        this.textTitle.setTag(null);
        this.textUnit.setTag(null);
        this.textValidity.setTag(null);
        // setRootTag links the root view back to this binding. invalidateAll comes last so that
        // the first pass binds everything.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x8 rather than OR-ing it in, which replaces the all-ones start value that the field
     * initializer set after super() returned. 0x8 falls inside both the 0xa product mask and the
     * 0xc mapper mask, so the next pass recomputes both sides.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Reads the mask under the same lock the setters use. Any raised bit counts as pending,
     * including the upper-view bit 0x1.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Any id other than the two handled ones leaves all state untouched and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 9: product, 15: valueMapper
        boolean variableSet = true;
        if (9 == variableId) {
            setProduct((com.zalrelio.common.model.Product) variable);
        }
        else if (15 == variableId) {
            setValueMapper((com.zalrelio.ui.offerbase.valuemappers.details.ProductDetailsValueMapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Flag 0x2 falls inside the 0xa mask, so the next executeBindings recomputes both dividers.
     * The seven text mappers are skipped unless 0x4 or 0x8 is also raised.
     * notifyPropertyChanged(9) reports the change under the same id that setVariable uses.
     */
    @Override
    public void setProduct(@Nullable com.zalrelio.common.model.Product Product) {
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * Flag 0x4 falls only inside the 0xc mask, so a new mapper re-applies the seven text mappers
     * without re-evaluating the divider chain.
     */
    @Override
    public void setValueMapper(@Nullable com.zalrelio.ui.offerbase.valuemappers.details.ProductDetailsValueMapper valueMapper) {
        this.mValueMapper = valueMapper;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    /**
     * Only local field 0, the upper view binding, is observed. Any other id returns false, and no
     * flag is raised.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUpperView((androidx.databinding.ViewDataBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 raises 0x1. Any other property id of the upper view returns false and leaves
     * the mask unchanged.
     */
    private boolean onChangeUpperView(androidx.databinding.ViewDataBinding UpperView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The copy-and-clear happens under the lock, so a setter that runs during binding raises its
     * flag for the next pass instead of being lost. Bits 0x10 to 0x2000 are set only on the local
     * copy. They record which way each condition went, so a later step reads a getter only when
     * every earlier link held, like a chained && that stops at the first false.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals, so the whole pass uses one product and one mapper
        // even if a setter replaces them meanwhile.
        com.zalrelio.common.model.Product product = mProduct;
        com.zalrelio.ui.offerbase.valuemappers.base.CompositeValueMapper valueMapper = mValueMapper;
        java.lang.String productDetailDescription = null;
        java.lang.Boolean productBonusbuy = null;
        boolean productDetailDescriptionnotNull = false;
        boolean productnotNullBonusbuy = false;
        com.zalrelio.ui.offerbase.valuemappers.base.AbstractValueMapper valueMapperTextTitle = null;
        com.zalrelio.ui.offerbase.valuemappers.base.AbstractValueMapper valueMapperTextBaseprice = null;
        com.zalrelio.ui.offerbase.valuemappers.base.AbstractValueMapper valueMapperTextDescription = null;
        com.zalrelio.ui.offerbase.valuemappers.base.AbstractValueMapper valueMapperTextValidity = null;
        com.zalrelio.ui.offerbase.valuemappers.base.AbstractValueMapper valueMapperTextDetailSubtitle = null;
        com.zalrelio.ui.offerbase.valuemappers.base.AbstractValueMapper valueMapperTextBasepriceEur = null;
        com.zalrelio.ui.offerbase.valuemappers.base.AbstractValueMapper valueMapperTextUnit = null;
        java.lang.String productLoyaltyFormattedPrice = null;
        boolean productLoyaltyFormattedPricenotNull = false;
        boolean productDetailDescriptionnotEmpty = false;
        boolean productLoyaltyFormattedPricenotEmpty = false;
        java.lang.String productFormattedPrice = null;
        boolean productFormattedPricenotNull = false;
        boolean productFormattedPricenotEmpty = false;
        boolean divider1Visible = false;

        // A null product leaves the description and bonus buy null. safeUnbox turns a null Boolean
        // into false, so a missing product hides both dividers.
        if ((dirtyFlags & 0xaL) != 0) {

                    if (product != null) {
                        // read product.detailDescription
                        productDetailDescription = product.getDetailDescription();
                        // read product.bonusbuy
                        productBonusbuy = product.getBonusbuy();
                    }

                    // read product.detailDescription != null
                    productDetailDescriptionnotNull = (productDetailDescription) != (null);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(product.bonusbuy)
                    productnotNullBonusbuy = androidx.databinding.ViewDataBinding.safeUnbox(productBonusbuy);
                    // Records the description branch: 0x2000 when a description exists and can be
                    // tested for emptiness, 0x1000 otherwise. The next block does the same for
                    // bonus buy, with 0x20 for true and 0x10 for false.
                    if((dirtyFlags & 0xaL) != 0) {
                        if(productDetailDescriptionnotNull) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                    if((dirtyFlags & 0xaL) != 0) {
                        if(productnotNullBonusbuy) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }
        }
        // With a null mapper, all seven sub-mapper locals stay null, and that null reaches each
        // text view's adapter.
        if ((dirtyFlags & 0xcL) != 0) {

                    if (valueMapper != null) {
                        // read valueMapper.getMapper(Mappers.TitleMapper)
                        valueMapperTextTitle = valueMapper.getMapper(com.zalrelio.ui.offerbase.valuemappers.base.Mappers.TitleMapper);
                        // read valueMapper.getMapper(Mappers.BasePriceMapper)
                        valueMapperTextBaseprice = valueMapper.getMapper(com.zalrelio.ui.offerbase.valuemappers.base.Mappers.BasePriceMapper);
                        // read valueMapper.getMapper(Mappers.DescriptionValueMapper)
                        valueMapperTextDescription = valueMapper.getMapper(com.zalrelio.ui.offerbase.valuemappers.base.Mappers.DescriptionValueMapper);
                        // read valueMapper.getMapper(Mappers.ValidityMapper)
                        valueMapperTextValidity = valueMapper.getMapper(com.zalrelio.ui.offerbase.valuemappers.base.Mappers.ValidityMapper);
                        // read valueMapper.getMapper(Mappers.SubTitleMapper)
                        valueMapperTextDetailSubtitle = valueMapper.getMapper(com.zalrelio.ui.offerbase.valuemappers.base.Mappers.SubTitleMapper);
                        // read valueMapper.getMapper(Mappers.BasePriceEurMapper)
                        valueMapperTextBasepriceEur = valueMapper.getMapper(com.zalrelio.ui.offerbase.valuemappers.base.Mappers.BasePriceEurMapper);
                        // read valueMapper.getMapper(Mappers.UnitMapper)
                        valueMapperTextUnit = valueMapper.getMapper(com.zalrelio.ui.offerbase.valuemappers.base.Mappers.UnitMapper);
                    }
        }
        // The loyalty price is read only for a bonus buy, which is when 0x20 is set.
        if ((dirtyFlags & 0x20L) != 0) {

                    if (product != null) {
                        // read product.loyaltyFormattedPrice
                        productLoyaltyFormattedPrice = product.getLoyaltyFormattedPrice();
                    }

                    // read product.loyaltyFormattedPrice != null
                    productLoyaltyFormattedPricenotNull = (productLoyaltyFormattedPrice) != (null);
        }
        // Example: a description "" gives notNull true, so 0x2000 is set and notEmpty becomes
        // !true = false, which hides divider2. "Extra info" gives true.
        if ((dirtyFlags & 0x2000L) != 0) {

                    // read !(product.detailDescription != null ? product.detailDescription.isEmpty() : false)
                    productDetailDescriptionnotEmpty = !((productDetailDescription != null) ? productDetailDescription.isEmpty() : false);
        }

        // Folds the earlier branches back in. Loyalty notNull is forced false when the product is
        // not a bonus buy, since the price was never read then, and description notEmpty is forced
        // false for a null description. The else clears both when neither the product flag nor the
        // all flag is raised.
        if ((dirtyFlags & 0xaL) != 0) {

                    if (!productnotNullBonusbuy) {
                        productLoyaltyFormattedPricenotNull = false;
                    }
                    if (!productDetailDescriptionnotNull) {
                        productDetailDescriptionnotEmpty = false;
                    }
                    if((dirtyFlags & 0xaL) != 0) {
                        if(productLoyaltyFormattedPricenotNull) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
        }
        else {
                    productLoyaltyFormattedPricenotNull = false;
                    productDetailDescriptionnotEmpty = false;
        }
        // 0x200 is set only when a bonus buy has a non-null loyalty price. The getter is read
        // again here and tested for emptiness.
        if ((dirtyFlags & 0x200L) != 0) {

                    if (product != null) {
                        // read product.loyaltyFormattedPrice
                        productLoyaltyFormattedPrice = product.getLoyaltyFormattedPrice();
                    }

                    // read !(product.loyaltyFormattedPrice != null ? product.loyaltyFormattedPrice.isEmpty() : false)
                    productLoyaltyFormattedPricenotEmpty = !((productLoyaltyFormattedPrice != null) ? productLoyaltyFormattedPrice.isEmpty() : false);
        }

        // Third link of the divider chain: loyalty notEmpty is kept only if loyalty notNull held,
        // and its outcome picks 0x800 or 0x400.
        if ((dirtyFlags & 0xaL) != 0) {

                    if (!productLoyaltyFormattedPricenotNull) {
                        productLoyaltyFormattedPricenotEmpty = false;
                    }
                    if((dirtyFlags & 0xaL) != 0) {
                        if(productLoyaltyFormattedPricenotEmpty) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
        }
        else {
                    productLoyaltyFormattedPricenotEmpty = false;
        }
        // The regular price is looked at only after a non-empty loyalty price, which is when 0x800
        // is set.
        if ((dirtyFlags & 0x800L) != 0) {

                    if (product != null) {
                        // read product.formattedPrice
                        productFormattedPrice = product.getFormattedPrice();
                    }

                    // read product.formattedPrice != null
                    productFormattedPricenotNull = (productFormattedPrice) != (null);
        }

        // Regular-price notNull survives only when the loyalty price was non-empty, and its
        // outcome picks 0x80 or 0x40.
        if ((dirtyFlags & 0xaL) != 0) {

                    if (!productLoyaltyFormattedPricenotEmpty) {
                        productFormattedPricenotNull = false;
                    }
                    if((dirtyFlags & 0xaL) != 0) {
                        if(productFormattedPricenotNull) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
        }
        else {
                    productFormattedPricenotNull = false;
        }
        // Last link: the emptiness test on the regular price, reached only through 0x80.
        if ((dirtyFlags & 0x80L) != 0) {

                    if (product != null) {
                        // read product.formattedPrice
                        productFormattedPrice = product.getFormattedPrice();
                    }

                    // read !(product.formattedPrice != null ? product.formattedPrice.isEmpty() : false)
                    productFormattedPricenotEmpty = !((productFormattedPrice != null) ? productFormattedPrice.isEmpty() : false);
        }

        // divider1 shows only for a bonus buy with both a loyalty price and a regular price
        if ((dirtyFlags & 0xaL) != 0 && productFormattedPricenotNull) {
                    // Example: bonus buy true, loyalty "1,99" and price "2,49" pass every link and
                    // show divider1. A price of "", or a loyalty price on a product that is not a
                    // bonus buy, leaves it false.
                    divider1Visible = productFormattedPricenotEmpty;
        }

        // Visibility is written only when the product flag or the all flag was raised, so a change
        // to the mapper alone leaves the dividers as they were.
        if ((dirtyFlags & 0xaL) != 0) {

            com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.divider1, divider1Visible);
            com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.divider2, productDetailDescriptionnotEmpty);
        }
        // Each text view gets the sub-mapper fetched for it by its Mappers key. They are applied
        // only when the mapper flag or the all flag was raised.
        if ((dirtyFlags & 0xcL) != 0) {

            com.zalrelio.ui.offerbase.valuemappers.binding.BindingAdaptersKt.setProductDetailsValueMapper(this.textBaseprice, valueMapperTextBaseprice);
            com.zalrelio.ui.offerbase.valuemappers.binding.BindingAdaptersKt.setProductDetailsValueMapper(this.textBasepriceEur, valueMapperTextBasepriceEur);
            com.zalrelio.ui.offerbase.valuemappers.binding.BindingAdaptersKt.setProductDetailsValueMapper(this.textDescription, valueMapperTextDescription);
            com.zalrelio.ui.offerbase.valuemappers.binding.BindingAdaptersKt.setProductDetailsValueMapper(this.textDetailSubtitle, valueMapperTextDetailSubtitle);
            com.zalrelio.ui.offerbase.valuemappers.binding.BindingAdaptersKt.setProductDetailsValueMapper(this.textTitle, valueMapperTextTitle);
            com.zalrelio.ui.offerbase.valuemappers.binding.BindingAdaptersKt.setProductDetailsValueMapper(this.textUnit, valueMapperTextUnit);
            com.zalrelio.ui.offerbase.valuemappers.binding.BindingAdaptersKt.setProductDetailsValueMapper(this.textValidity, valueMapperTextValidity);
        }
    }
    // dirty flag
    // 0x1L: upperView, 0x2L: product, 0x4L: valueMapper, 0x8L: all;
    // higher bits record which branches executeBindings evaluates
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
