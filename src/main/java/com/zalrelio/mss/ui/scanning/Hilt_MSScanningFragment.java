package com.zalrelio.mss.ui.scanning;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Adds its own one-time injection on top of MSSBaseScanningFragment, using the MSScanningFragment injector.
 */
public abstract class Hilt_MSScanningFragment extends MSSBaseScanningFragment {
  private boolean injected = false;

  Hilt_MSScanningFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((MSScanningFragment_GeneratedInjector) generatedComponent()).injectMSScanningFragment(UnsafeCasts.<MSScanningFragment>unsafeCast(this));
    }
  }
}
