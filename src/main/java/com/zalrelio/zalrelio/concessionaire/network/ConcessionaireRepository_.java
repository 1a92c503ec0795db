package com.zalrelio.zalrelio.concessionaire.network;

import android.content.Context;

/**
 * AndroidAnnotations bean of ConcessionaireRepository: each getInstance_ call returns a fresh
 * repository holding the given context as its root context.
 */
public final class ConcessionaireRepository_ extends ConcessionaireRepository {
  private Context context_;
  private Object rootFragment_;

  private ConcessionaireRepository_(Context context) {
    context_ = context;
    init_();
  }

  private ConcessionaireRepository_(Context context, Object rootFragment) {
    context_ = context;
    rootFragment_ = rootFragment;
    init_();
  }

  public static ConcessionaireRepository_ getInstance_(Context context) {
    return new ConcessionaireRepository_(context);
  }

  public static ConcessionaireRepository_ getInstance_(Context context, Object rootFragment) {
    return new ConcessionaireRepository_(context, rootFragment);
  }

  private void init_() {
    setContext(context_);
  }
}
