package com.zalrelio.marketplace.persistence

import com.zalrelio.marketplace.persistence.dto.Cookie
import com.zalrelio.marketplace.persistence.dto.CookieEntity
import com.zalrelio.util.DateFormatter
import java.util.Calendar
import java.util.Locale

/**
 * Manager of raw cookie with special methods that parse relevant information,
 * such as max-age or session id and store it into persistent storage.
 *
 *
 * This class is meant to be used as a singleton through [instance].
 *
 *
 * User of this class may put the whole cookie as is, manager parses it to get the relevant
 * information and stores them as separate properties. On obtaining, the cookie is constructed
 * from the separate properties and can be used as Cookie header.
 */
class SessionIdPersister(private val cookieEntity: CookieEntity) {
    private var dateFormatter: DateFormatter = DateFormatter()

    /**
     * This method parses the given cookie and stores sessionid and
     * maxage in persistent storage for later use.
     *
     * @param cookie is a new value of a cookie
     */
    fun put(cookie: String) {
        // Both values are parsed before taking the lock, so only the write to the entity is
        // serialized; a cookie with no ALTSESSID attribute leaves the stored session untouched.
        val sessionId = extractSessionId(cookie)
        val maxAge = extractMaxAge(cookie)
        if (sessionId != null) {
            synchronized(LOCK) {
                cookieEntity.sessionid = sessionId
                // Max-Age is seconds from now, so it is turned into an absolute timestamp, e.g.
                // 3600 gives the current time plus one hour. An absent or empty value stores the
                // default date; a non-numeric value throws NumberFormatException before save().
                cookieEntity.maxage = if (maxAge != null && !maxAge.isEmpty()) parseDate(Integer.parseInt(maxAge)) else Cookie.DEFAULT_DATE_STRING
                cookieEntity.save()
            }
        }
    }

    /**
     * Obtains merged sessionId and api_sessionID cookie that can be used immediately in HTTP Cookie header
     *
     * @return sessionId and api_sessionID in the format `ALTSESSID=<value>;api_ALTSESSID=<value>;Secure`
     * or an empty string if sessionid not read.
     */
    val sessionCookie: String
        get() {
            val id = cookieEntity.sessionid
            // The same id is sent under both cookie names; with no stored id the header value is
            // empty rather than partial.
            return if (id != null) ALT_SESS_ID_PREFIX + EQUAL_SIGN + id + SEPARATOR + API_ALTSESSID_PREFIX + EQUAL_SIGN + id + SEPARATOR + "Secure" else ""
        }

    /**
     * Clearing both fields in pending changes and saving removes the keys from the stored
     * document, because toMap() drops null-valued changes.
     */
    fun deleteCookie(): CookieEntity {
        synchronized(LOCK) {
            cookieEntity.sessionid = null
            cookieEntity.maxage = null
            cookieEntity.save()
            return cookieEntity
        }
    }

    private fun extractMaxAge(cookie: String): String? {
        val properties = cookie.split(SEPARATOR).map { it.trim() }
        // Matching is by prefix and case-sensitive, so "max-age" is not found, and the first
        // matching attribute wins.
        val maxAgePair = properties.find { it.startsWith(MAX_AGE_PREFIX) }
        return maxAgePair?.substringAfter(EQUAL_SIGN)?.trim()
    }

    private fun extractSessionId(cookie: String): String? {
        val properties = cookie.split(SEPARATOR).map { it.trim() }
        // Prefix matching also accepts "api_ALTSESSID"? No: that starts with "api_", so only
        // attributes beginning with ALTSESSID match, including any longer name with that prefix.
        return properties.find { property -> property.startsWith(ALT_SESS_ID_PREFIX) }
                ?.substringAfter(EQUAL_SIGN)
                ?.trim()
    }

    private fun parseDate(maxAge: Int): String {
        val date = Calendar.getInstance(Locale.getDefault())
        date.add(Calendar.SECOND, maxAge)
        // The formatter instance is shared across threads, so formatting is serialized on its own
        // lock, separate from LOCK.
        synchronized(FORMATTER_LOCK) { return dateFormatter.format(date.time) }
    }

    companion object {

        private val LOCK = Any()
        private val FORMATTER_LOCK = Any()

        private const val ALT_SESS_ID_PREFIX = "ALTSESSID"
        private const val API_ALTSESSID_PREFIX = "api_ALTSESSID"
        private const val MAX_AGE_PREFIX = "Max-Age"
        private const val SEPARATOR = ";"
        private const val EQUAL_SIGN = "="

        @Volatile private var cachedInstance: SessionIdPersister? = null
        val instance: SessionIdPersister
            get() {
                // Double-checked locking; the @Volatile field makes the instance written inside
                // the lock visible to readers that skip it.
                if (cachedInstance == null) {
                    synchronized(this) {
                        if (cachedInstance == null) {
                            cachedInstance = SessionIdPersister(CookieEntity.create("mp_session"))
                        }
                    }
                }
                return cachedInstance as SessionIdPersister
            }
    }


}
