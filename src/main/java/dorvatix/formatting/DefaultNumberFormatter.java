/*
 * Empty NumberFormatter implementation that adds nothing beyond the interface itself.
 */
package dorvatix.formatting;

public final class DefaultNumberFormatter implements NumberFormatter {
}
