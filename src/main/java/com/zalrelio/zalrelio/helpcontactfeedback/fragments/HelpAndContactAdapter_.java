/*
 * Instantiates HelpAndContactAdapter through two private constructors, reachable only by the
 * static getInstance_ factories. Alongside the adapter's own context, it keeps the context and an
 * optional root fragment.
 */
package com.zalrelio.zalrelio.helpcontactfeedback.fragments;

import android.content.Context;

/**
 * AndroidAnnotations bean of HelpAndContactAdapter: each getInstance_ call returns a fresh adapter.
 */
public final class HelpAndContactAdapter_ extends HelpAndContactAdapter {
  private Context context_;
  /**
   * Stays null when the adapter is built with the one-argument factory.
   */
  private Object rootFragment_;

  private HelpAndContactAdapter_(Context context) {
    super(context);
    context_ = context;
  }

  private HelpAndContactAdapter_(Context context, Object rootFragment) {
    super(context);
    context_ = context;
    rootFragment_ = rootFragment;
  }

  public static HelpAndContactAdapter_ getInstance_(Context context) {
    return new HelpAndContactAdapter_(context);
  }

  public static HelpAndContactAdapter_ getInstance_(Context context, Object rootFragment) {
    return new HelpAndContactAdapter_(context, rootFragment);
  }
}
