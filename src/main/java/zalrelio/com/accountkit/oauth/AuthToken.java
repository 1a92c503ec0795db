package zalrelio.com.accountkit.oauth;

/**
 * A token as the network layer reads it: the value it sends as bearer and whether it is still valid.
 */
public interface AuthToken {
    String getAccessToken();

    boolean isExpired();
}
