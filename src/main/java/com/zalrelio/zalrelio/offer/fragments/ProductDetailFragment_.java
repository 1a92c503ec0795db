/*
 * Adds lifecycle plumbing to ProductDetailFragment, the detail page for a single product, using
 * AndroidAnnotations. onCreate copies up to four arguments (cycle type, category name,
 * action-button flag and product) and looks up collaborators from the activity. It then lets saved
 * state override the flag and product before the superclass runs. Once the view exists,
 * onViewCreated fires the notifier, which calls onViewChanged and then afterViews(). The analytics
 * annotations build the page name from placeholders such as {category} and mark the page as
 * delayed.
 */
package com.zalrelio.zalrelio.offer.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrelio.common.CoreConfig_;
import com.zalrelio.common.auth.LoginNotificationProvider_;
import com.zalrelio.common.cache.OfferCycleCache_;
import com.zalrelio.common.featureflags.FeaturesManager_;
import com.zalrelio.common.model.Product;
import com.zalrelio.zalrelio.login.LoginHelper_;
import com.zalrelio.zalrelio.offer.utils.OffersAnalyticsUtil_;
import com.zalrelio.zalrelio.pushnotification.DynamicLinksHandler_;
import com.zalrelio.ui.offerbase.valuemappers.details.ProductDetailsValueMapper_;
import com.zalrelio.uicore.offersbase.AddToShoppingListHandler_;
import com.zalrelio.uicore.servicelocator.UICoreFacade_;

import java.util.HashMap;
import java.util.Map;

import zalrelio.com.accountkit.oauth.AuthControllerFactory;
import zalrelio.com.business.analytics.AnalyticsEventControllerProvider;
import zalrelio.com.business.analytics.annotation.AnalyticsAddition;
import zalrelio.com.business.analytics.annotation.AnalyticsDelayed;
import zalrelio.com.business.analytics.annotation.AnalyticsPage;
import zalrelio.com.business.analytics.annotation.AnalyticsRuntimeVariable;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AnalyticsRuntimeVariable(runTimeVar = "{category}")
@AnalyticsPage(featureType = "Offers", pageName = "{type}:{category}::::{detailId}:{productName}",
        pageType = "Product Detail", additions = {@AnalyticsAddition(key = "digitalData.page.category.primaryCategory",
        value = "{type}"), @AnalyticsAddition(key = "digitalData.page.category.subCategory1",
        value = "{category}")})
@AnalyticsDelayed(delayed = true)
public final class ProductDetailFragment_
    extends ProductDetailFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private View contentView_;
    // These keys are read by injectFragmentArguments_ and written by the builder;
    // SHOW_ACTION_BUTTONS_ARG and PRODUCT_OFFER_ARG have the same values as the saved-state keys
    // in onSaveInstanceState.
    public final static String OFFER_CYCLE_TYPE_ARG = "offerCycleType";
    public final static String CATEGORY_NAME_ARG = "categoryName";
    public final static String SHOW_ACTION_BUTTONS_ARG = "showActionButtons";
    public final static String PRODUCT_OFFER_ARG = "productOffer";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> ,Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier current while init_ registers the listener, then puts the
        // previous notifier back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        // Arguments are injected before saved state is restored, so after recreation the saved
        // showActionButtons and productOffer replace the argument values; for example, an argument
        // of true with a saved false ends as false.
        injectFragmentArguments_();
        offerDataCache = OfferCycleCache_.getInstance_(getActivity());
        authController = AuthControllerFactory.create(getActivity());
        loginNotificationProvider = LoginNotificationProvider_.getInstance_(getActivity());
        analyticsEventController = AnalyticsEventControllerProvider.getInstance(getActivity());
        loginHelper = LoginHelper_.getInstance_(getActivity(), this);
        addToShoppingListHandler = AddToShoppingListHandler_.getInstance_(getActivity(), this);
        productDetailsValueMapper = ProductDetailsValueMapper_.getInstance_(getActivity(), this);
        uiCoreFacade = UICoreFacade_.getInstance_(getActivity());
        coreConfig = CoreConfig_.getInstance_(getActivity());
        dynamicLinksHandler = DynamicLinksHandler_.getInstance_(getActivity());
        offerAnalyticsUtil = OffersAnalyticsUtil_.getInstance_(getActivity());
        featuresManager = FeaturesManager_.getInstance_(getActivity());
        restoreSavedInstanceState_(savedInstanceState);
        // Registered last but still while this fragment's notifier is current, so onViewChanged
        // fires from this fragment's onViewCreated.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // There is no fallback layout; a null from the superclass leaves contentView_ null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ProductDetailFragment_.FragmentBuilder_ builder() {
        return new ProductDetailFragment_.FragmentBuilder_();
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
        // Returns null before onCreateView or after onDestroyView.
        return (contentView_ == null)?null:((T) contentView_.findViewById(id));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // lastPageIndex and disclaimer travel only through saved state, not arguments, so a first
        // creation leaves them at their initial values.
        outState.putInt("lastPageIndex", lastPageIndex);
        outState.putString("disclaimer", disclaimer);
        outState.putBoolean("showActionButtons", showActionButtons);
        // The whole Product is written into the state bundle as a Serializable.
        outState.putSerializable("productOffer", productOffer);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Reached through the notifier after onViewCreated, so afterViews() sees the created view;
        // it runs again each time the view is recreated.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            // Each field is set only when its key exists; absent keys leave initial values, and a
            // stored object that is not a Product fails the cast below with a ClassCastException.
            if (args_.containsKey(OFFER_CYCLE_TYPE_ARG)) {
                offerCycleType = args_.getString(OFFER_CYCLE_TYPE_ARG);
            }
            if (args_.containsKey(CATEGORY_NAME_ARG)) {
                categoryName = args_.getString(CATEGORY_NAME_ARG);
            }
            if (args_.containsKey(SHOW_ACTION_BUTTONS_ARG)) {
                showActionButtons = args_.getBoolean(SHOW_ACTION_BUTTONS_ARG);
            }
            if (args_.containsKey(PRODUCT_OFFER_ARG)) {
                productOffer = ((Product) args_.getSerializable(PRODUCT_OFFER_ARG));
            }
        }
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        // Missing keys yield 0, null, false and null respectively.
        lastPageIndex = savedInstanceState.getInt("lastPageIndex");
        disclaimer = savedInstanceState.getString("disclaimer");
        showActionButtons = savedInstanceState.getBoolean("showActionButtons");
        productOffer = ((Product) savedInstanceState.getSerializable("productOffer"));
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, ProductDetailFragment>
    {


        @Override
        public ProductDetailFragment build() {
            // The declared return type is the superclass, but the instance is this subclass, so
            // the setup in onCreate applies; the accumulated args are attached as the fragment's
            // arguments.
            ProductDetailFragment_ fragment_ = new ProductDetailFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ categoryName(String categoryName) {
            args.putString(CATEGORY_NAME_ARG, categoryName);
            return this;
        }

        public FragmentBuilder_ offerCycleType(String offerCycleType) {
            args.putString(OFFER_CYCLE_TYPE_ARG, offerCycleType);
            return this;
        }

        public FragmentBuilder_ productOffer(Product productOffer) {
            // Stored as a Serializable; injectFragmentArguments_ reads it back with a cast to
            // Product.
            args.putSerializable(PRODUCT_OFFER_ARG, productOffer);
            return this;
        }

        public FragmentBuilder_ showActionButtons(boolean showActionButtons) {
            args.putBoolean(SHOW_ACTION_BUTTONS_ARG, showActionButtons);
            return this;
        }

    }

}
