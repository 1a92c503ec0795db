package com.zalrelio.marketplace.ui.more.legal;

public final class LegalViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal the fully qualified name of LegalViewModel.
   */
  public static String lazyClassKeyName = "com.zalrelio.marketplace.ui.more.legal.LegalViewModel";

  static LegalViewModel keepFieldType;
}
