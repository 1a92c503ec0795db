/*
 * Subclass of MSSConfirmStoreFragment that assigns the fragment's collaborators before the
 * parent's onCreate runs, keeps the created root view for id lookups, and offers a builder for new
 * instances. During onCreate this fragment's private OnViewChangedNotifier is made the current
 * one, so anything registered while init_ and super.onCreate run attaches to it, and the previous
 * notifier is restored afterwards. After the parent's onViewCreated, that notifier tells its
 * listeners the views exist, and internalFindViewById resolves ids against the stored root until
 * onDestroyView clears it.
 */
package com.zalrelio.mss.ui.entry;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrelio.common.location.UserLocationProvider_;
import com.zalrelio.mss.facade.MSSFacade_;
import com.zalrelio.mss.ui.helper.MSSLocationHelper_;
import com.zalrelio.mss.ui.navigation.MSSEntryNavigationHelper_;
import com.zalrelio.uicore.navigation.ViewManager_;

import java.util.HashMap;
import java.util.Map;

import zalrelio.com.business.analytics.annotation.AnalyticsPage;
import zalrelio.com.business.analytics.AnalyticsEventControllerProvider;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Marks the fragment for analytics under the self-scanning feature with the store check page type.
 */
@AnalyticsPage(featureType = "Mobile Self Scanning",
               pageName = "",
               pageType = "MSS Store Check")
public final class MSSConfirmStoreFragment_
    extends MSSConfirmStoreFragment
    implements BeanHolder, HasViews
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Null before onCreateView and after onDestroyView; internalFindViewById relies on that.
     */
    private View contentView_;
    /**
     * Keyed by exact class, so a second putBean for the same class replaces the first.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap must enclose both init_ and super.onCreate so registrations made in either land
        // on this fragment's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Fields are filled first so the parent's onCreate can already use them.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Each lookup uses the hosting activity as context, which is attached during onCreate; the
     * location helper also receives this fragment.
     */
    private void init_(Bundle savedInstanceState) {
        mssFacade = MSSFacade_.getInstance_(getActivity());
        analyticsEventController = AnalyticsEventControllerProvider.getInstance(getActivity());
        mssEntryNavigationHelper = MSSEntryNavigationHelper_.getInstance_(getActivity());
        viewManager = ViewManager_.getInstance_(getActivity());
        mssLocationHelper = MSSLocationHelper_.getInstance_(getActivity(), this);
        userLocationProvider = UserLocationProvider_.getInstance_(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference makes later lookups return null instead of searching a torn-down
        // view.
        contentView_ = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after the parent's setup, so listeners see a fully prepared view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static MSSConfirmStoreFragment_.FragmentBuilder_ builder() {
        return new MSSConfirmStoreFragment_.FragmentBuilder_();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        return (T) beans_.get(beanClass);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<MSSConfirmStoreFragment_.FragmentBuilder_, MSSConfirmStoreFragment>
    {


        @Override
        public MSSConfirmStoreFragment build() {
            MSSConfirmStoreFragment_ fragment_ = new MSSConfirmStoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
