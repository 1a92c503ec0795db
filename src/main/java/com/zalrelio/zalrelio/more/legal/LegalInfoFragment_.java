/*
 * Wraps LegalInfoFragment with dependency injection and view binding that follow the fragment
 * lifecycle. In onCreate, init_ fills viewManager, storeDataCache and countryConfigDao from their
 * shared instances before the parent's onCreate runs. onCreateView uses the parent's view, or
 * inflates fragment_legal_info when the parent returns null. onViewCreated then fires this
 * fragment's notifier, which calls onViewChanged to bind subModule and run init(). onDestroyView
 * drops the view references so a later view creation binds again from scratch.
 */
package com.zalrelio.zalrelio.more.legal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrelio.cache.StoreDataCache_;
import com.zalrelio.dao.CountryConfigDao_;
import com.zalrelio.zalrelio.R;
import com.zalrelio.more.sub.SubModule;
import com.zalrelio.uicore.navigation.ViewManager_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LegalInfoFragment_ extends com.zalrelio.zalrelio.more.legal.LegalInfoFragment implements BeanHolder, HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private View contentView_;

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this fragment's notifier so that the listener registration inside init_ lands
        // on it; the previous notifier is restored right after super.onCreate so other components
        // keep their own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so the injected fields are already set when the parent's
        // onCreate uses them.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        viewManager = ViewManager_.getInstance_(getActivity());
        storeDataCache = StoreDataCache_.getInstance_(getActivity());
        countryConfigDao = CountryConfigDao_.getInstance_(getActivity(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // attachToRoot is false because the fragment manager attaches the returned view to the
            // container itself.
            contentView_ = inflater.inflate(R.layout.fragment_legal_info, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, internalFindViewById returns null until the next onCreateView.
        contentView_ = null;
        subModule = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after super.onViewCreated, so subModule is still unset while the parent's
        // onViewCreated runs.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return contentView_ == null? null : (T) contentView_.findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The cast fails if the layout's sub_module view is not a SubModule; it is null if the id
        // is missing.
        subModule = (SubModule) hasViews.internalFindViewById(R.id.sub_module);
        // init() runs on every view creation, always after subModule has been bound.
        init();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getBean(Class<T> beanClass) {
        return (T) beans_.get(beanClass);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    /**
     * Beans are keyed by class, so putting a second bean for the same class replaces the first.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, LegalInfoFragment> {

        @Override
        public LegalInfoFragment build() {
            // Builds the injecting subclass instead of the plain parent so that init_ and the view
            // binding run.
            LegalInfoFragment_ fragment_ = new LegalInfoFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
