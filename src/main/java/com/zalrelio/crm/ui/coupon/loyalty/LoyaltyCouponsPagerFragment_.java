/*
 * Subclass of LoyaltyCouponsPagerFragment that fills in its launch arguments, helper objects and
 * view lookup. The nested builder packs hideBack, openActivated and selectedCouponType into a
 * Bundle and attaches it to a new instance. In onCreate, init_ copies those arguments into
 * inherited fields and fetches each helper before super.onCreate runs, while this instance's
 * notifier is installed as the current one so the listener registration lands on it. onCreateView
 * keeps the root view for internalFindViewById, onViewCreated fires the notifier so init() runs
 * once views exist, and onDestroyView clears the view reference.
 */
package com.zalrelio.crm.ui.coupon.loyalty;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrelio.common.featureflags.FeaturesManager_;
import com.zalrelio.crm.business.coupons.helper.CouponAnalyticsManager_;
import com.zalrelio.crm.business.customer.LoyaltyPermissionHelper_;
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager_;
import com.zalrelio.crm.ui.coupon.helper.CouponsKeeper_;
import com.zalrelio.crm.ui.coupon.helper.CouponsPositionKeeper_;
import com.zalrelio.crm.ui.coupon.mergedcoupons.SelectedCouponType;
import com.zalrelio.uicore.loading.KLLoadingAnimation_;
import com.zalrelio.uicore.navigation.ViewManager_;
import com.zalrelio.uicore.snackbar.KSnackbarManager_;
import com.zalrelio.uicore.util.ImageLoader_;

import java.util.HashMap;
import java.util.Map;

import zalrelio.com.business.analytics.AnalyticsEventControllerProvider;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoyaltyCouponsPagerFragment_
  extends LoyaltyCouponsPagerFragment
  implements BeanHolder, HasViews, OnViewChangedListener
{

  /**
   * These keys are shared by the builder setters and injectFragmentArguments_, so a value written
   * under one name is read back under the same name.
   */
  public static final String HIDE_BACK_ARG = "hideBack";
  public static final String OPEN_ACTIVATED_ARG = "openActivated";
  public static final String SELECTED_COUPON_TYPE_ARG = "selectedCouponType";
  /**
   * Owned by this fragment: init_ registers the fragment on it while it is the current notifier,
   * and onViewCreated fires it.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  /**
   * Non-null only between onCreateView and onDestroyView; outside that window internalFindViewById
   * returns null.
   */
  private View contentView_;
  /**
   * Per-fragment store keyed by class, so it holds at most one bean per class and a later putBean
   * for the same class replaces the earlier one.
   */
  private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

  public static FragmentBuilder_ builder() {
    return new FragmentBuilder_();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    return contentView_;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Called after super.onViewCreated, so listeners such as onViewChanged below see a fully
    // created view.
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
  public void onViewChanged(HasViews hasViews) {
    // Runs the inherited init() only after the root view exists, so it can safely look up child
    // views.
    init();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The swap must come before init_ so that registerOnViewChangedListener targets this
    // fragment's notifier. The previous notifier is restored afterwards so later registrations
    // elsewhere are not redirected here.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    // Runs before super.onCreate so arguments and helpers are already set when the superclass's
    // onCreate reads them.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Drops the destroyed view so it is not retained and later view lookups return null.
    contentView_ = null;
  }

  private void init_(Bundle savedInstanceState) {
    injectFragmentArguments_();
    // Some helpers receive this fragment as a second argument and others only the activity;
    // getActivity() must already be available, which holds in onCreate.
    adapter = LoyaltyCouponsListPagerAdapter_.getInstance_(getActivity(), this);
    klLoadingAnimation = KLLoadingAnimation_.getInstance_(getActivity());
    loyaltyCustomerManager = LoyaltyCustomerManager_.getInstance_(getActivity(), this);
    couponAnalyticsManager = CouponAnalyticsManager_.getInstance_(getActivity());
    couponsKeeper = CouponsKeeper_.getInstance_(getActivity(), this);
    imageLoader = ImageLoader_.getInstance_(getActivity(), this);
    viewManager = ViewManager_.getInstance_(getActivity());
    couponPositionKeeper = CouponsPositionKeeper_.getInstance_(getActivity());
    featuresManager = FeaturesManager_.getInstance_(getActivity());
    loadingAnimation = KLLoadingAnimation_.getInstance_(getActivity());
    kSnackbarManager = KSnackbarManager_.getInstance_(getActivity());
    // Obtained from a provider rather than a getInstance_ factory like the other helpers.
    analyticsEventController = AnalyticsEventControllerProvider.getController(getActivity());
    loyaltyPermissionHelper = LoyaltyPermissionHelper_.getInstance_(getActivity(), this);
    // Registers on whichever notifier is current, which onCreate has set to
    // onViewChangedNotifier_; calling init_ outside that swap would register elsewhere.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  private void injectFragmentArguments_() {
    Bundle args = getArguments();
    // A fragment built without arguments leaves all three fields at their existing values.
    if (args != null) {
      // Each key is checked first, so an absent key keeps the field's current value instead of
      // overwriting it with false or null.
      if (args.containsKey(HIDE_BACK_ARG)) {
        hideBack = args.getBoolean(HIDE_BACK_ARG);
      }
      if (args.containsKey(OPEN_ACTIVATED_ARG)) {
        openActivated = args.getBoolean(OPEN_ACTIVATED_ARG);
      }
      if (args.containsKey(SELECTED_COUPON_TYPE_ARG)) {
        // A stored value of another type throws ClassCastException here, and a stored null sets
        // the field to null.
        selectedCouponType = ((SelectedCouponType) args.getSerializable(SELECTED_COUPON_TYPE_ARG));
      }
    }
  }

  @SuppressWarnings("unchecked")
  @Override
  public <T> T getBean(Class<T> beanClass) {
    // Returns null for a class that was never put.
    return ((T) beans_.get(beanClass));
  }

  @Override
  public <T> void putBean(Class<T> beanClass, T bean) {
    beans_.put(beanClass, bean);
  }

  /**
   * Each setter writes one entry into the builder's args Bundle and build attaches it. For
   * example, builder().hideBack(true).build() gives arguments holding only hideBack=true, so in
   * onCreate hideBack becomes true while openActivated and selectedCouponType keep their defaults.
   */
  public static class FragmentBuilder_
      extends FragmentBuilder<FragmentBuilder_, LoyaltyCouponsPagerFragment>
  {

    public LoyaltyCouponsPagerFragment build() {
      LoyaltyCouponsPagerFragment_ fragment_ = new LoyaltyCouponsPagerFragment_();
      fragment_.setArguments(args);
      return fragment_;
    }

    public FragmentBuilder_ hideBack(boolean hideBack) {
      args.putBoolean(HIDE_BACK_ARG, hideBack);
      return this;
    }

    public FragmentBuilder_ openActivated(boolean openActivated) {
      args.putBoolean(OPEN_ACTIVATED_ARG, openActivated);
      return this;
    }

    public FragmentBuilder_ selectedCouponType(SelectedCouponType selectedCouponType) {
      args.putSerializable(SELECTED_COUPON_TYPE_ARG, selectedCouponType);
      return this;
    }

  }

}
