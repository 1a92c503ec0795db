/*
 * Shows a payback web page for the user's home store inside a WebView. Once the views are bound,
 * init() enables JavaScript, sends every in-page navigation through
 * BrowserExtensions.loadUrlWithVisitorId, looks up the home store's country, and loads that
 * country's payback URL through the same helper. The other methods answer the KlFragment and
 * toolbar contracts with a fixed tag, title and title color.
 */
package com.zalrelio.zalrelio.payback.fragments;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.zalrelio.cache.StoreDataCache;
import com.zalrelio.common.extensions.BrowserExtensions;
import com.zalrelio.common.model.store.StoreEntity;
import com.zalrelio.dao.CountryConfigDao;
import com.zalrelio.zalrelio.R;
import com.zalrelio.uicore.baseview.KlFragment;
import com.zalrelio.uicore.toolbar.ToolbarModification;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.payback_fragment)
public class PaybackFragment extends Fragment implements KlFragment, ToolbarModification.TText {

    @ViewById(R.id.webview)
    protected WebView mWebView;

    @org.androidannotations.annotations.Bean
    protected StoreDataCache mStoreCache;

    @Bean
    protected CountryConfigDao mCountryConfigDao;

    @AfterViews
    @SuppressLint("SetJavaScriptEnabled")
    public void init() {
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true tells the WebView not to load the link itself, so each clicked
                // link is loaded again through the visitor-id helper.
                BrowserExtensions.loadUrlWithVisitorId(view, url);
                return true;
            }
        });
        StoreEntity store = mStoreCache.getHomeStore();
        // Without a home store nothing is loaded, and the WebView stays empty.
        if (store != null) {
            BrowserExtensions.loadUrlWithVisitorId(mWebView, mCountryConfigDao.findCountryByCountryCode(store.getCountry(), null).getPaybackUrl());
        }
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public String getFragmentTag() {
        // getClass() gives the runtime class, so an instance created as PaybackFragment_ gets the
        // tag com.zalrelio.zalrelio.payback.fragments.PaybackFragment_.
        return this.getClass().getName();
    }

    @Override
    public void loadData() {
        //not necessary
    }

    @Override
    public String getToolbarText() {
        return getString(R.string.payback);
    }

    @Override
    public int getToolbarTextColor() {
        // This is a color resource id, not a resolved color value.
        return R.color.kis_secondary_dark_grey;
    }
}
