/*
 * Holds three int constants, each exactly one greater than the one before.
 */
package eu.solratec.schwarz.emobility;

public abstract class LayoutIds {
    public static final int LayoutPrimary = 2131427338;
    public static final int LayoutSecondary = 2131427339;
    public static final int LayoutTertiary = 2131427340;
}
