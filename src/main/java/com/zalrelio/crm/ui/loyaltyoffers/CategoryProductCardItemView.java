/*
 * Card-styled product tile for loyalty offers. It exposes its text views through the renderer
 * interfaces, so shared renderers can fill the title, unit, prices, validity, discount, subtitle
 * and payback. bind picks the loyalty or the regular price label, loads the product image and sets
 * up the add-to-shopping-list button. The view passes itself to the shopping list handler as an
 * AddToShoppingListListener, and updateListData sets the button state. Once the views are
 * injected, init fixes the elevation, shadow colour and corner radius.
 */
package com.zalrelio.crm.ui.loyaltyoffers;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.zalrelio.common.model.Product;
import com.zalrelio.uicore.R;
import com.zalrelio.uicore.offersbase.AddToShoppingListHandler;
import com.zalrelio.uicore.offersbase.AddToShoppingListListener;
import com.zalrelio.uicore.offersbase.KAnimator;
import com.zalrelio.uicore.offersbase.LoyaltyPriceLabelView;
import com.zalrelio.uicore.offersbase.PaybackBadge;
import com.zalrelio.uicore.offersbase.PriceLabelView;
import com.zalrelio.uicore.offersbase.ProductLabelViewLegacy;
import com.zalrelio.uicore.offersbase.ShoppingListAddButton;
import com.zalrelio.uicore.renderer.baseprice.BasePriceRendererView;
import com.zalrelio.uicore.renderer.discount.DiscountRendererView;
import com.zalrelio.uicore.renderer.oldprice.OldPriceRendererView;
import com.zalrelio.uicore.renderer.payback.PaybackRendererView;
import com.zalrelio.uicore.renderer.price.PriceRendererView;
import com.zalrelio.uicore.renderer.subtitle.SubTitleRendererView;
import com.zalrelio.uicore.renderer.title.TitleRendererView;
import com.zalrelio.uicore.renderer.unit.UnitRendererView;
import com.zalrelio.uicore.renderer.validity.ValidityRendererView;
import com.zalrelio.uicore.util.ImageLoader;
import com.zalrelio.util.StringUtils;

import base.app.business.shoppinglist.proxy.ShoppingItemProxy;

import zalrelio.com.business.data.image.MyraRequestBuilder;
import zalrelio.com.business.model.shoppinglist.ShoppingListItemEntity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * Cardlike item view for presenting a loyalty product
 */
