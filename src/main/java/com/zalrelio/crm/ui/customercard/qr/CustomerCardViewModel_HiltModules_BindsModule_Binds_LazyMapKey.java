/*
 * Holds CustomerCardViewModel's fully qualified name as the lazy class key for BindsModule's map
 * entry.
 */
package com.zalrelio.crm.ui.customercard.qr;

public final class CustomerCardViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String lazyClassKeyName = "com.zalrelio.crm.ui.customercard.qr.CustomerCardViewModel";

    static CustomerCardViewModel keepFieldType;
}
