/*
 * Declares a final class with no members; it cannot be subclassed.
 */
package dorvatix.time;

public final class Timestamps {
}
