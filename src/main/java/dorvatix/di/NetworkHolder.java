/*
 * Keeps the injection component, fixed at construction, for later use.
 */
package dorvatix.di;

public final class NetworkHolder {

    public final DaggerEmobilityComponent component;

    public NetworkHolder(DaggerEmobilityComponent component) {
        this.component = component;
    }
}
