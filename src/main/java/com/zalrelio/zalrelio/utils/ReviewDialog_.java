/*
 * Adds argument passing, view lookup and a bean registry to ReviewDialog. FragmentBuilder_ writes
 * each chosen value into an arguments Bundle under one of the key constants, and build() attaches
 * that Bundle to a new dialog. In onCreate, init_ reads the values back into the inherited fields
 * and resolves viewManager and settingsPersister from the host activity before super.onCreate
 * runs, so the parent's creation code already sees them. The inflated view is held from
 * onCreateView to onDestroyView so that internalFindViewById can search it.
 */
package com.zalrelio.zalrelio.utils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_;
import com.zalrelio.uicore.navigation.ViewManager_;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ReviewDialog_ extends ReviewDialog
    implements HasViews, BeanHolder {
  /**
   * The builder's setters and injectFragmentArguments_ both use these key strings. The two sides
   * match only because they share these constants.
   */
  public static final String ICON_ID_ARG =
      "iconId";

  public static final String TITLE_ARG =
      "title";

  public static final String MESSAGE_ARG =
      "message";

  public static final String BUTTON_TEXT_ARG =
      "buttonText";

  public static final String IS_LOADING_ARG =
      "isLoading";

  public static final String HAS_DISMISS_LISTENER_ARG =
      "hasDismissListener";

  public static final String HAS_CANCEL_BTN_ARG =
      "hasCancelBtn";

  public static final String CANCEL_BTN_TEXT_ARG =
      "cancelBtnText";

  public static final String REQUEST_KEY_ARG =
      "requestKey";

  public static final String IS_CANCELABLE_ON_TOUCH_OUTSIDE_ARG =
      "isCancelableOnTouchOutside";

  public static final String IS_CANCELABLE_BY_USER_ARG =
      "isCancelableByUser";

  public static final String BUNDLE_ARG_SERIALIZABLE_ARG =
      "bundleArgSerializable";

  private View contentView_;

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  /**
   * Maps one class to one object. A second putBean call for the same class replaces the first
   * bean.
   */
  private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

  private void init_(Bundle savedInstanceState) {
    injectFragmentArguments_();
    // onCreate runs after the fragment is attached, so getActivity() returns the host activity at
    // this point.
    viewManager = ViewManager_.getInstance_(getActivity());
    settingsPersister = SettingsPersister_.getInstance_(getActivity());
  }

  private void injectFragmentArguments_() {
    Bundle args_ = getArguments();
    // A dialog created without arguments leaves every field at its existing value.
    if (args_!= null) {
      // A key is copied only when it is present, so a builder option that was never set keeps the
      // field's default. A key stored with a null value still sets its field to null. For example,
      // builder().title("Rate us").isLoading(true).build() sets only title and isLoading and
      // leaves the other ten fields untouched.
      if (args_.containsKey(ICON_ID_ARG)) {
        // The builder stores Integer and Boolean values with putSerializable, so they are read
        // back as Serializable and cast here.
        iconId = (Integer) args_.getSerializable(ICON_ID_ARG);
      }
      if (args_.containsKey(TITLE_ARG)) {
        title = args_.getString(TITLE_ARG);
      }
      if (args_.containsKey(MESSAGE_ARG)) {
        message = args_.getString(MESSAGE_ARG);
      }
      if (args_.containsKey(BUTTON_TEXT_ARG)) {
        buttonText = args_.getString(BUTTON_TEXT_ARG);
      }
      if (args_.containsKey(IS_LOADING_ARG)) {
        isLoading = (Boolean) args_.getSerializable(IS_LOADING_ARG);
      }
      if (args_.containsKey(HAS_DISMISS_LISTENER_ARG)) {
        hasDismissListener = (Boolean) args_.getSerializable(HAS_DISMISS_LISTENER_ARG);
      }
      if (args_.containsKey(HAS_CANCEL_BTN_ARG)) {
        hasCancelBtn = (Boolean) args_.getSerializable(HAS_CANCEL_BTN_ARG);
      }
      if (args_.containsKey(CANCEL_BTN_TEXT_ARG)) {
        cancelBtnText = args_.getString(CANCEL_BTN_TEXT_ARG);
      }
      if (args_.containsKey(REQUEST_KEY_ARG)) {
        requestKey = args_.getString(REQUEST_KEY_ARG);
      }
      if (args_.containsKey(IS_CANCELABLE_ON_TOUCH_OUTSIDE_ARG)) {
        isCancelableOnTouchOutside = (Boolean) args_.getSerializable(IS_CANCELABLE_ON_TOUCH_OUTSIDE_ARG);
      }
      if (args_.containsKey(IS_CANCELABLE_BY_USER_ARG)) {
        isCancelableByUser = (Boolean) args_.getSerializable(IS_CANCELABLE_BY_USER_ARG);
      }
      if (args_.containsKey(BUNDLE_ARG_SERIALIZABLE_ARG)) {
        // The cast is unchecked: at runtime only the Pair class is checked, not its String and
        // Serializable element types.
        bundleArgSerializable = (Pair<String, ? extends Serializable>) args_.getSerializable(BUNDLE_ARG_SERIALIZABLE_ARG);
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // This dialog's notifier stays current for the whole of creation and the previous one is
    // restored afterwards. Any registration made through OnViewChangedNotifier during init_ or
    // super.onCreate therefore goes to this dialog's notifier.
    OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier_);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The view is dropped after the parent's teardown, so internalFindViewById returns null until
    // a new view is created.
    contentView_ = null;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Listeners are notified only after the parent has finished its own onViewCreated work.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static ReviewDialog_.FragmentBuilder_ builder() {
    return new ReviewDialog_.FragmentBuilder_();
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T> T getBean(Class<T> beanClass) {
    // Returns null for a class that was never put.
    return (T) beans_.get(beanClass);
  }

  @Override
  @SuppressWarnings({"unchecked", "TypeParameterUnusedInFormals"})
  public <T extends View> T internalFindViewById(int id) {
    // No view exists before onCreateView or after onDestroyView, so there is nothing to search.
    if (contentView_ == null) {
      return null;
    }
    return (T) contentView_.findViewById(id);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Stores whatever view the parent produced, so later lookups search that view.
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    return contentView_;
  }

  @Override
  public <T> void putBean(Class<T> beanClass, T bean) {
    beans_.put(beanClass, bean);
  }

  /**
   * Each chained setter stores one value and returns the same builder. Calling a setter twice
   * keeps only the last value.
   */
  public static class FragmentBuilder_ extends FragmentBuilder<ReviewDialog_.FragmentBuilder_, ReviewDialog> {

    @Override
    public ReviewDialog build() {
      // The subclass is instantiated so that argument injection and the other overrides here take
      // effect, while callers receive it typed as ReviewDialog.
      ReviewDialog_ fragment_ = new ReviewDialog_();
      fragment_.setArguments(args);
      return fragment_;
    }

    public ReviewDialog_.FragmentBuilder_ bundleArgSerializable(Pair<String, ? extends Serializable> bundleArgSerializable) {
      args.putSerializable(ReviewDialog_.BUNDLE_ARG_SERIALIZABLE_ARG, bundleArgSerializable);
      return this;
    }

    public ReviewDialog_.FragmentBuilder_ buttonText(String buttonText) {
      args.putString(ReviewDialog_.BUTTON_TEXT_ARG, buttonText);
      return this;
    }

    public ReviewDialog_.FragmentBuilder_ cancelBtnText(String cancelBtnText) {
      args.putString(ReviewDialog_.CANCEL_BTN_TEXT_ARG, cancelBtnText);
      return this;
    }

    public ReviewDialog_.FragmentBuilder_ hasCancelBtn(Boolean hasCancelBtn) {
      args.putSerializable(ReviewDialog_.HAS_CANCEL_BTN_ARG, hasCancelBtn);
      return this;
    }

    public ReviewDialog_.FragmentBuilder_ hasDismissListener(Boolean hasDismissListener) {
      args.putSerializable(ReviewDialog_.HAS_DISMISS_LISTENER_ARG, hasDismissListener);
      return this;
    }

    public ReviewDialog_.FragmentBuilder_ iconId(Integer iconId) {
      args.putSerializable(ReviewDialog_.ICON_ID_ARG, iconId);
      return this;
    }

    public ReviewDialog_.FragmentBuilder_ isCancelableByUser(Boolean isCancelableByUser) {
      args.putSerializable(ReviewDialog_.IS_CANCELABLE_BY_USER_ARG, isCancelableByUser);
      return this;
    }

    public ReviewDialog_.FragmentBuilder_ isCancelableOnTouchOutside(Boolean isCancelableOnTouchOutside) {
      args.putSerializable(ReviewDialog_.IS_CANCELABLE_ON_TOUCH_OUTSIDE_ARG, isCancelableOnTouchOutside);
      return this;
    }

    public ReviewDialog_.FragmentBuilder_ isLoading(Boolean isLoading) {
      args.putSerializable(ReviewDialog_.IS_LOADING_ARG, isLoading);
      return this;
    }

    public ReviewDialog_.FragmentBuilder_ message(String message) {
      args.putString(ReviewDialog_.MESSAGE_ARG, message);
      return this;
    }

    public ReviewDialog_.FragmentBuilder_ requestKey(String requestKey) {
      args.putString(ReviewDialog_.REQUEST_KEY_ARG, requestKey);
      return this;
    }

    public ReviewDialog_.FragmentBuilder_ title(String title) {
      args.putString(ReviewDialog_.TITLE_ARG, title);
      return this;
    }
  }
}
