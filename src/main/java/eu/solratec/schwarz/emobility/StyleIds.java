/*
 * Holds three int constants; the first two are adjacent values and the third lies further on.
 */
package eu.solratec.schwarz.emobility;

public abstract class StyleIds {
    public static final int StylePrimary = 2132084053;
    public static final int StyleSecondary = 2132084054;
    public static final int StyleTertiary = 2132084085;
}
