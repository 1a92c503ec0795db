/*
 * Completes MPayPinValidationFragment for AndroidAnnotations in the same way as the PIN creation
 * screen, and adds the payment-status view model, the PIN validation view model and a dialog
 * displayer. onCreate reads the flow option and assigns every collaborator before the superclass
 * runs. onViewCreated then triggers init() through a notifier that is installed only for the
 * duration of onCreate. The root view is kept between onCreateView and onDestroyView for
 * internalFindViewById, and FragmentBuilder_ packs the flow option into the arguments.
 */
package com.zalrelio.mpay.ui.pin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrelio.mpay.analytics.MPayAnalyticsHelper_;
import com.zalrelio.mpay.facade.MPayFacade_;
import com.zalrelio.mpay.ui.MPayFragment;
import com.zalrelio.mpay.ui.biometrics.MPayBiometricsManager_;
import com.zalrelio.mpay.ui.dialogs.MPayDialogDisplayer_;
import com.zalrelio.mpay.ui.model.MPayPaymentStatusViewModel_;
import com.zalrelio.mpay.ui.model.MPayUserProfileViewModel_;
import com.zalrelio.mpay.ui.navigation.MPayNavigationHelper_;
import com.zalrelio.mpay.ui.registration.dialog.MPayRegistrationErrorDialogHelper_;
import com.zalrelio.uicore.loading.KLLoadingAnimation_;
import com.zalrelio.uicore.navigation.ViewManager_;

import java.util.HashMap;
import java.util.Map;

import zalrelio.com.analytics.analytics.annotation.TrackState;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressWarnings({ "unchecked", "deprecation", "StatementWithEmptyBody", "SameReturnValue" })
@TrackState(featureType = "Mobile Payment", pageName = "pin verification", pageType = "MPAY PIN")
public final class MPayPinValidationFragment_
    extends MPayPinValidationFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    // The same key string as in MPayPinFragment_, so an argument bundle built for either screen
    // carries the flow in the same slot.
    public final static String FLOW_OPTION_ARG = "mpay_flow_option";

    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private final Map<Class<?> ,Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public <T> T getBean(Class<T> beanClass) {
        // Returns null for any class that was never passed to putBean.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // With no view inflated yet, or after it is destroyed, this returns null instead of
        // searching.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes registerOnViewChangedListener inside init_ attach this fragment to its
        // own notifier rather than to whichever one was current before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Arguments and collaborators must be set before super.onCreate, which may already rely on
        // them.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // The earlier notifier is put back, so the swap lasts only for this onCreate call.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view returned by the superclass is kept so later id lookups search inside it.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The reference is cleared after super.onDestroyView, so lookups return null until a new
        // view is created.
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        // The flow option is read first, before any collaborator lookup.
        injectFragmentArguments_();
        viewManager = ViewManager_.getInstance_(getActivity());
        pinViewModel = MPayPinViewModel_.getInstance_(getActivity());
        mPayFacade = MPayFacade_.getInstance_(getActivity());
        screenNavigator = MPayNavigationHelper_.getInstance_(getActivity());
        mPayBiometricsManager = MPayBiometricsManager_.getInstance_(getActivity(), this);
        analyticsHelper = MPayAnalyticsHelper_.getInstance_(getActivity(), this);
        kLLoadingAnimation = KLLoadingAnimation_.getInstance_(getActivity());
        mPayRegistrationErrorDialogHelper = MPayRegistrationErrorDialogHelper_.getInstance_(getActivity(), this);
        mPayPinCache = MPayPinCache_.getInstance_(getActivity());
        viewModel = MPayUserProfileViewModel_.getInstance_(getActivity());
        // Both viewModel and userProfileViewModel are filled by calling
        // MPayUserProfileViewModel_.getInstance_ with the same activity.
        userProfileViewModel = MPayUserProfileViewModel_.getInstance_(getActivity());
        paymentStatusViewModel = MPayPaymentStatusViewModel_.getInstance_(getActivity());
        // The validation view model and the dialog displayer are the lookups here that also
        // receive this fragment.
        pinValidationViewModel = MPayPinValidationViewModel_.getInstance_(getActivity(),this);
        dialogDisplayer = MPayDialogDisplayer_.getInstance_(getActivity(),this);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Reached only through notifyViewChanged in onViewCreated, so init() can rely on the view
        // existing.
        init();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args!= null) {
            if (args.containsKey(FLOW_OPTION_ARG)) {
                // An absent bundle or key leaves flowOption as it was; a value of a different type
                // under the key throws ClassCastException.
                flowOption = ((MPayFragment.MPayFlow) args.getSerializable(FLOW_OPTION_ARG));
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after super.onViewCreated, so init() runs once the superclass has set up the view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static MPayPinValidationFragment_.FragmentBuilder_ builder() {
        return new MPayPinValidationFragment_.FragmentBuilder_();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<MPayPinValidationFragment_.FragmentBuilder_, MPayPinValidationFragment>
    {


        @Override
        public MPayPinValidationFragment build() {
            MPayPinValidationFragment_ fragment_ = new MPayPinValidationFragment_();
            // The bundle the builder collected becomes the fragment's arguments, and
            // injectFragmentArguments_ reads it back in onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

        public MPayPinValidationFragment_.FragmentBuilder_ flowOption(MPayFragment.MPayFlow flowOption) {
            // Returns the builder so calls can be chained; passing null stores a null flow under
            // the key.
            args.putSerializable(FLOW_OPTION_ARG, flowOption);
            return this;
        }

    }

}
