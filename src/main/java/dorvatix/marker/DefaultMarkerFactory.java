/*
 * Dagger factory returning a new DefaultMarker from each get; Holder.INSTANCE shares one factory
 * instance.
 */
package dorvatix.marker;

import dagger.internal.Factory;

public final class DefaultMarkerFactory implements Factory<DefaultMarker> {
  @Override
  public DefaultMarker get() {
    return new DefaultMarker();
  }

  public abstract static class Holder {
    public static final DefaultMarkerFactory INSTANCE = new DefaultMarkerFactory();
  }
}
