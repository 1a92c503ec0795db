/*
 * Keeps the injection component, fixed at construction, for later use.
 */
package dorvatix.di;

public final class DataHolder {

    public final DaggerEmobilityComponent component;

    public DataHolder(DaggerEmobilityComponent component) {
        this.component = component;
    }
}
