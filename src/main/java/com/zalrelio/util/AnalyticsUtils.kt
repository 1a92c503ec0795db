/*
 * Turns raw tracking strings and the current date into the strings and maps sent to analytics:
 * event lists, conversion keys, timestamps, customer age, and lists of maps parsed from '|' and
 * '>' delimited teaser, A/B test and coupon strings. Every member is a stateless function on one
 * object, sharing only constant key names and the private event-code-to-key lookup. Parsers handle
 * bad input in different ways: teaser and A/B test parsing let index errors reach the caller,
 * coupon parsing catches any exception and reports it to Crashlytics, and sub-teaser parsing stops
 * at the first JSON error but keeps the entries it already built.
 */
package com.zalrelio.util

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import org.json.JSONException
import org.json.JSONObject

object AnalyticsUtils {

    private val TAG: String = AnalyticsUtils::class.java.name

    /**
     * Key that getConversionEventKey always puts into its result with the value 1.
     */
    private const val CONVERSION_EVENT = "conversion_Event"

    private const val POSITION = "position"

    private const val LOYALTY_POINTS = "loyaltyPoints"

    /**
     * A null argument returns "event1" alone; otherwise a comma and the argument are appended,
     * e.g. "event32" gives "event1,event32" and an empty string gives "event1,".
     */
    @JvmStatic
    fun buildTrackActionEventName(additionalEvent: String?): String {
        val eventName = StringBuilder("event1")
        if (additionalEvent == null) {
            return eventName.toString()
        }
        return eventName.append(",").append(additionalEvent).toString()
    }

    /**
     * runCatching swallows malformed or wrongly shaped JSON, and Gson returns null for empty
     * input, so both cases end as an empty list. Gson fills the Any values with its default types,
     * so JSON numbers arrive as Double.
     */
    @JvmStatic
    fun jsonStringToSubscriptionList(jsonString: String, gson: Gson): List<HashMap<String, Any>> {
        val type = object : TypeToken<List<HashMap<String, Any>>>() {}.type
        val objectList = runCatching {
            gson.fromJson<List<HashMap<String, Any>>?>(jsonString, type)
        }.getOrNull()
        return objectList ?: ArrayList()
    }

    /**
     * Returns null for blank or unparsable text, otherwise the whole years between the birthday
     * and today as a string. The parser is lenient by default, so an out-of-range month such as 13
     * rolls into the next year instead of failing.
     */
    @JvmStatic
    fun calculateCustomerAge(birthday: String): String? {
        if (birthday.isBlank()) {
            return null
        }
        val formatedDate = SimpleDateFormat("yyyy-MM-dd")
        var birthDate: Date? = null

        try {
            birthDate = formatedDate.parse(birthday)
        } catch (e: ParseException) {
            e.printStackTrace()
            return null
        }

        // The birthday and today both use the device's default time zone, so their month and day
        // fields are compared in the same zone. A birthday in the future gives zero or a negative
        // age.
        val calendarBirth = Calendar.getInstance().apply {
            time = birthDate
        }
        val calendarToday = Calendar.getInstance()

        var age = calendarToday.get(Calendar.YEAR) - calendarBirth.get(Calendar.YEAR)

        // Drops one year while today's month and day are still before the birthday's, e.g. year
        // difference 24 with birthday on 16 June and today 2 March gives 23.
        if (calendarToday.get(Calendar.MONTH) < calendarBirth.get(Calendar.MONTH) ||
            (calendarToday.get(Calendar.MONTH) == calendarBirth.get(Calendar.MONTH) &&
                calendarToday.get(Calendar.DAY_OF_MONTH) < calendarBirth.get(Calendar.DAY_OF_MONTH))) {
            age--
        }
        return age.toString()
    }

    /**
     * For example "event47" gives {conversion_Event=1, couponActivation=1}, while null or an
     * unlisted code gives only {conversion_Event=1}. The code must match exactly, so a
     * comma-joined list such as "event1,event47" is treated as unlisted.
     */
    @JvmStatic
    fun getConversionEventKey(additionalEvent: String?): Map<String, Int> {
        // mapConversionEventToKey returns an empty string for unlisted codes, so this comparison
        // is the check for a known event.
        return if (additionalEvent != null && ("" != mapConversionEventToKey(additionalEvent))) {
            val eventKeyName = mapConversionEventToKey(additionalEvent)
            HashMap<String, Int>().apply {
                put(CONVERSION_EVENT, 1)
                put(eventKeyName, 1)
            }

        } else {
            HashMap<String, Int>().apply {
                put(CONVERSION_EVENT, 1)
            }
        }
    }

