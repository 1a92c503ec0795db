/*
 * Holds one final reference to the injection component, set once.
 */
package dorvatix.di;

public final class ClientHolder {

    public final DaggerEmobilityComponent component;

    public ClientHolder(DaggerEmobilityComponent component) {
        this.component = component;
    }
}
