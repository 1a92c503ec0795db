/*
 * Its invoke returns a String and takes no arguments.
 */
package dorvatix.usecase;

public interface NameSupplier {

    String invoke();

}
