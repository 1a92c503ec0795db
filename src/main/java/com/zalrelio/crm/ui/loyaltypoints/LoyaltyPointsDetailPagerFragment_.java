/*
 * Concrete subclass of the pager that inflates paging_fragment, binds mViewPager, starts paging
 * and persists its state. init_ runs during onCreate while this instance's notifier is current: it
 * registers the listener, sets mAnalyticsEventController and restores saved fields. onViewCreated
 * fires the notifier, so onViewChanged binds the pager and calls init(). onSaveInstanceState
 * writes the same four keys that restoreSavedInstanceState_ reads.
 */
package com.zalrelio.crm.ui.loyaltypoints;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.zalrelio.crm.R;

import f.a.b.k.d_2;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoyaltyPointsDetailPagerFragment_
  extends LoyaltyPointsDetailPagerFragment
  implements HasViews, BeanHolder, OnViewChangedListener
{

  private final Map<Class<?> , Object> beans_ = new HashMap<>();

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  private View contentView_;

  @Override
  public <T> T getBean(Class<T> clazz) {
    return ((T) beans_.get(clazz));
  }

  @Override
  public <T> void putBean(Class<T> clazz, T bean) {
    beans_.put(clazz, bean);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (contentView_ == null) {
      contentView_ = inflater.inflate(R.layout.paging_fragment, container, false);
    }
    return contentView_;
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    View view = contentView_;
    if (view == null) {
      return null;
    }
    return view.findViewById(id);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    mViewPager = ((ViewPager2) hasViews.internalFindViewById(R.id.viewpager));
    // init() is called right after mViewPager is assigned, so any use of getViewPager() during it
    // sees the current view's pager.
    init();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    contentView_ = null;
    // Cleared along with the view. The next onViewCreated binds a fresh pager and runs init()
    // again.
    mViewPager = null;
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // The key names must match restoreSavedInstanceState_ exactly. A mismatch restores the Bundle
    // defaults: false for mIsInit, 0 for the ints and null for mData.
    outState.putBoolean("mIsInit", mIsInit);
    outState.putInt("mLastIndex", mLastIndex);
    outState.putInt("mPosition", mPosition);
    outState.putStringArray("mData", mData);
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    mAnalyticsEventController = d_2.C(getLifecycleActivity());
    // The restore runs before super.onCreate, so the superclass already sees the saved mPosition
    // and mData.
    restoreSavedInstanceState_(savedInstanceState);
  }

  private void restoreSavedInstanceState_(Bundle savedInstanceState) {
    // A fresh start keeps the values set by create(position, ids). Only a recreated fragment
    // overwrites them from the bundle.
    if (savedInstanceState == null) {
      return ;
    }
    mIsInit = savedInstanceState.getBoolean("mIsInit");
    mLastIndex = savedInstanceState.getInt("mLastIndex");
    mPosition = savedInstanceState.getInt("mPosition");
    mData = savedInstanceState.getStringArray("mData");
  }

  public static LoyaltyPointsDetailPagerFragment_.FragmentBuilder_ builder() {
    return new LoyaltyPointsDetailPagerFragment_.FragmentBuilder_();
  }

  public static class FragmentBuilder_
    extends FragmentBuilder<LoyaltyPointsDetailPagerFragment_.FragmentBuilder_, LoyaltyPointsDetailPagerFragment>
  {


    @Override
    public LoyaltyPointsDetailPagerFragment build() {
      LoyaltyPointsDetailPagerFragment_ fragment_ = new LoyaltyPointsDetailPagerFragment_();
      fragment_.setArguments(args);
      return fragment_;
    }

  }

}
