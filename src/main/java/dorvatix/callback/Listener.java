/*
 * Empty listener marker interface; it declares no methods to implement.
 */
package dorvatix.callback;

public interface Listener {}
