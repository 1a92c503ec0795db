/*
 * Hands out UniqueAccountUrlsDataSourceImpl objects, which take no dependencies. create returns
 * one shared factory from the nested holder, while get and newInstance build a new data source on
 * each call.
 */
package eu.solratec.schwarz.payments.data.datasource;

import dagger.internal.Factory;

public final class UniqueAccountUrlsDataSourceImpl_Factory implements Factory<UniqueAccountUrlsDataSourceImpl> {

    @Override
    public UniqueAccountUrlsDataSourceImpl get() {
        return newInstance();
    }

    public static UniqueAccountUrlsDataSourceImpl_Factory create() {
        return UniqueAccountUrlsHolder.instance;
    }

    public static UniqueAccountUrlsDataSourceImpl newInstance() {
        return new UniqueAccountUrlsDataSourceImpl();
    }

    public static abstract class UniqueAccountUrlsHolder {

        /**
         * Initialised once by the JVM when the holder is first used.
         */
        public static final UniqueAccountUrlsDataSourceImpl_Factory instance = new UniqueAccountUrlsDataSourceImpl_Factory();
    }
}
