/*
 * Fills an SMPTrackingService's coroutineRestCaller from the context and root fragment, and its
 * factory from the context alone, each through that type's getInstance_. Both constructors and
 * rebind run init_, so rebind swaps the context and replaces both dependencies while rootFragment_
 * keeps its creation-time value, which stays null after the one-argument getInstance_.
 */
package com.zalrelio.crm.business.smp.tracking;

import android.content.Context;

import com.zalrelio.network.rest.CoroutineRestCaller_;
import com.zalrelio.network.rest.RestApiFactory_;

public final class SMPTrackingService_ extends SMPTrackingService {
  private Context context_;

  private Object rootFragment_;

  private SMPTrackingService_(Context context) {
    context_ = context;
    init_();
  }

  public static SMPTrackingService_ getInstance_(Context context) {
    return new SMPTrackingService_(context);
  }

  public static SMPTrackingService_ getInstance_(Context context, Object rootFragment) {
    return new SMPTrackingService_(context, rootFragment);
  }

  private SMPTrackingService_(Context context, Object rootFragment) {
    context_ = context;
    rootFragment_ = rootFragment;
    init_();
  }

  private void init_() {
    coroutineRestCaller = CoroutineRestCaller_.getInstance_(context_, rootFragment_);
    factory = RestApiFactory_.getInstance_(context_);
  }

  public void rebind(Context context) {
    context_ = context;
    init_();
  }
}
