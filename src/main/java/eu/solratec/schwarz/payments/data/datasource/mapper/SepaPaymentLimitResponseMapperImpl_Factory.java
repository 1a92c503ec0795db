package eu.solratec.schwarz.payments.data.datasource.mapper;

import dagger.internal.Factory;

/**
 * Produces SepaPaymentLimitResponseMapperImpl objects, which take no constructor arguments. create
 * returns one shared factory from the nested holder, while get and newInstance create a new mapper
 * each time.
 */
public final class SepaPaymentLimitResponseMapperImpl_Factory implements Factory<SepaPaymentLimitResponseMapperImpl> {

    @Override
    public SepaPaymentLimitResponseMapperImpl get() {
        return newInstance();
    }

    public static SepaPaymentLimitResponseMapperImpl_Factory create() {
        return SepaPaymentLimitHolder.instance;
    }

    public static SepaPaymentLimitResponseMapperImpl newInstance() {
        return new SepaPaymentLimitResponseMapperImpl();
    }

    public static abstract class SepaPaymentLimitHolder {

        /**
         * Created once, when SepaPaymentLimitHolder is first initialised.
         */
        public static final SepaPaymentLimitResponseMapperImpl_Factory instance = new SepaPaymentLimitResponseMapperImpl_Factory();
    }
}
