/*
 * Extends Throwable directly, so catch (Exception e) blocks do not catch it.
 */
package dorvatix.error;

public final class ParseException2 extends Throwable {
}
