/*
 * Fragment that hands a LoyaltyClubCategoryFragment its adapter, caches, managers, image loader,
 * toolbar handler, button renderer and analytics controller, then runs its init once the view
 * exists. During onCreate this fragment's own OnViewChangedNotifier is made the current one, and
 * init_ fills the fields and registers the fragment as a listener on it. The superclass onCreate
 * then runs and the previous notifier is restored. After onViewCreated the notifier calls
 * onViewChanged, which calls init. FragmentBuilder_ is how callers create instances with
 * arguments.
 */
package com.zalrelio.crm.ui.loyaltyoffers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrelio.common.cbl.persistence.shoppingList.ShoppingItemCache_;
import com.zalrelio.crm.business.dao.ClubProductIdCache_;
import com.zalrelio.crm.business.loyaltyinfo.LoyaltyInformationManager_;
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer_;
import com.zalrelio.uicore.toolbar.ToolbarHandler_;
import com.zalrelio.uicore.util.ImageLoader_;

import java.util.HashMap;
import java.util.Map;

import zalrelio.com.business.analytics.annotation.AnalyticsPage;
import zalrelio.com.business.analytics.AnalyticsEventControllerProvider;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AnalyticsPage(pageName="", featureType="Loyalty", pageType="Loyalty Offers")
public final class LoyaltyClubCategoryFragment_
    extends LoyaltyClubCategoryFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installing this notifier first makes the registration in init_, and any made during the
        // superclass onCreate, attach to this fragment's notifier rather than to whichever one was
        // current; restoring it afterwards leaves the shared state as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so the fields are already set when the base class code runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        loyaltyClubAdapter = LoyaltyClubAdapter_.getInstance_(getActivity(), LoyaltyClubCategoryFragment_.this);
        loyaltyInformationManager = LoyaltyInformationManager_.getInstance_(getActivity());
        clubProductIdCache = ClubProductIdCache_.getInstance_(getActivity());
        imageLoader = ImageLoader_.getInstance_(getActivity(), LoyaltyClubCategoryFragment_.this);
        toolbarHandler = ToolbarHandler_.getInstance_(getActivity());
        loyaltyButtonRenderer = LoyaltyButtonRenderer_.getInstance_(getActivity());
        analyticsEventController = AnalyticsEventControllerProvider.getInstance(getActivity());
        shoppingItemCache = ShoppingItemCache_.getInstance_(getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the inflated root so internalFindViewById can search it; if the superclass returns
        // null, every lookup returns null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so lookups after the view is torn down return null instead of searching a
        // detached hierarchy.
        contentView_ = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires only after the superclass has handled the new view, so init runs with the view in
        // place.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        init();
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings(value = { "unchecked", "rawtypes" })
    public <T extends Object> T getBean(Class<T> beanClass) {
        return (T) beans_.get(beanClass);
    }

    public <T extends Object> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @SuppressWarnings(value = { "unchecked" })
    public <T extends View> T internalFindViewById(int id) {
        return ((T)(((contentView_ == null)?null:contentView_.findViewById(id))));
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, LoyaltyClubCategoryFragment> 
    {


        @Override
        public LoyaltyClubCategoryFragment build() {
            LoyaltyClubCategoryFragment_ fragment_ = new LoyaltyClubCategoryFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
