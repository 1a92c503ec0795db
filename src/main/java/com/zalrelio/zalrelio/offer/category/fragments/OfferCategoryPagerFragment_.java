/*
 * Adds the AndroidAnnotations lifecycle wiring to OfferCategoryPagerFragment. onCreate supplies
 * the analytics controller and offer cycle cache and restores saved fields before the superclass
 * runs. onViewCreated binds viewPager2 from the inflated view and then calls init. The fallback
 * layout is paging_fragment. Six fields, namely the init flag, last index, category position and
 * count, cycle type and fromPush, are saved in onSaveInstanceState and read back under the same
 * keys.
 */
package com.zalrelio.zalrelio.offer.category.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.zalrelio.common.cache.OfferCycleCache_;
import com.zalrelio.zalrelio.R;

import java.util.HashMap;
import java.util.Map;

import zalrelio.com.business.analytics.AnalyticsEventControllerProvider;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OfferCategoryPagerFragment_
        extends OfferCategoryPagerFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this notifier current during init_ and the superclass onCreate so the listener
        // registered in init_ attaches here; the earlier notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // The superclass returned no view, so the pager layout is inflated without attaching
            // it to container.
            contentView_ = inflater.inflate(R.layout.paging_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged on this fragment, binding viewPager2 only after contentView_ is set.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // viewPager2 is cleared with the root view and is found again on the next onViewChanged.
        viewPager2 = null;
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The analytics controller comes from a provider lookup on the activity, while the cache
        // comes from its getInstance_ factory.
        mAnalyticsEventController = AnalyticsEventControllerProvider.getAnalyticsEventController(getActivity());
        offerDataCache = OfferCycleCache_.getInstance_(getActivity());
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        //noinspection SuspiciousMethodCalls
        return (T) beans_.get(beanClass);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null before onCreateView or after onDestroyView, since there is no root to search.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        viewPager2 = (ViewPager2) hasViews.internalFindViewById(R.id.viewpager);
        // init runs with viewPager2 already assigned; it is null if the layout has no viewpager
        // id.
        init();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("mIsInit", mIsInit);
        outState.putInt("mLastIndex", mLastIndex);
        outState.putInt("categoryPosition", categoryPosition);
        outState.putInt("categoryCount", categoryCount);
        outState.putString("offerCycleType", offerCycleType);
        // fromPush is carried here only through saved state, since this builder has no setter for
        // it.
        outState.putBoolean("fromPush", fromPush);
    }

    /**
     * build creates the concrete subclass so the wiring above runs, and passes the builder's args
     * as the fragment arguments.
     */
    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, OfferCategoryPagerFragment> {

        @Override
        public OfferCategoryPagerFragment build() {
            OfferCategoryPagerFragment_ fragment_ = new OfferCategoryPagerFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        // No saved state on first creation, so all six fields keep their initial values.
        if (savedInstanceState == null) {
            return;
        }
        // Keys mirror onSaveInstanceState; a missing key gives false, 0 or null.
        mIsInit = savedInstanceState.getBoolean("mIsInit");
        mLastIndex = savedInstanceState.getInt("mLastIndex");
        categoryPosition = savedInstanceState.getInt("categoryPosition");
        categoryCount = savedInstanceState.getInt("categoryCount");
        offerCycleType = savedInstanceState.getString("offerCycleType");
        fromPush = savedInstanceState.getBoolean("fromPush");
    }
}
