/*
 * Holds CouponRowViewModel's class name as the string key, with a typed field keeping that class
 * referenced.
 */
package com.zalrelio.crm.ui.customercard.qr.v2.bottomfragment.couponrow;

public final class CouponRowViewModel_HiltModules_BindsModule_Binds_LazyMapKey {

    public static String lazyClassKeyName = "com.zalrelio.crm.ui.customercard.qr.v2.bottomfragment.couponrow.CouponRowViewModel";

    static CouponRowViewModel keepFieldType;
}
