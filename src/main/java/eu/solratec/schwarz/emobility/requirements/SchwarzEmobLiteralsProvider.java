/*
 * Returns the text for a key and accepts optional extra arguments.
 */
package eu.solratec.schwarz.emobility.requirements;

public interface SchwarzEmobLiteralsProvider {
    String get(String key, Object... args);
}
