/*
 * Fragment that gives a PartnerBenefitsDetailFragment its coupon and list position from arguments,
 * plus its image loader, coupon helper, view manager, remote logger, analytics helper, loading
 * observer and snackbar manager. onCreate installs this fragment's notifier, and init_ reads the
 * arguments, fills the fields and registers the fragment as a listener before the superclass
 * onCreate runs; the previous notifier is then restored. Once onViewCreated has run, the notifier
 * calls onViewChanged, which tracks and then sets up observers. FragmentBuilder_ packs the coupon
 * and position into the Bundle that injectFragmentArguments_ later unpacks.
 */
package com.zalrelio.crm.ui.partnerbenefit.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrelio.crm.business.partnerbenefits.analytics.PartnerBenefitsAnalyticsHelper_;
import com.zalrelio.crm.business.partnerbenefits.networking.model.PartnerCoupon;
import com.zalrelio.crm.infrastructure.ui.LoadingObserver_;
import com.zalrelio.crm.ui.partnerbenefit.helper.PartnerCouponHelper_;
import com.zalrelio.uicore.navigation.ViewManager_;
import com.zalrelio.uicore.snackbar.KSnackbarManager_;
import com.zalrelio.uicore.util.ImageLoader_;
import com.zalrelio.util.logging.RemoteLogger_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PartnerBenefitsDetailFragment_
    extends PartnerBenefitsDetailFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Keys under which the builder stores, and injectFragmentArguments_ reads, the coupon and the
     * position; both sides must use these same constants.
     */
    public final static String PARTNER_BENEFIT_ARG = "partnerBenefit";
    public final static String POSITION_ARG = "position";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping notifiers makes the registration in init_ land on onViewChangedNotifier_, which
        // onViewCreated later fires; the old notifier is put back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        injectFragmentArguments_();
        imageLoader = ImageLoader_.getInstance_(getActivity(), PartnerBenefitsDetailFragment_.this);
        partnerCouponHelper = PartnerCouponHelper_.getInstance_(getActivity(), PartnerBenefitsDetailFragment_.this);
        viewManager = ViewManager_.getInstance_(getActivity());
        remoteLogger = RemoteLogger_.getInstance_(getActivity());
        partnerBenefitsAnalyticsHelper = PartnerBenefitsAnalyticsHelper_.getInstance_(getActivity(), PartnerBenefitsDetailFragment_.this);
        loadingObserver = LoadingObserver_.getInstance_(getActivity(), PartnerBenefitsDetailFragment_.this);
        kSnackbarManager = KSnackbarManager_.getInstance_(getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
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

    @Override
    public void onViewChanged(HasViews hasViews) {
        // track runs before setupObservers, and both run only once the view exists, because this
        // callback is triggered from onViewCreated.
        track();
        setupObservers();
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

    private void injectFragmentArguments_() {
        Bundle args = this.getArguments();
        if (args!= null) {
            if (args.containsKey(PARTNER_BENEFIT_ARG)) {
                // The stored Parcelable is cast to PartnerCoupon, so a value of another type under
                // this key would throw ClassCastException here during onCreate.
                partnerBenefit = ((PartnerCoupon) args.getParcelable(PARTNER_BENEFIT_ARG));
            }
            // Each key is checked separately, so a missing key leaves its field unchanged; for
            // example builder().position(3).build() yields position 3 and leaves partnerBenefit
            // untouched.
            if (args.containsKey(POSITION_ARG)) {
                position = args.getInt(POSITION_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, PartnerBenefitsDetailFragment> 
    {


        public FragmentBuilder_ partnerBenefit(PartnerCoupon partnerBenefit) {
            args.putParcelable(PARTNER_BENEFIT_ARG, partnerBenefit);
            return this;
        }

        /**
         * Stores the position as an int in the arguments Bundle, so it is available again when the
         * fragment is recreated from its arguments.
         */
        public FragmentBuilder_ position(int position) {
            args.putInt(POSITION_ARG, position);
            return this;
        }

        @Override
        public PartnerBenefitsDetailFragment build() {
            PartnerBenefitsDetailFragment_ fragment_ = new PartnerBenefitsDetailFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
