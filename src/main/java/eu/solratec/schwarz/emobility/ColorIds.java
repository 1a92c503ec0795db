/*
 * Holds colour resource ids; each value is an id, so reading the actual colour needs a Context,
 * for example through ContextCompat.getColor.
 */
package eu.solratec.schwarz.emobility;

public abstract class ColorIds {
    /**
     * Colours of the SDK's views (values/emobility_colors.xml).
     */
    public static final int snackbar_text = R.color.schwarz_emob_snackbar_text;
    public static final int balloonText = R.color.schwarz_emob_balloon_text;
    public static final int bkg_main = R.color.schwarz_emob_bkg_main;
    public static final int processingLabel = R.color.schwarz_emob_processing_label;
    public static final int colorId = R.color.schwarz_emob_viewfinder;
}
