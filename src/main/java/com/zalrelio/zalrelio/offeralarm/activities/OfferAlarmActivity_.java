/*
 * Extends OfferAlarmActivity to wire in its fields and view callbacks. onCreate sets the
 * ViewManager bean, runs the parent onCreate under this activity's own view notifier, and then
 * inflates activity_offer_alarm. Each setContentView overload tells that notifier the views
 * changed, so listeners registered during creation can look up views. The bean map stores and
 * returns objects keyed by class. The nested IntentBuilder_ builds intents for this class and
 * starts it from a fragment, an activity or any other context.
 */
package com.zalrelio.zalrelio.offeralarm.activities;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.zalrelio.zalrelio.R;
import com.zalrelio.uicore.navigation.ViewManager_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OfferAlarmActivity_ extends OfferAlarmActivity
    implements BeanHolder, HasViews {

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  private final Map<Class<?>, Object> beans_ = new HashMap< >();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Swapping in this activity's notifier before init_ and super.onCreate means listeners
    // registered there attach to this activity. The previous notifier is restored afterwards.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    // Runs before super.onCreate so mViewManager is already set before any parent code can use it.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // The layout is set after the notifier is restored, but notifyViewChanged still goes to this
    // activity's own notifier field.
    setContentView(R.layout.activity_offer_alarm);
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

  private void init_(Bundle savedInstanceState) {
    mViewManager = ViewManager_.getInstance_(this);
  }

  @Override
  public <T> T getBean(Class<T> beanClass) {
    // Unchecked cast that returns null for any class that was never stored with putBean.
    return ((T) beans_.get(beanClass));
  }

  @Override
  public <T> void putBean(Class<T> beanClass, T bean) {
    beans_.put(beanClass, bean);
  }

  public static OfferAlarmActivity_.IntentBuilder_ intent(Context context) {
    return new OfferAlarmActivity_.IntentBuilder_(context);
  }

  public static OfferAlarmActivity_.IntentBuilder_ intent(Fragment fragment) {
    return new OfferAlarmActivity_.IntentBuilder_(fragment);
  }

  @SuppressWarnings("unchecked")
@Override
  public <T extends View> T internalFindViewById(int id) {
    return ((T) findViewById(id));
  }

  public static class IntentBuilder_
      extends ActivityIntentBuilder<OfferAlarmActivity_.IntentBuilder_> {

    private Fragment fragmentSupport_;

    public IntentBuilder_(Context context) {
      super(context, OfferAlarmActivity_.class);
    }

    public IntentBuilder_(Fragment fragment) {
      super(fragment.getActivity(), OfferAlarmActivity_.class);
      fragmentSupport_ = fragment;
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // A builder made from a fragment sends the result to that fragment. Otherwise an Activity
      // context starts for a result with any options set. Any other context starts the activity
      // plainly, and requestCode is ignored.
      if (fragmentSupport_!= null) {
        fragmentSupport_.startActivityForResult(intent, requestCode);
      } else {
        if (context instanceof Activity) {
          Activity activity = ((Activity) context);
          ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
        } else {
          context.startActivity(intent);
        }
      }
      return new PostActivityStarter(context);
    }

  }

}
