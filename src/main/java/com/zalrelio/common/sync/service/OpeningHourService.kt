/*
 * Works out a store's opening state from its regular and special opening hours and turns it into
 * display text, either applied straight to a TextView or packed into StoreTeaserData. Every day
 * lookup goes through getForWeekday, which maps a Calendar weekday to a WeekDay and prefers a
 * special entry dated today or tomorrow over the regular entry for that weekday. Times are
 * compared as HHMM integers built from the device clock, and open and close both 0 count as
 * closed. configureOpeningTextView and getStoreTeaserData check the same states in the same order:
 * early opening, permanently closed, reorganisation, open now, opening later today, then the next
 * opening day found by getNextOpen. parseOpeningHour merges this week's special hours into the
 * regular ones and groups consecutive days with equal times into two newline separated texts.
 */
package com.zalrelio.common.sync.service

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import com.zalrelio.common.R
import com.zalrelio.common.cbl.persistence.store.ReorgHelper
import com.zalrelio.common.cbl.persistence.store.ReorgHelper_
import com.zalrelio.common.model.WeekDay
import com.zalrelio.common.model.store.OpeningHourWrapper
import com.zalrelio.common.model.store.StoreEntity
import com.zalrelio.common.util.StoreTeaserData
import com.zalrelio.util.DateUtil
import com.zalrelio.util.StringUtils
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Holds no state besides the weekday captured at construction; all store data comes in as method
 * arguments.
 */
class OpeningHourService {

