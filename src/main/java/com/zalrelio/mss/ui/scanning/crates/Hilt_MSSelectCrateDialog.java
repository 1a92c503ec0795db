package com.zalrelio.mss.ui.scanning.crates;

import com.zalrelio.mss.ui.helper.dialog.MSSelectOptionDialog;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Adds its own one-time injection on top of MSSelectOptionDialog, using the MSSelectCrateDialog injector.
 */
public abstract class Hilt_MSSelectCrateDialog extends MSSelectOptionDialog {
  private boolean injected = false;

  Hilt_MSSelectCrateDialog() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((MSSelectCrateDialog_GeneratedInjector) generatedComponent()).injectMSSelectCrateDialog(UnsafeCasts.<MSSelectCrateDialog>unsafeCast(this));
    }
  }
}
