/*
 * Builds LoyaltyPromoDialogFragment with its contentId argument and its beans set during onCreate,
 * before the superclass's onCreate runs. FragmentBuilder_ writes contentId into the argument
 * bundle, and injectFragmentArguments_ reads it back under the same key. The view returned by the
 * superclass's onCreateView is kept so internalFindViewById can search it until onDestroyView.
 */
package com.zalrelio.crm.ui.promo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_;
import com.zalrelio.crm.business.loyaltyinfo.LoyaltyInformationManager_;
import com.zalrelio.uicore.util.ImageLoader_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Reads contentId from the arguments and gets the beans before the view is created; the view
 * itself comes from the fragment's binding.
 */
public final class LoyaltyPromoDialogFragment_
    extends LoyaltyPromoDialogFragment
    implements HasViews, OnViewChangedListener, BeanHolder
{

    /**
     * Key shared by the builder's write and injectFragmentArguments_'s read; changing one side
     * alone leaves contentId unset.
     */
    public final static String CONTENT_ID_ARG = "contentId";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Holds one bean per class: putBean replaces an earlier entry for the same class, and getBean
     * gives null for a class never put.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    public static LoyaltyPromoDialogFragment_ .FragmentBuilder_ builder() {
        return new LoyaltyPromoDialogFragment_ .FragmentBuilder_();
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with whichever notifier is current, which onCreate has just set to this
        // fragment's own.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        loyaltyInformationManager = LoyaltyInformationManager_.getInstance_(getActivity());
        // Unlike the manager and the persister, the image loader is given this fragment as its
        // second argument.
        imageLoader = ImageLoader_.getInstance_(getActivity(), this);
        settingsPersister = SettingsPersister_.getInstance_(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return this.contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
    }

    private void injectFragmentArguments_() {
        Bundle args_ = this.getArguments();
        // With no arguments, or no contentId key, contentId keeps whatever value it already had.
        if (args_!= null) {
            if (args_.containsKey(CONTENT_ID_ARG)) {
                this.contentId = args_.getString(CONTENT_ID_ARG);
            }
        }
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null before onCreateView has run and after onDestroyView has cleared the reference.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    public<T >T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so the superclass already sees contentId and the beans.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notified only after the superclass has finished its own onViewCreated.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
    }

    public static class FragmentBuilder_ extends FragmentBuilder<LoyaltyPromoDialogFragment_ .FragmentBuilder_, LoyaltyPromoDialogFragment> {


        @Override
        public LoyaltyPromoDialogFragment build() {
            LoyaltyPromoDialogFragment_ fragment_ = new LoyaltyPromoDialogFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public LoyaltyPromoDialogFragment_ .FragmentBuilder_ contentId(String contentId) {
            args.putString(CONTENT_ID_ARG, contentId);
            return this;
        }
    }

}
