/*
 * Package-private enum whose two constants each carry a fixed key string and category string, set
 * once in the constructor and read back only through the two getters.
 */
package at.privatra.sdk.bluecodesdk.business.extensions;

enum DeepLinkSource {
    EXTRA_DEEP_LINK("mini_app_url", "privatra"),
    REMOTE_PUSH_NOTIFICATION("remote-push-notification", "data");

    private final String key;
    private final String category;

    private DeepLinkSource(String key, String category) {
        this.key = key;
        this.category = category;
    }

    public final String getKey() {
        return this.key;
    }

    public final String getCategory() {
        return this.category;
    }
}
