/*
 * Subclass of MSSIncorrectStoreFragment that, in onCreate, reads the changeStore flag from the
 * fragment arguments and assigns its collaborators, all before the parent's onCreate runs. The
 * builder writes that flag into the arguments bundle under CHANGE_STORE_ARG and build attaches the
 * bundle, so builder().changeStore(true).build() yields a fragment whose changeStore field becomes
 * true when it is created. The rest follows the other entry fragments: the private notifier is
 * current during init and super.onCreate, views are found through the stored root between
 * onCreateView and onDestroyView, and beans live in a class-keyed map.
 */
package com.zalrelio.mss.ui.entry;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_;
import com.zalrelio.mss.facade.MSSFacade_;
import com.zalrelio.mss.networking.MSSRepository_;
import com.zalrelio.mss.ui.helper.dialog.MSSDialogHelper_;
import com.zalrelio.mss.ui.navigation.MSSEntryNavigationHelper_;
import com.zalrelio.ui.facade.UiFacade_;
import com.zalrelio.uicore.navigation.ViewManager_;

import java.util.HashMap;
import java.util.Map;

import zalrelio.com.business.analytics.annotation.AnalyticsPage;
import zalrelio.com.business.analytics.AnalyticsEventControllerProvider;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AnalyticsPage(featureType = "Mobile Self Scanning",
               pageName = "{pageName}",
               pageType = "MSS Store Location Error")
public final class MSSIncorrectStoreFragment_
    extends MSSIncorrectStoreFragment
    implements BeanHolder, HasViews
{

    /**
     * Shared by the builder's changeStore setter and injectFragmentArguments_; both read and write
     * this same key, so changing it in one place alone would lose the flag.
     */
    public final static String CHANGE_STORE_ARG = "changeStore";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Set in onCreateView and cleared in onDestroyView; a null value makes internalFindViewById
     * return null.
     */
    private View contentView_;
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Keeps the previous notifier so it can be restored once this fragment's setup is done.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        // Arguments are read first, so changeStore is already set when the collaborators are
        // looked up and when the parent's onCreate runs.
        injectFragmentArguments_();
        mssEntryNavigationHelper = MSSEntryNavigationHelper_.getInstance_(getActivity());
        viewManager = ViewManager_.getInstance_(getActivity());
        mssFacade = MSSFacade_.getInstance_(getActivity());
        uiFacade = UiFacade_.getInstance_(getActivity());
        // The dialog helper receives this fragment in addition to the activity.
        mssDialogHelper = MSSDialogHelper_.getInstance_(getActivity(), this);
        settingsPersister = SettingsPersister_.getInstance_(getActivity());
        mssRepository = MSSRepository_.getInstance_(getActivity());
        analyticsEventController = AnalyticsEventControllerProvider.getInstance(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after the parent's teardown stops lookups from reaching the destroyed view.
        contentView_ = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the parent's onViewCreated, so listeners are notified only once the view is
        // fully set up.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static MSSIncorrectStoreFragment_.FragmentBuilder_ builder() {
        return new MSSIncorrectStoreFragment_.FragmentBuilder_();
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

    /**
     * With no arguments bundle or no changeStore key, the field keeps the value it already had.
     */
    private void injectFragmentArguments_() {
        BaseBundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(CHANGE_STORE_ARG)) {
                // If the stored value is not a boolean, getBoolean yields false.
                changeStore = args_.getBoolean(CHANGE_STORE_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<MSSIncorrectStoreFragment_.FragmentBuilder_, MSSIncorrectStoreFragment>
    {


        @Override
        public MSSIncorrectStoreFragment build() {
            // Creates the subclass so argument reading and wiring in onCreate take effect.
            MSSIncorrectStoreFragment_ fragment_ = new MSSIncorrectStoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Writes into the shared arguments bundle and returns the builder for chaining; calling it
         * twice keeps the last value.
         */
        public MSSIncorrectStoreFragment_.FragmentBuilder_ changeStore(boolean changeStore) {
            args.putBoolean(CHANGE_STORE_ARG, changeStore);
            return this;
        }

    }

}
