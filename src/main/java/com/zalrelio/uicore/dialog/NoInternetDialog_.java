/*
 * Adds argument and bean wiring to NoInternetDialog. builder() returns a FragmentBuilder_ that
 * collects requestKey in an argument Bundle, and build() attaches that Bundle to a new instance.
 * onCreate reads the argument back before the superclass runs. The view returned by the superclass
 * is cached between onCreateView and onDestroyView so internalFindViewById can search it. After
 * super.onViewCreated, listeners on this fragment's notifier are told its views exist.
 */
package com.zalrelio.uicore.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.zalrelio.uicore.navigation.ViewManager_;
import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass of NoInternetDialog that reads requestKey from its fragment arguments and sets viewManager.
 */
public final class NoInternetDialog_ extends NoInternetDialog
  implements BeanHolder, HasViews
{
  /**
   * The builder and injectFragmentArguments_ spell this key as a literal, so renaming it means
   * changing all three places.
   */
  public static final String REQUEST_KEY_ARG = "requestKey";
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  private View contentView_;
  /**
   * Beans are keyed by class: getBean returns null for an unknown class, and putBean with a class
   * already present replaces the earlier value.
   */
  private final Map<Class<?>, Object> beans_ = new HashMap<>();

  public static FragmentBuilder_ builder()
  {
    return new FragmentBuilder_();
  }

  /**
   * savedInstanceState is not read; arguments are applied first, then viewManager is looked up for
   * the hosting activity.
   */
  private void init_(Bundle savedInstanceState)
  {
    injectFragmentArguments_();
    this.viewManager = ViewManager_.getInstance_(getActivity());
  }

  private void injectFragmentArguments_()
  {
    Bundle arguments = getArguments();
    if (arguments != null)
    {
      // An absent key leaves requestKey untouched, while a key stored with a null value passes
      // null to setRequestKey.
      if (arguments.containsKey("requestKey"))
        this.setRequestKey(arguments.getString("requestKey"));
    }
  }

  @Override
  public <T> T getBean(Class<T> key)
  {
    // The cast is unchecked, so a value of the wrong type fails only where the caller uses it.
    return (T)this.beans_.get(key);
  }

  @Override
  public <T> void putBean(Class<T> key, T value)
  {
    this.beans_.put(key, value);
  }

  public <T extends View> T internalFindViewById(int id)
  {
    View contentView = this.contentView_;
    // Returns null before onCreateView and after onDestroyView, when no content view is cached.
    return contentView == null ? null : contentView.findViewById(id);
  }

  public void onCreate(Bundle savedInstanceState)
  {
    // Makes this fragment's notifier current during init and super.onCreate so registrations made
    // there attach to it, then restores the previous one.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    return this.contentView_;
  }

  public void onDestroyView()
  {
    super.onDestroyView();
    this.contentView_ = null;
  }

  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, NoInternetDialog>
  {
    public NoInternetDialog build()
    {
      NoInternetDialog_ fragment = new NoInternetDialog_();
      // The arguments must be set here, before the fragment is added, for onCreate to find
      // requestKey.
      fragment.setArguments(this.args);
      return fragment;
    }

    public FragmentBuilder_ requestKey(String requestKey)
    {
      this.args.putString("requestKey", requestKey);
      return this;
    }
  }
}
