/*
 * Reads a stored notice's expiry limits from JSON and decides whether it has expired, either by a
 * time limit in seconds or by how many times it has been fetched. A value of 0 for either limit
 * turns that check off, and either limit alone is enough to expire the notice.
 */
package at.privatra.sdk.token;

import org.json.JSONException;
import org.json.JSONObject;

final class ExpiringNotice {

    private long expiresOn;
    private int expiresAfter;
    private int fetched;


    protected ExpiringNotice(JSONObject json) throws JSONException {

        json.optString("url");
        json.optString("target");
        json.optString("message");
        json.optString("bg_color");
        json.optString("color");

        json.optString("icon_url").equalsIgnoreCase("null");

        json.optString("icon_data").equalsIgnoreCase("null");

        try {
            this.expiresOn = json.getLong("expires_on");
        } catch (JSONException e) {
            this.expiresOn = 0;
        }

        try {
            this.expiresAfter = json.getInt("expires_after");
        } catch (JSONException e) {
            this.expiresAfter = 0;
        }

        // fetched is required; a missing key throws JSONException out of the constructor, while
        // both limits default to 0.
        this.fetched = json.getInt("fetched");
    }

    protected int getFetched() {
        return fetched;
    }

    protected void incrementFetched() {
        this.fetched++;
    }

    protected boolean isExpired() {
        boolean expired = false;
        if (expiresOn > 0) {
            // expiresOn is in seconds and scaled to milliseconds, e.g. 1000 is compared as 1000000
            // ms.
            if (System.currentTimeMillis() > expiresOn * 1000) {
                expired = true;
            }
        }

        if (expiresAfter > 0) {
            // e.g. with expiresAfter 3 the notice expires once fetched reaches 3.
            if (fetched >= expiresAfter) {
                expired = true;
            }

        }
        return expired;
    }
}
