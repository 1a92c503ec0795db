/*
 * Decodes Retrofit responses whose declared type is a MapSupport class, or a List of one, with
 * Gson's untyped Any adapter, so results come back as plain maps and lists. Other response types
 * and every request body go to Retrofit's Gson converter. Each call builds a fresh lenient Gson
 * holding the supplied type adapters.
 */
package com.zalrelio.network.api.converter

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.schwarz.crystalapi.MapSupport
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlin.reflect.full.isSubclassOf
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class CblConverterFactory<T>(val typeAdapter: List<TypeAdapter>?) : Converter.Factory() {

    companion object Factory {
        fun create(typeAdapter: List<TypeAdapter>?): Converter.Factory =
            CblConverterFactory<Any>(typeAdapter)
    }

    /**
     * declaredType is the endpoint type being inspected, and type is what Gson parses. Example:
     * List<M>, with M extending MapSupport, recurses on M and parses as List<Any>, while a String
     * return gives null.
     */
    private fun bodyConverter(declaredType: Type, type: Type, gson: Gson): Converter<ResponseBody, *>? {
        return when {
            getRawType(declaredType).kotlin.isSubclassOf(MapSupport::class) -> {
                GsonResponseBodyConverter(gson, gson.getAdapter(TypeToken.get(type)))
            }
            getRawType(declaredType) == List::class.java && declaredType is ParameterizedType -> {
                bodyConverter(getParameterUpperBound(0, declaredType), TypeToken.getParameterized(List::class.java, Any::class.java).type, gson)
            }
            else -> null
        }
    }

    private fun getGson(): Gson {
        val builder = GsonBuilder()
        builder.setLenient()
        typeAdapter?.forEach {
            builder.registerTypeAdapter(it.type, it.typeAdapter)
        }
        return builder.create()
    }

    override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? {

        // Whatever the endpoint declares, a MapSupport match is parsed as Any.
        val declaredType: Type = Any::class.java // T as the factory is created (Any); Gson no longer captures a type variable

        var gson = getGson()

        val body = bodyConverter(type, declaredType!!, gson)
        if (body != null) {
            return body
        }
        // The fallback reuses the same lenient Gson, so the registered adapters still apply.
        return GsonConverterFactory.create(gson).responseBodyConverter(type, annotations, retrofit)
    }

    override fun requestBodyConverter(type: Type, parameterAnnotations: Array<Annotation>, methodAnnotations: Array<Annotation>, retrofit: Retrofit): Converter<*, RequestBody>? {
        return GsonConverterFactory.create(getGson()).requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
    }
}
