/*
 * Fills an SMPTrackingRepository's smpService and dispatcherHelper by calling those types' own
 * getInstance_ factories with the stored context and root fragment. Both constructors and rebind
 * end in init_, so rebind swaps the context and rebuilds both dependencies while keeping the
 * rootFragment_ given at creation.
 */
package com.zalrelio.crm.business.smp.tracking;

import android.content.Context;

import com.zalrelio.common.coroutine.DispatcherHelper_;

public final class SMPTrackingRepository_ extends SMPTrackingRepository {
  private Context context_;

  /**
   * Stays null when built through the one-argument getInstance_, and init_ then passes that null
   * on to both dependency factories.
   */
  private Object rootFragment_;

  private SMPTrackingRepository_(Context context) {
    context_ = context;
    init_();
  }

  public static SMPTrackingRepository_ getInstance_(Context context) {
    return new SMPTrackingRepository_(context);
  }

  public static SMPTrackingRepository_ getInstance_(Context context, Object rootFragment) {
    return new SMPTrackingRepository_(context, rootFragment);
  }

  private SMPTrackingRepository_(Context context, Object rootFragment) {
    context_ = context;
    rootFragment_ = rootFragment;
    init_();
  }

  private void init_() {
    smpService = SMPTrackingService_.getInstance_(context_, rootFragment_);
    dispatcherHelper = DispatcherHelper_.getInstance_(context_, rootFragment_);
  }

  public void rebind(Context context) {
    context_ = context;
    init_();
  }
}
