/*
 * Wraps PerformanceAAModule with the context and optional root fragment it was built from; each
 * getInstance_ call returns a new object rather than a shared one.
 */
package com.zalrelio.common.performance;

import android.content.Context;

public final class PerformanceAAModule_ extends PerformanceAAModule {
   private Context context_;
   private Object rootFragment_;

   private PerformanceAAModule_(Context context) {
      this.context_ = context;
      this.init_();
   }

   public static PerformanceAAModule_ getInstance_(Context context) {
      return new PerformanceAAModule_(context);
   }

   public static PerformanceAAModule_ getInstance_(Context context, Object rootFragment) {
      return new PerformanceAAModule_(context, rootFragment);
   }

   private PerformanceAAModule_(Context context, Object rootFragment) {
      this.context_ = context;
      this.rootFragment_ = rootFragment;
      this.init_();
   }

   /**
    * Empty, so the constructors and rebind only store the context; rebind replaces the context and
    * then reruns this hook.
    */
   private void init_() {
   }

   public void rebind(Context context) {
      this.context_ = context;
      this.init_();
   }
}
