/*
 * Holds DigitalReceiptsRowViewModel's class name as the binding's string key, with a typed field
 * keeping that class referenced by code.
 */
package com.zalrelio.crm.ui.customercard.qr.v2.bottomfragment.digitalreceiptsrow;

public final class DigitalReceiptsRowViewModel_HiltModules_BindsModule_Binds_LazyMapKey {

    public static String lazyClassKeyName = "com.zalrelio.crm.ui.customercard.qr.v2.bottomfragment.digitalreceiptsrow.DigitalReceiptsRowViewModel";

    static DigitalReceiptsRowViewModel keepFieldType;
}
