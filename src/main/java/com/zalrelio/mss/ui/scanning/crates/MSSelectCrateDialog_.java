/*
 * Subclass of MSSelectCrateDialog that, inside onCreate and before the parent's onCreate, copies
 * the productName argument into its field and sets packagingAdapter and viewManager. It keeps the
 * inflated root view for id lookups and fires its own notifier once the view is created. builder()
 * creates instances, and its productName(...) writes the name into the argument bundle that
 * injectFragmentArguments_ later reads back.
 */
package com.zalrelio.mss.ui.scanning.crates;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrelio.mss.ui.scanning.selectpackaging.MSSelectOptionListAdapter_;
import com.zalrelio.uicore.navigation.ViewManager_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MSSelectCrateDialog_
    extends MSSelectCrateDialog
    implements HasViews, BeanHolder {

  /**
   * Bundle key shared by the builder's productName setter and injectFragmentArguments_; the name
   * only arrives if both use the same key.
   */
  public final static String PRODUCT_NAME_ARG = "productName";

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  private final Map<Class<?>, Object> beans_ = new HashMap<>();
  private View contentView_;

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return (T) ((contentView_ == null) ? null : contentView_.findViewById(id));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The saved notifier is restored after the parent's onCreate, so the swap covers only this
    // fragment's set-up.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  private void init_(Bundle savedInstanceState) {
    // Arguments are read first, so productName is already set when the adapter is created and the
    // parent's onCreate runs.
    injectFragmentArguments_();
    packagingAdapter = MSSelectOptionListAdapter_.getInstance_(getActivity(), this);
    viewManager = ViewManager_.getInstance_(getActivity());
  }

  private void injectFragmentArguments_() {
    Bundle args = getArguments();
    // With no bundle, or no entry under the key, productName keeps its current value;
    // builder().build() without productName(...) takes this path.
    if (args != null) {
      if (args.containsKey(PRODUCT_NAME_ARG)) {
        // A null stored by the builder comes back as null here.
        productName = args.getString(PRODUCT_NAME_ARG);
      }
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    contentView_ = null;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    return contentView_;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Fires after the parent's onViewCreated, so listeners see a finished view.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public <T> void putBean(Class<T> beanClass, T bean) {
    beans_.put(beanClass, bean);
  }

  @Override
  public <T> T getBean(Class<T> beanClass) {
    return (T) beans_.get(beanClass);
  }

  public static MSSelectCrateDialog_.FragmentBuilder_ builder() {
    return new MSSelectCrateDialog_.FragmentBuilder_();
  }

  public static class FragmentBuilder_
      extends FragmentBuilder<MSSelectCrateDialog_.FragmentBuilder_, MSSelectCrateDialog> {

    @Override
    public MSSelectCrateDialog build() {
      // Builds the subclass so argument injection in onCreate happens; the args bundle filled by
      // productName(...) is attached here.
      MSSelectCrateDialog_ fragment_ = new MSSelectCrateDialog_();
      fragment_.setArguments(args);
      return fragment_;
    }

    /**
     * Stores the name and returns the builder for chaining, e.g.
     * builder().productName("Box").build() leaves productName as "Box" after onCreate.
     */
    public MSSelectCrateDialog_.FragmentBuilder_ productName(String productName) {
      args.putString(PRODUCT_NAME_ARG, productName);
      return this;
    }
  }

}
