/*
 * Holds one final reference to the injection component, set once.
 */
package dorvatix.di;

public final class KeyHolder {

    public final DaggerEmobilityComponent component;

    public KeyHolder(DaggerEmobilityComponent component) {
        this.component = component;
    }
}
