package zalrelio.com.business.data.loyalty;

/**
 * Defines the contract for the image cache
 */
public interface ImageCache {
    /**
     * Caches a given url
     *
     * @param url the url to cache
     */
    void cache(String url);
}
