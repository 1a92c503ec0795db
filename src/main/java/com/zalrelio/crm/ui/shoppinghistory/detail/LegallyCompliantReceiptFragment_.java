/*
 * Subclasses LegallyCompliantReceiptFragment so that its receipt argument and its collaborators
 * (price formatter, receipt UI helper, view manager, analytics controller, remote logger) are in
 * place before the parent's onCreate runs. The receipt travels as a Serializable Transaction under
 * RECEIPT_ARG. The builder's receipt method puts it into the argument bundle, build attaches that
 * bundle, and injectFragmentArguments_ reads it back during onCreate. The created view is kept for
 * internalFindViewById and dropped in onDestroyView.
 */
package com.zalrelio.crm.ui.shoppinghistory.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrelio.crm.business.shoppinghistory.model.Transaction;
import com.zalrelio.crm.ui.shoppinghistory.TransactionPriceFormatter_;
import com.zalrelio.uicore.navigation.ViewManager_;
import com.zalrelio.util.logging.RemoteLogger_;

import java.util.HashMap;
import java.util.Map;

import zalrelio.com.business.analytics.AnalyticsEventControllerProvider;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LegallyCompliantReceiptFragment_
    extends LegallyCompliantReceiptFragment
    implements HasViews, BeanHolder {

  /**
   * Bundle key shared by the builder's receipt method and injectFragmentArguments_; changing it on
   * only one side would leave receipt unset.
   */
  public static final String RECEIPT_ARG = "receipt";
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
    // Runs first, so receipt is already set when the collaborators are made and when the parent's
    // onCreate runs.
    injectFragmentArguments_();
    priceFormatter = TransactionPriceFormatter_.getInstance_(getActivity(), this);
    receiptUIHelper = ReceiptUIHelper_.getInstance_(getActivity(), this);
    viewManager = ViewManager_.getInstance_(getActivity());
    analyticsEventController = AnalyticsEventControllerProvider.getController(getActivity());
    remoteLogger = RemoteLogger_.getInstance_(getActivity());
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    contentView_ = null;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static LegallyCompliantReceiptFragment_.FragmentBuilder_ builder() {
    return new LegallyCompliantReceiptFragment_.FragmentBuilder_();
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
    // Returns null while no view exists, such as after onDestroyView.
    if (contentView_ == null) {
      return null;
    }
    return (T) contentView_.findViewById(id);
  }

  private void injectFragmentArguments_() {
    Bundle args = getArguments();
    // With no arguments or no receipt key, receipt keeps whatever value it already had.
    if (args!= null) {
      if (args.containsKey(RECEIPT_ARG)) {
        // The cast throws ClassCastException if something other than a Transaction was stored
        // under the key; a stored null passes through as null.
        receipt = ((Transaction) args.getSerializable(RECEIPT_ARG));
      }
    }
  }

  public static class FragmentBuilder_
      extends FragmentBuilder<LegallyCompliantReceiptFragment_.FragmentBuilder_, LegallyCompliantReceiptFragment> {


    @Override
    public LegallyCompliantReceiptFragment build() {
      LegallyCompliantReceiptFragment_ fragment_ = new LegallyCompliantReceiptFragment_();
      fragment_.setArguments(args);
      return fragment_;
    }

    public LegallyCompliantReceiptFragment_.FragmentBuilder_ receipt(Transaction receipt) {
      // Returns the builder so calls chain, as in builder().receipt(t).build().
      args.putSerializable(RECEIPT_ARG, receipt);
      return this;
    }
  }

}
