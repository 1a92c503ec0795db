/*
 * Singleton with no members; its private constructor leaves INSTANCE as the only instance.
 */
package dev.chrisbanes.snapper;

public final class j {
    public static final j INSTANCE = new j();

    private j() {
    }
}
