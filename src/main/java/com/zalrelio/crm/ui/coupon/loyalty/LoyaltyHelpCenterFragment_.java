/*
 * Subclass of LoyaltyHelpCenterFragment that injects one serializable transaction argument plus a
 * view manager and a price formatter. The builder stores the transaction in a Bundle attached to a
 * new instance. onCreate installs this instance's notifier, reads the argument and fetches both
 * helpers before calling super.onCreate, then restores the previous notifier. The root view is
 * kept from onCreateView until onDestroyView for internalFindViewById. This class registers no
 * view-change listener itself.
 */
package com.zalrelio.crm.ui.coupon.loyalty;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrelio.crm.business.shoppinghistory.model.Transaction;
import com.zalrelio.crm.ui.shoppinghistory.TransactionPriceFormatter_;
import com.zalrelio.uicore.navigation.ViewManager_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoyaltyHelpCenterFragment_
  extends LoyaltyHelpCenterFragment
  implements BeanHolder, HasViews
{

  /**
   * Must stay equal to the "transaction" literal used in injectFragmentArguments_ and the builder.
   */
  public static final String TRANSACTION_ARG = "transaction";
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  private View contentView_;
  private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

  public static FragmentBuilder_ builder() {
    return new FragmentBuilder_();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Retained so that internalFindViewById can search within this fragment's root view.
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    return contentView_;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @SuppressWarnings("unchecked")
  @Override
  public <T extends View> T internalFindViewById(int id) {
    View view = contentView_;
    if (view  == null) {
      return null;
    } else {
      return ((T) view.findViewById(id));
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    // Runs before super.onCreate so transaction, viewManager and priceFormatter are set when the
    // superclass's onCreate uses them.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Cleared so lookups after the view is destroyed return null instead of reaching a stale view.
    contentView_ = null;
  }

  private void init_(Bundle savedInstanceState) {
    injectFragmentArguments_();
    viewManager = ViewManager_.getInstance_(getActivity());
    priceFormatter = TransactionPriceFormatter_.getInstance_(getActivity(), this);
  }

  private void injectFragmentArguments_() {
    Bundle args = getArguments();
    if (args != null) {
      // Without arguments or without this key, transaction keeps its current value.
      if (args.containsKey("transaction")) {
        // A stored value that is not a Transaction throws ClassCastException.
        transaction = ((Transaction) args.getSerializable("transaction"));
      }
    }
  }

  @SuppressWarnings("unchecked")
  public <T> T getBean(Class<T> beanClass) {
    // Returns null if no bean was put for that class.
    return ((T) beans_.get(beanClass));
  }

  public <T> void putBean(Class<T> beanClass, T bean) {
    beans_.put(beanClass, bean);
  }

  public static class FragmentBuilder_
      extends FragmentBuilder<FragmentBuilder_, LoyaltyHelpCenterFragment>
  {


    @Override
    public LoyaltyHelpCenterFragment build() {
      LoyaltyHelpCenterFragment_ fragment_ = new LoyaltyHelpCenterFragment_();
      fragment_.setArguments(args);
      return fragment_;
    }

    /**
     * For example, builder().transaction(t).build() yields a fragment whose onCreate sets
     * transaction to the object stored under the "transaction" key.
     */
    public FragmentBuilder_ transaction(Transaction transaction) {
      args.putSerializable("transaction", transaction);
      return this;
    }

  }

}
