/*
 * Holds one final reference to the injection component, set once.
 */
package dorvatix.di;

public final class RepositoryHolder {

    public final DaggerEmobilityComponent component;

    public RepositoryHolder(DaggerEmobilityComponent component) {
        this.component = component;
    }
}
