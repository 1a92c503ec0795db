/*
 * Extends the biometrics fragment to supply its arguments and collaborators and to keep track of
 * its root view. FragmentBuilder_ puts a flow option and a PIN into the argument bundle, and
 * onCreate reads them back into the superclass fields and fetches each helper from the hosting
 * activity before the superclass onCreate runs. The view made by the superclass is held in
 * contentView_ until onDestroyView, and onViewCreated notifies the listeners that were registered
 * while onCreate ran.
 */
package com.zalrelio.mpay.ui.biometrics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrelio.mpay.analytics.MPayAnalyticsHelper_;
import com.zalrelio.mpay.data.MPayPersistenceManager_;
import com.zalrelio.mpay.facade.MPayFacade_;
import com.zalrelio.mpay.ui.MPayFragment;
import com.zalrelio.mpay.ui.model.MPayUserProfileViewModel_;
import com.zalrelio.mpay.ui.navigation.MPayNavigationHelper_;
import com.zalrelio.uicore.navigation.ViewManager_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MPayBiometricsFragment_
    extends MPayBiometricsFragment
    implements BeanHolder, HasViews
{

    /**
     * These bundle keys are shared by the builder and injectFragmentArguments_, so changing one
     * string stops the matching value from being read back.
     */
    public final static String FLOW_OPTION_ARG = "mpay_flow_option";
    public final static String PIN_ARG = "pin";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    /**
     * Arguments are injected first, then each helper is fetched from the activity. The helpers
     * given this fragment receive it as their root fragment. savedInstanceState is not read.
     */
    private void init_(Bundle savedInstanceState) {
        injectFragmentArguments_();
        mPayBiometricsManager = MPayBiometricsManager_.getInstance_(getActivity(), this);
        viewManager = ViewManager_.getInstance_(getActivity());
        mPayFacade = MPayFacade_.getInstance_(getActivity());
        screenNavigator = MPayNavigationHelper_.getInstance_(getActivity());
        persistenceManger = MPayPersistenceManager_.getInstance_(getActivity(), this);
        mPayBiometricAuthenticatorImpl = MPayBiometricAuthenticatorImpl_.getInstance_(getActivity(), this);
        analyticsHelper = MPayAnalyticsHelper_.getInstance_(getActivity(), this);
        viewModel = MPayUserProfileViewModel_.getInstance_(getActivity());
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // With no bundle or a missing key, the field keeps its superclass value. A present flow
        // value that is not an MPayFlow throws ClassCastException.
        if (args_!= null) {
            if (args_.containsKey(FLOW_OPTION_ARG)) {
                flowOption = ((MPayFragment.MPayFlow) args_.getSerializable(FLOW_OPTION_ARG));
            }
            if (args_.containsKey(PIN_ARG)) {
                pin = args_.getString(PIN_ARG);
            }
        }
    }

    /**
     * Beans are keyed by class, so a second putBean for the same class replaces the first, and a
     * class that was never stored returns null.
     */
    public<T >T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<MPayBiometricsFragment_.FragmentBuilder_, MPayBiometricsFragment>
    {


        @Override
        public MPayBiometricsFragment build() {
            // Each build creates a new fragment carrying the builder's bundle, so flowOption and
            // pin take effect only if they are called before build.
            MPayBiometricsFragment_ fragment_ = new MPayBiometricsFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public MPayBiometricsFragment_.FragmentBuilder_ flowOption(MPayFragment.MPayFlow flowOption) {
            args.putSerializable(FLOW_OPTION_ARG, flowOption);
            return this;
        }

        public MPayBiometricsFragment_.FragmentBuilder_ pin(String pin) {
            args.putString(PIN_ARG, pin);
            return this;
        }

    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The view is null before onCreateView and after onDestroyView, so lookups in those
        // windows return null instead of throwing.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is made current while init_ and super.onCreate run, so
        // listeners registered there attach to it. The previous notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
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
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This fires after the superclass has set up the view, so listeners see the finished
        // hierarchy.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

}
