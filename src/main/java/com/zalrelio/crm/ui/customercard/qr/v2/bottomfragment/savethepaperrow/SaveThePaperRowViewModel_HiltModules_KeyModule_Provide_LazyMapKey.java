/*
 * Holds a SaveThePaperRowViewModel field and the class's full name, which KeyModule's lazy class
 * key is resolved by.
 */
package com.zalrelio.crm.ui.customercard.qr.v2.bottomfragment.savethepaperrow;

public final class SaveThePaperRowViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SaveThePaperRowViewModel keepFieldType;

  public static String lazyClassKeyName = "com.zalrelio.crm.ui.customercard.qr.v2.bottomfragment.savethepaperrow.SaveThePaperRowViewModel";
}
