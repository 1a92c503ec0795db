/*
 * Shows a bonus-buy loyalty price block: a label chosen from the transaction number, the loyalty
 * price, a struck-through old price, an optional discount percentage and a struck-through
 * alternative old price. The TextView fields carry @ViewById and are filled by AndroidAnnotations
 * after inflation, so bind must run only once they are set. bind keeps the product in mOfferData,
 * and each configure method then reads from it.
 */
package com.zalrelio.uicore.offersbase;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalrelio.common.model.Product;
import com.zalrelio.uicore.R;
import com.zalrelio.uicore.R2;
import com.zalrelio.util.StringUtils;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R2.layout.loyalty_price_label_view)
public class LoyaltyPriceLabelView extends ConstraintLayout {

    /**
     * Kept from the constructor and read only to fetch the discount format string.
     */
    private final Context mContext;
    private Product mOfferData;

    @ViewById(R2.id.text_label)
    protected TextView mTextLabel;

    @ViewById(R2.id.text_oldprice)
    protected TextView mTextOldPrice;

    @ViewById(R2.id.text_oldprice_eur)
    protected TextView mTextOldPriceEur;

    @ViewById(R2.id.text_discount)
    protected TextView mTextDiscount;

    @ViewById(R2.id.text_price)
    protected TextView mTextPrice;


    public LoyaltyPriceLabelView(Context context) {
        super(context);
        mContext = context;
    }

    public LoyaltyPriceLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public LoyaltyPriceLabelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
    }

    /**
     * Returns early, leaving earlier text and mOfferData as they were, unless bonusbuy is true and
     * a non-blank loyalty price exists; bonusbuy is checked for null first so unboxing cannot
     * throw.
     */
    public void bind(Product offerData) {
        if (offerData.getBonusbuy() == null
                || !offerData.getBonusbuy()
                || StringUtils.isBlank(offerData.getLoyaltyFormattedPrice())) {
            return;
        }
        mOfferData = offerData;

        configureLabel();
        configurePrice();
        configureOldPrice();
        configureDiscount();
        configureOldPriceEur();
    }

    /**
     * Leaves the discount text untouched when the discount is null, zero or negative; a discount
     * of 15, for example, fills the reduce_percent format with 15.
     */
    private void configureDiscount() {
        if (mOfferData.getLoyaltyDiscount() != null && mOfferData.getLoyaltyDiscount() > 0) {
            mTextDiscount.setText(String.format(mContext.getResources().getString(R.string.reduce_percent), mOfferData.getLoyaltyDiscount()));
        }
    }

    /**
     * Picks the label by substring in a fixed order, so the first hit wins: "000021" contains both
     * "02" and "21", but "21" is tested first, so it gets the 000021 label; a blank number leaves
     * the label unchanged.
     */
    private void configureLabel() {
        if(StringUtils.isBlank(mOfferData.getTransactionNo())) {
            return;
        }

        if(mOfferData.getTransactionNo().contains("22")) {
            mTextLabel.setText(getResources().getText(R.string.label_BBY_000022));
        }
        else if(mOfferData.getTransactionNo().contains("21")) {
            mTextLabel.setText(getResources().getText(R.string.label_BBY_000021));
        }
        else if(mOfferData.getTransactionNo().contains("02")) {
            mTextLabel.setText(getResources().getText(R.string.label_BBY_000002));
        }
        else if(mOfferData.getTransactionNo().contains("04")) {
            mTextLabel.setText(getResources().getText(R.string.label_BBY_000004));
        }
        else if(mOfferData.getTransactionNo().contains("13")) {
            mTextLabel.setText(getResources().getText(R.string.label_BBY_000013));
        }
        else {
            mTextLabel.setText(getResources().getText(R.string.label_BBY_fallback));
        }
    }

    /**
     * ORs the strike-through flag into the current paint flags so flags already set are kept.
     */
    private void configureOldPrice() {
        mTextOldPrice.setText(mOfferData.getLoyaltyFormattedOldPrice());
        mTextOldPrice.setPaintFlags(mTextOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /**
     * Reads getPrices().getAlternative().getFormatted() without null checks, so a null at any step
     * throws a NullPointerException out of bind.
     */
    private void configureOldPriceEur(){
        mTextOldPriceEur.setText(mOfferData.getPrices().getAlternative().getFormatted().getLoyaltyOld());
        mTextOldPriceEur.setPaintFlags(mTextOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }


    private void configurePrice() {
        mTextPrice.setText(mOfferData.getLoyaltyFormattedPrice());
    }
}
