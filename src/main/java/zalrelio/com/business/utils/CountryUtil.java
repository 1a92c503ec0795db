/*
 * Returns the first two characters of the home store id, or "XX" when the id is blank or shorter
 * than two characters.
 */
package zalrelio.com.business.utils;

import android.content.Context;

import zalrelio.com.business.businessservicehelper.ServiceHelperFactory;

@Deprecated
public class CountryUtil {

    public static String getHomeStoreCountry(Context context){
        return StringUtils.parseCountryFromStore(ServiceHelperFactory.create(context).getHomeStoreProvider().getHomeStoreId());
    }
}
