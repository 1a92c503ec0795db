/*
 * Turns app state into the strings and maps an analytics tracker receives. The timestamp builders
 * format the current time using the default time zone and locale. The coupon, teaser and A/B-test
 * repackers split strings delimited by "|" and ">" into lists of maps. The remaining helpers map
 * event codes, birth dates and gender codes to tracking values. Every method is static and keeps
 * no state between calls.
 */
package zalrelio.com.business.utils;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

@Deprecated
public class AnalyticsUtils {

    private static final String TAG = AnalyticsUtils.class.getName();
    private static final String LOYALTY_POINTS = "loyaltyPoints";
    private static final String POSITION = "position";
    private static final String CONVERSION_EVENT = "conversion_Event";

    /**
     * Returns twelve keys describing the current moment. fullString is
     * country|d.M.yyyy-H:m:ss.SSS, countryDate is country|d.M.yyyy, time is H:m, and day, month,
     * year, hour, minute, second and millisecond are integers. The patterns do not zero-pad, so
     * 09:07 becomes time "9:7".
     */
    public static Map<String, Object> buildAepTimeStampString(String country) {
        Map<String, Object> result = new HashMap<>();
        Date date = Calendar.getInstance().getTime();
        // The formatters are created on each call, since SimpleDateFormat keeps mutable state and
        // is not thread-safe.
        DateFormat timestamp = new SimpleDateFormat("d.M.yyyy-H:m:ss.SSS");
        DateFormat dateFormat = new SimpleDateFormat("d.M.yyyy");
        DateFormat timeFormat = new SimpleDateFormat("H:m");
        String fullString = country + "|" + timestamp.format(date);
        Calendar cal = Calendar.getInstance();
        try {
            // The formatted string is parsed back so that the Calendar fields match exactly what
            // fullString shows. If parsing fails, the error is logged and the map is returned
            // empty.
            cal.setTime(Objects.requireNonNull(timestamp.parse(timestamp.format(date))));
            int y = cal.get(Calendar.YEAR);
            // Calendar.MONTH counts from 0, so 1 is added to report January as 1.
            int m = cal.get(Calendar.MONTH) + 1;
            int d = cal.get(Calendar.DAY_OF_MONTH);
            int h = cal.get(Calendar.HOUR_OF_DAY);
            int min = cal.get(Calendar.MINUTE);
            int s = cal.get(Calendar.SECOND);
            int milS = cal.get(Calendar.MILLISECOND);
            String dateString = dateFormat.format(cal.getTime());
            String timeString = timeFormat.format(cal.getTime());
            result.put("fullString", fullString);
            result.put("countryDate", country + "|" + dateString);
            result.put("country", country);
            result.put("date", dateString);
            result.put("day", d);
            result.put("month", m);
            result.put("year", y);
            result.put("time", timeString);
            result.put("hour", h);
            result.put("minute", min);
            result.put("second", s);
            result.put("millisecond", milS);
        } catch (ParseException e) {
            Log.e(TAG, e.toString());
        }
        return result;
    }

    /**
     * Gives minute precision only and no padding; a time of 14:05 makes the string end in "-14:5".
     */
    public static String buildTimeStampString(String country) {
        Date date = Calendar.getInstance().getTime();
        DateFormat timeFormat = new SimpleDateFormat("d.M.yyyy-H:m");
        return country + "|" + timeFormat.format(date);
    }

    /**
     * "event1" always comes first, and a non-null event is appended after a comma, so "event47"
     * gives "event1,event47" and null gives "event1".
     */
    public static String buildTrackActionEventName(@Nullable String event) {
        StringBuilder eventString = new StringBuilder("event1");
        if (event == null) return eventString.toString();
        eventString.append(",").append(event);
        return eventString.toString();
    }

