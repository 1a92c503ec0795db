/*
 * PromotionMapper takes no dependencies, so one factory, held in a lazily initialised nested
 * class, is shared by every caller of create(), and each get() creates a fresh mapper.
 */
package com.elviren.selfscan.shared.cart.domain.mapper;

import dagger.internal.Factory;

public final class PromotionMapper_Factory implements Factory<PromotionMapper> {

    private static final class InstanceHolder {
        static final PromotionMapper_Factory INSTANCE = new PromotionMapper_Factory();
    }

    @Override
    public PromotionMapper get() {
        return newInstance();
    }

    public static PromotionMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static PromotionMapper newInstance() {
        return new PromotionMapper();
    }
}
