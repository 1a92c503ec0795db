/*
 * Keeps the injection component, fixed at construction, for later use.
 */
package dorvatix.di;

public final class TokenHolder {

    public final DaggerEmobilityComponent component;

    public TokenHolder(DaggerEmobilityComponent component) {
        this.component = component;
    }
}
