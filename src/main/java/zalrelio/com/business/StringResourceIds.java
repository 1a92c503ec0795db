package zalrelio.com.business;

import com.zalrelio.zalrelio.R;

/**
 * String ids of the offer labels (promotion labels of OfferPromotion, product label texts of the offer views).
 */
public abstract class StringResourceIds {

    public static final int specialOffer = R.string.special_offer;
    public static final int halfPrice = R.string.half_price;
    public static final int specialItems = R.string.special_items;
    public static final int smallPrice = R.string.small_price;
    public static final int limitedSupply = R.string.limited_supply;
    public static final int mixOffer = R.string.mix_offer;
    public static final int bonusbuy = R.string.bonus_buy;
    public static final int specialItemsDetailAction = R.string.special_items_detail_action;
    public static final int polishStoreLabel = R.string.polish_store_label;
    public static final int showPriceOnlyLabel = R.string.product_label_show_price_only;
}
