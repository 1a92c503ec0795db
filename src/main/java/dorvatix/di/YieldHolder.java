/*
 * Wraps the injection component in a final field assigned by constructor.
 */
package dorvatix.di;

public final class YieldHolder {

    public final DaggerEmobilityComponent component;

    public YieldHolder(DaggerEmobilityComponent component) {
        this.component = component;
    }
}
