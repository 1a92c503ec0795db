/*
 * Holds one final reference to the injection component, set once.
 */
package dorvatix.di;

public final class OptionsHolder {

    public final DaggerEmobilityComponent component;

    public OptionsHolder(DaggerEmobilityComponent component) {
        this.component = component;
    }
}
