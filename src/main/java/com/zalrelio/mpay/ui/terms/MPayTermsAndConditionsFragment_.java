/*
 * Subclass of MPayTermsAndConditionsFragment that reads an optional toast option from its
 * arguments and fills in its navigator, view manager, terms manager, view model, facade, analytics
 * helper, loading animation and dialog displayer before the superclass onCreate. It also registers
 * itself as a view-change listener, so once onViewCreated fires the notifier, the superclass
 * init() runs with the view in place. FragmentBuilder_ makes instances of this class and can store
 * the toast option in their arguments.
 */
package com.zalrelio.mpay.ui.terms;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrelio.mpay.analytics.MPayAnalyticsHelper_;
import com.zalrelio.mpay.facade.MPayFacade_;
import com.zalrelio.mpay.ui.dialogs.MPayDialogDisplayer_;
import com.zalrelio.mpay.ui.model.MPayUserProfileViewModel_;
import com.zalrelio.mpay.ui.navigation.MPayNavigationHelper_;
import com.zalrelio.uicore.loading.KLLoadingAnimation_;
import com.zalrelio.uicore.navigation.ViewManager_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MPayTermsAndConditionsFragment_
    extends MPayTermsAndConditionsFragment
    implements HasViews, OnViewChangedListener, BeanHolder
{

    /**
     * Argument key shared by injectFragmentArguments_ and FragmentBuilder_.toastOption.
     */
    public final static String TOAST_OPTION_ARG = "toast_option";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    private View contentView_;

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // With this fragment's notifier current, the listener registration in init_ lands on it
        // and not on an outer one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept so view lookups and init() can reach the fragment's views.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged, and so init(), once per view creation, after the superclass has
        // finished.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Arguments are read first so toastOption is set before any later step.
        injectFragmentArguments_();
        screenNavigator = MPayNavigationHelper_.getInstance_(getActivity());
        viewManager = ViewManager_.getInstance_(getActivity());
        // The terms manager, analytics helper and dialog displayer also get this fragment as their
        // root fragment.
        termsAndConditionsManager = TermsAndConditionsManager_.getInstance_(getActivity(), this);
        viewModel = MPayUserProfileViewModel_.getInstance_(getActivity());
        mPayFacade = MPayFacade_.getInstance_(getActivity());
        analyticsHelper = MPayAnalyticsHelper_.getInstance_(getActivity(), this);
        kLLoadingAnimation = KLLoadingAnimation_.getInstance_(getActivity());
        dialogDisplayer = MPayDialogDisplayer_.getInstance_(getActivity(), this);
        // Registers with whichever notifier is current, which onCreate has made this fragment's
        // own.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    private void injectFragmentArguments_() {
        Bundle args_ = this.getArguments();
        // If there are no arguments or no toast key, toastOption keeps its prior value.
        if (args_!= null) {
            if (args_.containsKey(TOAST_OPTION_ARG)) {
                this.toastOption = ((MPayTermsAndConditionsFragment.TACToastOptions) args_.getSerializable(TOAST_OPTION_ARG));
            }
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Runs after the view exists, so init() can find its views.
        init();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView or after onDestroyView.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        // A second put for the same class replaces the first.
        beans_.put(beanClass, bean);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, MPayTermsAndConditionsFragment>
    {

        @Override
        public MPayTermsAndConditionsFragment build() {
            MPayTermsAndConditionsFragment_ fragment_ = new MPayTermsAndConditionsFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ toastOption(MPayTermsAndConditionsFragment.TACToastOptions toastOption) {
            // Stored as a Serializable and read back with getSerializable and a cast in
            // injectFragmentArguments_.
            args.putSerializable(TOAST_OPTION_ARG, toastOption);
            return this;
        }

    }

}
