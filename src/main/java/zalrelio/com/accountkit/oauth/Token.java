/*
 * Pairs a token string with an optional expiry in epoch milliseconds, and isExpired judges that
 * expiry against the current time.
 */
package zalrelio.com.accountkit.oauth;

import java.io.Serializable;
import java.util.Date;

import zalrelio.com.accountkit.util.DateUtils;

public class Token implements Serializable, AuthToken {

    private final String value;
    private Long expiresAt = null;

    public Token(String value, Long expiry, boolean isAbsolute) {
        this.value = value;
        if (expiry == null) {
            return;
        }
        // With isAbsolute the value is kept as given; otherwise it is narrowed to int before
        // DateUtils adds it to now.
        if (isAbsolute) {
            expiresAt = expiry;
            return;
        }
        // relative expiry: added to the current time
        expiresAt = DateUtils.addTime(new Date(), expiry.intValue()).getTime();
    }

    Long getExpiresAt() {
        return this.expiresAt;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public String getAccessToken() {
        return this.value;
    }

    public boolean isExpired() {
        // A token without an expiry never counts as expired.
        if (this.expiresAt == null) {
            return false;
        }
        return new Date(this.expiresAt).before(new Date());
    }
}
