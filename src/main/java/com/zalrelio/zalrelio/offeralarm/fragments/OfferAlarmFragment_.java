/*
 * Extends OfferAlarmFragment to inject its helpers and run afterViews once the view exists.
 * onCreate runs init_ under this fragment's own notifier, so the fragment registers itself as a
 * listener there. onViewCreated then notifies that notifier, which calls onViewChanged and so
 * afterViews. contentView_ holds the parent's view between onCreateView and onDestroyView for
 * lookups by id. The annotations mark the screen for analytics state tracking tied to the
 * lifecycle, and builder() creates instances with their arguments attached.
 */
package com.zalrelio.zalrelio.offeralarm.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrelio.common.auth.LoginNotificationProvider_;
import com.zalrelio.zalrelio.offeralarm.adapters.OfferAlarmAdapter_;
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer_;
import com.zalrelio.uicore.navigation.ViewManager_;
import com.zalrelio.uicore.snackbar.KSnackbarManager_;
import com.zalrelio.uicore.toolbar.ToolbarHandler_;

import java.util.HashMap;
import java.util.Map;

import zalrelio.com.analytics.analytics.AnalyticsEventController_;
import zalrelio.com.analytics.analytics.annotation.TrackDependOnLifecycle;
import zalrelio.com.analytics.analytics.annotation.TrackState;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@TrackDependOnLifecycle
@TrackState(pageName = "", pageType = "Offer Alert Overview", featureType = "Offer Alert")
public final class OfferAlarmFragment_ extends OfferAlarmFragment implements BeanHolder, HasViews, OnViewChangedListener {

  private View contentView_;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The notifier field is declared further down, but it is set when the object is constructed,
    // so it already exists when onCreate runs.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Stores whatever view the parent inflates so that internalFindViewById can search it later.
    return contentView_ = super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Fires on every onViewCreated, so afterViews runs again each time the view is recreated, not
    // only the first time.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Cleared so that lookups made after the view is destroyed return null rather than views from
    // the old hierarchy.
    contentView_ = null;
  }

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  private final Map<Class<?>, Object> beans_ = new HashMap<>();

  public static FragmentBuilder_ builder() {
    return new FragmentBuilder_();
  }

  private void init_(Bundle savedInstanceState) {
    toolbarHandler = ToolbarHandler_.getInstance_(getActivity());
    // The adapter is the only bean given this fragment as well as the activity.
    offerAlarmAdapter = OfferAlarmAdapter_.getInstance_(getActivity(), this);
    viewManager = ViewManager_.getInstance_(getActivity());
    snackbarManager = KSnackbarManager_.getInstance_(getActivity());
    loginNotificationProvider = LoginNotificationProvider_.getInstance_(getActivity());
    loyaltyButtonRenderer = LoyaltyButtonRenderer_.getInstance_(getActivity());
    analyticsEventController = AnalyticsEventController_.getInstance_(getActivity());
    // Registers on the current notifier, which onCreate has just set to onViewChangedNotifier_.
    // Called at any other point, it would attach to a different notifier.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public <T> T getBean(Class<T> beanClass) {
    return ((T) beans_.get(beanClass));
  }

  @Override
  public <T> void putBean(Class<T> beanClass, T bean) {
    beans_.put(beanClass, bean);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    afterViews();
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T extends View> T internalFindViewById(int id) {
    // Returns null before onCreateView and after onDestroyView.
    return (T)(contentView_ == null? null: contentView_.findViewById(id));
  }

  public static class FragmentBuilder_ extends FragmentBuilder<OfferAlarmFragment_.FragmentBuilder_, OfferAlarmFragment> {

    @Override
    public OfferAlarmFragment build() {
      // Builds the subclass so the injection above takes place, and any arguments set on the
      // builder become the fragment's arguments.
      OfferAlarmFragment_ fragment_ = new OfferAlarmFragment_();
      fragment_.setArguments(args);
      return fragment_;
    }
  }

}
