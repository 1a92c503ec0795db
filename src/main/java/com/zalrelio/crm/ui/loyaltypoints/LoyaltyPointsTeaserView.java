/*
 * Shows loyalty products as a horizontally paged teaser with a page indicator. Each call to bind
 * installs a new adapter, a new page callback and the page spacing. Each page is a
 * LoyaltyPointsItemView fixed to the home item width, and tapping one opens the detail pager at
 * that index over the same list. The last selected page is kept in mPageIndex so that a rebind
 * returns to it.
 */
package com.zalrelio.crm.ui.loyaltypoints;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.zalrelio.crm.R;
import com.zalrelio.ui.view.ViewWrapper;
import com.zalrelio.uicore.navigation.ViewManager;
import com.zalrelio.uicore.toolbar.ViewUtil;

import java.util.List;

import zalrelio.com.business.utils.StringUtils;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.loyalty_points_teaser_view)
public class LoyaltyPointsTeaserView extends FrameLayout {

    /**
     * -1 means no page has been selected yet, in which case bind starts at page 0.
     */
    private int mPageIndex = -1;

    private ViewPager2.OnPageChangeCallback mPageChangeCallback;

    @ViewById(R.id.loyalty_points_pager)
    protected ViewPager2 mViewPager;
    @ViewById(R.id.page_indicator)
    protected TextView mIndicatorText;
    @Bean
    protected ViewManager mViewManager;

    public LoyaltyPointsTeaserView(@NonNull Context context) {
        super(context);
    }

    public LoyaltyPointsTeaserView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void bind(List<String> loyaltyProductsIds) {

        // A blank list hides the pager and clears the indicator text.
        mViewPager.setVisibility(loyaltyProductsIds.isEmpty() ? GONE : VISIBLE);
        if (loyaltyProductsIds.isEmpty()) {
            mIndicatorText.setText("");
        }
        // Each call to bind replaces the callback registered by the previous call.
        if (mPageChangeCallback != null) {
            mViewPager.unregisterOnPageChangeCallback(mPageChangeCallback);
        }
        // The callback captures this bind call's list, so the indicator's total is the size of the
        // list passed to the latest bind.
        mPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Also keeps the position for the next bind; with 5 ids, selecting position 2
                // fills x_of_x with 3 and 5.
                mPageIndex = position;
                mIndicatorText.setText(String.format(getContext().getString(R.string.x_of_x), position + 1, loyaltyProductsIds.size()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        };
        mViewPager.registerOnPageChangeCallback(mPageChangeCallback);
        // The 22dp right padding with clipping turned off lets the next page show at the right
        // edge, and the margin transformer puts 4dp between pages.
        int pageMargin = ViewUtil.dpToPx(22);
        mViewPager.setClipToPadding(false);
        mViewPager.setPageTransformer(new MarginPageTransformer(ViewUtil.dpToPx(4)));
        mViewPager.setPadding(0, 0, pageMargin, 0);

        mViewPager.setAdapter(new RecyclerView.Adapter<ViewWrapper<LoyaltyPointsItemView>>() {
            @Override
            public int getItemCount() {
                return loyaltyProductsIds.size();
            }

            @Override
            public void onBindViewHolder(@NonNull ViewWrapper<LoyaltyPointsItemView> holder, int position) {
                holder.getView().bind(loyaltyProductsIds.get(position), view -> mViewManager.showOnTop(LoyaltyPointsDetailPagerFragment
                    .create(position, loyaltyProductsIds)));
                holder.getView().setTag(position);
            }

            @NonNull
            @Override
            public ViewWrapper<LoyaltyPointsItemView> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Each page's container gets a fixed width from loyalty_points_item_home_width
                // instead of filling the pager.
                LoyaltyPointsItemView loyaltyPointsItemView = LoyaltyPointsItemView_.build(getContext());
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    (int) getResources().getDimension(R.dimen.loyalty_points_item_home_width),
                    FrameLayout.LayoutParams.WRAP_CONTENT);
                loyaltyPointsItemView.getLoyaltyProductContainer().setLayoutParams(layoutParams);
                return new ViewWrapper<>(loyaltyPointsItemView);
            }
        });

        mViewPager.setCurrentItem(mPageIndex == -1 ? 0 : mPageIndex);
        // Writes page 1 of n only when no callback has set any text yet and the list is non-empty;
        // text left from an earlier bind or callback is kept as is.
        if (StringUtils.isBlank(mIndicatorText.getText()) && loyaltyProductsIds.size() > 0 && mViewPager.getAdapter() != null) {
            mIndicatorText.setText(String.format(getContext().getString(R.string.x_of_x), 1, loyaltyProductsIds.size()));
        }
    }
}
