/*
 * Adds lifecycle plumbing to OfferDetailPagerFragment using AndroidAnnotations. onCreate looks up
 * the analytics controller and restores saved fields before the superclass runs. onCreateView
 * supplies the paging_fragment layout when the superclass returns no view. onViewCreated then
 * fires the notifier so onViewChanged can bind the ViewPager2 and call init(). Six fields
 * round-trip through the instance-state Bundle under keys equal to their names.
 */
package com.zalrelio.zalrelio.offer.detail.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.zalrelio.zalrelio.R;

import java.util.HashMap;
import java.util.Map;

import zalrelio.com.business.analytics.AnalyticsEventControllerProvider;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OfferDetailPagerFragment_ extends OfferDetailPagerFragment implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Becomes the process-wide current notifier only during onCreate, so the listener registered
     * in init_ attaches here and is reached by notifyViewChanged in onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    /**
     * Beans stored through putBean, keyed by class; a second put for the same class replaces the
     * first.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swap in this fragment's notifier, run setup and the superclass onCreate, then restore
        // the previous notifier so later registrations elsewhere are not routed to this fragment.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so the analytics controller and restored fields are already
        // set when the superclass body executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        mAnalyticsEventController = AnalyticsEventControllerProvider.getInstance(getActivity());
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View superResult = super.onCreateView(inflater, container, savedInstanceState);
        // A null from the superclass means it built no view; the fallback layout is inflated with
        // attachToRoot false because the fragment manager adds the view to container itself.
        if (superResult != null) {
            contentView_ = superResult;
        } else {
            contentView_ = inflater.inflate(R.layout.paging_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // The pager belongs to the destroyed view tree; clearing it avoids holding that tree, and
        // onViewChanged binds a fresh one after the next onCreateView.
        mViewPager = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        return (T) beans_.get(beanClass);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView or after onDestroyView, so callers must handle null.
        return (contentView_ == null)?null:((T) contentView_.findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The pager is bound before init() runs; if the layout lacks R.id.viewpager, init() sees a
        // null mViewPager.
        mViewPager = ((ViewPager2) hasViews.internalFindViewById(R.id.viewpager));
        init();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keys must match those read in restoreSavedInstanceState_; a mismatched key silently
        // restores a default.
        outState.putBoolean("mIsInit", mIsInit);
        outState.putInt("mLastIndex", mLastIndex);
        outState.putInt("position", position);
        outState.putStringArray("offerData", offerData);
        outState.putString("mCategory", mCategory);
        outState.putString("mCycleType", mCycleType);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        // Missing keys yield false, 0 or null; for example, a bundle without "mLastIndex" leaves
        // mLastIndex at 0.
        mIsInit = savedInstanceState.getBoolean("mIsInit");
        mLastIndex = savedInstanceState.getInt("mLastIndex");
        position = savedInstanceState.getInt("position");
        offerData = savedInstanceState.getStringArray("offerData");
        mCategory = savedInstanceState.getString("mCategory");
        mCycleType = savedInstanceState.getString("mCycleType");
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, OfferDetailPagerFragment>
    {


        @Override
        public OfferDetailPagerFragment build() {
            OfferDetailPagerFragment_ fragment_ = new OfferDetailPagerFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
