/*
 * Subclasses ShoppingHistoryListFragment so that its receipts adapter, button renderer and
 * digital-receipt helper exist before the parent's onCreate runs, and so that view listeners are
 * notified once the parent's view is created. onCreate swaps in this fragment's notifier around
 * field setup and parent creation. onCreateView keeps the returned view so internalFindViewById
 * can search it, and onDestroyView clears it. Instances come from builder(), whose build attaches
 * the builder's argument bundle.
 */
package com.zalrelio.crm.ui.shoppinghistory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrelio.crm.business.shoppinghistory.DigitalReceiptToggleStatusHelper_;
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer_;

import java.util.HashMap;
import java.util.Map;

import zalrelio.com.business.analytics.annotation.AnalyticsPage;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AnalyticsPage(
    pageType = "Shopping History",
    pageName = "{state}",
    featureType = "Loyalty")
public final class ShoppingHistoryListFragment_
    extends com.zalrelio.crm.ui.shoppinghistory.ShoppingHistoryListFragment
    implements HasViews, BeanHolder {

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
  private View contentView_;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  private void init_(Bundle savedInstanceState) {
    // getActivity() supplies the context, so the fragment must be attached when onCreate runs;
    // passing this lets the adapter's helper receive the fragment as its root.
    shoppingReceiptsAdapter = ShoppingHistoryListAdapter_.getInstance_(getActivity(), this);
    loyaltyButtonRenderer = LoyaltyButtonRenderer_.getInstance_(getActivity());
    digitalReceiptToggleStatusHelper = DigitalReceiptToggleStatusHelper_.getInstance_(getActivity(), this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Cleared after the parent tears down its view, so later lookups return null instead of
    // searching a detached hierarchy.
    contentView_ = null;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Runs after the parent's onViewCreated, so listeners fire only once the view is in place.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static ShoppingHistoryListFragment_.FragmentBuilder_ builder() {
    return new ShoppingHistoryListFragment_.FragmentBuilder_();
  }

  @Override
  public <T> T getBean(Class<T> clazz) {
    return ((T) beans_.get(clazz));
  }

  @Override
  public <T> void putBean(Class<T> clazz, T bean) {
    beans_.put(clazz, bean);
  }

  @Override
  @SuppressWarnings({
    "unchecked",
    "TypeParameterUnusedInFormals"
  })
  public <T extends View> T internalFindViewById(int id) {
    // Before the first onCreateView, and between onDestroyView and the next onCreateView, every
    // lookup yields null.
    if (contentView_ == null) {
      return null;
    }
    return (T) contentView_.findViewById(id);
  }

  public static class FragmentBuilder_
      extends FragmentBuilder<ShoppingHistoryListFragment_.FragmentBuilder_, ShoppingHistoryListFragment> {


    @Override
    public ShoppingHistoryListFragment build() {
      ShoppingHistoryListFragment_ fragment_ = new ShoppingHistoryListFragment_();
      // args may be empty, because this builder adds no keys of its own.
      fragment_.setArguments(args);
      return fragment_;
    }

  }

}
