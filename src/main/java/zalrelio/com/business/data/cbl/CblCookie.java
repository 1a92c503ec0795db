/*
 * Gson-mapped holder for a sync session. The annotated fields bind the JSON keys cookie_name,
 * display_name, expires, session_id and username, and @Expose marks each of them for Gson setups
 * that require it. Replication reads the session id and cookie name through the package-private
 * getters to build its session authenticator.
 */
package zalrelio.com.business.data.cbl;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CblCookie {

    @SerializedName("cookie_name")
    @Expose
    private String cookieName;
    @SerializedName("display_name")
    @Expose
    private String displayName;
    /**
     * Kept as the raw JSON string; nothing here parses it.
     */
    @SerializedName("expires")
    @Expose
    private String expires;
    @SerializedName("session_id")
    @Expose
    private String sessionId;
    @SerializedName("username")
    @Expose
    private String username;

    String getCookieName() {
        return cookieName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getExpires() {
        return expires;
    }

    String getSessionId() {
        return sessionId;
    }

    public String getUsername() {
        return username;
    }

    public void setCookieName(String cookieName) {
        this.cookieName = cookieName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setExpires(String expires) {
        this.expires = expires;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
