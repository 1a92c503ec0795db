/*
 * Shows the customer's loyalty reward products as a vertical list under a collapsing header, with
 * the points balance in the toolbar title. Once the views are bound, init sets up the RecyclerView
 * with the adapter, a linear layout manager and an item decorator, and loads the current product
 * ids from LoyaltyProductIdCache. Between onResume and onStop a cache listener pushes every cache
 * change into the adapter. The toolbar and collapsing-header interfaces are answered by the
 * getters below.
 */
package com.zalrelio.crm.ui.loyaltypoints;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrelio.crm.R;
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager;
import com.zalrelio.crm.ui.coupon.loyalty.LoyaltyRecyclerViewItemDecorator;
import com.zalrelio.uicore.baseview.KlFragment;
import com.zalrelio.uicore.toolbar.ToolbarModification;

import f.a.b.k.m.TrackingPage;
import f.a.b.p.LoyaltyProductIdCache;

import zalrelio.com.business.data.cache.CacheNotification;
import zalrelio.com.business.data.loyalty.LoyaltyCustomer;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_loyalty_points_list)
@TrackingPage(featureType = "Loyalty", pageName = "", pageType = "Loyalty Reward Overview")
public class LoyaltyPointsListFragment extends Fragment implements KlFragment, ToolbarModification.TText, ToolbarModification.TNavigationIcon, ToolbarModification.TCollapsingViewBehavior, ToolbarModification.TCollapsingTitleBehavior, ToolbarModification.TCollapsingCallback {

    @ViewById(R.id.loyalty_points_recycler_view)
    protected RecyclerView mRecyclerView;
    @Bean
    protected LoyaltyProductIdCache mLoyaltyProductIdCache;
    @Bean
    protected LoyaltyPointsListAdapter mAdapter;
    @Bean
    protected LoyaltyCustomerManager mLoyaltyCustomerManager;
    /**
     * Built lazily by whichever of init or getCollapsingView runs first and reused afterwards, so
     * both see the same header view.
     */
    private LoyaltyCollapsingHeaderView mLoyaltyCollapsingHeaderView;

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void loadData() {
    }

    @Override
    public String getToolbarText() {
        final LoyaltyCustomer loyaltyCustomer = mLoyaltyCustomerManager.getLoyaltyCustomer();
        // Returns an empty title when no loyalty customer is loaded; otherwise the formatted
        // points are put into the title string resource.
        return loyaltyCustomer == null ? "" : String.format(getResources().getString(R.string.loyaltypoints_listview_title,
            loyaltyCustomer.getPointsFormatted()));
    }

    @Override
    public int getToolbarTextColor() {
        return R.color.kis_secondary_dark_grey;
    }

    @AfterViews
    protected void init() {
        setRecyclerView();
        mLoyaltyCollapsingHeaderView = mLoyaltyCollapsingHeaderView == null ? LoyaltyCollapsingHeaderView_.build(getContext()) : mLoyaltyCollapsingHeaderView;
    }

    @Override
    public Integer getBackButton() {
        return R.drawable.ic_arrow_back_black_24dp;
    }

    @Override
    public ToolbarModification.TNavigationIcon.NavigationIconClickListener getBackButtonClickListener() {
        // Returns null when the fragment has no activity at the time of asking; otherwise the
        // listener forwards to the activity's back handling.
        return getLifecycleActivity() != null ? () -> getLifecycleActivity().onBackPressed() : null;
    }

    @Override
    public View getCollapsingView() {
        mLoyaltyCollapsingHeaderView = mLoyaltyCollapsingHeaderView == null ? LoyaltyCollapsingHeaderView_.build(getContext()) : mLoyaltyCollapsingHeaderView;
        mLoyaltyCollapsingHeaderView.setDrawableRes(R.drawable.loyalty_points_background);
        return mLoyaltyCollapsingHeaderView;
    }

    @Override
    public int getCollapsingTextAppearance() {
        return R.style.CollapsedAppBarTitle;
    }

    @Override
    public int getExpandedTextAppearance() {
        return R.style.HiddenAppBarTitle;
    }

    @Override
    public void collapsingStateChanged(float collapsingState) {
    }

    private void setRecyclerView() {
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new LoyaltyRecyclerViewItemDecorator(mAdapter, getContext()));
        // Initial load; later changes arrive through mLoyaltyDataChangedCallback, which likewise
        // replaces the whole list.
        mAdapter.changeData(mLoyaltyProductIdCache.getCache());
    }

    /**
     * Held in a field so that the instance removed in onStop is the same one added in onResume.
     */
    private CacheNotification mLoyaltyDataChangedCallback = new CacheNotification() {
        @Override
        public void onCacheChanged() {
            mAdapter.changeData(mLoyaltyProductIdCache.getCache());
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Paired with removeNotification in onStop, so cache updates reach the adapter only
        // between these two callbacks.
        mLoyaltyProductIdCache.addNotification(mLoyaltyDataChangedCallback);
    }

    @Override
    public void onStop() {
        super.onStop();
        mLoyaltyProductIdCache.removeNotification(mLoyaltyDataChangedCallback);
    }

    @Override
    public String getFragmentTag() {
        return getClass().getSimpleName();
    }

}
