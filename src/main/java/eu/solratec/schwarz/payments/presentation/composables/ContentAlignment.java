/*
 * Two content alignments; entries holds an EnumEntries list built once from values().
 */
package eu.solratec.schwarz.payments.presentation.composables;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ContentAlignment {
    CENTER,
    BOTTOM;

    private static final EnumEntries<ContentAlignment> entries = EnumEntriesKt.enumEntries(values());
}
