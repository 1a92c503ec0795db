/*
 * Subclass of CompleteLoyaltyProfileFragment that fills the base class's fields with
 * collaborators, the "calledFrom" argument and views, and attaches click handlers, each at its
 * point in the fragment lifecycle. In onCreate it installs its own notifier, registers itself,
 * reads arguments and fetches each collaborator before the base onCreate runs. onCreateView keeps
 * the root view, inflating complete_profile_fragment if the base returns none. onViewCreated fires
 * the notifier, and onViewChanged then finds five views, wires the next and back buttons and calls
 * init(). onDestroyView drops the root and view references. Instances come from builder().
 */
package com.zalrelio.crm.ui.join;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.zalrelio.common.account.AccountData_;
import com.zalrelio.crm.R;
import com.zalrelio.crm.business.customer.LoyaltyPermissionHelper_;
import com.zalrelio.crm.business.customer.LoyaltyProfileFetcher_;
import com.zalrelio.crm.business.customer.networking.LoyaltyCustomerCreator_;
import com.zalrelio.crm.business.customer.networking.LoyaltyCustomerFetcher_;
import com.zalrelio.crm.facade.CRMFacade_;
import com.zalrelio.crm.ui.join.dynamicform.DynamicFormsRenderer_;
import com.zalrelio.crm.ui.join.promoteregistration.LoyaltyDisclaimerView;
import com.zalrelio.uicore.loading.KLLoadingAnimation_;
import com.zalrelio.uicore.navigation.ViewManager_;
import com.zalrelio.uicore.snackbar.KSnackbarManager_;

import java.util.HashMap;
import java.util.Map;

import analytics.AnalyticsEventControllers;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import push.PushManagerFactory;

public final class CompleteLoyaltyProfileFragment_ extends CompleteLoyaltyProfileFragment implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Argument key. The literal "calledFrom" used in injectFragmentArguments_ and in the builder
     * must stay equal to it.
     */
    public static final String CALLED_FROM_ARG = "calledFrom";
    private View contentView_;
    /**
     * Per-fragment notifier. Listeners registered while it is the current notifier during onCreate
     * are called when onViewCreated fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Class-keyed store behind getBean and putBean. It holds one value per class, and a second put
     * for the same class replaces the first.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    /**
     * Runs inside onCreate while onViewChangedNotifier_ is the current notifier, so the static
     * register call adds this fragment to that notifier. Arguments are injected before the base
     * onCreate can read calledFrom. Every collaborator is looked up through getActivity(), which
     * has an activity by onCreate.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        mLoyaltyProfileFetcher = LoyaltyProfileFetcher_.getInstance_(getActivity(), this);
        mLoyaltyCustomerFetcher = LoyaltyCustomerFetcher_.getInstance_(getActivity(), this);
        mDynamicFormsRenderer = DynamicFormsRenderer_.getInstance_(getActivity(), this);
        mLoyaltyCustomerCreator = LoyaltyCustomerCreator_.getInstance_(getActivity(), this);
        mKLLoadingAnimation = KLLoadingAnimation_.getInstance_(getActivity());
        mSnackbarManager = KSnackbarManager_.getInstance_(getActivity());
        mAccountData = AccountData_.getInstance_(getActivity());
        mAnalyticsEventController = AnalyticsEventControllers.getInstance(getActivity());
        mCampaignClassicPushManager = PushManagerFactory.getInstance(getActivity(), this);
        mViewManager = ViewManager_.getInstance_(getActivity());
        mLoyaltyPermissionHelper = LoyaltyPermissionHelper_.getInstance_(getActivity(), this);
        mCRMFacade = CRMFacade_.getInstance_(getActivity());
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView or after onDestroyView there is no root, so lookups give null
        // instead of throwing.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        return (T) beans_.get(beanClass);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier so that registrations made in init_ and the base
        // onCreate land on it. The previous notifier is put back afterwards so that other
        // components keep their own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class may build its own view. Only if it returns null is the default layout
        // inflated, with attachToRoot false because the fragment manager adds the view to the
        // container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.complete_profile_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after the base call so the old view tree can be released. onViewChanged sets
        // these fields again when a new view is created.
        contentView_ = null;
        mDynamicForms = null;
        mNextButton = null;
        mBackButton = null;
        mLegalInfoText = null;
        mLoyaltyDisclaimerView = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup gives null when the id is missing from the layout, so the click wiring below
        // checks each button for null first.
        mDynamicForms = (LinearLayout) hasViews.internalFindViewById(R.id.dynamic_fields);
        mNextButton = (MaterialButton) hasViews.internalFindViewById(R.id.complete_button);
        mBackButton = (TextView) hasViews.internalFindViewById(R.id.back_button);
        mLegalInfoText = (TextView) hasViews.internalFindViewById(R.id.legal_info_text);
        mLoyaltyDisclaimerView = (LoyaltyDisclaimerView) hasViews.internalFindViewById(R.id.loyalty_disclaimer_view);
        {
            Button view = mNextButton;
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        CompleteLoyaltyProfileFragment_.this.onNextClicked();
                    }
                });
            }
        }
        {
            TextView view = mBackButton;
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        CompleteLoyaltyProfileFragment_.this.onBackClicked();
                    }
                });
            }
        }
        // Called last so that init() already sees every view field and both click handlers set.
        init();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after the base onViewCreated, which leads to onViewChanged on this fragment
        // because it registered in init_.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // If there are no arguments or no key, calledFrom keeps whatever value the base class gave
        // it.
        if (args_ != null) {
            if (args_.containsKey("calledFrom")) {
                calledFrom = args_.getString("calledFrom");
            }
        }
    }

    /**
     * For example, builder().calledFrom("menu").build() returns a CompleteLoyaltyProfileFragment_
     * whose calledFrom is "menu" once onCreate has run.
     */
    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, CompleteLoyaltyProfileFragment> {

        public FragmentBuilder_ calledFrom(String calledFrom) {
            args.putString("calledFrom", calledFrom);
            return this;
        }

        @Override
        public CompleteLoyaltyProfileFragment build() {
            // Creates the subclass rather than the base so that the lifecycle wiring above takes
            // effect.
            CompleteLoyaltyProfileFragment_ fragment_ = new CompleteLoyaltyProfileFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
