/*
 * Concrete help-and-contact fragment that wires the parent's dependencies and views in a fixed
 * order. onCreate installs its notifier, registers itself as view listener, and fills the toolbar
 * handler, analytics controller, adapter and loyalty renderer. It then restores the saved tab
 * count and calls afterInject. When the view is created, the notifier calls onViewChanged, which
 * finds the tab layout and view pager and calls init; onDestroyView drops those references. The
 * builder creates instances with the builder's arguments attached.
 */
package com.zalrelio.zalrelio.helpcontactfeedback.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zalrelio.zalrelio.R;
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer_;
import com.zalrelio.uicore.toolbar.ToolbarHandler_;

import java.util.HashMap;
import java.util.Map;

import zalrelio.com.business.analytics.AnalyticsEventControllerProvider;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HelpAndContactFragment_ extends Hilt_HelpAndContactFragment_
    implements BeanHolder, HasViews, OnViewChangedListener {

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  private View contentView_;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier( previousNotifier);
  }

  private void init_(Bundle savedInstanceState) {
    // Registering while this fragment's notifier is current is what links onViewChanged to the
    // notifyViewChanged call in onViewCreated.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    mToolbarHandler = ToolbarHandler_.getInstance_(getActivity());
    mAnalyticsEventController = AnalyticsEventControllerProvider.getInstance(getActivity());
    mHelpAndContactAdapter = HelpAndContactAdapter_.getInstance_(getActivity(), this);
    mLoyaltyButtonRenderer = LoyaltyButtonRenderer_.getInstance_(getActivity());
    // Restore runs after the dependencies are set and before afterInject, so afterInject already
    // sees the saved mTabSize.
    restoreSavedInstanceState_(savedInstanceState);
    afterInject();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // A view from the superclass wins, and the layout is inflated only when that is null.
    // attachToRoot is false because the fragment manager adds the view to the container itself.
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (contentView_ == null) {
      contentView_ = inflater.inflate(R.layout.fragment_help_and_contact, container, false);
    }
    return contentView_;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clearing these stops the destroyed view tree from being held; onViewChanged sets them again
    // for the next view.
    contentView_ = null;
      mTabLayout = null;
      mViewPager = null;
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putInt("mTabSize", mTabSize);
  }

  private void restoreSavedInstanceState_(Bundle savedInstanceState) {
    if (savedInstanceState == null) {
      return;
    }
    // Bundle.getInt yields 0 when the key is absent.
    mTabSize = savedInstanceState.getInt("mTabSize");
  }

  @SuppressWarnings("unchecked")
  public <T extends View> T internalFindViewById(int id) {
    // Returns null before onCreateView and after onDestroyView, since contentView_ is null then.
    return (contentView_==null)?null:(T) contentView_.findViewById(id);
  }

  public static FragmentBuilder_ builder() {
    return new FragmentBuilder_();
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Both views are looked up before init() is called, so init sees the current view's widgets.
    mTabLayout = hasViews.internalFindViewById(R.id.tab_layout);
    mViewPager = hasViews.internalFindViewById(R.id.view_pager);
    init();
  }

  private final Map<Class<?>, Object> beans_ = new HashMap<>();

  @SuppressWarnings("unchecked")
  public <T> T getBean(Class<T> clazz) {
    return (T) beans_.get(clazz);
  }

  public <T> void putBean(Class<T> beanClass, T bean) {
    beans_.put(beanClass, bean);
  }

  public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, HelpAndContactFragment> {

    @Override
    public HelpAndContactFragment build() {
      HelpAndContactFragment_ fragment_ = new HelpAndContactFragment_();
      fragment_.setArguments(args);
      return fragment_;
    }

  }

}
