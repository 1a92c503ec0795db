/*
 * Turns a float amount together with a text argument into one formatted string.
 */
package eu.solratec.schwarz.emobility.requirements;

public interface SchwarzEmobCurrencyFormatter {
    String format(float value, String text);
}
