/*
 * Dagger factory for EditAddressUrlBuilderImpl, which needs no dependencies: get() and
 * newInstance() build a new instance per call, while create() hands out the single factory held in
 * SingletonHolder.
 */
package eu.solratec.schwarz.payments.data.datasource;

import dagger.internal.Factory;

public final class NoArgDataSourceFactory implements Factory<EditAddressUrlBuilderImpl> {
  @Override
  public EditAddressUrlBuilderImpl get() {
    return newInstance();
  }

  public static NoArgDataSourceFactory create() {
    return SingletonHolder.INSTANCE;
  }

  public static EditAddressUrlBuilderImpl newInstance() {
    return new EditAddressUrlBuilderImpl();
  }

  public abstract static class SingletonHolder {
    public static final NoArgDataSourceFactory INSTANCE = new NoArgDataSourceFactory();
  }
}
