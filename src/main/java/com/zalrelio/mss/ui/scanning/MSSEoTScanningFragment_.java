/*
 * Extends MSSEoTScanningFragment with its dependencies and view lookup. onCreate makes this
 * fragment's notifier current and runs init_, which fills the repository, view, config, facade,
 * failed-request, feature-flag, persistence and analytics fields from their factories. It then
 * calls super.onCreate and restores the prior notifier. The dialog, analytics, crate,
 * error-display and packaging helpers get this fragment as their root object. When the view is
 * created, the notifier calls onViewChanged, which runs the parent's init().
 */
package com.zalrelio.mss.ui.scanning;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrelio.common.featureflags.FeaturesManager_;
import com.zalrelio.mss.MSSConfig_;
import com.zalrelio.mss.data.MSSPersistenceManager_;
import com.zalrelio.mss.facade.MSSFacade_;
import com.zalrelio.mss.networking.MSSFailedRequestsManager_;
import com.zalrelio.mss.networking.MSSRepository_;
import com.zalrelio.mss.ui.helper.MSSDisplayErrorHelper_;
import com.zalrelio.mss.ui.helper.analytics.MSSAnalyticsHelper_;
import com.zalrelio.mss.ui.helper.dialog.MSSDialogHelper_;
import com.zalrelio.mss.ui.scanning.crates.MSSCrateManager_;
import com.zalrelio.mss.ui.scanning.selectpackaging.MSSAvailablePackagingManager_;
import com.zalrelio.uicore.navigation.ViewManager_;

import java.util.HashMap;
import java.util.Map;

import zalrelio.com.business.analytics.AnalyticsEventControllerProvider;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MSSEoTScanningFragment_
    extends MSSEoTScanningFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Class-keyed store behind putBean and getBean; this class puts nothing into it itself.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    private View contentView;

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    private void init_(Bundle savedInstanceState) {
        mssRepository = MSSRepository_.getInstance_(getActivity());
        viewManager = ViewManager_.getInstance_(getActivity());
        mssConfig = MSSConfig_.getInstance_(getActivity());
        mssFacade = MSSFacade_.getInstance_(getActivity());
        // MSSDialogHelper_ builds a new helper on each call, so this fragment gets its own helper,
        // which holds the fragment as its rootFragment.
        mssDialogHelper = MSSDialogHelper_.getInstance_(getActivity(), this);
        mssAnalyticsHelper = MSSAnalyticsHelper_.getInstance_(getActivity(), this);
        mssFailedRequestsManager = MSSFailedRequestsManager_.getInstance_(getActivity());
        featuresManager = FeaturesManager_.getInstance_(getActivity());
        mssPersistenceManager = MSSPersistenceManager_.getInstance_(getActivity());
        analyticsEventController = AnalyticsEventControllerProvider.getAnalyticsEventController(getActivity());
        mssCrateManager = MSSCrateManager_.getInstance_(getActivity(), this);
        mssDisplayErrorHelper = MSSDisplayErrorHelper_.getInstance_(getActivity(), this);
        mssAvailablePackagingManager = MSSAvailablePackagingManager_.getInstance_(getActivity(), this);
        // Registers with the notifier that onCreate made current, which is this fragment's own, so
        // the later notifyViewChanged reaches onViewChanged.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @SuppressWarnings("unchecked")
    public<T >T getBean(Class<T> clazz) {
        return ((T) beans_.get(clazz));
    }

    @SuppressWarnings("unchecked")
    public<T extends View >T internalFindViewById(int id) {
        if (contentView == null) {
            return null;
        }
        return ((T) contentView.findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Everything init_ creates inside this window registers with this fragment's notifier; the
        // previous one is restored afterwards so later registrations go where they did before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = super.onCreateView(inflater, container, savedInstanceState);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared only after super returns, so internalFindViewById still finds views during the
        // parent's onDestroyView and returns null after it.
        contentView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged only after the parent's onViewCreated, so init() sees the built view
        // and the fields set in onCreate.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void onViewChanged(HasViews hasViews) {
        init();
    }

    public<T >void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, MSSEoTScanningFragment>
    {


        @Override
        public MSSEoTScanningFragment build() {
            // Returns the subclass typed as the parent, carrying the arguments collected by the
            // base builder.
            MSSEoTScanningFragment_ fragment_ = new MSSEoTScanningFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
