/*
 * Holds CustomerCardViewModel's fully qualified name as the lazy class key for KeyModule's key-set
 * entry.
 */
package com.zalrelio.crm.ui.customercard.qr;

public final class CustomerCardViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "com.zalrelio.crm.ui.customercard.qr.CustomerCardViewModel";

    static CustomerCardViewModel keepFieldType;
}
