/*
 * Subclass of WofFragment that injects its helpers before the base onCreate runs and gives view
 * lookups access to the inflated layout. onCreate installs this fragment's own view-change
 * notifier around injection, so helpers created then can listen for the later onViewCreated
 * notification. onCreateView keeps the root view, onViewCreated fires the notifier and
 * onDestroyView drops the root. A class-keyed bean map and a builder that attaches arguments
 * complete it.
 */
package com.zalrelio.crmgames.ui.gameplay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrelio.crm.business.loyaltyinfo.LoyaltyInformationManager_;
import com.zalrelio.crmgames.ui.dialogs.WOFDialogHelper_;
import com.zalrelio.crmgames.ui.util.WofAnimator_;
import com.zalrelio.uicore.navigation.ViewManager_;
import com.zalrelio.uicore.snackbar.KSnackbarManager_;
import com.zalrelio.uicore.util.ImageLoader_;

import java.util.HashMap;
import java.util.Map;

import zalrelio.com.business.analytics.AnalyticsEventControllerProvider_;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WofFragment_
    extends WofFragment
    implements HasViews, BeanHolder
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap wraps both init_ and super.onCreate so that anything registering during them
        // uses this fragment's notifier. Restoring the previous notifier afterwards leaves the
        // caller's state unchanged.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        // Only the dialog helper and the image loader also receive this fragment as their root.
        // The other helpers are looked up from the activity alone.
        wofDialogHelper = WOFDialogHelper_.getInstance_(getActivity(), this);
        snackbarManager = KSnackbarManager_.getInstance_(getActivity());
        viewManager = ViewManager_.getInstance_(getActivity());
        wofAnimator = WofAnimator_.getInstance_(getActivity());
        analyticsEventController = AnalyticsEventControllerProvider_.getInstance_(getActivity());
        imageLoader = ImageLoader_.getInstance_(getActivity(), this);
        loyaltyInfoManager = LoyaltyInformationManager_.getInstance_(getActivity());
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
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the base class has handled the new view, so listeners can already find child
        // views through internalFindViewById.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView or after onDestroyView there is no root view, so lookups return null
        // instead of throwing.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    public static WofFragment_.FragmentBuilder_ builder() {
        return new WofFragment_.FragmentBuilder_();
    }

    /**
     * Returns null for a class that was never stored. A second putBean with the same class
     * replaces the earlier bean.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T >T getBean(Class<T> clazz) {
        return ((T) beans_.get(clazz));
    }

    @Override
    public <T >void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<WofFragment_.FragmentBuilder_, WofFragment>
    {

        @Override
        public WofFragment build() {
            WofFragment_ fragment_ = new WofFragment_();
            // args is the bundle the builder has filled, and it becomes the new fragment's
            // arguments.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
