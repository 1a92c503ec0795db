/*
 * Subclass of MSSelectPackagingDialog that, during onCreate and before the parent's onCreate, sets
 * packagingAdapter and viewManager with the host activity as context. It keeps the inflated root
 * view so views can be found by id, and fires its own notifier once the view is created. Instances
 * come from builder(), which passes its argument bundle to the dialog.
 */
package com.zalrelio.mss.ui.scanning.selectpackaging;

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

public final class MSSelectPackagingDialog_
  extends MSSelectPackagingDialog
  implements HasViews, BeanHolder
{

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
  private View contentView_;

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return (T)((contentView_ == null)?null:contentView_.findViewById(id));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The swap surrounds init_ and the parent's onCreate, and the previous notifier is restored
    // afterwards.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  private void init_(Bundle savedInstanceState) {
    // The adapter receives this dialog as its root fragment, and is a new instance on every
    // onCreate.
    packagingAdapter = MSSelectOptionListAdapter_.getInstance_(getActivity(), this);
    viewManager = ViewManager_.getInstance_(getActivity());
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clearing it makes internalFindViewById return null once the view is gone.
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

  public static MSSelectPackagingDialog_.FragmentBuilder_ builder() {
    return new MSSelectPackagingDialog_.FragmentBuilder_();
  }

  public static class FragmentBuilder_
    extends FragmentBuilder<MSSelectPackagingDialog_.FragmentBuilder_, MSSelectPackagingDialog>
  {


    @Override
    public MSSelectPackagingDialog build() {
      // Creates the subclass so the set-up in onCreate happens, and attaches the builder's bundle
      // as arguments.
      MSSelectPackagingDialog_ fragment_ = new MSSelectPackagingDialog_();
      fragment_.setArguments(args);
      return fragment_;
    }

  }

}
