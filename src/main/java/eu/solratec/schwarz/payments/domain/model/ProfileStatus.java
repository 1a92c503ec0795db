/*
 * Four profile states named in PascalCase; entries wraps values() as EnumEntries.
 */
package eu.solratec.schwarz.payments.domain.model;

public enum ProfileStatus {
    Valid,
    Invalid,
    ProfileDeleted,
    ProfileBlocked;

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
