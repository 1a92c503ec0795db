/*
 * Fragment subclass that injects viewManager, mssFacade and featuresManager from the hosting
 * activity in onCreate and calls the fragment's init() each time its view is created. onCreate
 * installs a private notifier, runs init_() to assign the fields and register this fragment as a
 * listener, calls super.onCreate, and then restores the previous notifier. onViewCreated fires the
 * notifier, which leads through onViewChanged() to init(), while onCreateView and onDestroyView
 * set and clear the root view used by internalFindViewById. Instances come from builder(), which
 * sets the argument bundle.
 */
package com.zalrelio.mss.ui.splitscreen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MSSplitScreenFragment_ extends MSSplitScreenFragment implements BeanHolder, HasViews, OnViewChangedListener {

  private View contentView_;

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  /**
   * Object store per class for the BeanHolder interface. Entries live as long as the fragment
   * object, and a duplicate class key replaces the old value.
   */
  private final Map<Class<?>, Object> beans = new HashMap<Class<?>, Object>();

  public static FragmentBuilder_ builder() {
    return new FragmentBuilder_();
  }

  private void init_(Bundle savedInstanceState) {
    viewManager = com.zalrelio.uicore.navigation.ViewManager_.getInstance_(getActivity());
    mssFacade = com.zalrelio.mss.facade.MSSFacade_.getInstance_(getActivity());
    // getActivity() is used here, so these lookups depend on onCreate running while the fragment
    // is attached.
    featuresManager = com.zalrelio.common.featureflags.FeaturesManager_.getInstance_(getActivity());
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The previous notifier is restored after super.onCreate, so any view created during that call
    // still registers on this fragment's notifier.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    contentView_ = null;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Runs after the superclass has handled the view, and on each view re-creation, so init() can
    // run more than once per fragment.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    return contentView_;
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Gives null when the view is absent, so calls made after onDestroyView must handle a null
    // result.
    return (contentView_ == null)?null:(T) contentView_.findViewById(id);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    init();
  }

  @Override
  public <T> void putBean(Class<T> beanClass, T bean) {
    beans.put(beanClass, bean);
  }

  @Override
  public <T> T getBean(Class<T> beanClass) {
    return (T) beans.get(beanClass);
  }

  public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, MSSplitScreenFragment> {

    @Override
    public MSSplitScreenFragment build() {
      MSSplitScreenFragment_ fragment_ = new MSSplitScreenFragment_();
      // args holds the values collected by the FragmentBuilder, so they are in place before the
      // fragment is added.
      fragment_.setArguments(args);
      return fragment_;
    }
  }
}
