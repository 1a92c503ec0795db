/*
 * Holds one ObserverHandle that is fixed at construction and exposed as a public final field.
 */
package dorvatix.usecase;

public final class ServiceWrapper {

    public final ObserverHandle observer;

    public ServiceWrapper(ObserverHandle observer) {
        this.observer = observer;
    }

}
