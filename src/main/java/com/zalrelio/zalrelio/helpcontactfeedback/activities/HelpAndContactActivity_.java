/*
 * Concrete activity that runs the help screen. It fills the inherited view manager, then runs the
 * parent's creation with its own view-change notifier installed. After that it sets the layout and
 * tells the notifier the views exist. It also keeps a class-keyed bean store and offers intent
 * builders that start this activity from a context or a support fragment, with or without a
 * request code.
 */
package com.zalrelio.zalrelio.helpcontactfeedback.activities;

import android.annotation.SuppressLint;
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

@SuppressLint("Registered")
public final class HelpAndContactActivity_ extends HelpAndContactActivity
    implements BeanHolder, HasViews {

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The notifier is swapped in only around init_ and super.onCreate, so listeners registered
    // during that window attach to this activity's notifier. Afterwards the earlier notifier goes
    // back into the shared slot.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier( previousNotifier);
    // The layout is set after the notifier is restored; the override below then calls
    // notifyViewChanged, and from then on internalFindViewById can find the layout's views.
    setContentView(R.layout.activity_help_and_contact);
  }

  private void init_(Bundle savedInstanceState) {
    // Must run before super.onCreate so the parent's onResume finds the field set.
    mViewManager = ViewManager_.getInstance_(this);
  }

  /**
   * Backing store for BeanHolder; getBean returns null for any class never passed to putBean.
   */
  private final Map<Class<?>, Object> beans_ = new HashMap<>();

  @SuppressWarnings("unchecked")
  public <T> T getBean(Class<T> clazz) {
    return (T) beans_.get(clazz);
  }

  @SuppressWarnings("unchecked")
  public <T extends android.view.View> T internalFindViewById(int id) {
    return (T) findViewById(id);
  }

  public static IntentBuilder_ intent(Context context) {
    return new IntentBuilder_(context);
  }

  public static IntentBuilder_ intent(Fragment supportFragment) {
    return new IntentBuilder_(supportFragment);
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
  public <T> void putBean(Class<T> beanClass, T bean) {
    beans_.put(beanClass, bean);
  }

  public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {

    private Fragment fragmentSupport_;

    public IntentBuilder_(Context context) {
      super(context, HelpAndContactActivity_.class);
    }

    public IntentBuilder_(Fragment fragment) {
      // The fragment's host activity becomes the context, and the fragment is kept so
      // startForResult can send the result back to it.
      super(fragment.getActivity(), HelpAndContactActivity_.class);
      fragmentSupport_ = fragment;
    }

    /**
     * Picks the start path. With a fragment, the result returns to that fragment. Otherwise an
     * Activity context starts through ActivityCompat with the last options. Any other context can
     * only call startActivity, so the requestCode is dropped and no result comes back.
     */
    @Override
    public PostActivityStarter startForResult(int requestCode) {
      if (fragmentSupport_ != null) {
        fragmentSupport_.startActivityForResult(intent, requestCode);
      } else {
        if (context instanceof Activity) {
          Activity activity = (Activity) context;
          ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
        } else {
          context.startActivity(intent);
        }
      }
      return new PostActivityStarter(context);
    }

  }

}
