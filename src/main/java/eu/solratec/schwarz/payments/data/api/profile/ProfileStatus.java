/*
 * Profile setup states, Configured, NotConfigured or Blocked, mapped by Moshi through matching
 * @Json names; the static block builds entries from values() once.
 */
package eu.solratec.schwarz.payments.data.api.profile;

import com.squareup.moshi.Json;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ProfileStatus {
    @Json(name = "Configured") Configured,
    @Json(name = "NotConfigured") NotConfigured,
    @Json(name = "Blocked") Blocked;

    private static final EnumEntries<ProfileStatus> entries;

    private ProfileStatus(){}

    static {
        ProfileStatus[] arrValues= values();
        entries = EnumEntriesKt.enumEntries(arrValues);
    }
}
