/*
 * Fragment subclass that injects viewManager, mssFacade, repository and viewModel in onCreate and
 * calls the fragment's init() after each view creation. onCreate installs a private notifier, runs
 * init_() to assign the fields and register for view changes, calls super.onCreate, and then
 * restores the previous notifier. onCreateView stores the root view, and onViewCreated fires the
 * notifier, which calls onViewChanged() and so init(). onDestroyView clears the stored view, so
 * internalFindViewById returns null between views. builder() is the way to create an instance with
 * its arguments attached.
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

public final class MSSBasketAndSLHolderFragment_ extends MSSBasketAndSLHolderFragment implements BeanHolder, HasViews, OnViewChangedListener {

  private View contentView_;

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  /**
   * Holds one object per class for the BeanHolder interface. Putting a class again overwrites the
   * earlier entry, and a missing class returns null.
   */
  private final Map<Class<?>, Object> beans = new HashMap<Class<?>, Object>();

  public static FragmentBuilder_ builder() {
    return new FragmentBuilder_();
  }

  private void init_(Bundle savedInstanceState) {
    // The three singleton-style lookups get only the activity. The view model also gets this
    // fragment as its root, and as created in the view model code it is a new object on every
    // onCreate.
    viewManager = com.zalrelio.uicore.navigation.ViewManager_.getInstance_(getActivity());
    mssFacade = com.zalrelio.mss.facade.MSSFacade_.getInstance_(getActivity());
    repository = com.zalrelio.mss.networking.MSSRepository_.getInstance_(getActivity());
    viewModel = com.zalrelio.mss.ui.shoppinglist.MSSShoppingListViewModel_.getInstance_(getActivity(), this);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The fields are assigned before super.onCreate, so the fragment's own onCreate can already
    // use them.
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
    // Fires on every onViewCreated with no guard, so init() runs again whenever the view is
    // rebuilt.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    return contentView_;
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Returns null while no view is held, rather than throwing.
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

  public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, MSSBasketAndSLHolderFragment> {

    @Override
    public MSSBasketAndSLHolderFragment build() {
      MSSBasketAndSLHolderFragment_ fragment_ = new MSSBasketAndSLHolderFragment_();
      // Copies the arguments collected by the builder onto the new fragment.
      fragment_.setArguments(args);
      return fragment_;
    }
  }
}