    /**
     * Input has one leading character, then "position>name" entries separated by "|" or "|>".
     * Example: "|1>Offers|>2>Social Stories" becomes "1>Offers|2>Social Stories", which yields
     * {position=1, teaserName=Offers} and {position=2, teaserName=Social Stories, subTeaser=...}.
     * Positions stay strings.
     */
    @JvmStatic
    fun repackHomeTeasers(visibleTeaserInfo: String, subTeaserData: String?): List<Map<String, Any>> {
        // An empty string throws here. "|" alone splits to a single empty segment, which
        // dropLastWhile removes, so the result is an empty list.
        val localTeaserInfo = visibleTeaserInfo.replace("|>", "|").substring(1)
        val fixedTeaserInfo = localTeaserInfo.split("[|]".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()
        val arraySportsWrapper: MutableList<Map<String, Any>> = ArrayList()
        for (teaser in fixedTeaserInfo) {
            val teaserMap: MutableMap<String, Any> = HashMap()
            // dropLastWhile strips a trailing empty name, so an entry such as "1>" or one with no
            // '>' throws at index 1.
            teaserMap[POSITION] =
                teaser.split(">".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
            teaserMap["teaserName"] =
                teaser.split(">".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1]
            // The match is a substring test on the whole entry. Every entry that matches gets its
            // own freshly parsed copy of the same sub-teaser list.
            if (teaser.contains("Social Stories") && subTeaserData != null && !subTeaserData.isBlank()) {
                teaserMap["subTeaser"] = repackSubTeasers(subTeaserData)
            }
            arraySportsWrapper.add(teaserMap)
        }
        return arraySportsWrapper
    }

    /**
     * Fields are not zero-padded, so 9:07 is written as "9:7". The time comes from the default
     * locale and time zone, and a null country is written as "null|...".
     */
    @JvmStatic
    fun buildTimeStampString(country: String?): String {
        val today = Calendar.getInstance().time
        val dateFormat = SimpleDateFormat("d.M.yyyy-H:m")

        val reportDate = dateFormat.format(today)
        return "$country|$reportDate"
    }

    @JvmStatic
    fun buildAepTimeStampString(country: String): Map<String, Any> {
        val args = HashMap<String, Any>()
        val today = Calendar.getInstance().time
        val dateFormat = SimpleDateFormat("d.M.yyyy-H:m:ss.SSS")
        val dateOnlyFormat = SimpleDateFormat("d.M.yyyy")
        val timeOnlyFormat = SimpleDateFormat("H:m")

        val reportDate = dateFormat.format(today)
        val fullString = "$country|$reportDate"

        // Formatting and then parsing again only feeds the Calendar. Each field below is read from
        // that parsed value.
        val calendar = Calendar.getInstance()
        try {
            val parsedDate = dateFormat.parse(dateFormat.format(today))
            calendar.time = parsedDate!!

            val year = calendar.get(Calendar.YEAR)
            // Calendar.MONTH counts from zero, so one is added to match the 1-based month in the
            // formatted date strings.
            val month = calendar.get(Calendar.MONTH) + 1
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            val hour = calendar.get(Calendar.HOUR_OF_DAY)
            val minute = calendar.get(Calendar.MINUTE)
            val second = calendar.get(Calendar.SECOND)
            val millisecond = calendar.get(Calendar.MILLISECOND)
            val date = dateOnlyFormat.format(calendar.time)
            // "time" holds only unpadded hour and minute. Seconds and milliseconds are reported
            // only as separate integer entries.
            val time = timeOnlyFormat.format(calendar.time)

            args["fullString"] = fullString
            args["countryDate"] = "$country|$date"
            args["country"] = country
            args["date"] = date

            args["day"] = day
            args["month"] = month
            args["year"] = year
            args["time"] = time
            args["hour"] = hour
            args["minute"] = minute
            args["second"] = second
            args["millisecond"] = millisecond

        } catch (e: ParseException) {
            // If parsing fails, the map is returned empty and fullString is not included.
            e.toString()
        }
        return args
    }

    /**
     * Same framing as repackHomeTeasers, with entries of the form "variant>testName". Example:
     * "|A>checkout|>B>search" gives {variant=A, testName=checkout, fullString=checkout|A} and
     * {variant=B, testName=search, fullString=search|B}; fullString puts the two parts in reverse
     * order.
     */
    @JvmStatic
    fun repackAbTests(testsInfo: String): List<Map<String, Any>> {
        val arrAbTestsTemp = testsInfo.replace("|>", "|").substring(1)

        val arrAbTests = arrAbTestsTemp.split("[|]".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()
        val arrAbTestsWrapper: MutableList<Map<String, Any>> = ArrayList()

        for (s in arrAbTests) {
            val singleAbTest: MutableMap<String, Any> = HashMap()
            singleAbTest["variant"] = s.split(">".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()[0]
            singleAbTest["testName"] = s.split(">".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()[1]
            singleAbTest["fullString"] =
                s.split(">".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1] + "|" + s.split(
                    ">".toRegex()
                ).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
            arrAbTestsWrapper.add(singleAbTest)
        }
        return arrAbTestsWrapper
    }

    /**
     * Null or empty input returns an empty list. Any '|' selects list parsing; otherwise the whole
     * string is parsed as one coupon.
     */
    @JvmStatic
    fun repackCoupons(couponsData: String?): List<Map<String, Any>> {
        val couponsArray: MutableList<Map<String, Any>> = mutableListOf()
        try {
            if (couponsData != null && couponsData.isNotEmpty()) {
                when {
                    couponsData.contains("|") -> {
                        return formatCouponList(couponsData)
                    }
                    else -> {
                        couponsArray.add(formatSingleCoupon(couponsData))
                    }
                }
            }

        } catch (e: Exception) {
            // The result is empty whenever this runs: the list branch returns directly and the
            // single branch adds only after a successful parse. So one bad coupon empties the
            // whole list.
            Log.d(TAG, "repackLoyaltyCoupons: single coupon", e)
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        return couponsArray
    }

    // Coupons are separated by '|', the fields of each coupon by '>'
    private fun formatCouponList(couponsData: String): MutableList<Map<String, Any>> {
        val couponsList: MutableList<Map<String, Any>> = mutableListOf()
        val arrCoupons =
            couponsData.split("[|]".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        // Unlike teaser parsing, no leading character is stripped and "|>" is not rewritten. A
        // leading '|' leaves an empty first segment, which throws at the first fixed index.
        for (i in arrCoupons.indices) {
            val singleCoupon: MutableMap<String, Any> = mutableMapOf()
            // Fields by index: 0 gcn, 1 name, 2 position, 3 category, 4 brand, 5 face value, 6
            // face value type, 7 status, 8 gtin, 9 loyalty points, 10 burnpoint flag; fewer than
            // 9 parts throws.
            singleCoupon["brand"] = arrCoupons[i].split(">".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()[4]
            // Because of dropLastWhile, trailing empty fields are removed, so a missing or empty
            // flag becomes "" and does not throw.
            singleCoupon["burnpointCoupon"] =
                arrCoupons[i].split(">".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray().getOrElse(10) { "" }
            singleCoupon["category"] =
                arrCoupons[i].split(">".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[3]
            // Face value and position must be integer text. Something like "1.5" throws a
            // NumberFormatException, which repackCoupons catches.
            singleCoupon["facevalue"] = arrCoupons[i].split(">".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()[5].toInt()
            singleCoupon["facevalueType"] = arrCoupons[i].split(">".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()[6]
            singleCoupon["gcn"] =
                arrCoupons[i].split(">".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
            singleCoupon["gtin"] =
                arrCoupons[i].split(">".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[8]
            val burnPoints =
                arrCoupons[i].split(">".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray().getOrElse(9) { "" }
            // A value of "n/a", a missing value or an empty value becomes 0. Otherwise the text is
            // parsed, so "250" becomes 250 and non-numeric text throws.
            singleCoupon[LOYALTY_POINTS] = if ((burnPoints == "n/a") || burnPoints.isEmpty()) {
                0
            } else {
                arrCoupons[i].split(">".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[9]
                    .toInt()
            }
            singleCoupon["name"] =
                arrCoupons[i].split(">".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1]
            singleCoupon[POSITION] = arrCoupons[i].split(">".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()[2].toInt()
            singleCoupon["status"] =
                arrCoupons[i].split(">".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[7]
            couponsList.add(singleCoupon)
        }
        return couponsList
    }

    /**
     * Uses the same field indices and keys as formatCouponList, applied to the whole string.
     * Change both together so list and single coupons produce the same maps.
     */
    private fun formatSingleCoupon(couponsData: String): MutableMap<String, Any> {
        val singleCoupon: MutableMap<String, Any> = mutableMapOf()
        singleCoupon["brand"] = couponsData.split(">".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()[4]
        singleCoupon["burnpointCoupon"] = couponsData.split(">".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray().getOrElse(10) { "" }
        singleCoupon["category"] = couponsData.split(">".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()[3]
        singleCoupon["facevalue"] =
            couponsData.split(">".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[5].toInt()
        singleCoupon["facevalueType"] = couponsData.split(">".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()[6]
        singleCoupon["gcn"] = couponsData.split(">".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()[0]
        singleCoupon["gtin"] = couponsData.split(">".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()[8]
        val burnPoints = couponsData.split(">".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray().getOrElse(9) { "" }
        singleCoupon[LOYALTY_POINTS] = if ((burnPoints == "n/a") || burnPoints.isEmpty()) {
            0
        } else {
            couponsData.split(">".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[9]
                .toInt()
        }
        singleCoupon["name"] = couponsData.split(">".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()[1]
        singleCoupon[POSITION] = couponsData.split(">".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()[2].toInt()
        singleCoupon["status"] = couponsData.split(">".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()[7]
        return singleCoupon
    }

    /**
     * Only exact codes match. Any other code returns an empty string, which getConversionEventKey
     * treats as unknown.
     */
    private fun mapConversionEventToKey(event: String): String {
        return when (event) {
            "event32" -> "shoppingList_addProduct"
            "event33" -> "shoppingList_shareList"
            "event35" -> "shoppingList_removeProduct"
            "event46" -> "couponDeactivation"
            "event47" -> "couponActivation"
            "event48" -> "couponImpression"
            "event3" -> "switchTab"
            "event4" -> "openLeaflet"
            "event128" -> "teaserImpression"
            "event129" -> "teaserViewthrough"
            "event150" -> "couponActivation_Error"
            "event151" -> "couponDeactivation_Error"
            "event170" -> "partnerBenefitImpression"
            "event171" -> "partnerBenefitCodeView"
            else -> ""
        }
    }

    /**
     * Same framing as the teaser list, except each segment is a JSON object whose subTeaserName,
     * position and status values are copied as org.json returns them. The linked map keeps them in
     * that order.
     */
    @JvmStatic
    private fun repackSubTeasers(subTeaserData: String): List<Map<String, Any>> {
        val subTeaserString =
            subTeaserData.replace("|>", "|").substring(1).split("[|]".toRegex()).
            dropLastWhile { it.isEmpty() }.toTypedArray()
        val arraySubTeasersWrapper: MutableList<Map<String, Any>> = ArrayList()
        try {
            for (s in subTeaserString) {
                val subTeaserWrapper: MutableMap<String, Any> = linkedMapOf()
                // Invalid JSON or a missing key throws a JSONException, which ends the loop.
                // Sub-teasers built before that point are still returned.
                val subTeaserObject = JSONObject(s)

                subTeaserWrapper["subTeaserName"] = subTeaserObject["subTeaserName"]
                subTeaserWrapper[POSITION] = subTeaserObject["position"]
                subTeaserWrapper["status"] = subTeaserObject["status"]
                arraySubTeasersWrapper.add(subTeaserWrapper)
            }
        } catch (e: JSONException) {
            e.toString()
        }
        return arraySubTeasersWrapper
    }
}
