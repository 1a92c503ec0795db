/*
 * Builds and configures an InfoDialog fragment whose options travel in the fragment's argument
 * Bundle. FragmentBuilder_ writes each option under a string key, and build() attaches that Bundle
 * to a new InfoDialog_. In onCreate, every key present in the Bundle is copied back onto the
 * inherited field, and viewManager is fetched from ViewManager_ for the hosting activity, all
 * before InfoDialog's own onCreate runs. Between onCreateView and onDestroyView the inflated root
 * is kept so views can be found by id. Once onViewCreated runs, the listeners on the private
 * OnViewChangedNotifier are told that views are available.
 */
package com.zalrelio.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrelio.ui.navigation.ViewManager_;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InfoDialog_ extends InfoDialog
  implements BeanHolder, HasViews
{
  /**
   * Argument keys, each equal to the literal that injectFragmentArguments_ and the builder setters
   * use, so changing a string here alone does not rename the key those methods read and write.
   */
  public static final String ENTERED_TEXT_ARG = "enteredText";
  public static final String HAS_EDIT_TEXT_FIELD_ARG = "hasEditTextField";
  public static final String BUNDLE_ARG_SERIALIZABLE_ARG = "bundleArgSerializable";
  public static final String REQUEST_KEY_ARG = "requestKey";
  public static final String MESSAGE_ARG = "message";
  public static final String IS_CANCELABLE_BY_USER_ARG = "isCancelableByUser";
  public static final String HAS_SECONDARY_BTN_ARG = "hasSecondaryBtn";
  public static final String IS_LOADING_ARG = "isLoading";
  public static final String IS_GERMANY_ARG = "isGermany";
  public static final String CANCEL_BTN_TEXT_ARG = "cancelBtnText";
  public static final String EDIT_HINT_TEXT_FIELD_TEXT_ARG = "editHintTextFieldText";
  public static final String HAS_RATING_STAR_ARG = "hasRatingStar";
  public static final String BUTTON_TEXT_ARG = "buttonText";
  public static final String HAS_DISMISS_LISTENER_ARG = "hasDismissListener";
  public static final String HAS_CANCEL_BTN_ARG = "hasCancelBtn";
  public static final String TITLE_ARG = "title";
  public static final String IS_CANCELABLE_ON_TOUCH_OUTSIDE_ARG = "isCancelableOnTouchOutside";
  public static final String ICON_ID_ARG = "iconId";
  public static final String SECONDARY_BTN_TEXT_ARG = "secondaryBtnText";
  /**
   * Installed as the current notifier while onCreate runs so registrations made then attach to
   * this fragment; fired from onViewCreated.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  /**
   * Root returned by InfoDialog's onCreateView; null before that and after onDestroyView, which
   * makes internalFindViewById return null in those windows.
   */
  private View contentView_;
  /**
   * One value per class key; a second putBean with the same class replaces the first.
   */
  private final Map<Class<?>, Object> beans_ = new HashMap<>();

  public static FragmentBuilder_ builder()
  {
    return new FragmentBuilder_();
  }

  /**
   * Runs before super.onCreate so the argument fields and viewManager are already assigned by the
   * time InfoDialog's onCreate runs.
   */
  private void init_(Bundle savedInstanceState)
  {
    injectFragmentArguments_();
    this.viewManager = ViewManager_.getInstance_(getActivity());
  }

  /**
   * Copies an option only when its key is in the Bundle, so absent keys leave the field's default,
   * while a key stored with a null value does assign null. Boolean, Integer and Pair values are
   * read with getSerializable and cast, so a value of another type under the right key throws
   * ClassCastException. Example: builder().title("Hi").hasCancelBtn(true) yields two keys, so
   * title becomes "Hi" and hasCancelBtn becomes TRUE while the other seventeen fields keep their
   * defaults.
   */
  private void injectFragmentArguments_()
  {
    Bundle arguments = getArguments();
    // A fragment created without the builder may have no arguments; then every field keeps its
    // default.
    if (arguments != null)
    {
      if (arguments.containsKey("iconId"))
        this.iconId = ((Integer)arguments.getSerializable("iconId"));
      if (arguments.containsKey("title"))
        this.title = arguments.getString("title");
      if (arguments.containsKey("message"))
        this.message = arguments.getString("message");
      if (arguments.containsKey("buttonText"))
        this.buttonText = arguments.getString("buttonText");
      if (arguments.containsKey("isLoading"))
        this.isLoading = ((Boolean)arguments.getSerializable("isLoading"));
      if (arguments.containsKey("hasDismissListener"))
        this.hasDismissListener = ((Boolean)arguments.getSerializable("hasDismissListener"));
      if (arguments.containsKey("hasCancelBtn"))
        this.hasCancelBtn = ((Boolean)arguments.getSerializable("hasCancelBtn"));
      if (arguments.containsKey("cancelBtnText"))
        this.cancelBtnText = arguments.getString("cancelBtnText");
      if (arguments.containsKey("requestKey"))
        this.requestKey = arguments.getString("requestKey");
      if (arguments.containsKey("isCancelableOnTouchOutside"))
        this.isCancelableOnTouchOutside = ((Boolean)arguments.getSerializable("isCancelableOnTouchOutside"));
      if (arguments.containsKey("isCancelableByUser"))
        this.isCancelableByUser = ((Boolean)arguments.getSerializable("isCancelableByUser"));
      // Unchecked cast to the raw Pair; the builder accepts only Pair<String, ? extends
      // Serializable>, but the element types are not checked here.
      if (arguments.containsKey("bundleArgSerializable"))
        this.bundleArgSerializable = ((Pair)arguments.getSerializable("bundleArgSerializable"));
      if (arguments.containsKey("hasSecondaryBtn"))
        this.hasSecondaryBtn = ((Boolean)arguments.getSerializable("hasSecondaryBtn"));
      if (arguments.containsKey("secondaryBtnText"))
        this.secondaryBtnText = arguments.getString("secondaryBtnText");
      if (arguments.containsKey("hasEditTextField"))
        this.hasEditTextField = ((Boolean)arguments.getSerializable("hasEditTextField"));
      if (arguments.containsKey("editHintTextFieldText"))
        this.editHintTextFieldText = arguments.getString("editHintTextFieldText");
      if (arguments.containsKey("enteredText"))
        this.enteredText = arguments.getString("enteredText");
      if (arguments.containsKey("hasRatingStar"))
        this.hasRatingStar = ((Boolean)arguments.getSerializable("hasRatingStar"));
      if (arguments.containsKey("isGermany"))
        this.isGermany = ((Boolean)arguments.getSerializable("isGermany"));
    }
  }

  /**
   * Returns null for a class never passed to putBean; the cast is unchecked, so the caller's type
   * must match what was stored.
   */
  @Override
  public <T> T getBean(Class<T> key)
  {
    return (T)this.beans_.get(key);
  }

  @Override
  public <T> void putBean(Class<T> key, T value)
  {
    this.beans_.put(key, value);
  }

  /**
   * Searches only the cached root's hierarchy, so only views of this dialog's layout are found.
   */
  public <T extends View> T internalFindViewById(int id)
  {
    View contentView = this.contentView_;
    return contentView == null ? null : contentView.findViewById(id);
  }

  /**
   * Swaps in this fragment's notifier for the span of init and super.onCreate, then restores the
   * previous one so later code sees the notifier it had before.
   */
  public void onCreate(Bundle savedInstanceState)
  {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // Keeps whatever InfoDialog returns, including null, as the root for internalFindViewById.
    this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    return this.contentView_;
  }

  public void onDestroyView()
  {
    // super runs first so lookups made during InfoDialog's onDestroyView still see the root; only
    // afterwards is it dropped.
    super.onDestroyView();
    this.contentView_ = null;
  }

  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    // Fires after InfoDialog's onViewCreated, so listeners see the views as that method leaves
    // them.
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }

  /**
   * Each setter stores one option in args and returns the builder for chaining; setting a key
   * twice keeps the last value, and passing null stores null, which is later copied onto the
   * field.
   */
  public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, InfoDialog>
  {
    public FragmentBuilder_ hasSecondaryBtn(Boolean hasSecondaryBtn)
    {
      this.args.putSerializable("hasSecondaryBtn", hasSecondaryBtn);
      return this;
    }

    /**
     * Declared as InfoDialog but creates InfoDialog_, so the argument injection and view tracking
     * above run for the returned fragment.
     */
    public InfoDialog build()
    {
      InfoDialog_ fragment = new InfoDialog_();
      fragment.setArguments(this.args);
      return fragment;
    }

    public FragmentBuilder_ iconId(Integer iconId)
    {
      this.args.putSerializable("iconId", iconId);
      return this;
    }

    public FragmentBuilder_ editHintTextFieldText(String editHintTextFieldText)
    {
      this.args.putString("editHintTextFieldText", editHintTextFieldText);
      return this;
    }

    public FragmentBuilder_ isCancelableOnTouchOutside(Boolean isCancelableOnTouchOutside)
    {
      this.args.putSerializable("isCancelableOnTouchOutside", isCancelableOnTouchOutside);
      return this;
    }

    public FragmentBuilder_ cancelBtnText(String cancelBtnText)
    {
      this.args.putString("cancelBtnText", cancelBtnText);
      return this;
    }

    public FragmentBuilder_ title(String title)
    {
      this.args.putString("title", title);
      return this;
    }

    public FragmentBuilder_ buttonText(String buttonText)
    {
      this.args.putString("buttonText", buttonText);
      return this;
    }

    public FragmentBuilder_ requestKey(String requestKey)
    {
      this.args.putString("requestKey", requestKey);
      return this;
    }

    public FragmentBuilder_ message(String message)
    {
      this.args.putString("message", message);
      return this;
    }

    public FragmentBuilder_ isGermany(Boolean isGermany)
    {
      this.args.putSerializable("isGermany", isGermany);
      return this;
    }

    public FragmentBuilder_ secondaryBtnText(String secondaryBtnText)
    {
      this.args.putString("secondaryBtnText", secondaryBtnText);
      return this;
    }

    public FragmentBuilder_ hasCancelBtn(Boolean hasCancelBtn)
    {
      this.args.putSerializable("hasCancelBtn", hasCancelBtn);
      return this;
    }

    public FragmentBuilder_ hasDismissListener(Boolean hasDismissListener)
    {
      this.args.putSerializable("hasDismissListener", hasDismissListener);
      return this;
    }

    public FragmentBuilder_ hasRatingStar(Boolean hasRatingStar)
    {
      this.args.putSerializable("hasRatingStar", hasRatingStar);
      return this;
    }

    public FragmentBuilder_ hasEditTextField(Boolean hasEditTextField)
    {
      this.args.putSerializable("hasEditTextField", hasEditTextField);
      return this;
    }

    public FragmentBuilder_ enteredText(String enteredText)
    {
      this.args.putString("enteredText", enteredText);
      return this;
    }

    public FragmentBuilder_ isCancelableByUser(Boolean isCancelableByUser)
    {
      this.args.putSerializable("isCancelableByUser", isCancelableByUser);
      return this;
    }

    /**
     * Stored as a single Serializable and read back by injectFragmentArguments_ as a raw Pair.
     */
    public FragmentBuilder_ bundleArgSerializable(Pair<String, ? extends Serializable> bundleArgSerializable)
    {
      this.args.putSerializable("bundleArgSerializable", bundleArgSerializable);
      return this;
    }

    public FragmentBuilder_ isLoading(Boolean isLoading)
    {
      this.args.putSerializable("isLoading", isLoading);
      return this;
    }
  }
}
