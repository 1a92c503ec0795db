package com.zalrelio.mss.ui.scanning.selectpackaging;

import com.zalrelio.mss.ui.helper.dialog.MSSelectOptionDialog;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Adds its own one-time injection on top of MSSelectOptionDialog, using the MSSelectPackagingDialog injector.
 */
public abstract class Hilt_MSSelectPackagingDialog extends MSSelectOptionDialog {
  private boolean injected = false;

  Hilt_MSSelectPackagingDialog() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((MSSelectPackagingDialog_GeneratedInjector) generatedComponent()).injectMSSelectPackagingDialog(UnsafeCasts.<MSSelectPackagingDialog>unsafeCast(this));
    }
  }
}
