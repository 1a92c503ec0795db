/*
 * Wraps the injection component in a final field assigned by constructor.
 */
package dorvatix.di;

public final class FlowHolder {

    public final DaggerEmobilityComponent component;

    public FlowHolder(DaggerEmobilityComponent component) {
        this.component = component;
    }
}
