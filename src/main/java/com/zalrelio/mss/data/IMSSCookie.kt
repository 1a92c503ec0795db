package com.zalrelio.mss.data

import com.schwarz.crystalapi.MapSupport

/**
 * The stored session cookie of the self-scanning back end, as its entity exposes it.
 */
interface IMSSCookie : MapSupport {
    var businessServerSessionId: String?
}
