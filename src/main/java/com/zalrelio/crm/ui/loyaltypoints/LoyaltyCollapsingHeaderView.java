/*
 * Collapsing header that shows a banner image with rounded corners above a card holding the
 * customer's loyalty points. After the child views are bound, afterViews clips the image to an
 * outline. It then either shows a fixed drawable set through setDrawableRes, or loads the banner
 * URL from the loyalty information manager and listens for image changes. The listener is removed
 * on detach. Points come from the loyalty customer manager, default to 0 when there is no
 * customer, and can later be overwritten through updateHeaderLoyaltyPoints.
 */
package com.zalrelio.crm.ui.loyaltypoints;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zalrelio.crm.R;
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager;
import com.zalrelio.crm.business.loyaltyinfo.LoyaltyInformationManager;
import com.zalrelio.uicore.navigation.ViewManager;
import com.zalrelio.uicore.toolbar.ViewUtil;
import com.zalrelio.uicore.util.DisplayUtils;
import com.zalrelio.uicore.util.ImageLoader;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.DimensionPixelSizeRes;

@EViewGroup(R.layout.loyalty_collapsing_view)
public class LoyaltyCollapsingHeaderView extends FrameLayout implements LoyaltyInformationManager.LoyaltyImagesListener {
    @Bean
    protected LoyaltyInformationManager mLoyaltyInformationManager;

    @Bean
    protected ImageLoader mImageLoader;

    @ViewById(R.id.collapsing_image_view)
    protected ImageView mCollapsingImage;

    @ViewById(R.id.loyalty_point_card_view)
    protected LoyaltyHeaderCardView mLoyaltyPointCardView;

    @Bean
    protected LoyaltyCustomerManager mLoyaltyCustomerManager;

    @DimensionPixelSizeRes(R.dimen.loyalty_home_collapsing_height)
    protected int mCollapsingViewHeight;

    @Bean
    protected ViewManager mViewManager;

    /**
     * -1 means no drawable chosen; any other value makes the header show that drawable instead of
     * the downloaded banner.
     */
    @DrawableRes
    int mDrawableRes = -1;


    public LoyaltyCollapsingHeaderView(@NonNull Context context) {
        super(context);
    }

    public LoyaltyCollapsingHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LoyaltyCollapsingHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void loadBannerImage() {
        // Loads the banner sized to the full screen width and the collapsing height dimension,
        // giving the loader the silver fallback drawable.
        mImageLoader.loadImageUrlInto(mLoyaltyInformationManager.getBanner(),
                mCollapsingImage, DisplayUtils.getScreenWidth(getContext()), mCollapsingViewHeight,
                ContextCompat.getDrawable(getContext(), R.drawable.ic_loyalty_header_fallback_silver));
    }

    @AfterViews
    protected void afterViews() {
        mCollapsingImage.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                int cornerRadius = ViewUtil.dpToPx(16);

                // The rect is shifted up by the radius and its bottom shortened by the same
                // amount. The top corners therefore lie above the view and look square, while the
                // bottom corners are rounded and the bottom radius-high strip is clipped away.
                outline.setRoundRect(0, -cornerRadius, view.getWidth(), view.getHeight() - cornerRadius, cornerRadius);
                mCollapsingImage.setClipToOutline(true);
            }

        });
        // setDrawableRes calls this method again, so both branches can run more than once. The
        // drawable branch clears the image and uses the background, so a banner loaded earlier
        // does not cover it.
        if(mDrawableRes != -1){
            mCollapsingImage.setImageDrawable(null);
            mCollapsingImage.setBackground(ContextCompat.getDrawable(getContext(),mDrawableRes));
        }
        else {
            mLoyaltyInformationManager.setImagesChangeListener(this);
            loadBannerImage();
        }
        setLoyaltyPointsHeaderView();

        }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Paired with the setImagesChangeListener call in afterViews, so a detached header no
        // longer registers itself with the manager.
        mLoyaltyInformationManager.removeImagesChangeListener();
    }

    @Override
    public void onLoyaltyImagesAdded() {
        /* Not needed here */
    }

    @Override
    public void onLoyaltyImagesChange() {
        // A listener registered before setDrawableRes stays registered, so this check keeps a
        // later banner change from loading over the chosen drawable.
        if (mDrawableRes == -1) {
            loadBannerImage();
        }
    }

    public void setCardViewMargins(@DimenRes int marginRes) {

        // getDimension returns pixels as a float, and rounding picks the nearest pixel, e.g. 12.6
        // px becomes 13. Only the start margin changes, and only when the card's params support
        // margins.
        int margin = Math.round(getContext().getResources().getDimension(marginRes));
        ViewGroup.LayoutParams layoutParams = mLoyaltyPointCardView.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) layoutParams).setMarginStart(margin);
        }
    }

    /**
     * Set image resource id
     *
     * @param drawableRes Resource id for collapsing header
     */
    public void setDrawableRes(@DrawableRes int drawableRes) {
        mDrawableRes = drawableRes;
        // Calls afterViews directly so the new drawable shows at once; the views must already be
        // bound, since afterViews dereferences mCollapsingImage.
        afterViews();
    }

    /**
     * update Loyalty point Card view
     */
    public void setLoyaltyPointsHeaderView() {
        // For a non-null customer, getPoints() is unboxed with intValue, so the card shows 0 only
        // when there is no customer.
        mLoyaltyPointCardView.bind(getResources().getString(R.string.loyalty_points),((mLoyaltyCustomerManager.getLoyaltyCustomer() == null) ? 0 : mLoyaltyCustomerManager.getLoyaltyCustomer().getPoints().intValue()));
    }

    /**
     * Update loyalty points header view
     *
     * @param points number of loyalty points after payment.
     */
    public void updateHeaderLoyaltyPoints(int points) {
        mLoyaltyPointCardView.updateBodyPoints(points);
    }
}
