/*
 * Fragment subclass that injects mssShoppingListViewModel during onCreate and calls the fragment's
 * init() each time its view is created. onCreate installs a private notifier, assigns the view
 * model and registers for view changes through init_(), calls super.onCreate, and then restores
 * the previous notifier. onCreateView keeps the root view for internalFindViewById, and
 * onViewCreated fires the notifier, which calls onViewChanged() and so init(). onDestroyView drops
 * the root view, so lookups return null until a new view exists. Instances come from builder(),
 * which attaches the argument bundle.
 */
package com.zalrelio.mss.ui.shoppinglist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import zalrelio.com.business.analytics.annotation.AnalyticsPage;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AnalyticsPage(pageType = "MSS Product Scan", featureType = "Mobile Self Scanning", pageName = "mss shopping list")
public final class MSSShoppingListFragment_ extends MSSShoppingListFragment implements BeanHolder, HasViews, OnViewChangedListener {

  private View contentView_;

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  /**
   * Per-fragment store for the BeanHolder interface, keyed by class. A second putBean for the same
   * class replaces the first.
   */
  private final Map<Class<?>, Object> beans = new HashMap<Class<?>, Object>();

  public static FragmentBuilder_ builder() {
    return new FragmentBuilder_();
  }

  private void init_(Bundle savedInstanceState) {
    // The activity and this fragment are passed in, so the view model is scoped to this fragment
    // as its root.
    mssShoppingListViewModel = com.zalrelio.mss.ui.shoppinglist.MSSShoppingListViewModel_.getInstance_(getActivity(), this);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Injection runs before super.onCreate so that the fields are already set by the time the
    // fragment's own onCreate code runs.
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
    // Not guarded, so init() runs again each time the fragment's view is re-created, for example
    // after coming back from the back stack.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    return contentView_;
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Returns null before onCreateView or after onDestroyView instead of searching a view that is
    // not there.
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

  public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, MSSShoppingListFragment> {

    @Override
    public MSSShoppingListFragment build() {
      MSSShoppingListFragment_ fragment_ = new MSSShoppingListFragment_();
      // args is the bundle built up by FragmentBuilder, so arguments set on the builder reach the
      // fragment before it is attached.
      fragment_.setArguments(args);
      return fragment_;
    }
  }
}
