/*
 * Lazily creates one process-wide FirebasePerformanceManager_ bound to the application context,
 * then fills its remote logger, date provider and performance module fields before running
 * afterInject.
 */
package com.zalrelio.common.performance;

import android.content.Context;

import com.zalrelio.util.DateProvider_;
import com.zalrelio.util.logging.RemoteLogger_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FirebasePerformanceManager_ extends FirebasePerformanceManager {
   private static FirebasePerformanceManager_ instance_;
   private Context context_;
   private Object rootFragment_;

   private FirebasePerformanceManager_(Context context) {
      this.context_ = context;
   }

   private FirebasePerformanceManager_(Context context, Object rootFragment) {
      this.context_ = context;
      this.rootFragment_ = rootFragment;
   }

   public static FirebasePerformanceManager_ getInstance_(Context context) {
      if(instance_ == null) {
         // Detaches the current view-change notifier while dependencies are built and restores it
         // afterwards, so nothing created during init_ is tied to whichever notifier was active.
         OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier((OnViewChangedNotifier)null);
         instance_ = new FirebasePerformanceManager_(context.getApplicationContext());
         instance_.init_();
         OnViewChangedNotifier.replaceNotifier(previousNotifier);
      }

      return instance_;
   }

   private void init_() {
      this.remoteLogger = RemoteLogger_.getInstance_(this.context_);
      // rootFragment_ stays null for this singleton because only the context constructor is used,
      // so both helpers receive a null root fragment.
      this.dateProvider = DateProvider_.getInstance_(this.context_, this.rootFragment_);
      this.performanceAAModule = PerformanceAAModule_.getInstance_(this.context_, this.rootFragment_);
      // Runs last, so afterInject sees every injected field already set.
      this.afterInject();
   }
}
