/*
 * Keeps the injection component, fixed at construction, for later use.
 */
package dorvatix.di;

public final class AppHolder {

    public final DaggerEmobilityComponent component;

    public AppHolder(DaggerEmobilityComponent component) {
        this.component = component;
    }
}
