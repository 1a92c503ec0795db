/*
 * Two-state result, VALID or INVALID, with both constants held as Kotlin EnumEntries.
 */
package eu.solratec.schwarz.payments.domain.usecase.enrollment;

public enum EnrollmentValidity {
    VALID,
    INVALID;

    private static final kotlin.enums.EnumEntries<EnrollmentValidity> entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
