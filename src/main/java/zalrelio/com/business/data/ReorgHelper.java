/*
 * Classifies a store's reorganisation window against today and builds localized "since" and
 * "until" labels for it. Each date check first cuts the current time down to the calendar day,
 * then compares it with the reorg's from and to strings through DateUtil. calculateReorgState
 * tries the states in a fixed order, so a later check decides only when the earlier ones fail.
 * isPreReorg also reads and writes a remembered day in SettingsManager, so calling it changes
 * state.
 */
package zalrelio.com.business.data;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import common.app.business.AppStringIds;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import zalrelio.com.business.data.entity.store.StoreEntity;
import zalrelio.com.business.data.preferences.SettingsManager;
import com.zalrelio.util.DateUtil;
import zalrelio.com.business.utils.StringUtils;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@Deprecated
@EBean
public class ReorgHelper {

    private static final String TAG = "ReorgHelper";

    /**
     * Used only to look up the since and until string resources.
     */
    @RootContext
    protected Context mContext;

    /**
     * Holds the day-of-year that gates isPreReorg to one positive answer per day.
     */
    @Bean
    protected SettingsManager mSettingsManager;

    /**
     * A missing reorg returns noReorg at once. Otherwise postReorg takes priority over inReorg,
     * and isPreReorg runs only when neither matched, so its daily gate is used up only in that
     * case. If nothing matches, the initial noReorg is kept.
     */
    @NonNull
    public String calculateReorgState(@NonNull StoreEntity store) {
        String reorgState = "noReorg";

        if (store.getStoreReorg() == null) {
            reorgState =  "noReorg";

        } else if (isPostReorg(store)) {
            reorgState =  "postReorg";

        } else if (isReorg(store)) {
            reorgState =  "inReorg";

        } else if (isPreReorg(store)) {
            reorgState =  "preReorg";
        }

        return reorgState;
    }

    public String getReorgSinceString(StoreEntity store) {
        // Returns an empty string unless isReorg holds; otherwise it returns the localized "since"
        // word, a space and the start date as reformatted by DateUtil.
        return isReorg(store) ? mContext.getResources().getString(AppStringIds.since) + " " + DateUtil.parseDateStringToGermanDateString(store.getStoreReorg().getFrom()) : "";
    }

    public String getReorgUntilString(StoreEntity store) {
        // Mirrors getReorgSinceString, but uses the end date and the "until" string.
        return isReorg(store) ? mContext.getResources().getString(AppStringIds.until) + " " + DateUtil.parseDateStringToGermanDateString(store.getStoreReorg().getTo()) : "";
    }

    public boolean isPostReorg(StoreEntity store) {
        boolean isPostReorg = false;

        if (store.getStoreReorg() != null) {
            Date currentDate = Calendar.getInstance().getTime();
            // Formatting and then reparsing with a date-only pattern drops the hours, minutes and
            // seconds, so comparisons are made per calendar day; if parsing fails, the full
            // current time is kept.
            SimpleDateFormat dateformatGer = new SimpleDateFormat("dd.MM.yyyy");
            try {
                currentDate = dateformatGer.parse(dateformatGer.format(currentDate));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            try {
                String endDate = store.getStoreReorg().getTo();
                // True only when the end date is non-blank and DateUtil.isDateOneWeekGreater holds
                // for today against it; a parse failure is logged and leaves the result false.
                if (StringUtils.isNotBlank(endDate) && DateUtil.isDateOneWeekGreater(currentDate, DateUtil.parseDate(endDate))) {

                    isPostReorg = true;
                }
            } catch (ParseException e) {
                Log.e(TAG, e.toString());
            }
        }

        return isPostReorg;
    }

    public boolean isPreReorg(StoreEntity store) {
        boolean shouldShowPreWeek = false;
        Calendar cal = Calendar.getInstance();
        Date currentDate = cal.getTime();
        SimpleDateFormat dateformatGer = new SimpleDateFormat("dd.MM.yyyy");

        try {
            currentDate = dateformatGer.parse(dateformatGer.format(currentDate));
        } catch (ParseException e) {
            Log.e(TAG, e.toString());
        }

        if (store.getStoreReorg() != null) {
            try {
                String startDate = store.getStoreReorg().getFrom();
                if (StringUtils.isNotBlank(startDate)
                        && DateUtil.isDateOneWeekLess(currentDate, DateUtil.parseDate(startDate))) {
                    shouldShowPreWeek = true;
                }
            } catch (ParseException e) {
                Log.e(TAG, e.toString());
            }
        }

        // Daily gate: the first call on a given day stores today's day-of-year and keeps the
        // computed result, and every later call that day forces false. For example, with 44 stored
        // and today being 45, it stores 45 and returns the date check; a second call on day 45
        // returns false. The gate runs even when the store has no reorg, and it compares only the
        // day number, not the year.
        if (mSettingsManager.getOldPreReorgDay() != cal.get(Calendar.DAY_OF_YEAR)) {
            mSettingsManager.setOldPreReorgaDay(cal.get(Calendar.DAY_OF_YEAR));
        } else {
            shouldShowPreWeek = false;
        }

        return shouldShowPreWeek;
    }

    public boolean isReorg(StoreEntity store) {
        boolean isReorg = false;
        // Only this check accepts a null store, for which it returns false.
        if (store != null && store.getStoreReorg() != null) {
            Date currentDate = Calendar.getInstance().getTime();
            SimpleDateFormat dateformatGer = new SimpleDateFormat("dd.MM.yyyy");
            try {
                currentDate = dateformatGer.parse(dateformatGer.format(currentDate));
            } catch (ParseException e) {
                Log.e(TAG, e.toString());
            }

            try {
                String startDate = store.getStoreReorg().getFrom();
                if (StringUtils.isNotBlank(startDate)
                        && DateUtil.isDateEqualOrGreater(currentDate, DateUtil.parseDate(startDate))) {

                    // A missing end date means an open-ended reorg that stays true once the start
                    // date is reached.
                    if (store.getStoreReorg().getTo() == null) {
                        isReorg = true;
                    } else {
                        String endDate = store.getStoreReorg().getTo();
                        // With an end date, today must be on or before it according to
                        // DateUtil.isDateEqualOrLess; a blank end string gives false.
                        if (StringUtils.isNotBlank(endDate) && DateUtil.isDateEqualOrLess(currentDate, DateUtil.parseDate(endDate))) {
                            isReorg = true;
                        }
                    }
                }
            } catch (ParseException e) {
                Log.e(TAG, e.toString());
            }

        }
        return isReorg;
    }
}
