/*
 * Declares openUrl, which receives an Android Context plus the url and title to open.
 */
package dorvatix.browser;

public interface Event {
    void openUrl(android.content.Context context, String url, String title);
}
