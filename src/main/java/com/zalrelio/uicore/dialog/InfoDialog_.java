/*
 * Carries dialog settings from a caller into an InfoDialog through the fragment argument Bundle.
 * FragmentBuilder_ stores each value under a fixed key, and build() attaches that Bundle to a new
 * InfoDialog_. In onCreate, the keys that are present are copied into the inherited fields, and
 * viewManager is looked up, all before the superclass onCreate runs. The inflated view is kept
 * from onCreateView until onDestroyView, so id lookups work only in that window. onViewCreated
 * then tells listeners held by this instance's notifier that views are available.
 */
package com.zalrelio.uicore.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.zalrelio.uicore.navigation.ViewManager_;
import java.util.HashMap;
import java.util.Map;
import kotlin.Pair;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass of InfoDialog that fills the dialog's fields from its fragment arguments and sets viewManager.
 */
public final class InfoDialog_ extends InfoDialog
  implements BeanHolder, HasViews
{
  /**
   * These constants hold the same strings that the builder and injectFragmentArguments_ write as
   * literals, so renaming a key means changing all three places.
   */
  public static final String ICON_ID_ARG = "iconId";
  public static final String TITLE_ARG = "title";
  public static final String MESSAGE_ARG = "message";
  public static final String BUTTON_TEXT_ARG = "buttonText";
  public static final String CANCEL_BTN_TEXT_ARG = "cancelBtnText";
  public static final String HAS_CANCEL_BTN_ARG = "hasCancelBtn";
  public static final String IS_LOADING_ARG = "isLoading";
  public static final String BUNDLE_ARG_SERIALIZABLE_ARG = "bundleArgSerializable";
  public static final String HAS_DISMISS_LISTENER_ARG = "hasDismissListener";
  public static final String REQUEST_KEY_ARG = "requestKey";
  public static final String IS_CANCELABLE_ON_TOUCH_OUTSIDE_ARG = "isCancelableOnTouchOutside";
  public static final String IS_CANCELABLE_BY_USER_ARG = "isCancelableByUser";
  /**
   * This notifier is made the current one only while onCreate runs, so listeners registered in
   * that call attach here and are fired from onViewCreated.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  private View contentView_;
  /**
   * Maps a class to one object. putBean replaces any earlier value for the same class, and getBean
   * returns null for a class never put.
   */
  private final Map<Class<?>, Object> beans_ = new HashMap<>();

  public static FragmentBuilder_ builder()
  {
    // Each call returns a new builder with its own empty argument Bundle.
    return new FragmentBuilder_();
  }

  private void init_(Bundle savedInstanceState)
  {
    injectFragmentArguments_();
    this.viewManager = ViewManager_.getInstance_(getActivity());
  }

  private void injectFragmentArguments_()
  {
    Bundle arguments = getArguments();
    // Without arguments, every field keeps the value the superclass gave it.
    if (arguments != null)
    {
      // Only keys that are present are copied. A key that the builder set to null is still
      // present, so the field becomes null rather than keeping its default.
      if (arguments.containsKey("iconId"))
        this.iconId = ((Integer)arguments.getSerializable("iconId"));
      if (arguments.containsKey("title"))
        this.title = arguments.getString("title");
      if (arguments.containsKey("message"))
        this.message = arguments.getString("message");
      if (arguments.containsKey("buttonText"))
        this.buttonText = arguments.getString("buttonText");
      if (arguments.containsKey("cancelBtnText"))
        this.cancelBtnText = arguments.getString("cancelBtnText");
      if (arguments.containsKey("hasCancelBtn"))
        this.hasCancelBtn = ((Boolean)arguments.getSerializable("hasCancelBtn"));
      if (arguments.containsKey("isLoading"))
        this.isLoading = ((Boolean)arguments.getSerializable("isLoading"));
      if (arguments.containsKey("bundleArgSerializable"))
        this.bundleArgSerializable = ((Pair)arguments.getSerializable("bundleArgSerializable"));
      if (arguments.containsKey("hasDismissListener"))
        this.hasDismissListener = ((Boolean)arguments.getSerializable("hasDismissListener"));
      if (arguments.containsKey("requestKey"))
        this.requestKey = arguments.getString("requestKey");
      if (arguments.containsKey("isCancelableOnTouchOutside"))
        this.isCancelableOnTouchOutside = ((Boolean)arguments.getSerializable("isCancelableOnTouchOutside"));
      if (arguments.containsKey("isCancelableByUser"))
        this.isCancelableByUser = ((Boolean)arguments.getSerializable("isCancelableByUser"));
    }
  }

  @Override
  public <T> T getBean(Class<T> key)
  {
    // Unchecked cast. The caller must ask with the same class it used in putBean, or the failure
    // shows up where the result is used.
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
    // Returns null before onCreateView and after onDestroyView, when no view is held.
    return contentView == null ? null : contentView.findViewById(id);
  }

  public void onCreate(Bundle savedInstanceState)
  {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    // Runs before super.onCreate, so the argument fields and viewManager are already set when the
    // superclass onCreate runs.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // Keeps whatever the superclass inflates, possibly null, for internalFindViewById.
    this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    return this.contentView_;
  }

  public void onDestroyView()
  {
    super.onDestroyView();
    // Cleared only after super.onDestroyView, so lookups made during that call still find views.
    this.contentView_ = null;
  }

  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    // Fires after the superclass has finished with the view, so listeners see the finished view.
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, InfoDialog>
  {
    public InfoDialog build()
    {
      InfoDialog_ fragment = new InfoDialog_();
      // The builder's own Bundle is attached directly, so the fragment sees every value set before
      // build().
      fragment.setArguments(this.args);
      return fragment;
    }

    public FragmentBuilder_ iconId(Integer iconId)
    {
      // Integer and Boolean values go through putSerializable, which keeps null and boxed values
      // as they are, matching the getSerializable casts on the reading side.
      this.args.putSerializable("iconId", iconId);
      return this;
    }

    public FragmentBuilder_ title(String title)
    {
      this.args.putString("title", title);
      return this;
    }

    public FragmentBuilder_ message(String message)
    {
      this.args.putString("message", message);
      return this;
    }

    public FragmentBuilder_ buttonText(String buttonText)
    {
      this.args.putString("buttonText", buttonText);
      return this;
    }

    public FragmentBuilder_ cancelBtnText(String cancelBtnText)
    {
      this.args.putString("cancelBtnText", cancelBtnText);
      return this;
    }

    public FragmentBuilder_ hasCancelBtn(Boolean hasCancelBtn)
    {
      this.args.putSerializable("hasCancelBtn", hasCancelBtn);
      return this;
    }

    public FragmentBuilder_ isLoading(Boolean isLoading)
    {
      this.args.putSerializable("isLoading", isLoading);
      return this;
    }

    public FragmentBuilder_ bundleArgSerializable(Pair bundleArgSerializable)
    {
      this.args.putSerializable("bundleArgSerializable", bundleArgSerializable);
      return this;
    }

    public FragmentBuilder_ hasDismissListener(Boolean hasDismissListener)
    {
      this.args.putSerializable("hasDismissListener", hasDismissListener);
      return this;
    }

    public FragmentBuilder_ requestKey(String requestKey)
    {
      this.args.putString("requestKey", requestKey);
      return this;
    }

    public FragmentBuilder_ isCancelableOnTouchOutside(Boolean isCancelableOnTouchOutside)
    {
      this.args.putSerializable("isCancelableOnTouchOutside", isCancelableOnTouchOutside);
      return this;
    }

    public FragmentBuilder_ isCancelableByUser(Boolean isCancelableByUser)
    {
      // Each setter returns the builder so calls can be chained up to build().
      this.args.putSerializable("isCancelableByUser", isCancelableByUser);
      return this;
    }
  }
}
