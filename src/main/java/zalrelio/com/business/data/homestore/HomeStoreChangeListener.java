/*
 * Callback receiving a new home store id and whether its country changed.
 */
package zalrelio.com.business.data.homestore;

@Deprecated
public interface HomeStoreChangeListener {
    void homeStoreChanged(String newHomeStoreId, boolean otherCountry);
}
