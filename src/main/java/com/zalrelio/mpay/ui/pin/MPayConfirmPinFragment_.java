/*
 * Sets up the confirm-PIN screen for the AndroidAnnotations runtime. Before the base onCreate
 * runs, it reads the flow option from the fragment arguments and fills the base class's dependency
 * fields from each helper's getInstance_ factory. During that setup this fragment's own
 * OnViewChangedNotifier is made the static current notifier, so the listener registration lands on
 * it; the previous notifier is restored afterwards. Once the view exists, onViewCreated fires that
 * notifier, which calls back onViewChanged and so runs the base init(). The nested builder stores
 * the flow option in the argument Bundle and attaches it to a new instance.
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
import com.zalrelio.mpay.ui.model.MPayUserProfileViewModel_;
import com.zalrelio.mpay.ui.navigation.MPayNavigationHelper_;
import com.zalrelio.mpay.ui.registration.dialog.MPayRegistrationErrorDialogHelper_;
import com.zalrelio.uicore.loading.KLLoadingAnimation_;
import com.zalrelio.uicore.navigation.ViewManager_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MPayConfirmPinFragment_
    extends MPayConfirmPinFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Bundle key shared by the builder's flowOption setter and injectFragmentArguments_, so both
     * sides must use this same constant.
     */
    public final static String FLOW_OPTION_ARG = "mpay_flow_option";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    /**
     * Per-instance store behind getBean and putBean, keyed by class; asking for a class that was
     * never put returns null.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object> ();

    @Override
    @SuppressWarnings("unchecked")
    public<T >T getBean(Class<T> clazz) {
        return (T) beans_.get(clazz);
    }

    @Override
    public<T >void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    public static MPayConfirmPinFragment_ .FragmentBuilder_ builder() {
        return new MPayConfirmPinFragment_ .FragmentBuilder_();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes the registerOnViewChangedListener call inside init_ attach to this
        // fragment's notifier; restoring afterwards puts the static current notifier back as it
        // was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so flowOption and the injected fields are already set
        // if the base onCreate reads them.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept so internalFindViewById can search the inflated view; onDestroyView clears it
        // again.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated, so the init() it triggers can find child views through
        // internalFindViewById.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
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
        dialogDisplayer = MPayDialogDisplayer_.getInstance_(getActivity(), this);
        // Registers on the static current notifier, which onCreate has set to
        // onViewChangedNotifier_, so the later notifyViewChanged reaches onViewChanged.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public<T extends View >T internalFindViewById(int id) {
        // Returns null whenever no view is held, that is before onCreateView or after
        // onDestroyView.
        return ((contentView_) == null)?null:contentView_.findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        init();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // When there are no arguments or the key is absent, flowOption is left as the base class
        // set it.
        if (args_ != null) {
            if (args_.containsKey(FLOW_OPTION_ARG)) {
                flowOption = ((MPayFragment.MPayFlow) args_.getSerializable(FLOW_OPTION_ARG));
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<MPayConfirmPinFragment_ .FragmentBuilder_, MPayConfirmPinFragment>
    {


        @Override
        public MPayConfirmPinFragment build() {
            MPayConfirmPinFragment_ fragment_ = new MPayConfirmPinFragment_();
            // These arguments are what injectFragmentArguments_ reads back during onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

        public MPayConfirmPinFragment_ .FragmentBuilder_ flowOption(MPayFragment.MPayFlow flowOption) {
            args.putSerializable(MPayConfirmPinFragment_.FLOW_OPTION_ARG, flowOption);
            return this;
        }

    }

}
