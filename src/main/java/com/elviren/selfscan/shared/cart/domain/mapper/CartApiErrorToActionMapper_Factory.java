/*
 * Factory for the dependency-free CartApiErrorToActionMapper; each get() returns a new mapper.
 */
package com.elviren.selfscan.shared.cart.domain.mapper;

import dagger.internal.Factory;

public final class CartApiErrorToActionMapper_Factory implements Factory<CartApiErrorToActionMapper> {

    /**
     * The JVM initialises this nested holder only when create() first touches it, so the single
     * factory is built lazily.
     */
    private static final class InstanceHolder {
        static final CartApiErrorToActionMapper_Factory INSTANCE = new CartApiErrorToActionMapper_Factory();
    }

    @Override
    public CartApiErrorToActionMapper get() {
        return newInstance();
    }

    public static CartApiErrorToActionMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static CartApiErrorToActionMapper newInstance() {
        return new CartApiErrorToActionMapper();
    }
}
