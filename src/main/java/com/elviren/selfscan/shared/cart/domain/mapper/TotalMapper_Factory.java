/*
 * Factory for TotalMapper with no dependencies: create() returns a single shared factory, and
 * every get() or newInstance() call produces a new TotalMapper.
 */
package com.elviren.selfscan.shared.cart.domain.mapper;

import dagger.internal.Factory;

public final class TotalMapper_Factory implements Factory<TotalMapper> {

    private static final class InstanceHolder {
        static final TotalMapper_Factory INSTANCE = new TotalMapper_Factory();
    }

    @Override
    public TotalMapper get() {
        return newInstance();
    }

    public static TotalMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static TotalMapper newInstance() {
        return new TotalMapper();
    }
}
