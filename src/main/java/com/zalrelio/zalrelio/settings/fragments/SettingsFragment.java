/*
 * Shows the settings screen as a list whose sections depend on login and loyalty state. init runs
 * once the views are bound. It wires the RecyclerView to the adapter and starts the loyalty
 * customer fetch, with this fragment as the callback. onStartFetch shows the loading animation,
 * and both onResult and onError dismiss it and rebuild the section list. onResume also rebuilds
 * the list, so sections pick up state changed on other screens.
 */
package com.zalrelio.zalrelio.settings.fragments;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrelio.cache.StoreDataCache;
import com.zalrelio.crm.business.customer.networking.LoyaltyCustomerFetcher;
import com.zalrelio.zalrelio.R;
import com.zalrelio.zalrelio.settings.adapters.SettingsAdapter;
import com.zalrelio.uicore.baseview.KlFragment;
import com.zalrelio.uicore.commonview.DividerItemDecoration;
import com.zalrelio.uicore.loading.KLLoadingAnimation;
import com.zalrelio.uicore.toolbar.ToolbarModification;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import zalrelio.com.accountkit.oauth.AuthController;
import zalrelio.com.business.BaseWorker;

import tracking.PageTracking;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@PageTracking(featureType = "Profile", pageName = "", pageType = "User Settings")
@EFragment(R.layout.fragment_settings)
public class SettingsFragment extends Fragment implements KlFragment, ToolbarModification.TText, ToolbarModification.TNavigationIcon, BaseWorker.ResultCallback {
    private final static String TAG = SettingsFragment.class.getName();

    @ViewById(R.id.recycler_view)
    protected RecyclerView mRecyclerView;

    @Bean
    protected SettingsAdapter mSettingsAdapter;
    @Bean
    protected StoreDataCache mStoreDataCache;
    @Bean
    protected LoyaltyCustomerFetcher mLoyaltyCustomerFetcher;
    @Bean
    protected KLLoadingAnimation mKLLoadingAnimation;
    @Bean
    protected AuthController mAuthController;

    /**
     * Builds the integer section ids handed to the adapter; what each id displays is decided by
     * the adapter. Example: logged in, loyalty enabled and home store country not "MD" adds 0, 2,
     * 1, 3, which sorts to [0, 1, 2, 3]. Logged out with loyalty disabled gives just [2].
     */
    private void configureSettingsSections() {
        List<Integer> sections = new ArrayList<>();
        if (mAuthController.isLoggedIn()) {
            sections.add(0);
        }
        // Id 2 is added in every case, so the adapter never receives an empty list.
        sections.add(2);
            if (mStoreDataCache.isLoyaltyProgramEnabled()) {
                if (!mStoreDataCache.isHomeStoreCountryCodeAvailable("MD")) {
                    sections.add(1);
                }
                sections.add(3);
            }
            // Sorting fixes the display order regardless of insertion order, since 1 is added
            // after 2.
            Collections.sort(sections);
        mSettingsAdapter.setData(sections);
    }
    
    private void reloadView() {
        configureSettingsSections();
        // Calling notifyDataSetChanged after setData makes the RecyclerView rebind every row
        // against the new section list.
        mSettingsAdapter.notifyDataSetChanged();
    }

    @Override
    public Integer getBackButton() {
        return R.drawable.ic_arrow_back_black_24dp;
    }

    @Override
    public NavigationIconClickListener getBackButtonClickListener() {
        return () -> {
            // Guarded because the listener may fire when the fragment is no longer attached and
            // getActivity returns null.
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        };
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public String getFragmentTag() {
        return SettingsFragment.class.getName();
    }

    @Override
    public void loadData() {

    }

    @Override
    public String getToolbarText() {
        return getString(R.string.settings);
    }

    @Override
    public int getToolbarTextColor() {
        return R.color.kis_secondary_dark_grey;
    }

    @SuppressWarnings("unused")
    @AfterViews
    protected void init() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mSettingsAdapter.setCallback(this);
        mRecyclerView.setAdapter(mSettingsAdapter);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext()));
        // The fetch starts last, so its callbacks find the adapter already attached when they
        // rebuild the list.
        mLoyaltyCustomerFetcher.doWork(this, getContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the loading animation from staying on screen if the fragment is
        // destroyed while a fetch is still running.
        mKLLoadingAnimation.dismiss();
    }

    @Override
    public void onError(Exception e) {
        Log.e(TAG, "couldn't update loyalty state", e);
        // A failed fetch still rebuilds the list from the current cache and login state, so the
        // screen is not left behind the loading animation.
        mKLLoadingAnimation.dismiss();
        reloadView();
    }

    @Override
    public void onResult(Object result) {
        mKLLoadingAnimation.dismiss();
        reloadView();
    }

    @Override
    public void onResume() {
        // Rebuilt on every resume, before super.onResume, so login or loyalty changes made while
        // paused show up as soon as the screen returns.
        reloadView();
        super.onResume();
    }

    @Override
    public void onStartFetch() {
        mKLLoadingAnimation.show();

    }
}
