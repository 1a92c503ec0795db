/*
 * Holds one final reference to the injection component, set once.
 */
package dorvatix.di;

public final class EventHolder {

    public final DaggerEmobilityComponent component;

    public EventHolder(DaggerEmobilityComponent component) {
        this.component = component;
    }
}
