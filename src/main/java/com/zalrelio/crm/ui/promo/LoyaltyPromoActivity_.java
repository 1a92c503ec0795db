/*
 * Subclasses LoyaltyPromoActivity so that its loyalty-information manager and image loader are set
 * before the parent's onCreate runs, and so that view listeners are notified whenever a content
 * view is set. onCreate makes this instance's OnViewChangedNotifier the current one while the
 * fields are filled and the parent is created, then restores the earlier notifier. Each
 * setContentView overload calls the parent first and then notifies, so lookups through
 * internalFindViewById see the new views. The static intent methods return a builder that targets
 * this class and starts it from a Context or a support Fragment.
 */
package com.zalrelio.crm.ui.promo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.zalrelio.crm.business.loyaltyinfo.LoyaltyInformationManager_;
import com.zalrelio.uicore.util.ImageLoader_;

import java.util.HashMap;
import java.util.Map;

import zalrelio.com.business.analytics.annotation.AnalyticsPage;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AnalyticsPage(
    pageType = "Loyalty Promotion",
    pageName = "loyalty_home_content_detail",
    featureType = "Loyalty")
@SuppressLint("Registered")
public final class LoyaltyPromoActivity_
    extends com.zalrelio.crm.ui.promo.LoyaltyPromoActivity
    implements HasViews, BeanHolder {

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The notifier swap covers both init_ and super.onCreate, so anything that registers during
    // parent creation lands on this instance's notifier; restoring the earlier one afterwards
    // keeps nested swaps intact.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  private void init_(Bundle savedInstanceState) {
    // Filled before super.onCreate, so the parent's onCreate can already use both fields.
    loyaltyInformationManager = LoyaltyInformationManager_.getInstance_(this);
    imageLoader = ImageLoader_.getInstance_(this, null);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public <T> T getBean(Class<T> clazz) {
    // Returns null when no bean was put under that exact class key; keys are not matched by
    // subtype.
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
    return ((T) findViewById(id));
  }

  public static IntentBuilder_ intent(Context context) {
    return new IntentBuilder_(context);
  }

  public static IntentBuilder_ intent(Fragment supportFragment) {
    return new IntentBuilder_(supportFragment);
  }

  public static class IntentBuilder_
      extends ActivityIntentBuilder<IntentBuilder_> {

    private Fragment fragmentSupport_;

    public IntentBuilder_(Context context) {
      super(context, com.zalrelio.crm.ui.promo.LoyaltyPromoActivity_.class);
    }

    public IntentBuilder_(Fragment fragment) {
      // fragment.getActivity() becomes the builder's context, so it is null if the fragment is not
      // attached to an activity.
      super(fragment.getActivity(), com.zalrelio.crm.ui.promo.LoyaltyPromoActivity_.class);
      fragmentSupport_ = fragment;
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // A fragment start routes the result back to the fragment, and an Activity context goes
      // through ActivityCompat with any options set. Any other context starts the activity
      // plainly, with no request code and no result.
      if (fragmentSupport_!= null) {
        fragmentSupport_.startActivityForResult(intent, requestCode);
      } else {
        if (context instanceof Activity) {
          ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
        } else {
          context.startActivity(intent);
        }
      }
      return new PostActivityStarter(context);
    }

  }

}
