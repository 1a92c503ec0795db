/*
 * Creates the partner-benefits list adapter with a context and, optionally, an owning fragment,
 * then copies that context into the superclass's context field so the adapter can use it. rebind
 * lets an existing instance switch to a new context.
 */
package com.zalrelio.crm.ui.partnerbenefit.partnercoupon;

import android.content.Context;

public final class PartnerBenefitsListAdapter_
        extends PartnerBenefitsListAdapter {

    private Context adapterContext;
    private Object rootFragment;

    private PartnerBenefitsListAdapter_(Context context) {
        adapterContext = context;
        init_();
    }

    /**
     * Each call builds a new adapter; nothing is cached or shared between calls.
     */
    public static PartnerBenefitsListAdapter_ getInstance_(Context context) {
        return new PartnerBenefitsListAdapter_(context);
    }

    public void rebind(Context context) {
        adapterContext = context;
        init_();
    }

    private PartnerBenefitsListAdapter_(Context context, Object rootFragment) {
        adapterContext = context;
        this.rootFragment = rootFragment;
        init_();
    }

    public static PartnerBenefitsListAdapter_ getInstance_(Context context, Object rootFragment) {
        return new PartnerBenefitsListAdapter_(context, rootFragment);
    }

    private void init_() {
        context = adapterContext;
    }
}