    /**
     * Calendar weekday (SUNDAY is 1, SATURDAY is 7), read once when the instance is created and
     * not refreshed afterwards. Every "today" lookup in isOpen, configureOpeningTextView and
     * checkOpenOrClose uses it, while the time of day is read fresh on each call.
     */
    private val currentDayOfWeek: Int = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)

    /**
     * Getting the OpeningHourWrapper for a week day. Special opening hours are used when they fall
     * on today or tomorrow, otherwise the regular opening hours of that day are used.
     *
     * @param day day of the week
     * @param allDays default schedule
     * @param specialOpenings special schedule
     * @return null in case no opening hours are defined for that day
     */
    private fun getForWeekDay(
        day: WeekDay,
        allDays: List<OpeningHourWrapper>?,
        specialOpenings: List<OpeningHourWrapper>?
    ): OpeningHourWrapper? {
        // Special entries are checked first so that they override the regular entry for the same
        // weekday; the first match in list order wins.
        if (specialOpenings != null) {
            for (openingHourWrapper in specialOpenings) {
                val calendar = Calendar.getInstance()
                // Moved one day ahead with Calendar so that tomorrowDate is correct across month
                // and year ends.
                calendar.add(Calendar.DATE, 1)
                val todayDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    .format(Date(System.currentTimeMillis()))

                val tomorrowDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    .format(calendar.time)

                // A special entry matches only when its specialDate falls on the requested weekday
                // and its date string equals today or tomorrow in yyyy-MM-dd form, so the match
                // relies on date using exactly that format. Example: asked for FRI on a Thursday,
                // a Friday entry carrying tomorrow's date is returned.
                if (WeekDay.parse(DateUtil.getDayOfWeek(openingHourWrapper.specialDate)) == day &&
                    (openingHourWrapper.date == todayDate || openingHourWrapper.date == tomorrowDate)
                ) {
                    return openingHourWrapper
                }
            }
        }

        // Fallback to the first regular entry whose weekday equals day; later entries for the same
        // weekday are never reached.
        if (allDays != null) {
            for (openingHourWrapper in allDays) {
                if (openingHourWrapper.weekday == day) {
                    return openingHourWrapper
                }
            }
        }
        return null
    }

    /**
     * Getting the OpeningHourWrapper for a [Calendar] day of week.
     *
     * @param regularOpeningHours default opening hours
     * @param specialOpeningHours special opening hours
     * @param dayOfWeek Today's day of week
     * @return null in case no opening hours are defined for that day
     */
    private fun getForWeekday(
        regularOpeningHours: List<OpeningHourWrapper>?,
        specialOpeningHours: List<OpeningHourWrapper>?,
        dayOfWeek: Int
    ): OpeningHourWrapper? {
        // Any value other than SUNDAY through FRIDAY, including out of range ints, is treated as
        // Saturday.
        return when (dayOfWeek) {
            Calendar.SUNDAY -> getForWeekDay(WeekDay.SUN, regularOpeningHours, specialOpeningHours)
            Calendar.MONDAY -> getForWeekDay(WeekDay.MON, regularOpeningHours, specialOpeningHours)
            Calendar.TUESDAY -> getForWeekDay(WeekDay.TUE, regularOpeningHours, specialOpeningHours)
            Calendar.WEDNESDAY -> getForWeekDay(WeekDay.WED, regularOpeningHours, specialOpeningHours)
            Calendar.THURSDAY -> getForWeekDay(WeekDay.THU, regularOpeningHours, specialOpeningHours)
            Calendar.FRIDAY -> getForWeekDay(WeekDay.FRI, regularOpeningHours, specialOpeningHours)
            else -> getForWeekDay(WeekDay.SAT, regularOpeningHours, specialOpeningHours)
        }
    }

    /**
     * Get next open hours starting from tomorrow, if there are no next open hours returns null
     *
     * @param regularOpeningHours regular opening hours
     * @param specialOpeningHours special opening hours
     * @return open hours or null if there are no open hours defined
     */
    private fun getNextOpen(
        regularOpeningHours: List<OpeningHourWrapper>?,
        specialOpeningHours: List<OpeningHourWrapper>?
    ): OpeningHourWrapper? {
        // Today's weekday is kept as the stop marker for the search below.
        val calendar = Calendar.getInstance()
        val currentDay = calendar.get(Calendar.DAY_OF_WEEK)
        // For add, DAY_OF_WEEK moves the date forward by one day, so the search starts with
        // tomorrow.
        calendar.add(Calendar.DAY_OF_WEEK, 1)
        var value = getForWeekday(regularOpeningHours, specialOpeningHours, calendar.get(Calendar.DAY_OF_WEEK))

        // A day is skipped when it has no entry, is a special closure, or has open and close both
        // 0. Example on a Wednesday: Thursday and Friday have no entry and Saturday opens at 900,
        // so Saturday's wrapper is returned.
        while (value == null || value.isSpecialAndClosed || value.open == 0 && value.close == 0) {
            // Ends the search after one full cycle. Today itself is examined last, so its hours
            // are returned when every other day is closed, and null only when today is unusable as
            // well.
            if (currentDay == calendar.get(Calendar.DAY_OF_WEEK)) {
                return null
            }
            calendar.add(Calendar.DAY_OF_WEEK, 1)
            value = getForWeekday(regularOpeningHours, specialOpeningHours, calendar.get(Calendar.DAY_OF_WEEK))
        }
        return value
    }

    /**
     * @return true if the current time is before the store's opening time
     */
    private fun willOpenOnSameDay(opened: Int?): Boolean {
        // A null opening time becomes 0, which the current time can never be below, so the result
        // is then false.
        val open: Int = opened ?: 0
        val calendar = Calendar.getInstance()
        val hourOfDay = calendar.get(Calendar.HOUR_OF_DAY)
        // Minutes are zero-padded so the concatenation reads as HHMM: 9:05 becomes "905" and 905,
        // not 95.
        val minuteOfDay = String.format("%02d", calendar.get(Calendar.MINUTE))
        val currentTime = "$hourOfDay$minuteOfDay".toInt()

        // Example: at 7:30 the value is 730, so a store opening at 800 will still open today.
        return currentTime < open
    }

    /**
     * @param close closing hour
     * @param open opening hour
     * @return true if the current time lies between opening and closing hour
     */
    private fun isOpen(open: Int?, close: Int?): Boolean {
        // Null times count as 0, which the when below reads as having no hours at all.
        val openZeroed: Int = open ?: 0
        val closeZeroed: Int = close ?: 0

        return when {
            ((closeZeroed == 0) && (openZeroed == 0)) -> false
            else -> {
                val calendar = Calendar.getInstance()
                val hourOfDay = calendar.get(Calendar.HOUR_OF_DAY)
                val minuteOfDay = String.format("%02d", calendar.get(Calendar.MINUTE))

                val currentTime = "$hourOfDay$minuteOfDay".toInt()
                // Open from the opening time inclusive to the closing time exclusive, and a close
                // of 0 sets no upper limit. Example with 800 and 2000: 19:59 gives 1959 and true,
                // 20:00 gives 2000 and false, 7:59 gives 759 and false.
                !(currentTime >= closeZeroed && closeZeroed != 0) && currentTime >= openZeroed
            }
        }
    }

    /**
     * @param store store entity
     * @return true if the store is open now
     */
    fun isOpen(store: StoreEntity?): Boolean {
        // A null store or no entry for today yields false.
        val openingHour = getForWeekday(store?.openingHours, store?.specialOpeningHours, currentDayOfWeek)
        return openingHour?.let { isOpen(it.open, it.close) } ?: false
    }

    /**
     * Sets text, background, icon and padding of [textOpen] according to the store's opening state
     */
    fun configureOpeningTextView(
        context: Context,
        store: StoreEntity? = null,
        textOpen: TextView,
        openingHours: List<OpeningHourWrapper>? = null
    ) {

        // Display metrics are needed below to turn the dp padding into pixels.
        val scale = context.resources.displayMetrics

        // The store's regular hours take precedence over the openingHours argument, which is used
        // only when the store or its list is null; special hours come only from the store.
        val currentDay =
            getForWeekday(store?.openingHours ?: openingHours, store?.specialOpeningHours, currentDayOfWeek)

        // Used only for the reorganisation check and its since or until text.
        val reorgHelper = ReorgHelper_.getInstance_(context)
        val earlyOpen = DateUtil.tryParseDate(store?.earlyOpen)
        val firstOpen = DateUtil.tryParseDate(store?.firstOpen)
        // Early opening needs both dates to parse and DateUtil.isDateInRangeInclusiveStart to
        // accept the pair; an unparsable or missing date skips this state.
        val isEarlyOpening =
            earlyOpen != null && firstOpen != null && DateUtil.isDateInRangeInclusiveStart(earlyOpen, firstOpen)

        // Branch order sets priority: early opening, permanent closure and reorganisation come
        // before any hour-based state, so for example a reorganised store shows the reorg text
        // even within its listed hours.
        if (isEarlyOpening) {
            val openTextOpening = AppCompatResources.getDrawable(context, R.drawable.rounded_corner_red)

            // When the background drawable cannot be loaded, this branch sets no text; only
            // padding and gravity are still applied at the end.
            if (openTextOpening != null) {
                val openOnTest = String.format(
                    context.getString(R.string.opens_on),
                    DateUtil.parseDateNoYearString(store?.firstOpen, true)
                )
                setupOpenText(
                    textOpen,
                    openOnTest,
                    openTextOpening,
                    R.drawable.ic_clock_opens_in_future,
                    context.getColor(R.color.kis_secondary_dark_grey)
                )
            }
        } else if (store != null && store.isStoreClosed()) {
            val openTextReorg = AppCompatResources.getDrawable(context, R.drawable.rounded_corner_grey)

            if (openTextReorg != null) {
                setupOpenText(
                    textOpen,
                    context.getString(R.string.permanently_closed),
                    openTextReorg,
                    R.drawable.ic_clock_closed,
                    context.getColor(R.color.kis_secondary_grey)
                )
            }
        } else if (store != null && store.storeReorg != null && reorgHelper.isReorg(store)) {
            val openTextReorg = AppCompatResources.getDrawable(context, R.drawable.rounded_corner_grey)
            val storeReorg = store.storeReorg
            // check if there is already a to date
            if (openTextReorg != null) {
                setupOpenText(
                    textOpen,
                    if (StringUtils.isNotBlank(storeReorg?.to)) {
                        reorgHelper.getReorgUntilString(store)
                    } else {
                        reorgHelper.getReorgSinceString(store)
                    },
                    openTextReorg,
                    R.drawable.ic_clock_closed,
                    context.getColor(R.color.kis_secondary_grey)
                )
            }
        } else if (currentDay != null && isOpen(currentDay.open, currentDay.close)) {
            // Reached when today's entry exists and the current time lies within its hours; the
            // label shows the closing time.
            val openTextGrey = AppCompatResources.getDrawable(context, R.drawable.rounded_corner_grey)

            if (openTextGrey != null) {
                setupOpenText(
                    textOpen,
                    String.format(
                        context.getString(R.string.open_till),
                        currentDay.close?.let(DateUtil::integerToTime)
                    ),
                    openTextGrey,
                    R.drawable.ic_icon_clock,
                    context.getColor(R.color.kis_secondary_dark_grey)
                )
            }
        } else if (currentDay?.weekday != null && willOpenOnSameDay(currentDay.open)) { // If Store will open today
            // Today's entry has a weekday and opens later than now, so the label shows today's
            // opening time.
            val openTextGrey = AppCompatResources.getDrawable(context, R.drawable.rounded_corner_grey)

            if (openTextGrey != null) {
                setupOpenText(
                    textOpen,
                    String.format(
                        context.getString(R.string.closed_till),
                        currentDay.open?.let(DateUtil::integerToTime)
                    ),
                    openTextGrey,
                    R.drawable.ic_clock_closed,
                    context.getColor(R.color.kis_secondary_grey)
                )
            }
        } else {
            // Everything else, such as today's hours being over or no entry for today, falls
            // through to the next opening day.
            storeNextOpenHour(textOpen, context, store, openingHours, currentDay)
        }

        // 4 dp converted to pixels for the current density, e.g. 8 px at a density of 2.0, and
        // applied on all four sides.
        val paddingDp = 4
        val paddingPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            paddingDp.toFloat(), scale
        ).toInt()
        textOpen.setPadding(paddingPx, paddingPx, paddingPx, paddingPx)
        // Removing default padding
        textOpen.setIncludeFontPadding(false)
        textOpen.gravity = Gravity.CENTER_VERTICAL
    }

    private data class OpenTextCompoundDrawable(
        val left: Int,
        val top: Int = 0,
        val right: Int = 0,
        val bottom: Int = 0
    )

    /**
     * Shows either the plain closed text, when getNextOpen finds no usable day within a week, or
     * the short weekday name and opening time of the next opening day.
     */
    private fun storeNextOpenHour(
        textOpen: TextView,
        context: Context,
        store: StoreEntity?,
        openingHours: List<OpeningHourWrapper>? = null,
        currentDay: OpeningHourWrapper?,
    ) {
        /**
         * Same list precedence as configureOpeningTextView: the store's regular hours before the
         * openingHours argument.
         */
        var nextOpen: OpeningHourWrapper? =
            getNextOpen(store?.openingHours ?: openingHours, store?.specialOpeningHours)

        if (nextOpen == null) {
            // Closed
            val openTextClosed =
                AppCompatResources.getDrawable(context, R.drawable.rounded_corner_grey)

            if (openTextClosed != null) {
                setupOpenText(
                    textOpen,
                    context.getString(R.string.closed),
                    openTextClosed,
                    R.drawable.ic_clock_closed,
                    context.getColor(R.color.kis_secondary_grey)
                )
            }
        } else if (currentDay?.weekday != null || nextOpen.weekday != null) { // next opening
            // Reached when today's entry or nextOpen has a weekday; when neither has one, no text
            // is set here.
            val openTextGrey = AppCompatResources.getDrawable(context, R.drawable.rounded_corner_grey)

            if (openTextGrey != null) {
                // The closed_till argument is the translated short weekday and the formatted
                // opening time, separated by a space.
                val openText = String.format(
                    context.getString(R.string.closed_till),
                    "${nextOpen.weekday?.let {
                        context.getString(it.shortTranslationId)
                    }} ${
                    nextOpen.open?.let(
                        DateUtil::integerToTime
                    )
                    }"
                )
                setupOpenText(
                    textOpen,
                    openText,
                    openTextGrey,
                    R.drawable.ic_clock_closed,
                    context.getColor(R.color.kis_secondary_grey)
                )
            }
        }
    }

    /**
     * Applies one label state: text, background, an icon at the left edge at its intrinsic size
     * with the other three sides cleared, and the text color.
     */
    private fun setupOpenText(
        textOpen: TextView,
        text: String,
        background: Drawable,
        @DrawableRes compoundDrawable: Int,
        textColor: Int
    ) {
        textOpen.text = text
        textOpen.background = background
        textOpen.setCompoundDrawablesWithIntrinsicBounds(compoundDrawable, 0, 0, 0)
        textOpen.setTextColor(textColor)
    }

    /**
     * Converts Special OpeningHours to absolute OpeningHours using passed {@param openingHours}
     * as traversal reference
     * @param openingHours opening hours that will be overruled by special opening hours
     * @param specialOpeningHours new opening hours
     * @return list of opening hours with special opening hours overruling them
     */
    private fun convertToDto(
        openingHours: List<OpeningHourWrapper>?,
        specialOpeningHours: List<OpeningHourWrapper>?
    ): List<OpeningHourWrapper> {
        val weekDays: MutableList<WeekDay> = ArrayList()
        val dtoList: MutableList<OpeningHourWrapper> = ArrayList()
        specialOpeningHours
            ?.filterNot { it.specialDate == null }
            ?.filter {
                // Only specials dated from the first day of the current week up to, but not
                // including, its last date are taken.
                !it.specialDate!!.before(DateUtil.getFirstDateOfCurrentWeek()) &&
                    it.specialDate!!.before(DateUtil.getLastDateOfCurrentWeek())
            }
            ?.forEach {
                // Each special's weekday is recorded so that the regular entry for that weekday is
                // dropped below, even when the special has no times.
                val week = WeekDay.parse(DateUtil.getDayOfWeek(it.specialDate))
                weekDays.add(week)
                // A new wrapper is added for every special in range; the builder chain runs only
                // when open, close and date are all set, otherwise the wrapper from create is
                // added without it.
                val hours = OpeningHourWrapper.create()
                if (it.open != null &&
                    it.date != null &&
                    it.close != null
                ) {
                    hours.builder()
                        .setClose(it.close!!)
                        ?.setOpen(it.open!!)
                        ?.setWeekday(week)
                        ?.setDate(it.date!!)
                }
                dtoList.add(hours)
            }

        // Regular entries remain only for weekdays without a special; a special on Tuesday removes
        // the regular Tuesday entry.
        openingHours?.forEach {
            if (!weekDays.contains(it.weekday)) {
                dtoList.add(it)
            }
        }

        // Ordered by weekday index with a null weekday counted as 0; the sort is stable, so
        // entries with equal indexes keep insertion order, specials ahead of regular entries.
        dtoList.sortWith { o1: OpeningHourWrapper, o2: OpeningHourWrapper ->
            when {
                (o1.weekday?.index ?: 0) > (o2.weekday?.index ?: 0) -> 1
                (o1.weekday?.index ?: 0) < (o2.weekday?.index ?: 0) -> -1
                else -> 0
            }
        }
        return dtoList
    }

    /**
     * Unlike convertToDto, returns only special entries, keeps every one dated on or after the
     * first day of the current week with no upper bound, adds no regular hours and does not sort.
     */
    fun convertSpecialOpeningHourToDto(specialOpeningHours: List<OpeningHourWrapper>?): List<OpeningHourWrapper> {
        val weekDays: MutableList<WeekDay> = ArrayList()
        val dtoList: MutableList<OpeningHourWrapper> = ArrayList()
        specialOpeningHours
            ?.filterNot {
                it.specialDate == null
            }
            ?.forEach {
                // The equality check adds the exact first date, since after is strict.
                if (it.specialDate!!.after(DateUtil.getFirstDateOfCurrentWeek()) ||
                    it.specialDate == DateUtil.getFirstDateOfCurrentWeek()
                ) {
                    // Only special opening hours from the start of the current week on are included in the result
                    val week = WeekDay.parse(DateUtil.getDayOfWeek(it.specialDate))
                    weekDays.add(week)
                    // Same rule as in convertToDto: the builder chain runs only when close, open
                    // and date are all set.
                    val hours = OpeningHourWrapper.create()
                    if (it.close != null && it.open != null && it.date != null) {
                        hours.builder()
                            .setClose(it.close!!)
                            .setOpen(it.open!!)
                            .setWeekday(week)
                            .setDate(it.date!!)
                    }
                    dtoList.add(hours)
                }
            }

        return dtoList
    }

    /**
     * Builds the day ranges and the matching opening times as two newline separated texts.
     */
    fun parseOpeningHour(
        openingHours: List<OpeningHourWrapper>?,
        specialOpeningHours: List<OpeningHourWrapper>?,
        context: Context
    ): Array<String> {
        // Two parallel texts: line n of the days text belongs to line n of the times text.
        val builderDays = StringBuilder()
        val builderTimes = StringBuilder()

        val listToIterate = convertToDto(openingHours, specialOpeningHours)

        // First and last day of the current run of days sharing the same time string.
        var lastDay = WeekDay.MON
        var lastDayBegin = WeekDay.MON
        var previousDateString: String? = null
        for (index in listToIterate.indices) {
            val dayOfWeek = listToIterate[index]

            // Built with the same " - " separator as OPENING_HOUR_DELIMITER, which
            // generateTimesEntry relies on to recognise a 0 - 0 closed day.
            val dateString = "${dayOfWeek.open?.let(DateUtil::integerToTime)} - " +
                "${dayOfWeek.close?.let(DateUtil::integerToTime)}"

            // When the time string changes, the finished run is written out and a new run starts
            // at this day. Example: Mon to Fri share one string and Sat differs; at Sat the run
            // Mon to Fri is flushed and Sat becomes the new start.
            if (previousDateString != null && previousDateString != dateString) {
                generateDaysEntry(context, builderDays, lastDayBegin, lastDay)
                generateTimesEntry(context, previousDateString, builderTimes)

                lastDayBegin = dayOfWeek.weekday ?: lastDayBegin
            }
            lastDay = dayOfWeek.weekday ?: lastDay
            previousDateString = dateString

            // The last run is flushed when the index reaches the last position of openingHours,
            // not of listToIterate; openingHours!! throws NullPointerException if that list is
            // null.
            if (index == openingHours!!.size - 1) {
                generateDaysEntry(context, builderDays, lastDayBegin, lastDay)
                generateTimesEntry(context, dateString, builderTimes)
            }
        }
        return arrayOf(builderDays.toString(), builderTimes.toString())
    }

    private fun generateTimesEntry(context: Context, previousDateString: String, builderTimes: java.lang.StringBuilder) {
        // A run whose time string is integerToTime(0) - integerToTime(0) is shown as the closed
        // text instead of times.
        val timesToAppend: StringBuilder = if ((DateUtil.integerToTime(0) + OPENING_HOUR_DELIMITER + DateUtil.integerToTime(0)) == previousDateString) {
            val builderTimes1 = StringBuilder(context.getString(R.string.closed))
            builderTimes1.append("\n")
        } else {
            val builderTimes1 = StringBuilder(previousDateString)
            builderTimes1.append(SPACE)
            // With Romanian as the default language the clock suffix is left out; every other
            // language gets a space and the clock string after the times.
            val language = Locale.getDefault().language
            if (language.lowercase(Locale.getDefault()) != "ro") {
                builderTimes1.append(context.getString(R.string.clock))
            }
            builderTimes1.append("\n")
        }
        builderTimes.append(timesToAppend)
    }

    private fun generateDaysEntry(context: Context, builderDays: java.lang.StringBuilder, lastDayBegin: WeekDay, lastDay: WeekDay) {
        val daysToAppend = StringBuilder()
        if (lastDay == lastDayBegin) {
            // Periods are removed from the translated short name and exactly one is appended, so a
            // name that already ends with a period is not doubled. Example: a single day gives
            // "Sat. ", a range gives "Mon. - Fri. ".
            daysToAppend.append(context.getString(lastDayBegin.shortTranslationId).replace(".", ""))
                .append(". ")
        } else {
            daysToAppend.append(context.getString(lastDayBegin.shortTranslationId).replace(".", ""))
                .append(".")
                .append(OPENING_HOUR_DELIMITER)
                .append(context.getString(lastDay.shortTranslationId).replace(".", ""))
                .append(". ")
        }
        daysToAppend.append("\n")
        builderDays.append(daysToAppend)
    }

    /**
     * Same decision order as configureOpeningTextView, but returns data instead of changing a
     * view; the hour-based check runs only when checkEarlyOpenOrReorg returns null.
     */
    fun getStoreTeaserData(
        context: Context,
        reorgHelper: ReorgHelper,
        store: StoreEntity? = null
    ): StoreTeaserData {
        return checkEarlyOpenOrReorg(context, reorgHelper, store)
            ?: checkOpenOrClose(context, store)
    }

    private fun checkOpenOrClose(context: Context, store: StoreEntity?): StoreTeaserData {
        // Only the store's own lists are used here, with no fallback list as in
        // configureOpeningTextView.
        val currentDay =
            getForWeekday(store?.openingHours, store?.specialOpeningHours, currentDayOfWeek)
        // Only the open case returns from inside the when, with state OPEN; the other branches
        // produce a text that is returned with state CLOSE.
        val textSpecification: String = when {
            currentDay != null && isOpen(currentDay.open, currentDay.close) -> { // Store is open
                return getTeaserData(
                    String.format(
                        context.getString(R.string.open_till),
                        currentDay.close?.let(DateUtil::integerToTime)
                    ),
                    store,
                    StoreState.OPEN
                )
            }
            currentDay != null && willOpenOnSameDay(currentDay.open) && currentDay.weekday != null ->
                String.format(
                    context.getString(R.string.closed_till),
                    currentDay.open?.let(DateUtil::integerToTime)
                )
            else -> {
                // No usable day within a week gives the plain closed text; otherwise the short
                // weekday and opening time of that day.
                getNextOpen(store?.openingHours, store?.specialOpeningHours).let {
                    when (it) {
                        null -> {
                            context.getString(R.string.closed)
                        }
                        else -> {
                            String.format(
                                context.getString(R.string.closed_till),
                                "${it.weekday?.let { it1 ->
                                    context.getString(it1.shortTranslationId)
                                }} ${it.open?.let(DateUtil::integerToTime)}"
                            )
                        }
                    }
                }
            }
        }

        return getTeaserData(textSpecification, store, StoreState.CLOSE)
    }

    /**
     * Returns null when none of early opening, permanent closure or an active reorganisation
     * applies, leaving the decision to checkOpenOrClose.
     */
    private fun checkEarlyOpenOrReorg(context: Context, reorgHelper: ReorgHelper, store: StoreEntity?): StoreTeaserData? {
        val earlyOpen = DateUtil.tryParseDate(store?.earlyOpen)
        val firstOpen = DateUtil.tryParseDate(store?.firstOpen)

        val isEarlyOpening =
            earlyOpen != null && firstOpen != null && DateUtil.isDateInRangeInclusiveStart(earlyOpen, firstOpen)
        if (isEarlyOpening) {
            return getTeaserData(String.format(
                context.getString(R.string.opens_on),
                DateUtil.parseDateNoYearString(store?.firstOpen, true)
            ), store, StoreState.OPEN_ON)
        } else {
            if (store != null && store.isStoreClosed()) {
                return getTeaserData(context.getString(R.string.permanently_closed), store, StoreState.CLOSE)
            } else {
                if (store != null && store.storeReorg != null && reorgHelper.isReorg(store)) {
                    val storeReorg = store.storeReorg
                    return getTeaserData(
                        if (StringUtils.isNotBlank(storeReorg?.to)) reorgHelper.getReorgUntilString(store)
                        else reorgHelper.getReorgSinceString(store),
                        store,
                        StoreState.CLOSE
                    )
                }
            }
        }
        return null
    }

    private fun getTeaserData(openingHoursText: String, store: StoreEntity?, state: StoreState): StoreTeaserData {
        // City and street joined by a comma and a space.
        val cityData = "${store?.city}, ${store?.street}"

        // Each state passes its own three color resources to StoreTeaserData in the same argument
        // order.
        return when (state) {
            StoreState.OPEN -> {
                StoreTeaserData(
                    cityData,
                    openingHoursText,
                    R.color.opening_hours_background,
                    R.color.success_green,
                    R.color.laser_green
                )
            }
            StoreState.CLOSE -> {
                StoreTeaserData(
                    cityData,
                    openingHoursText,
                    R.color.kis_secondary_200,
                    R.color.kis_secondary_grey,
                    R.color.kis_secondary_dark_grey
                )
            }
            StoreState.OPEN_ON -> {
                StoreTeaserData(
                    cityData,
                    openingHoursText,
                    R.color.kis_error_light_red,
                    R.color.kis_dark_red,
                    R.color.kis_dark_red
                )
            }
        }
    }

    /**
     * Selects the color set in getTeaserData: OPEN for open now, CLOSE for every closed or
     * reorganised case, OPEN_ON for early opening.
     */
    private enum class StoreState {
        OPEN, CLOSE, OPEN_ON
    }

    companion object {
        /**
         * Shared by the time strings and the day ranges; generateTimesEntry compares against it to
         * find closed days.
         */
        private const val OPENING_HOUR_DELIMITER = " - "
        private const val SPACE = " "
    }
}
