/*
 * Wires LoyaltyPointsListFragment for AndroidAnnotations. onCreate fills the injected beans, and
 * onCreateView inflates the list layout when the superclass returns no view. onViewCreated then
 * fires the fragment's own notifier, which calls onViewChanged to find the RecyclerView and run
 * init. The order matters: init uses the adapter and cache set in onCreate and the view found in
 * onViewChanged. onDestroyView drops the view references so a later view is bound afresh, and
 * builder() creates a new fragment carrying the argument bundle.
 */
package com.zalrelio.crm.ui.loyaltypoints;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrelio.crm.R;
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager_;

import f.a.b.k.m.TrackingPage;
import f.a.b.p.LoyaltyProductIdCache_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@TrackingPage(featureType = "Loyalty", pageName = "", pageType = "Loyalty Reward Overview")
public final class LoyaltyPointsListFragment_
    extends LoyaltyPointsListFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bean store filled only through putBean; getBean returns null for a class never stored.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<> ();
    private View contentView_;

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        mLoyaltyProductIdCache = LoyaltyProductIdCache_.getInstance_(getLifecycleActivity());
        mAdapter = LoyaltyPointsListAdapter_.getInstance_(getLifecycleActivity(), this);
        mLoyaltyCustomerManager = LoyaltyCustomerManager_.getInstance_(getLifecycleActivity(), this);
    }

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> name) {
        return ((T) beans_.get(name));
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView or after onDestroyView there is no content view, so lookups return
        // null instead of throwing.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fragment's notifier is made current only around init_ and super.onCreate, so the
        // listener registration in init_ attaches to it; the previous notifier is restored before
        // returning.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_loyalty_points_list, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        mRecyclerView = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mRecyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.loyalty_points_recycler_view));
        init();
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has stored contentView_, so the lookups in onViewChanged find
        // the inflated views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public <T> void putBean(Class<T> name, T bean) {
        beans_.put(name, bean);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, LoyaltyPointsListFragment>
    {


        @Override
        public LoyaltyPointsListFragment build() {
            LoyaltyPointsListFragment_ fragment_ = new LoyaltyPointsListFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
