/*
 * Creates PersonalisedOfferPersister objects and fills their cblPersistenceManager from the
 * context given. No instance is shared: each getInstance_ call constructs a new one. init_ runs
 * from both constructors and from rebind, so a new context always brings a newly fetched manager.
 * The stored root fragment is not read in this code.
 */
package com.zalrelio.zalrelio.offer.personalisedOffer.persister;

import android.content.Context;

import com.zalrelio.common.cbl.persistence.CblPersistenceManager_;


public final class PersonalisedOfferPersister_
    extends PersonalisedOfferPersister
{

    private Context context_;
    private Object rootFragment_;

    private PersonalisedOfferPersister_(Context context) {
        context_ = context;
        init_();
    }

    public static PersonalisedOfferPersister_ getInstance_(Context context) {
        return new PersonalisedOfferPersister_(context);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public static PersonalisedOfferPersister_ getInstance_(Context context, Object rootFragment) {
        return new PersonalisedOfferPersister_(context, rootFragment);
    }

    private PersonalisedOfferPersister_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    private void init_() {
        cblPersistenceManager = CblPersistenceManager_.getInstance_(context_);

    }

}
