/*
 * Three enrollment outcomes, with entries holding the constants in declaration order, built from
 * values().
 */
package eu.solratec.schwarz.payments.presentation.enrollment;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum EnrollmentStatus {
    SUCCESS,
    FAILURE,
    PENDING;

    private static final EnumEntries<EnrollmentStatus> entries = EnumEntriesKt.enumEntries(values());
}
