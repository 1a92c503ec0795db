/*
 * Keeps the injection component, fixed at construction, for later use.
 */
package dorvatix.di;

public final class GatewayHolder {

    public final DaggerEmobilityComponent component;

    public GatewayHolder(DaggerEmobilityComponent component) {
        this.component = component;
    }
}
