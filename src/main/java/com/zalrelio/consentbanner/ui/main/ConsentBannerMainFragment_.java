/*
 * Fragment subclass that, in onCreate, first copies the showBackButton argument into its field,
 * then injects a new view model tied to this fragment and an HTML text helper. The superclass
 * onCreate runs after that. The root view from onCreateView is cached for id lookups until
 * onDestroyView clears it, and onViewCreated fires the fragment's notifier for registered
 * listeners. The builder writes the argument bundle that onCreate later reads.
 */
package com.zalrelio.consentbanner.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrelio.consentbanner.ui.ConsentBannerViewModel_;
import com.zalrelio.consentbanner.util.TextViewHtmlHelper_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ConsentBannerMainFragment_
    extends ConsentBannerMainFragment
    implements HasViews, BeanHolder {
  /**
   * The one key shared by the builder and the injection step, so what the builder writes is
   * exactly what onCreate reads.
   */
  public static final String SHOW_BACK_BUTTON_ARG = "showBackButton";

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  private View contentView_;
  private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

  public static ConsentBannerMainFragment_.FragmentBuilder_ builder() {
    return new ConsentBannerMainFragment_.FragmentBuilder_();
  }

  private void init_(Bundle savedInstanceState) {
    // Arguments are read before anything else, so the field is already set when super.onCreate
    // runs.
    injectFragmentArguments_();
    viewModel = ConsentBannerViewModel_.getInstance_(getActivity(), this);
    // Unlike the view model, the helper factory is given only the activity, not this fragment.
    textViewHtmlHelper = TextViewHtmlHelper_.getInstance_(getActivity());
  }

  @Override
  public <T> T getBean(Class<T> clazz) {
    return (T) beans_.get(clazz);
  }

  @Override
  public <T> void putBean(Class<T> clazz, T bean) {
    beans_.put(clazz, bean);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    if (contentView_ == null) {
      return null;
    }
    return (T) contentView_.findViewById(id);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Makes this fragment's notifier current during injection and super.onCreate, then restores
    // the caller's.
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
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  private void injectFragmentArguments_() {
    Bundle args = getArguments();
    // If there is no bundle, or no key, showBackButton is left unchanged rather than forced to
    // false.
    if (args != null) {
      if (args.containsKey(SHOW_BACK_BUTTON_ARG)) {
        showBackButton = args.getBoolean(SHOW_BACK_BUTTON_ARG);
      }
    }
  }

  public static class FragmentBuilder_
      extends FragmentBuilder<ConsentBannerMainFragment_.FragmentBuilder_, ConsentBannerMainFragment> {
    /**
     * Example: builder().showBackButton(true).build() yields a fragment whose onCreate sets
     * showBackButton to true.
     */
    public ConsentBannerMainFragment_.FragmentBuilder_ showBackButton(boolean showBackButton) {
      args.putBoolean(SHOW_BACK_BUTTON_ARG, showBackButton);
      return this;
    }

    @Override
    public ConsentBannerMainFragment build() {
      ConsentBannerMainFragment_ fragment_ = new ConsentBannerMainFragment_();
      // The bundle is attached before returning, since onCreate reads it back through
      // getArguments.
      fragment_.setArguments(args);
      return fragment_;
    }
  }
}
