/*
 * Holds DigitalReceiptsRowViewModel's class name as the key-set entry's string key, with a typed
 * field keeping that class referenced.
 */
package com.zalrelio.crm.ui.customercard.qr.v2.bottomfragment.digitalreceiptsrow;

public final class DigitalReceiptsRowViewModel_HiltModules_KeyModule_Provide_LazyMapKey {

    public static String lazyClassKeyName = "com.zalrelio.crm.ui.customercard.qr.v2.bottomfragment.digitalreceiptsrow.DigitalReceiptsRowViewModel";

    static DigitalReceiptsRowViewModel keepFieldType;
}