@EViewGroup(com.zalrelio.crm.R.layout.category_product_item_view)
public class CategoryProductCardItemView extends CardView implements TitleRendererView, UnitRendererView,
        PaybackRendererView, PriceRendererView, OldPriceRendererView,
        BasePriceRendererView, ValidityRendererView, DiscountRendererView,
        SubTitleRendererView, AddToShoppingListListener
{

    @Bean
    protected ImageLoader mImageLoader;

    @Bean
    protected ShoppingItemProxy mShoppingItemProxy;

    @Bean
    protected AddToShoppingListHandler mAddToShoppingListHandler;

    @ViewById(com.zalrelio.crm.R.id.shopping_list_add_button)
    protected ShoppingListAddButton mShoppingListAddButton;

    @ViewById(com.zalrelio.crm.R.id.image_article)
    protected ImageView mImageArticle;

    @ViewById(com.zalrelio.crm.R.id.label_view)
    protected ProductLabelViewLegacy mOfferLabelView;

    @ViewById(com.zalrelio.crm.R.id.text_title)
    protected TextView mTextTitle;

    @ViewById(com.zalrelio.crm.R.id.text_unit)
    protected TextView mTextUnit;

    @ViewById(com.zalrelio.crm.R.id.text_baseprice)
    protected TextView mTextBasePrice;

    @ViewById(com.zalrelio.crm.R.id.text_subtitle)
    protected TextView mSubtitleText;

    @ViewById(com.zalrelio.crm.R.id.text_reason)
    protected TextView mTextReason;

    @ViewById(com.zalrelio.crm.R.id.text_payback)
    protected TextView mTextPayback;

    @ViewById(com.zalrelio.crm.R.id.priceLabelView)
    protected PriceLabelView mPriceLabelView;

    @ViewById(com.zalrelio.crm.R.id.loyalty_price_label_view)
    protected LoyaltyPriceLabelView mLoyaltyPriceLabelView;

    @ViewById(com.zalrelio.crm.R.id.payback_badge)
    protected PaybackBadge mPaybackBadge;

    @ViewById(com.zalrelio.crm.R.id.campaignLogo)
    protected ImageView mCampaignLogo;

    @ViewById(com.zalrelio.crm.R.id.loyalty_logo)
    protected TextView mLoyaltyLogo;

    public CategoryProductCardItemView(@NonNull Context context)
    {
        super(context);
    }

    public CategoryProductCardItemView(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
    }

    public CategoryProductCardItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    public void bind(Product product, View.OnClickListener onClickListener)
    {
        // A null product leaves the card untouched, including any listeners set by an earlier
        // bind.
        if(product == null)
        {
            return;
        }

        // The loyalty label is chosen only when getBonusbuy is a non-null true and the loyalty
        // formatted price is not blank. The null check keeps a null Boolean from being unboxed.
        // Bonusbuy true with a blank loyalty price still shows the regular label.
        if (product.getBonusbuy()
                != null && product.getBonusbuy()
                    && StringUtils.isNotBlank(product.getLoyaltyFormattedPrice()))
        {
            mLoyaltyPriceLabelView.bind(product);
            mLoyaltyPriceLabelView.setVisibility(View.VISIBLE);
            mLoyaltyLogo.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the hidden label's space in the layout, so switching between
            // branches does not collapse it.
            mPriceLabelView.setVisibility(View.INVISIBLE);
        }
        else
        {
            mLoyaltyPriceLabelView.setVisibility(View.INVISIBLE);
            mLoyaltyLogo.setVisibility(View.INVISIBLE);
            mPriceLabelView.setVisibility(View.VISIBLE);
        }

        // The width dimension is cast to int, which truncates; a dimension of 120.6 px is
        // requested as 120.
        String image = MyraRequestBuilder.builder()
                .build(product.getListImage(),
                        (int)getContext().getResources().getDimension(com.zalrelio.crm.R.dimen.product_selection_image_width));
        mImageLoader.loadImageUrlIntoImageView(image, mImageArticle);
        mOfferLabelView.bind(product);
        // The in-list state comes from a proxy lookup by KlNr at bind time only; later changes
        // reach the button through updateListData.
        boolean isInShoppingList = mShoppingItemProxy.getItemByKlNr(product.getKlNr()) != null ? true : false;

        // On each tap the handler receives the product, proxy, image view and this listener, and
        // then the bounce animation plays on the button whatever the handler did.
        mShoppingListAddButton.bind(isInShoppingList, (v -> {
            mAddToShoppingListHandler.handleAddToListClick(
                    product,
                    mShoppingItemProxy,
                    mImageArticle,
                    this);
            new KAnimator.Builder().withAnimation(R.anim.bounce, getContext()).startForView(mShoppingListAddButton);
        }));

        // The card's own click goes to the caller's listener and is separate from the add button's
        // click.
        setOnClickListener(onClickListener);
    }

    @Override public TextView getBasePriceView()
    {
        return mTextBasePrice;
    }

    /**
     * The discount, old price and price texts live in the regular PriceLabelView, so renderers
     * write there even while that label is hidden in favour of the loyalty label.
     */
    @Override public TextView getDiscountText()
    {
        return mPriceLabelView.getTextReducedPercentage();
    }

    @Override public PaybackBadge getPaybackBadge()
    {
        return mPaybackBadge;
    }

    @Override public TextView getPaybackView()
    {
        return mTextPayback;
    }

    @Override public TextView getSubTitleView()
    {
        return mSubtitleText;
    }

    @Override public TextView getTextOldPrice()
    {
        return mPriceLabelView.getTextOldPrice();
    }

    @Override public TextView getTextPrice()
    {
        return mPriceLabelView.getTextPrice();
    }

    @Override public TextView getTextValidity()
    {
        return mOfferLabelView.getTextValidity();
    }

    @Override public TextView getTitleView()
    {
        return mTextTitle;
    }

    @Override public TextView getUnitView()
    {
        return mTextUnit;
    }

    @AfterViews
    protected void init()
    {
        setElevation(12f);

        // setOutlineAmbientShadowColor exists only from API 28 onward, so older devices keep the
        // default ambient shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
        {
            setOutlineAmbientShadowColor(ContextCompat.getColor(getContext(), com.zalrelio.crm.R.color.kis_secondary_dark_grey));
        }

        setRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics()));
    }

    @Override
    public boolean isDetailView()
    {
        return false;
    }

    @Override
    public void updateListData(@Nullable ShoppingListItemEntity entity)
    {
        // setState receives true when the entity is null, meaning the product is not in the list,
        // and false when an entity is present.
        mShoppingListAddButton.setState(entity == null);
    }
}
