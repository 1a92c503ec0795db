/*
 * Extends YoutubePlayerActivity with the wiring its annotations ask for: it supplies the snackbar
 * manager, finds the player view after the layout is set, and then runs the parent's init.
 * onCreate briefly installs this instance's OnViewChangedNotifier so that init_ registers the
 * activity with it, then restores the previous notifier and sets the content view. Every
 * setContentView overload notifies listeners, which leads to onViewChanged. A nested builder
 * creates intents that start this activity.
 */
package com.zalrelio.zalrelio.recipe.activities;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.google.android.youtube.player.YouTubePlayerView;
import com.zalrelio.zalrelio.R;
import com.zalrelio.uicore.snackbar.KSnackbarManager_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class YoutubePlayerActivity_ extends YoutubePlayerActivity
    implements BeanHolder, HasViews, OnViewChangedListener {
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  private final Map<Class<?>, Object> beans_ = new HashMap<>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Swapping the static notifier in and back out makes the registration in init_ land on this
    // activity's notifier, and leaves the earlier one in place afterwards.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Called after super.onCreate and after the snackbar manager is assigned. When the
    // view-changed callback then runs init, mSnackbarManager is already set for the failure
    // callback.
    setContentView(R.layout.youtube_player_activity);
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    mSnackbarManager = KSnackbarManager_.getInstance_(this);
  }

  @Override
  public <T> T getBean(Class<T> clazz) {
    // Unchecked cast. Returns null when nothing was stored for the class, and the stored object is
    // assumed to match clazz.
    return (T) beans_.get(clazz);
  }

  @Override
  public <T> void putBean(Class<T> clazz, T bean) {
    beans_.put(clazz, bean);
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

  public static YoutubePlayerActivity_.IntentBuilder_ intent(Context context) {
    return new YoutubePlayerActivity_.IntentBuilder_(context);
  }

  public static YoutubePlayerActivity_.IntentBuilder_ intent(Fragment supportFragment) {
    return new YoutubePlayerActivity_.IntentBuilder_(supportFragment);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // The player must be assigned before init runs, because init uses it to start initialization.
    mYoutubePlayer = (YouTubePlayerView) hasViews.internalFindViewById(R.id.youtubePlayer);
    init();
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return (T) findViewById(id);
  }

  public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {
    private Fragment fragmentSupport_;

    public IntentBuilder_(Context context) {
      super(context, YoutubePlayerActivity_.class);
    }

    public IntentBuilder_(Fragment fragment) {
      super(fragment.getActivity(), YoutubePlayerActivity_.class);
      fragmentSupport_ = fragment;
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // A builder made from a fragment starts through that fragment so the result returns to it.
      // An Activity context uses ActivityCompat with any stored options. Any other context cannot
      // receive results, so the activity is simply started and requestCode goes unused.
      if (fragmentSupport_ != null) {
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
