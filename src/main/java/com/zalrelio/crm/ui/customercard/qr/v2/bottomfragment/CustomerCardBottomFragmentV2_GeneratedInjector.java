/*
 * Declares the single injection entry point that fills a CustomerCardBottomFragmentV2's
 * dependencies.
 */
package com.zalrelio.crm.ui.customercard.qr.v2.bottomfragment;

public interface CustomerCardBottomFragmentV2_GeneratedInjector {
    void injectCustomerCardBottomFragmentV2(CustomerCardBottomFragmentV2 customerCardBottomFragmentV2);
}
