/*
 * Wraps MPayFragment so its collaborators and arguments are filled in before the parent's onCreate
 * runs, and keeps its root view for id lookups. onCreate installs this fragment's view-change
 * notifier, fills fields from getActivity() and the argument Bundle, then calls the parent.
 * onViewCreated later fires that notifier. FragmentBuilder_ writes the return point and toast
 * option into the Bundle that injectFragmentArguments_ reads back under the same keys.
 */
package com.zalrelio.mpay.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrelio.mpay.data.MPayPersistenceManager_;
import com.zalrelio.mpay.facade.MPayFacade_;
import com.zalrelio.mpay.ui.biometrics.MPayBiometricsManager_;
import com.zalrelio.mpay.ui.dialogs.MPayDialogDisplayer_;
import com.zalrelio.mpay.ui.model.MPayPushTokenHelper_;
import com.zalrelio.mpay.ui.model.MPayUserProfileViewModel_;
import com.zalrelio.mpay.ui.navigation.MPayNavigationHelper_;
import com.zalrelio.uicore.loading.KLLoadingAnimation_;
import com.zalrelio.uicore.navigation.ViewManager_;

import java.util.HashMap;
import java.util.Map;

import zalrelio.com.analytics.analytics.annotation.TrackState;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

@TrackState(featureType = "Mobile Payment", pageName = "", pageType = "MPAY Configuration")
public final class MPayFragment_
    extends MPayFragment
    implements BeanHolder, HasViews
{

    /**
     * The builder and injectFragmentArguments_ share these keys, so renaming one side alone would
     * leave the field unset without any error.
     */
    public static final String STARTING_POINT_ARG = "mpay_return_point";
    public static final String TOAST_OPTION_ARG = "toastOption";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    private View contentView_;

    /**
     * Returns null before onCreateView stores the root view and again after onDestroyView clears
     * it. The cast is unchecked, so a wrong T fails only where the caller uses the result.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only around init_ and the parent's onCreate, so helpers
        // created there register with this fragment's notifier. The previous notifier is restored
        // afterwards.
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
        // Clearing the reference stops lookups against a detached view tree while the fragment
        // object itself lives on.
        contentView_ = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static MPayFragment_.FragmentBuilder_ builder() {
        return new MPayFragment_.FragmentBuilder_();
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public <T> T getBean(Class<T> clazz) {
        return ((T) beans_.get(clazz));
    }

    /**
     * Arguments are read first. Every helper then takes getActivity() as its context, and the ones
     * also given this receive the fragment itself.
     */
    private void init_(Bundle savedInstanceState) {
        this.injectFragmentArguments_();
        kLLoadingAnimation = KLLoadingAnimation_.getInstance_(getActivity());
        viewManager = ViewManager_.getInstance_(getActivity());
        mPayFacade = MPayFacade_.getInstance_(getActivity());
        biometricsManager = MPayBiometricsManager_.getInstance_(getActivity(), this);
        viewModel = MPayUserProfileViewModel_.getInstance_(getActivity());
        persistenceManager = MPayPersistenceManager_.getInstance_(getActivity(), this);
        screenNavigator = MPayNavigationHelper_.getInstance_(getActivity());
        mPayPushTokenHelper = MPayPushTokenHelper_.getInstance_(getActivity());
        dialogDisplayer = MPayDialogDisplayer_.getInstance_(getActivity(), this);
    }

    /**
     * A missing Bundle or key leaves the field as the parent class set it, so both arguments are
     * optional.
     */
    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            if (args_.containsKey(TOAST_OPTION_ARG)) {
                toastOption = ((MPayFragment.MPaySettingsToastOption) args_.getSerializable(TOAST_OPTION_ARG));
            }
            if (args_.containsKey(STARTING_POINT_ARG)) {
                startingPoint = ((MPayFragment.MPayReturnPoint) args_.getSerializable(STARTING_POINT_ARG));
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<MPayFragment_.FragmentBuilder_, MPayFragment>
    {


        @Override
        public MPayFragment build() {
            // build always creates this subclass, so the wiring above runs even though the
            // declared return type is the parent class.
            MPayFragment_ fragment_ = new MPayFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public MPayFragment_.FragmentBuilder_ startingPoint(MPayFragment.MPayReturnPoint startingPoint) {
            // Setters return the builder for chaining. A null value is still stored, and it is
            // read back as null because containsKey is true.
            args.putSerializable(STARTING_POINT_ARG, startingPoint);
            return this;
        }

        public MPayFragment_.FragmentBuilder_ toastOption(MPayFragment.MPaySettingsToastOption toastOption) {
            args.putSerializable(TOAST_OPTION_ARG, toastOption);
            return this;
        }

    }

}
