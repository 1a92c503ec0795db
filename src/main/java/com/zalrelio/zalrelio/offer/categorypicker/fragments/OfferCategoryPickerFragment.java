/*
 * Screen that lists the categories of one offer cycle and, when the cycle has a tip URL, a leaflet
 * teaser above them. After the views are bound, init attaches the adapter and sets the leaflet's
 * visibility. bind then hands over the cycle data, which fills the adapter and updates the
 * leaflet. Tapping a category either goes to a listener given to bind or, if none was given, to
 * this fragment, which opens a category pager on top. mOfferCycleData is shared by bind,
 * setUpLeafletView and onCategoryClick, and stays null until bind succeeds.
 */
package com.zalrelio.zalrelio.offer.categorypicker.fragments;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrelio.common.model.offer.OfferCategoryWrapper;
import com.zalrelio.common.model.offer.OfferCycleEntity;
import com.zalrelio.zalrelio.R;
import com.zalrelio.zalrelio.offer.category.fragments.OfferCategoryFragment;
import com.zalrelio.zalrelio.offer.category.fragments.OfferCategoryPagerFragment;
import com.zalrelio.zalrelio.offer.categorypicker.adapters.OfferCategoryPickerAdapter;
import com.zalrelio.zalrelio.offer.categorypicker.views.LeafletViewCategories;
import com.zalrelio.zalrelio.offer.fragments.CategoryPickerListener;
import com.zalrelio.zalrelio.offer.main.adapters.LeafletData;
import com.zalrelio.uicore.baseview.KlFragment;
import com.zalrelio.uicore.navigation.BNoBottomBar;
import com.zalrelio.uicore.navigation.ViewManager;
import com.zalrelio.uicore.pager.PagerFragment;
import com.zalrelio.uicore.toolbar.ToolbarModification;

import zalrelio.com.business.analytics.annotation.AnalyticsPage;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@AnalyticsPage(pageName = "", featureType = "Offers", pageType = "Categories Overview")
@EFragment(R.layout.offer_category_picker_fragment)
public class OfferCategoryPickerFragment extends Fragment implements KlFragment, BNoBottomBar, ToolbarModification.TText, ToolbarModification.TNavigationIcon, CategoryPickerListener {
    @ViewById(R.id.recycler_view_categories)
    protected RecyclerView mRecyclerView;
    @ViewById(R.id.leaflet_view)
    protected LeafletViewCategories mLeafletView;
    @Bean
    protected OfferCategoryPickerAdapter mOfferCategoryPickerAdapter;
    @Bean
    protected ViewManager mViewManager;

    private OfferCycleEntity mOfferCycleData;

    @AfterViews
    public void init() {
        // Vertical, non-reversed list, so categories appear top to bottom in adapter order.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mOfferCategoryPickerAdapter);
        // At this point mOfferCycleData is usually still null, so this normally hides the leaflet
        // until bind supplies data.
        setUpLeafletView();
    }

    public void bind(OfferCycleEntity offerCycleData, @Nullable CategoryPickerListener mCategoryPickerListener) {
        // Requiring mLeafletView means bind does nothing before the views are bound or after they
        // are cleared; the data is not stored in that case, so bind must be called again once the
        // view exists.
        if (offerCycleData != null && mLeafletView != null) {
            mOfferCycleData = offerCycleData;
            if (mOfferCategoryPickerAdapter != null) {
                // A null listener falls back to this fragment's own onCategoryClick.
                mOfferCategoryPickerAdapter.setClickListener(mCategoryPickerListener != null ? mCategoryPickerListener : this);
                mOfferCategoryPickerAdapter.addData(mOfferCycleData.getCategoriesAsItem());
            }

            setUpLeafletView();
        }
    }

    private void setUpLeafletView() {
        // The teaser is shown only when a tip URL exists; teaser image and dates are passed as
        // they are, even if null.
        if (mOfferCycleData != null && mOfferCycleData.getTipUrl() != null) {
            mLeafletView.setVisibility(View.VISIBLE);
            mLeafletView.bind(new LeafletData(
                mOfferCycleData.getTipUrl(),
                mOfferCycleData.getTipTeaserImage(),
                mOfferCycleData.getDateFrom(),
                mOfferCycleData.getDateTo()));
        } else {
            mLeafletView.setVisibility(View.GONE);
        }
    }

    @Override
    public Integer getBackButton() {
        // Drawable resource used as the toolbar navigation icon on this screen.
        return R.drawable.ic_close_black_24dp;
    }

    @Override
    public NavigationIconClickListener getBackButtonClickListener() {
        return null;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public String getFragmentTag() {
        // Simple class name, so every instance shares one tag.
        return OfferCategoryPickerFragment.class.getSimpleName();
    }

    @Override
    public String getToolbarText() {
        return getString(R.string.choose_category);
    }

    @Override
    public int getToolbarTextColor() {
        return R.color.kis_secondary_dark_grey;
    }

    @Override
    public boolean isAnimated() {
        return false;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onCategoryClick(OfferCategoryWrapper sectionItem, int position) {
        // With no data or categories, a click does nothing.
        if (mOfferCycleData != null && mOfferCycleData.getCategories() != null) {
            // Example: tapping the third row gives position 2; with 8 categories the pager is
            // created for position 2 of 8, using the cycle's type.
            PagerFragment<OfferCategoryFragment> fragment = OfferCategoryPagerFragment.Companion.create(position, mOfferCycleData.getCycleType(), mOfferCycleData.getCategories().size());
            // The second argument is passed as true to showOnTop; its effect is defined by
            // ViewManager.
            mViewManager.showOnTop(fragment, true);
        }
    }
}
