/*
 * Builds and wires up the fragment that redeems a partner coupon with a QR code. The builder
 * stores the coupon and a position in the argument bundle. onCreate copies them into the
 * superclass's fields and creates the barcode bitmap generator, brightness manager and analytics
 * helper before the superclass's onCreate runs. The fragment listens to its own view notifier, so
 * every onViewCreated triggers track(). internalFindViewById searches the kept content view until
 * onDestroyView clears it, and beans are stored per class in a map.
 */
package com.zalrelio.crm.ui.partnerbenefit.redeem;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrelio.crm.business.partnerbenefits.analytics.PartnerBenefitsAnalyticsHelper_;
import com.zalrelio.crm.model.coupon.PartnerCoupon;
import com.zalrelio.uicore.util.BarcodeBitmapGenerator_;
import com.zalrelio.uicore.util.BrightnessManager_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RedeemPartnerBenefitWithQRFragment_ extends RedeemPartnerBenefitWithQRFragment implements BeanHolder, HasViews, OnViewChangedListener {

    public final static String PARTNER_COUPON_ARG = "partnerCoupon";
    public final static String POSITION_ARG = "position";

    /**
     * Each fragment has its own notifier, and this fragment registers itself on it in init_ during
     * each onCreate.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Listeners registered during injection go to this fragment's notifier
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Putting the previous notifier back ensures that registrations made after this onCreate
        // do not end up on this fragment's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (contentView_ == null) ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // notifyViewChanged reaches onViewChanged below, so track() runs after the superclass has
        // finished its own onViewCreated work.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        track();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    private void init_(Bundle savedInstanceState) {
        injectFragmentArguments_();

        // The generator and the brightness manager both get this fragment as well as the activity;
        // getActivity() is non-null here because onCreate runs after attachment.
        barcodeBitmapGenerator = BarcodeBitmapGenerator_.getInstance_(getActivity(), this);
        brightnessManager = BrightnessManager_.getInstance_(getActivity(), this);
        partnerBenefitsAnalyticsHelper = PartnerBenefitsAnalyticsHelper_.getInstance_(getActivity(), this);
        onViewChangedNotifier_.registerOnViewChangedListener(this);
    }

    private void injectFragmentArguments_() {
        android.os.Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey(PARTNER_COUPON_ARG)) {
                // A null or keyless bundle leaves partnerCoupon and position as they were.
                partnerCoupon = (PartnerCoupon) args.getParcelable(PARTNER_COUPON_ARG);
            }
            if (args.containsKey(POSITION_ARG)) {
                position = args.getInt(POSITION_ARG);
            }
        }
    }

    @Override
    public <T> void putBean(Class<T> type, T instance) {
        beans_.put(type, instance);
    }

    @Override
    public <T> T getBean(Class<T> type) {
        // The cast is unchecked, and a class never stored returns null.
        return (T) beans_.get(type);
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, RedeemPartnerBenefitWithQRFragment> {

        @Override
        public RedeemPartnerBenefitWithQRFragment build() {
            // The instance is this subclass, so the lifecycle overrides above take effect for any
            // fragment built here.
            RedeemPartnerBenefitWithQRFragment_ fragment_ = new RedeemPartnerBenefitWithQRFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ partnerCoupon(PartnerCoupon partnerCoupon) {
            args.putParcelable(PARTNER_COUPON_ARG, partnerCoupon);
            return this;
        }

        public FragmentBuilder_ position(int position) {
            args.putInt(POSITION_ARG, position);
            return this;
        }
    }
}