    /**
     * Calculates the age of a customer based on the provide Birthday date.
     * Expects birthDate to have the format "yyyy-MM-dd"
     *
     * @param birthDate Date of birth of the customer
     * @return customer age as {@link String}
     */
    public static String calculateCustomerAge(String birthDate) {
        // Null, empty or whitespace-only input returns null without any parsing.
        if (StringUtils.isBlank(birthDate)) return null;
        Date birthdate;
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // Text that does not fit yyyy-MM-dd is logged and returns null.
            birthdate = dateFormat.parse(birthDate);
        } catch (ParseException e) {
            Log.e(TAG, e.toString());
            return null;
        }
        Calendar birdayCal = Calendar.getInstance();
        birdayCal.setTime(birthdate);
        Calendar todayCal = Calendar.getInstance();
        // Starts from the difference in calendar years and subtracts one when today falls before
        // the birthday's month and day. For example, a birthday on the 15th with today being the
        // 14th of the same month gives one year less.
        int age = todayCal.get(Calendar.YEAR) - birdayCal.get(Calendar.YEAR);
        if (todayCal.get(Calendar.MONTH) < birdayCal.get(Calendar.MONTH)
                || (todayCal.get(Calendar.MONTH) == birdayCal.get(Calendar.MONTH)
                && todayCal.get(Calendar.DAY_OF_MONTH) < birdayCal.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return String.valueOf(age);
    }

    /**
     * @param couponsString String of available coupons. Coupon items separated by |
     *                      and coupon attributes by >
     * @return List of {@link Map} with trackAction prepared coupon attributes
     */
    private static List<Map<String, Object>> formatCouponList(String couponsString) {
        // Each coupon is split on ">" into at least eleven fields: 0 gcn, 1 name, 2 position, 3
        // category, 4 brand, 5 facevalue, 6 facevalueType, 7 status, 8 gtin, 9 loyalty points, 10
        // burnpointCoupon.
        List<Map<String, Object>> couponList = new ArrayList<>();
        // "|" is a regex metacharacter, so it is wrapped in a character class to split on the
        // literal bar.
        String[] couponsRaw = couponsString.split("[|]");
        for (int i = 0; i < couponsRaw.length; i++) {
            Map<String, Object> result = new HashMap<>();
            result.put("brand", couponsRaw[i].split(">")[4]);
            // The -1 limit keeps trailing empty fields. Without it, an empty last field would be
            // dropped and index 10 would throw ArrayIndexOutOfBoundsException.
            result.put("burnpointCoupon", couponsRaw[i].split(">", -1)[10]);
            result.put("category", couponsRaw[i].split(">")[3]);
            // facevalue and position must be integer text; anything else throws
            // NumberFormatException, which repackCoupons catches.
            result.put("facevalue", Integer.parseInt(couponsRaw[i].split(">")[5]));
            result.put("facevalueType", couponsRaw[i].split(">")[6]);
            result.put("gcn", couponsRaw[i].split(">")[0]);
            result.put("gtin", couponsRaw[i].split(">")[8]);
            // Loyalty points fall back to 0 when field 9 is "n/a" or empty.
            if (!couponsRaw[i].split(">", -1)[9].equals("n/a") && !couponsRaw[i].split(">", -1)[9].isEmpty()) {
                result.put(LOYALTY_POINTS, Integer.parseInt(couponsRaw[i].split(">")[9]));
            } else {
                result.put(LOYALTY_POINTS, 0);
            }
            result.put("name", couponsRaw[i].split(">")[1]);
            result.put(POSITION, Integer.parseInt(couponsRaw[i].split(">")[2]));
            result.put("status", couponsRaw[i].split(">")[7]);
            couponList.add(result);
        }
        return couponList;
    }

    /**
     * @param couponsString String of a single coupon with its attributes separated by >
     * @return {@link Map} with trackAction prepared coupon attributes
     */
    private static Map<String, Object> formatSingleCoupon(String couponsString) {
        // Uses the same field layout and conversions as formatCouponList for a single coupon. For
        // example, "G1>Milk>3>dairy>B>100>percent>active>400>n/a>" gives position 3, facevalue
        // 100, loyaltyPoints 0 and an empty burnpointCoupon.
        Map<String, Object> coupon = new HashMap<>();
        coupon.put("brand", couponsString.split(">")[4]);
        coupon.put("burnpointCoupon", couponsString.split(">", -1)[10]);
        coupon.put("category", couponsString.split(">")[3]);
        coupon.put("facevalue", Integer.parseInt(couponsString.split(">")[5]));
        coupon.put("facevalueType", couponsString.split(">")[6]);
        coupon.put("gcn", couponsString.split(">")[0]);
        coupon.put("gtin", couponsString.split(">")[8]);
        if (!couponsString.split(">", -1)[9].equals("n/a") && !couponsString.split(">", -1)[9].isEmpty()) {
            coupon.put(LOYALTY_POINTS, Integer.parseInt(couponsString.split(">")[9]));
        } else {
            coupon.put(LOYALTY_POINTS, 0);
        }
        coupon.put("name", couponsString.split(">")[1]);
        coupon.put(POSITION, Integer.parseInt(couponsString.split(">")[2]));
        coupon.put("status", couponsString.split(">")[7]);
        return coupon;
    }

    /**
     * Always returns conversion_Event=1, and a known event adds its mapped key with value 1. For
     * example, "event47" yields conversion_Event and couponActivation, while null or unmapped
     * events get only conversion_Event.
     */
    public static Map<String, Integer> getConversionEventKey(String event) {
        // The null test must come before the mapping, because the switch there throws on null.
        if (event == null || "".equals(mapConversionEventToKey(event))) {
            Map<String, Integer> emptyMap = new HashMap<>();
            emptyMap.put(CONVERSION_EVENT, 1);
            return emptyMap;
        }
        Map<String, Integer> result = new HashMap<>();
        String conversionKey = mapConversionEventToKey(event);
        result.put(CONVERSION_EVENT, 1);
        result.put(conversionKey, 1);
        return result;
    }

    @NonNull
    private static String mapConversionEventToKey(@NonNull String event) {
        String eventKey;
        // Unmatched codes map to the empty string, which getConversionEventKey treats as no extra
        // key.
        switch (event) {
            case ("event4"):
                eventKey = "openLeaflet";
                break;
            case ("event3"):
                eventKey = "switchTab";
                break;
            case ("event32"):
                eventKey = "shoppingList_addProduct";
                break;
            case ("event35"):
                eventKey = "shoppingList_removeProduct";
                break;
            case ("event33"):
                eventKey = "shoppingList_shareList";
                break;
            case ("event47"):
                eventKey = "couponActivation";
                break;
            case ("event150"):
                eventKey = "couponActivation_Error";
                break;
            case ("event151"):
                eventKey = "couponDeactivation_Error";
                break;
            case ("event46"):
                eventKey = "couponDeactivation";
                break;
            case ("event48"):
                eventKey = "couponImpression";
                break;
            case ("event128"):
                eventKey = "teaserImpression";
                break;
            case ("event129"):
                eventKey = "teaserViewthrough";
                break;
            case ("event170"):
                eventKey = "partnerBenefitImpression";
                break;
            case ("event171"):
                eventKey = "partnerBenefitCodeView";
                break;
            default:
                eventKey = "";
                break;
        }
        return eventKey;
    }

    /**
     * @param args additional string data to process in analytics format
     * @return list of maps with the coupon attributes
     */
    public static List<Map<String, Object>> repackCoupons(String args) {
        List<Map<String, Object>> result = new ArrayList<>();
        try {
            // Null or empty input returns an empty list. Text containing "|" is treated as several
            // coupons, and anything else as a single coupon.
            if (args != null && !args.isEmpty()) {
                if (args.contains("|")) {
                    result = formatCouponList(args);
                } else {
                    result.add(formatSingleCoupon(args));
                }
            }
        } catch (Exception e) {
            // Any parse failure is logged and reported to Crashlytics, and the returned list is
            // empty. The exception is thrown before result is reassigned or added to, so one bad
            // coupon drops the whole batch.
            Log.d(TAG, "repackLoyaltyCoupons: single coupon", e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return result;
    }

    public static List<Map<String, Object>> repackHomeTeasers(String args) {
        // Expects the whole string to start with one extra character and each later entry to start
        // with ">" after its "|". For example, ">1>Home|>2>Deals" becomes "1>Home|2>Deals", giving
        // positions "1" and "2" with names Home and Deals. Null or empty args throw here, and
        // nothing is caught.
        String paramString = args.replace("|>", "|").substring(1);
        String[] teaserArray = paramString.split("[|]");
        List<Map<String, Object>> result = new ArrayList<>();
        for (String teaser : teaserArray) {
            Map<String, Object> tmap = new HashMap<>();
            // The position stays a String here, unlike the integer position of coupons.
            tmap.put(POSITION, teaser.split(">")[0]);
            tmap.put("teaserName", teaser.split(">")[1]);
            result.add(tmap);
        }
        return result;
    }

    public static List<Map<String, Object>> repackAbTests(String args) {
        // Parsed the same way as teasers, but each entry is variant>testName.
        String paramString = args.replace("|>", "|").substring(1);
        String[] abTestsArray = paramString.split("[|]");
        List<Map<String, Object>> result = new ArrayList<>();
        for (String abTest : abTestsArray) {
            Map<String, Object> tmap = new HashMap<>();
            tmap.put("variant", abTest.split(">")[0]);
            tmap.put("testName", abTest.split(">")[1]);
            // fullString joins the two parts again with "|", so "B>checkout" gives "B|checkout".
            tmap.put("fullString", abTest.split(">")[0] + "|" + abTest.split(">")[1]);
            result.add(tmap);
        }
        return result;
    }

    /**
     * gender must not be null, because switching on null throws. Codes other than "1" and "2" give
     * "n/a".
     */
    public static String getCustomerGender(@NonNull String gender) {
        switch (gender) {
            case ("1"):
                return "Female";
            case ("2"):
                return "Male";
            default:
                return "n/a";
        }
    }
}
