/*
 * Mutable holder for the OAuth client settings. The auth URL becomes the device account name, the
 * client id becomes its account type, and the token URL prefixes every stored key.
 */
package zalrelio.com.accountkit;

import java.util.ArrayList;
import java.util.List;

public abstract class AuthConfig {
    private String clientId;
    private String authUrl;
    private String tokenUrl;
    private List pinnedCertificates = new ArrayList();

    public String getAuthUrl() {
        return this.authUrl;
    }

    public String getClientId() {
        return this.clientId;
    }

    public String getTokenUrl() {
        return this.tokenUrl;
    }

    /**
     * Returns the held list itself, so a caller may add certificate byte arrays to it directly; it
     * starts as an empty list.
     */
    public List getPinnedCertificates() {
        return this.pinnedCertificates;
    }

    public void setAuthUrl(String str) {
        this.authUrl = str;
    }

    public void setClientId(String str) {
        this.clientId = str;
    }

    public void setTokenUrl(String str) {
        this.tokenUrl = str;
    }

    public void setPinnedCertificates(List list) {
        this.pinnedCertificates = list;
    }
}
