package eu.solratec.schwarz.emobility.requirements;

public interface TextFormatter {
    /**
     * Combines a numeric value with text into one display string.
     */
    String format(float value, String text);
}
