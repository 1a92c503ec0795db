/*
 * Provides DescriptionValueMapper objects, which need no dependencies. create() always returns the
 * same factory, yet each get() builds a new mapper.
 */
package com.zalrelio.ui.offerbase.valuemappers.common;

import dagger.internal.Factory;

public final class DescriptionValueMapper_Factory implements Factory<DescriptionValueMapper> {
  @Override
  public DescriptionValueMapper get() {
    return newInstance();
  }

  public static DescriptionValueMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DescriptionValueMapper newInstance() {
    return new DescriptionValueMapper();
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes this holder class once, on first access from create(), so the shared
     * factory is created lazily without explicit locking.
     */
    static final DescriptionValueMapper_Factory INSTANCE = new DescriptionValueMapper_Factory();
  }
}
