/*
 * Keeps the injection component, fixed at construction, for later use.
 */
package dorvatix.di;

public final class ZoneHolder {

    public final DaggerEmobilityComponent component;

    public ZoneHolder(DaggerEmobilityComponent component) {
        this.component = component;
    }
}
