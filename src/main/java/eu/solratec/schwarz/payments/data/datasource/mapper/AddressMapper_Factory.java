/*
 * Produces AddressMapper objects without dependencies. create always returns the single holder
 * instance, but get builds a new mapper each time.
 */
package eu.solratec.schwarz.payments.data.datasource.mapper;

import dagger.internal.Factory;

public final class AddressMapper_Factory implements Factory<AddressMapper> {

    @Override
    public AddressMapper get() {
        return newInstance();
    }

    public static AddressMapper_Factory create() {
        return AddressMapperHolder.instance;
    }

    public static AddressMapper newInstance() {
        return new AddressMapper();
    }

    public static abstract class AddressMapperHolder {

        /**
         * Set once when AddressMapperHolder is first initialised.
         */
        public static final AddressMapper_Factory instance = new AddressMapper_Factory();
    }
}
