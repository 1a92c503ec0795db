/*
 * Subclasses KTextWatcherManager only to offer the getInstance_ factories. The constructors just
 * store the context and have no init step, because the manager has no beans to wire.
 */
package com.zalrelio.zalrelio.utils;

import android.content.Context;

/**
 * AndroidAnnotations bean of KTextWatcherManager: each getInstance_ call returns a fresh manager.
 */
public final class KTextWatcherManager_ extends KTextWatcherManager {
  private Context context_;
  private Object rootFragment_;

  private KTextWatcherManager_(Context context) {
    context_ = context;
  }

  /**
   * This overload only records the fragment as well.
   */
  private KTextWatcherManager_(Context context, Object rootFragment) {
    context_ = context;
    rootFragment_ = rootFragment;
  }

  public static KTextWatcherManager_ getInstance_(Context context) {
    return new KTextWatcherManager_(context);
  }

  public static KTextWatcherManager_ getInstance_(Context context, Object rootFragment) {
    return new KTextWatcherManager_(context, rootFragment);
  }
}
