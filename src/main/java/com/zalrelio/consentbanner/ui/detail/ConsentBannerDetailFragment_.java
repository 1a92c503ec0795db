/*
 * Fragment subclass that injects a new view model and detail adapter, both tied to the host
 * activity and this fragment, before the superclass onCreate runs. It caches the root view
 * returned by onCreateView for id lookups and clears it in onDestroyView. onViewCreated fires its
 * own notifier so registered listeners can bind views. The builder creates instances carrying an
 * argument bundle.
 */
package com.zalrelio.consentbanner.ui.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrelio.consentbanner.ui.ConsentBannerViewModel_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ConsentBannerDetailFragment_
    extends ConsentBannerDetailFragment
    implements HasViews, BeanHolder {
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  private View contentView_;
  private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

  public static ConsentBannerDetailFragment_.FragmentBuilder_ builder() {
    return new ConsentBannerDetailFragment_.FragmentBuilder_();
  }

  private void init_(Bundle savedInstanceState) {
    // Both factories construct rather than reuse, so each fragment creation gets its own view
    // model and adapter.
    viewModel = ConsentBannerViewModel_.getInstance_(getActivity(), this);
    consentBannerDetailAdapter = ConsentBannerDetailAdapter_.getInstance_(getActivity(), this);
  }

  @Override
  public <T> T getBean(Class<T> clazz) {
    // Unchecked cast; returns null for a class that was never put.
    return (T) beans_.get(clazz);
  }

  @Override
  public <T> void putBean(Class<T> clazz, T bean) {
    beans_.put(clazz, bean);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Null before onCreateView or after onDestroyView, when no root view is held.
    if (contentView_ == null) {
      return null;
    }
    return (T) contentView_.findViewById(id);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // While injection and super.onCreate run, the fragment's notifier is current, so listeners
    // registered then attach to this fragment. The previous notifier is restored afterwards so
    // outer code is unaffected.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    contentView_ = null;
  }

  @Override
  public void onViewCreated(final View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Fires after super returns, so the view tree exists when listeners look up ids.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static class FragmentBuilder_
      extends FragmentBuilder<ConsentBannerDetailFragment_.FragmentBuilder_, ConsentBannerDetailFragment> {
    @Override
    public ConsentBannerDetailFragment build() {
      ConsentBannerDetailFragment_ fragment_ = new ConsentBannerDetailFragment_();
      fragment_.setArguments(args);
      return fragment_;
    }
  }
}
