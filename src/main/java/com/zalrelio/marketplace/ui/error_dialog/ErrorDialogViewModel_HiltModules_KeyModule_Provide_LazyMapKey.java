package com.zalrelio.marketplace.ui.error_dialog;

public final class ErrorDialogViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal the fully qualified name of ErrorDialogViewModel.
   */
  public static String lazyClassKeyName = "com.zalrelio.marketplace.ui.error_dialog.ErrorDialogViewModel";

  static ErrorDialogViewModel keepFieldType;
}
