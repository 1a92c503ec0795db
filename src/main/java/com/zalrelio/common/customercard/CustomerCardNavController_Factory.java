/*
 * Dagger factory that builds a CustomerCardNavController through its no-argument constructor.
 * create() always returns one shared factory, while get() makes a new controller on each call.
 */
package com.zalrelio.common.customercard;

import dagger.internal.Factory;

/**
 * Factory implementation for CustomerCardNavController.
 */
public final class CustomerCardNavController_Factory implements Factory<CustomerCardNavController> {
    @Override
    public CustomerCardNavController get() {
        return newInstance();
    }

    public static CustomerCardNavController_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static CustomerCardNavController newInstance() {
        return new CustomerCardNavController();
    }

    /**
     * This holder class is only initialized when create() first reads INSTANCE, so JVM class
     * initialization builds the single factory lazily and thread-safely.
     */
    private static final class InstanceHolder {
        static final CustomerCardNavController_Factory INSTANCE = new CustomerCardNavController_Factory();
    }
}
