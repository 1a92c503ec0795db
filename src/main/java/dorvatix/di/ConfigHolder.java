/*
 * Wraps the injection component in a final field assigned by constructor.
 */
package dorvatix.di;

public final class ConfigHolder {

    public final DaggerEmobilityComponent component;

    public ConfigHolder(DaggerEmobilityComponent component) {
        this.component = component;
    }
}
