/*
 * Keeps the injection component, fixed at construction, for later use.
 */
package dorvatix.di;

public final class WalletHolder {

    public final DaggerEmobilityComponent component;

    public WalletHolder(DaggerEmobilityComponent component) {
        this.component = component;
    }
}
