/*
 * Subclass of MSScanningFragment that fills the parent's collaborator fields before the parent's
 * onCreate runs. It keeps the inflated root view so views can be found by id, and calls init()
 * once the view exists. During onCreate this fragment's own notifier is installed as the current
 * one, so registering this listener attaches to it. onViewCreated then fires that notifier, which
 * calls onViewChanged and so init(). Instances come from builder(), which attaches the builder's
 * argument bundle.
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

import org.androidannotations.api.KotlinOpen;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@KotlinOpen
public final class MSScanningFragment_
  extends MSScanningFragment
  implements HasViews, OnViewChangedListener, BeanHolder
{

  /**
   * Notifier owned by this fragment; listeners registered while it is installed during onCreate
   * are called when onViewCreated fires it.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  /**
   * Bean store for BeanHolder, keyed by class; a second putBean with the same class replaces the
   * first value.
   */
  private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
  /**
   * Root view returned by the parent's onCreateView; null before that and again after
   * onDestroyView.
   */
  private View contentView_;

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Returns null instead of throwing when called before the view exists or after it was
    // destroyed; the cast is unchecked, so a wrong T only fails where the caller uses the result.
    return (T)((contentView_ == null)?null:contentView_.findViewById(id));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The swap must surround init_, because registerOnViewChangedListener attaches to whichever
    // notifier is current at that moment.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    // Runs before super.onCreate so the parent's onCreate already sees every field set below.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    // Puts the saved notifier back so later registrations elsewhere do not attach to this
    // fragment's notifier.
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  private void init_(Bundle savedInstanceState) {
    // Each collaborator is looked up with the host activity as context; those given this fragment
    // as a second argument also receive it as their root fragment.
    mssRepository = MSSRepository_.getInstance_(getActivity());
    viewManager = ViewManager_.getInstance_(getActivity());
    mssConfig = MSSConfig_.getInstance_(getActivity());
    mssFacade = MSSFacade_.getInstance_(getActivity());
    mssDialogHelper = MSSDialogHelper_.getInstance_(getActivity(), this);
    mssAnalyticsHelper = MSSAnalyticsHelper_.getInstance_(getActivity(), this);
    mssFailedRequestsManager = MSSFailedRequestsManager_.getInstance_(getActivity());
    featuresManager = FeaturesManager_.getInstance_(getActivity());
    mssPersistenceManager = MSSPersistenceManager_.getInstance_(getActivity());
    analyticsEventController = AnalyticsEventControllerProvider.getAnalyticsEventController(getActivity());
    mssCrateManager = MSSCrateManager_.getInstance_(getActivity(), this);
    mssDisplayErrorHelper = MSSDisplayErrorHelper_.getInstance_(getActivity(), this);
    mssAvailablePackagingManager = MSSAvailablePackagingManager_.getInstance_(getActivity(), this);
    // Registers this fragment so onViewChanged runs when onViewCreated fires the notifier.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clearing the reference stops internalFindViewById from returning views of a destroyed
    // layout.
    contentView_ = null;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Kept so internalFindViewById can search it; the parent decides which layout is inflated.
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    return contentView_;
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // init() runs only after the view exists, so it can look up views.
    init();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Fires after the parent's onViewCreated, so init() runs last in view setup.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public <T> void putBean(Class<T> beanClass, T bean) {
    beans_.put(beanClass, bean);
  }

  @Override
  public <T> T getBean(Class<T> beanClass) {
    // Returns null for a class that was never stored.
    return (T) beans_.get(beanClass);
  }

  public static MSScanningFragment_.FragmentBuilder_ builder() {
    return new MSScanningFragment_.FragmentBuilder_();
  }

  public static class FragmentBuilder_
    extends FragmentBuilder<MSScanningFragment_.FragmentBuilder_, MSScanningFragment>
  {


    @Override
    public MSScanningFragment build() {
      // Creates the subclass so the set-up in onCreate happens, while callers see the parent type;
      // the builder's bundle becomes the fragment's arguments.
      MSScanningFragment_ fragment_ = new MSScanningFragment_();
      fragment_.setArguments(args);
      return fragment_;
    }

  }

}
