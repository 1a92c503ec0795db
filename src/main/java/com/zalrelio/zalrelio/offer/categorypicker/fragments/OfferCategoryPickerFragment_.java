/*
 * Subclass of OfferCategoryPickerFragment that fills its injected beans and views and triggers its
 * @AfterViews method at the right point in the lifecycle. onCreate installs this fragment's
 * notifier while init_ registers the fragment as a listener and creates the adapter and view
 * manager. onCreateView produces the content view, inflating the picker layout if the superclass
 * returns none. onViewCreated fires the notifier, so onViewChanged looks up the recycler and
 * leaflet views and then calls init. onDestroyView clears those view references so nothing refers
 * to a destroyed view.
 */
package com.zalrelio.zalrelio.offer.categorypicker.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrelio.zalrelio.R;
import com.zalrelio.zalrelio.offer.categorypicker.adapters.OfferCategoryPickerAdapter_;
import com.zalrelio.zalrelio.offer.categorypicker.views.LeafletViewCategories;
import com.zalrelio.uicore.navigation.ViewManager_;

import java.util.HashMap;
import java.util.Map;

import zalrelio.com.business.analytics.annotation.AnalyticsPage;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AnalyticsPage(pageName = "", featureType = "Offers", pageType = "Categories Overview")
public final class OfferCategoryPickerFragment_
    extends OfferCategoryPickerFragment
    implements HasViews, OnViewChangedListener, BeanHolder
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<>();

    private void init_(Bundle savedInstanceState) {
        // Registers on whichever notifier is current, which onCreate has just set to this
        // fragment's own, so onViewChanged fires from this fragment's onViewCreated.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The fragment is passed along with the activity, so the adapter is created in this
        // fragment's context.
        mOfferCategoryPickerAdapter = OfferCategoryPickerAdapter_.getInstance_(getActivity() , this);
        mViewManager = ViewManager_.getInstance_(getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the earlier notifier so later registrations elsewhere are not attached here.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(
        LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState)
        ;
        // The superclass inflates nothing itself, so the layout is inflated here; attachToRoot is
        // false because the framework attaches the view.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.offer_category_picker_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        mRecyclerView = null;
        // With mLeafletView null, bind on the superclass returns early until the view is created
        // again.
        mLeafletView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must follow super.onViewCreated and needs contentView_ set, since onViewChanged looks
        // views up through it.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static OfferCategoryPickerFragment_.FragmentBuilder_ builder() {
        return new OfferCategoryPickerFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mRecyclerView = hasViews.internalFindViewById(R.id.recycler_view_categories);
        mLeafletView = hasViews.internalFindViewById(R.id.leaflet_view);
        // Called only after both fields are set, because init uses mRecyclerView and
        // setUpLeafletView uses mLeafletView.
        init();
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null outside the onCreateView to onDestroyView window, so lookups then return null.
        View view = contentView_;
        if (view == null) {
            return (null);
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<OfferCategoryPickerFragment_.FragmentBuilder_, OfferCategoryPickerFragment>
    {


        @Override
        public OfferCategoryPickerFragment build() {
            OfferCategoryPickerFragment_ fragment_ = new OfferCategoryPickerFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
