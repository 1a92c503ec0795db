/*
 * Dagger factory for the dependency-free DepositMapper: create() always hands out the one lazily
 * built factory, while get() makes a new mapper on every call.
 */
package com.elviren.selfscan.shared.cart.domain.mapper;

import dagger.internal.Factory;

public final class DepositMapper_Factory implements Factory<DepositMapper> {

    private static final class InstanceHolder {
        static final DepositMapper_Factory INSTANCE = new DepositMapper_Factory();
    }

    @Override
    public DepositMapper get() {
        return newInstance();
    }

    public static DepositMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static DepositMapper newInstance() {
        return new DepositMapper();
    }
}
