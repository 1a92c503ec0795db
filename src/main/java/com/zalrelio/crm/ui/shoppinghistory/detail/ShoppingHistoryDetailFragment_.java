/*
 * Subclasses ShoppingHistoryDetailFragment so that the transaction argument and its collaborators
 * (purchases and tax adapters, price formatter, view manager, analytics controller, receipt UI
 * helper, digital-receipt toggle helper) are ready before the parent's onCreate runs. A caller
 * builds it with builder().transaction(t).build(), which stores the Transaction as a Serializable
 * under TRANSACTION_ARG. onCreate swaps in this fragment's notifier, reads the argument back,
 * fills the fields and then calls the parent. The view from onCreateView is kept for
 * internalFindViewById until onDestroyView, and listeners are notified after the parent's
 * onViewCreated.
 */
package com.zalrelio.crm.ui.shoppinghistory.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrelio.crm.business.shoppinghistory.DigitalReceiptToggleStatusHelper_;
import com.zalrelio.crm.business.shoppinghistory.model.Transaction;
import com.zalrelio.crm.ui.shoppinghistory.TransactionPriceFormatter_;
import com.zalrelio.uicore.navigation.ViewManager_;

import java.util.HashMap;
import java.util.Map;

import zalrelio.com.business.analytics.AnalyticsEventControllerProvider;
import zalrelio.com.business.analytics.annotation.AnalyticsPage;
import zalrelio.com.business.analytics.annotation.JsonParseException;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

@JsonParseException
@AnalyticsPage(
    pageType = "Shopping History",
    pageName = "detail",
    featureType = "Loyalty")
public final class ShoppingHistoryDetailFragment_
    extends ShoppingHistoryDetailFragment
    implements HasViews, BeanHolder {

  /**
   * Key used both when the builder writes the argument and when injectFragmentArguments_ reads it.
   */
  public static final String TRANSACTION_ARG = "transaction";
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
  private View contentView_;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The earlier notifier is restored only after the parent's onCreate returns, so registrations
    // made during it go to this fragment's notifier.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  private void init_(Bundle savedInstanceState) {
    // Reading arguments first means transaction is set before any collaborator is created or the
    // parent's onCreate runs.
    injectFragmentArguments_();
    // Each onCreate makes new instances, using the attached activity as context and this fragment
    // as root wherever the factory takes one.
    purchasesAdapter = PurchasesAdapter_.getInstance_(getActivity(), this);
    taxAdapter = TaxAdapter_.getInstance_(getActivity(), this);
    priceFormatter = TransactionPriceFormatter_.getInstance_(getActivity(), this);
    viewManager = ViewManager_.getInstance_(getActivity());
    analyticsEventController = AnalyticsEventControllerProvider.getController(getActivity());
    receiptUIHelper = ReceiptUIHelper_.getInstance_(getActivity(), this);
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
    contentView_ = null;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static ShoppingHistoryDetailFragment_.FragmentBuilder_ builder() {
    return new ShoppingHistoryDetailFragment_.FragmentBuilder_();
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
    // No view exists before onCreateView or after onDestroyView, so lookups in those periods
    // return null.
    if (contentView_ == null) {
      return null;
    }
    return (T) contentView_.findViewById(id);
  }

  private void injectFragmentArguments_() {
    Bundle args = getArguments();
    // Missing arguments or a missing key leave transaction untouched; a value of another type
    // fails the cast.
    if (args!= null) {
      if (args.containsKey(TRANSACTION_ARG)) {
        transaction = ((Transaction) args.getSerializable(TRANSACTION_ARG));
      }
    }
  }

  public static class FragmentBuilder_
      extends FragmentBuilder<ShoppingHistoryDetailFragment_.FragmentBuilder_, ShoppingHistoryDetailFragment> {


    @Override
    public ShoppingHistoryDetailFragment build() {
      ShoppingHistoryDetailFragment_ fragment_ = new ShoppingHistoryDetailFragment_();
      // Attaching the builder's bundle is what makes the value from transaction(...) visible to
      // injectFragmentArguments_ later.
      fragment_.setArguments(args);
      return fragment_;
    }

    public ShoppingHistoryDetailFragment_.FragmentBuilder_ transaction(Transaction transaction) {
      args.putSerializable(TRANSACTION_ARG, transaction);
      return this;
    }

  }

}
