package com.zalrelio.mss.ui.scanning;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Adds its own one-time injection on top of MSScanningFragment, using the MSSEoTScanningFragment injector.
 */
public abstract class Hilt_MSSEoTScanningFragment extends MSScanningFragment {
  private boolean injected = false;

  Hilt_MSSEoTScanningFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((MSSEoTScanningFragment_GeneratedInjector) generatedComponent()).injectMSSEoTScanningFragment(UnsafeCasts.<MSSEoTScanningFragment>unsafeCast(this));
    }
  }
}
