package com.zalrelio.network.api.converter

import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import okhttp3.ResponseBody
import retrofit2.Converter

/**
 * Reads the response body with the given Gson adapter and requires the whole JSON document to be consumed.
 */
class GsonResponseBodyConverter<C> internal constructor(private val gson: Gson, private val adapter: com.google.gson.TypeAdapter<C>) : Converter<ResponseBody, C?> {

    /**
     * use closes the body even when reading throws.
     */
    override fun convert(value: ResponseBody): C? = value.use {
        val jsonReader: JsonReader = gson.newJsonReader(it.charStream())
        val result: C = adapter.read(jsonReader)
        // Any content after the first value fails the call, e.g. two concatenated objects.
        if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
            throw JsonIOException("JSON document was not fully consumed.")
        }
        result
    }
}
