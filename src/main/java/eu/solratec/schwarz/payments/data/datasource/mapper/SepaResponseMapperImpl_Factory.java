/*
 * Produces SepaResponseMapperImpl objects without dependencies. create hands back the single
 * holder factory, yet each get or newInstance call constructs a new mapper.
 */
package eu.solratec.schwarz.payments.data.datasource.mapper;

import dagger.internal.Factory;

public final class SepaResponseMapperImpl_Factory implements Factory<SepaResponseMapperImpl> {

    @Override
    public SepaResponseMapperImpl get() {
        return newInstance();
    }

    public static SepaResponseMapperImpl_Factory create() {
        return SepaResponseMapperHolder.instance;
    }

    public static SepaResponseMapperImpl newInstance() {
        return new SepaResponseMapperImpl();
    }

    public static abstract class SepaResponseMapperHolder {

        /**
         * Initialised once, on first use of SepaResponseMapperHolder.
         */
        public static final SepaResponseMapperImpl_Factory instance = new SepaResponseMapperImpl_Factory();
    }
}
