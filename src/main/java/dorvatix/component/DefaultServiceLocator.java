/*
 * Abstract subclass that adds nothing, so all 26 ServiceLocator getters stay abstract.
 */
package dorvatix.component;

public abstract class DefaultServiceLocator extends ServiceLocator {
}
