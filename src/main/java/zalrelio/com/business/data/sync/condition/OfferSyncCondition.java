/*
 * Decides whether offers must be synced by combining the time since the last offer sync with the
 * state of the offer cycle cache and of the settings. A sync is wanted when there was no previous
 * sync, or when any staleness check below holds and the home store id is not the excluded value.
 */
package zalrelio.com.business.data.sync.condition;

import android.content.Context;
import android.util.Log;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

import zalrelio.com.business.data.cache.OfferCycleCache;
import zalrelio.com.business.data.cache.OfferCycleCache_;
import zalrelio.com.business.data.dto.OfferCycleEntity;
import zalrelio.com.business.data.preferences.SettingsManager_;
import com.zalrelio.util.DateUtil;

@Deprecated
public class OfferSyncCondition implements SyncCondition {

    private static final String TAG = OfferSyncCondition.class.getSimpleName();

    private boolean isOfferEmpty(Context context) {
        return OfferCycleCache_.getInstance_(context).isEmpty();

    }

    public boolean offerCycleExpired(Context context) {
        OfferCycleCache offerCycleCache = OfferCycleCache_.getInstance_(context);
        if (offerCycleCache != null) {
            OfferCycleEntity offerCycleDataByType = offerCycleCache.getOfferCycleDataByType("CURRENT");
            if (offerCycleDataByType != null) {
                try {
                    // The cycle counts as expired only after the same time on the day following
                    // its end date, so the whole end day is still treated as valid.
                    Date dateToDate = DateUtil.parseDate(offerCycleDataByType.getDateTo());
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(dateToDate);
                    cal.add(Calendar.DAY_OF_YEAR, 1);
                    // Compare expired status with current date
                    return Calendar.getInstance().after(cal);
                } catch (ParseException e) {
                    // A date that cannot be parsed is logged and treated as not expired, as are a
                    // missing cache or a missing current cycle.
                    Log.e(TAG, e.toString());
                }
            }
        }
        return false;
    }

    @Override
    public boolean syncNeeded(Context context) {
        Date lastOffersSync = SettingsManager_.getInstance_(context).getLastOfferSync();
        if (lastOffersSync == null) {
            return true;
        }

        Calendar now = Calendar.getInstance();
        Date currentDate = now.getTime();
        long diff = currentDate.getTime() - lastOffersSync.getTime();
        // A sync made three hours ago gives a diff of 10,800,000 ms, which is above 7,200,000, so
        // the flag is true; a diff of exactly two hours also counts.
        boolean tooLongSinceLastUpdate = diff >= getExpiryMillis();

        // Because of short-circuiting, once tooLongSinceLastUpdate is true the cache and settings
        // checks inside the negation are not evaluated, and only the home store id decides.
        return !(
                !tooLongSinceLastUpdate &&
                !offerCycleExpired(context) &&
                        !isOfferEmpty(context) &&
                        !SettingsManager_.getInstance_(context).didHomeStoreChange() &&
                        SettingsManager_.getInstance_(context).isSyncOffersMigrated() //is true only after the migration ran once
        ) && !"XX0000".equals(SettingsManager_.getInstance_(context).getHomeStoreId());
    }

    /**
     * Gets the amount of milliseconds which indicate when the db is too old to show the content and needs to be synced first.
     *
     * @return expiry period in milliseconds
     */
    private long getExpiryMillis() {
        // 7,200,000 ms is two hours.
        return 7200000L;
    }
}
