/*
 * Supplies a string each time invoke is called, with no arguments.
 */
package dorvatix.chargepoints;

public interface NameSource {
    String invoke();
}
