/*
 * Holds one final reference to the injection component, set once.
 */
package dorvatix.di;

public final class HandlerHolder {

    public final DaggerEmobilityComponent component;

    public HandlerHolder(DaggerEmobilityComponent component) {
        this.component = component;
    }
}
