/*
 * Shows the upper part of a product detail screen: an image pager with a page indicator, a product
 * label, a loyalty logo, and slots for a campaign logo and a payback badge. A caller passes a
 * Product to bind. bind fills the label, sets the loyalty logo's visibility, and then gives the
 * product's detail images to the injected adapter and the ViewPager2. The view fields get their
 * values only after the layout is inflated and each view is looked up by id, so bind must not run
 * before that. Other renderers reach the campaign logo and payback badge held here through the
 * PaybackRendererView and CampaignRendererView interfaces.
 */
package com.zalrelio.zalrelio.offer.detail.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.zalrelio.common.model.Product;
import com.zalrelio.zalrelio.R;
import com.zalrelio.zalrelio.offer.detail.adapters.DetailImagePagerAdapter;
import com.zalrelio.uicore.offersbase.PaybackBadge;
import com.zalrelio.uicore.offersbase.ProductLabelViewLegacy;
import com.zalrelio.uicore.pagerindicator.PagerIndicator;
import com.zalrelio.uicore.renderer.campaign.CampaignRendererView;
import com.zalrelio.uicore.renderer.payback.PaybackRendererView;
import com.zalrelio.util.StringUtils;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * Names the layout that is inflated into this RelativeLayout; each view field below is looked up
 * by its id within it.
 */
@EViewGroup(R.layout.product_detail_upper_view)
public class ProductDetailUpperViewLegacy
        extends RelativeLayout implements PaybackRendererView, CampaignRendererView {
    @ViewById(R.id.viewpager)
    protected ViewPager2 mViewPager;

    @ViewById(R.id.product_label_view)
    protected ProductLabelViewLegacy mProductLabelViewLegacy;

    @ViewById(R.id.parentView)
    protected FrameLayout mIndicatorParentView;

    /**
     * The adapter is injected rather than inflated; initViewPager fills it with image data before
     * attaching it to the pager.
     */
    @Bean
    protected DetailImagePagerAdapter mDetailImagePagerAdapter;

    @ViewById(R.id.campaignLogo)
    protected ImageView mCampaignLogo;

    @ViewById(R.id.payback_detail_logo_domino)
    protected ImageView mImagePaybackLogoDomino;

    @ViewById(R.id.loyalty_logo)
    protected TextView mLoyaltyLogo;

    @ViewById(R.id.payback_badge)
    protected PaybackBadge mPaybackBadge;

    public ProductDetailUpperViewLegacy(@NonNull Context context) {
        super(context);
    }

    public ProductDetailUpperViewLegacy(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ProductDetailUpperViewLegacy(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * If the product has no detail images, this returns without touching the pager or the
     * indicator, so the pager keeps whatever adapter it had and no indicator is built.
     */
    private void initViewPager(Product product, ViewPager2.OnPageChangeCallback pageChangeCallback, int startIndex) {

        if (product.getDetailImages() == null) {
            return;
        }

        // The adapter gets its image list before it is set on the pager, and the indicator is
        // built only once the pager has that adapter.
        mDetailImagePagerAdapter.init(product.getDetailImages());
        mViewPager.setAdapter(mDetailImagePagerAdapter);

        // The indicator sits at the bottom of mIndicatorParentView, forwards page changes to the
        // caller's callback and starts on startIndex; the built object is not kept, so nothing
        // here can change it later.
        new PagerIndicator.Builder(mViewPager, mIndicatorParentView, 0)
                .setGravity(Gravity.BOTTOM)
                .setOnPageChangeCallback(pageChangeCallback)
                .setStartIndex(startIndex)
                .build();
    }

    /**
     * pageChangeCallback and startIndex pass straight through to the indicator; the label and
     * loyalty logo are set even when the product has no detail images.
     */
    public void bind(@NonNull Product product,
                     ViewPager2.OnPageChangeCallback pageChangeCallback,
                     int startIndex) {
        // The label is bound first. The loyalty logo below shows only when getBonusbuy is non-null
        // and true and the loyalty price text is not blank; the null check avoids unboxing a null
        // Boolean. Example: bonusbuy true with price text of only spaces gives INVISIBLE.
        mProductLabelViewLegacy.bind(product);
        // invisible rather than gone, so the space stays reserved
        mLoyaltyLogo.setVisibility((product.getBonusbuy() != null && product.getBonusbuy() && StringUtils.isNotBlank(product.getLoyaltyFormattedPrice()))
                ? View.VISIBLE : View.INVISIBLE);
        initViewPager(product, pageChangeCallback, startIndex);
    }

    /**
     * Gives campaign renderers the logo view to draw into; it is null until the layout views are
     * looked up.
     */
    @Override
    public ImageView getCampaignLogo() {
        return mCampaignLogo;
    }

    @Override
    public TextView getPaybackView() {
        // this view has no payback text
        return null;
    }

    /**
     * Payback badge for the payback renderer; unlike getPaybackView, this returns a real view from
     * the layout.
     */
    @Override
    public PaybackBadge getPaybackBadge() {
        return mPaybackBadge;
    }

    /**
     * Delegates to the label view, so it depends on mProductLabelViewLegacy having been looked up.
     */
    public TextView getTextValidity() {
        return mProductLabelViewLegacy.getTextValidity();
    }

    /**
     * Exposes the pager so callers can read or change the current page after bind.
     */
    public ViewPager2 getViewPager() {
        return mViewPager;
    }
}
