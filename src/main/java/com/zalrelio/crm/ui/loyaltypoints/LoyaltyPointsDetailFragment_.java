/*
 * Concrete subclass of LoyaltyPointsDetailFragment that creates its content view, binds the nine
 * view fields and supplies its five helper beans. In onCreate, this instance's notifier is current
 * while init_ registers the listener and fetches the beans. onCreateView inflates the layout if
 * the superclass returned no view, and onViewCreated fires the notifier so onViewChanged looks up
 * each view in contentView_. onDestroyView clears the view references so they are looked up again
 * for the next view. FragmentBuilder_ creates instances that carry the builder's argument bundle.
 */
package com.zalrelio.crm.ui.loyaltypoints;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrelio.crm.R;
import com.zalrelio.crm.business.coupons.helper.CouponWallet_;
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager_;
import com.zalrelio.crm.ui.helper.LoyaltyPointsStringFormatter_;
import com.zalrelio.uicore.navigation.ViewManager_;
import com.zalrelio.uicore.toolbar.Toolbar;
import com.zalrelio.uicore.util.ImageLoader_;

import f.a.b.k.m.b_2;
import f.a.b.k.m.d_2;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@b_2(delayed = true)
@d_2(featureType = "Loyalty", pageType = "Loyalty Reward Detail", pageName = "{rewardId}:{rewardName}")
public final class LoyaltyPointsDetailFragment_
  extends LoyaltyPointsDetailFragment
  implements HasViews, BeanHolder, OnViewChangedListener
{

  /**
   * Per-fragment bean map used by getBean and putBean. A class with no entry yields null.
   */
  private final Map<Class<?> , Object> beans_ = new HashMap<>();

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  private View contentView_;

  @Override
  public <T> T getBean(Class<T> clazz) {
    return ((T) beans_.get(clazz));
  }

  @Override
  public <T> void putBean(Class<T> clazz, T bean) {
    beans_.put(clazz, bean);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The superclass gets the first chance to supply a view. Only when it returns null is
    // fragment_loyalty_points_detail inflated, with attachToRoot false because the fragment
    // framework adds the returned view itself.
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (contentView_ == null) {
      contentView_ = inflater.inflate(R.layout.fragment_loyalty_points_detail, container, false);
    }
    return contentView_;
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    View view = contentView_;
    // Null before onCreateView and after onDestroyView, when contentView_ is unset.
    if (view == null) {
      return null;
    }
    return view.findViewById(id);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    mToolbar = ((Toolbar) hasViews.internalFindViewById(R.id.loyalty_points_toolbar));
    mProductImage = ((ImageView) hasViews.internalFindViewById(R.id.product_image));
    mTitle = ((TextView) hasViews.internalFindViewById(R.id.text_title));
    mProductPrice = ((TextView) hasViews.internalFindViewById(R.id.label_new_price));
    mProductOldPrice = ((TextView) hasViews.internalFindViewById(R.id.label_old_price));
    mTextValidity = ((TextView) hasViews.internalFindViewById(R.id.text_validity));
    mPointsNeeded = ((TextView) hasViews.internalFindViewById(R.id.text_loyalty_points));
    mTextDescription = ((TextView) hasViews.internalFindViewById(R.id.text_description));
    mTextDisclaimer = ((TextView) hasViews.internalFindViewById(R.id.text_disclaimer));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The notifier swap brackets both init_ and super.onCreate, so the registration inside init_
    // lands on onViewChangedNotifier_. Afterwards the notifier that was current before is
    // restored.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Fired after the superclass call, when contentView_ is already set. This is what fills the
    // view fields, so they stay null until this point.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Dropping the references lets the old view hierarchy be collected while the fragment instance
    // lives on. onViewChanged binds them again for a new view.
    contentView_ = null;
    mToolbar = null;
    mProductImage = null;
    mTitle = null;
    mProductPrice = null;
    mProductOldPrice = null;
    mTextValidity = null;
    mPointsNeeded = null;
    mTextDescription = null;
    mTextDisclaimer = null;
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Each bean is obtained with the host activity as its context, which is read here during
    // onCreate while the fragment is attached.
    mImageLoader = ImageLoader_.getInstance_(getLifecycleActivity() , this);
    mLoyaltyPointsStringFormatter = LoyaltyPointsStringFormatter_.getInstance_(getLifecycleActivity() , this);
    mCouponWallet = CouponWallet_.getInstance_(getLifecycleActivity());
    mLoyaltyCustomerManager = LoyaltyCustomerManager_.getInstance_(getLifecycleActivity() , this);
    mViewManager = ViewManager_.getInstance_(getLifecycleActivity());
  }

  public static LoyaltyPointsDetailFragment_.FragmentBuilder_ builder() {
    return new LoyaltyPointsDetailFragment_.FragmentBuilder_();
  }

  public static class FragmentBuilder_
    extends FragmentBuilder<LoyaltyPointsDetailFragment_.FragmentBuilder_, LoyaltyPointsDetailFragment>
  {


    @Override
    public LoyaltyPointsDetailFragment build() {
      // Builds the concrete subclass so the binding and bean set-up above run, and returns it as
      // the base type.
      LoyaltyPointsDetailFragment_ fragment_ = new LoyaltyPointsDetailFragment_();
      fragment_.setArguments(args);
      return fragment_;
    }

  }

}
