/*
 * Produces CardResponseMapperImpl objects, which need no dependencies. create returns the shared
 * factory held in the nested holder, and get still constructs a fresh mapper on every call.
 */
package eu.solratec.schwarz.payments.data.datasource.mapper;

import dagger.internal.Factory;

public final class CardResponseMapperImpl_Factory implements Factory<CardResponseMapperImpl> {

    @Override
    public CardResponseMapperImpl get() {
        return newInstance();
    }

    public static CardResponseMapperImpl_Factory create() {
        return CardResponseMapperHolder.instance;
    }

    public static CardResponseMapperImpl newInstance() {
        return new CardResponseMapperImpl();
    }

    public static abstract class CardResponseMapperHolder {

        /**
         * Initialised once, on first use of CardResponseMapperHolder.
         */
        public static final CardResponseMapperImpl_Factory instance = new CardResponseMapperImpl_Factory();
    }
}
