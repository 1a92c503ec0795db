package com.calbedex.android_sdk.local

import android.os.Parcel
import android.os.Parcelable
import com.calbedex.android_sdk.CalbedexMe
import com.calbedex.android_sdk.shared.CalbedexMeContentDirection
import com.calbedex.android_sdk.shared.CalbedexMeWidgetContentType

/**
 * The constructor is private, so instances come only from Builder or from a Parcel.
 */
class CalbedexMeWidgetConfig private constructor() : Parcelable {

    internal var language = ""

    /**
     * Universal key/value config that the widget will use and reflect
     */
    private val queryParams = mutableMapOf<String, String>()

    /**
     * Configuration for stories in a widget
     */
    internal val _storiesQueryItems = mutableMapOf<String, String>()

    internal var contentType: CalbedexMeWidgetContentType = CalbedexMeWidgetContentType.ALL

    /**
     * Segment tags to include
     */
    private var includeSegments: Segment = Segment("tags", arrayListOf())

    private var excludeSegments: Segment = Segment("exceptTags", arrayListOf())

    internal var direction: CalbedexMeContentDirection? = null

    /**
     * Return the queryParams (with the customer id added if missing) as a string
     */
    val queryParamsToString: String
        get() {
            // Works on a copy so the cid fallback never lands in queryParams. An explicit cid set
            // through the builder wins.
            val map = mutableMapOf<String, String>()
            map.putAll(queryParams)

            if (!map.containsKey("cid")) {
                CalbedexMe.instance.customerId?.let {
                    map["cid"] = it
                }
            }
            return map.map {
                "${it.key}=${it.value}"
            }.joinToString("&")
        }

    /**
     * Return a copy of the included segment tags
     */
    val segments: List<String> get() = includeSegments.items.toList()

    /**
     * Return the included segments as tags=["tag1","tag2"]
     */
    val segmentsAsQueryParams: String get() =
        includeSegments.takeIf { it.items.isNotEmpty() }?.toQueryParam() ?: ""

    /**
     * Return the excluded segments as exceptTags=["tag1","tag2"]
     */
    val exceptSegmentsAsQueryParams: String get() =
        excludeSegments.takeIf { it.items.isNotEmpty() }?.toQueryParam() ?: ""


    internal val storiesQueryItems: Map<String, String>
        get() = _storiesQueryItems.toMutableMap().apply {
            // cid is added only for content types other than ALL. An explicit cid takes precedence
            // over CalbedexMe's customerId.
            if (contentType != CalbedexMeWidgetContentType.ALL) {
                if (queryParams.containsKey("cid")) {
                    this["cid"] = queryParams["cid"].orEmpty()
                } else {
                    CalbedexMe.instance.customerId?.let { customerId ->
                        this["cid"] = customerId
                    }
                }
            }
        }.toMap()

    /**
     * Reads fields in writeToParcel order. _storiesQueryItems and contentType are not parceled, so
     * here they keep their defaults: empty and ALL.
     */
    constructor(parcel: Parcel) : this() {
        parcel.readMap(queryParams, String::class.java.classLoader)
        // writeToParcel always writes both segments, so these reads are non-null for parcels it
        // produced.
        includeSegments = parcel.readParcelable(Segment::class.java.classLoader)!!
        excludeSegments = parcel.readParcelable(Segment::class.java.classLoader)!!
        language = parcel.readString() ?: ""
        // -1 stands for a null direction. Any ordinal outside the enum's range also becomes null.
        val directionOrdinal = parcel.readInt()
        direction = if (directionOrdinal >= 0 &&
            directionOrdinal < CalbedexMeContentDirection.values().size) {
            CalbedexMeContentDirection.values()[directionOrdinal]
        } else {
            null
        }
    }

    internal fun mergeSegments(newTags: List<String>) {
        // An empty list leaves the current tags untouched.
        if (newTags.isEmpty()) return

        // union keeps the existing tags first, then the new ones, and drops duplicates. For
        // example, [a,b] merged with [b,c] gives [a,b,c].
        val currentTags = includeSegments.items.toSet()
        val updatedTags = currentTags
            .union(newTags)
            .toList()

        includeSegments.apply {
            items.clear()
            items.addAll(updatedTags)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeMap(queryParams)
        parcel.writeParcelable(includeSegments, flags)
        parcel.writeParcelable(excludeSegments, flags)
        parcel.writeString(language)

        // -1 marks a null direction. The parcel constructor reads it back as null.
        parcel.writeInt(direction?.ordinal ?: -1)
    }

    // ------------ BUILDER

    class Builder {

        /**
         * The `CalbedexMeWidgetConfig` instance that the builder fills in and returns from `build()`.
         */
        private val config = CalbedexMeWidgetConfig()

        /**
         * Returns the same instance each time, so later builder calls still change an already
         * built config.
         */
        fun build() = config

        // ------------ API

        /**
         * Set default language
         * @param [languageCode] language code
         */
        fun setLanguage(languageCode: String): Builder = apply {
            config.apply {
                language = languageCode
                // The language is stored both on the config and in the stories query items.
                _storiesQueryItems["language"] = languageCode
            }
        }

        /**
         * Universal query param of the widget
         */
        fun setQueryParameter(name: String, value: String) = apply {
            config.queryParams[name] = value
        }

        /**
         * Customer id, sent as the `cid` query param
         */
        fun setCustomerId(customerId: String) = apply {
            config.queryParams["cid"] = customerId
        }

        /**
         * Set the content type; liked and bookmarked add a filter to the stories query.
         */
        fun setContentType(contentType: CalbedexMeWidgetContentType) = apply {
            // Other content types do not remove a filter set by an earlier LIKED or BOOKMARKED
            // call.
            when (contentType) {
                CalbedexMeWidgetContentType.LIKED -> {
                    config._storiesQueryItems["filter"] = "liked"
                }
                CalbedexMeWidgetContentType.BOOKMARKED ->
                {
                    config._storiesQueryItems["filter"] = "bookmarked"
                }
                else -> { }
            }

            config.contentType = contentType
        }

        /**
         * Set item to default segment tags
         */
        fun setSegments(items: List<String>?) = apply {
            // Passing null or an empty list clears the included tags.
            config.includeSegments.apply {
                this.items.clear()
                items?.let {
                    this.items.addAll(it)
                }
            }
        }

        /**
         * Set item to default except segment tags
         */
        fun setExceptSegments(items: List<String>?) = apply {
            config.excludeSegments.apply {
                this.items.clear()
                items?.let {
                    this.items.addAll(it)
                }
            }
        }

        fun setDirection(direction: CalbedexMeContentDirection) = apply {
            config.direction = direction

            // The direction is also mirrored into the "dir" query param. Any other constant adds
            // nothing.
            when (direction) {
                CalbedexMeContentDirection.RTL -> {
                    config.queryParams["dir"] = "rtl"
                }
                CalbedexMeContentDirection.LTR ->
                {
                    config.queryParams["dir"] = "ltr"
                }
                else -> { }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<CalbedexMeWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): CalbedexMeWidgetConfig =
            CalbedexMeWidgetConfig(parcel)

        override fun newArray(size: Int): Array<CalbedexMeWidgetConfig?> =
            arrayOfNulls(size)
    }

}
