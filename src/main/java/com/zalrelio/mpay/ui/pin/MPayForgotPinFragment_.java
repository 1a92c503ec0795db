/*
 * Sets up the forgot-PIN screen for the AndroidAnnotations runtime. onCreate first fills the base
 * class's view manager, user-profile view model and facade fields from their getInstance_
 * factories, then runs the base onCreate. The inflated root view is kept so internalFindViewById
 * can look up child views until onDestroyView clears it. This class reads no arguments and does
 * not implement OnViewChangedListener, so the notify after onViewCreated starts no init call from
 * this class.
 */
package com.zalrelio.mpay.ui.pin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrelio.mpay.facade.MPayFacade_;
import com.zalrelio.mpay.ui.model.MPayUserProfileViewModel_;
import com.zalrelio.uicore.navigation.ViewManager_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MPayForgotPinFragment_
    extends MPayForgotPinFragment
    implements BeanHolder, HasViews
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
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

    public static MPayForgotPinFragment_ .FragmentBuilder_ builder() {
        return new MPayForgotPinFragment_ .FragmentBuilder_();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier swap brackets init_ and super.onCreate; init_ here registers no listener,
        // but the previous notifier is still restored afterwards.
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
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires the notifier only after the base onViewCreated has run.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference makes internalFindViewById return null once the view is gone.
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        viewManager = ViewManager_.getInstance_(getActivity());
        viewModel = MPayUserProfileViewModel_.getInstance_(getActivity());
        mPayFacade = MPayFacade_.getInstance_(getActivity());
    }

    @Override
    public<T extends View >T internalFindViewById(int id) {
        return ((contentView_) == null)?null:contentView_.findViewById(id);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<MPayForgotPinFragment_ .FragmentBuilder_, MPayForgotPinFragment>
    {


        @Override
        public MPayForgotPinFragment build() {
            MPayForgotPinFragment_ fragment_ = new MPayForgotPinFragment_();
            // Arguments come only from the inherited builder's args Bundle, since this builder
            // adds no setters of its own.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
