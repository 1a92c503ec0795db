/*
 * Extends the credit card entry fragment to supply its helpers and keep track of its root view.
 * onCreate fetches each collaborator from the hosting activity before the superclass onCreate
 * runs, and the screen's view model and dialog displayer are also given this fragment.
 * FragmentBuilder_ adds no arguments of its own. contentView_ holds the superclass view between
 * onCreateView and onDestroyView, and onViewCreated notifies the listeners registered while
 * onCreate ran.
 */
package com.zalrelio.mpay.ui.creditcard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrelio.common.CoreConfig_;
import com.zalrelio.common.featureflags.FeaturesManager_;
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
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MPayEnterCreditCardInfoFragment_
    extends MPayEnterCreditCardInfoFragment
    implements BeanHolder, HasViews
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    /**
     * This runs before super.onCreate, so the superclass can rely on these fields in its own
     * onCreate. Unlike the biometrics fragment, it reads no arguments.
     */
    private void init_(Bundle savedInstanceState) {
        viewManager = ViewManager_.getInstance_(getActivity());
        mPayFacade = MPayFacade_.getInstance_(getActivity());
        // A new view model is built each time this runs, with this fragment as its root fragment.
        viewModel = MPayEnterCreditCardInfoViewModel_.getInstance_(getActivity(), this);
        userProfileViewModel = MPayUserProfileViewModel_.getInstance_(getActivity());
        kLLoadingAnimation = KLLoadingAnimation_.getInstance_(getActivity());
        screenNavigator = MPayNavigationHelper_.getInstance_(getActivity());
        dialogDisplayer = MPayDialogDisplayer_.getInstance_(getActivity(), this);
        featuresManager = FeaturesManager_.getInstance_(getActivity());
        coreConfig = CoreConfig_.getInstance_(getActivity());
    }

    /**
     * Beans are keyed by class, and a class that was never stored returns null.
     */
    public<T >T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<MPayEnterCreditCardInfoFragment_.FragmentBuilder_, MPayEnterCreditCardInfoFragment>
    {


        @Override
        public MPayEnterCreditCardInfoFragment build() {
            // Each build makes a new fragment that carries the builder's bundle unchanged.
            MPayEnterCreditCardInfoFragment_ fragment_ = new MPayEnterCreditCardInfoFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // With this fragment's notifier current around init_ and super.onCreate, listeners
        // registered there attach to it. The old notifier is restored afterwards, so code outside
        // this call keeps using it.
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
        // The field is cleared so internalFindViewById returns null once the view is gone, instead
        // of searching a discarded hierarchy.
        contentView_ = null;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

}
