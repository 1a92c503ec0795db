/*
 * Returns a Gson converter only when an annotation's class accepts a fresh Mapper instance,
 * parsing the body as the raw type of the declared bound of Mapper's first type parameter.
 */
package com.zalrelio.network.api.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlin.reflect.full.createInstance
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

class MapConverterFactory: Converter.Factory() {

    override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? {
        val gson = Gson()
        annotations.forEach {  annotation ->
            if (annotation.annotationClass.isInstance(Mapper::class.createInstance()) && Mapper::class.typeParameters.isNotEmpty()) {
                Mapper::class.java.typeParameters[0].bounds.let {
                    if (it.isNotEmpty()) {
                        // The bound comes from Mapper's declaration rather than the endpoint, so
                        // every matching method gets the same result type, and the first matching
                        // annotation returns.
                        return GsonResponseBodyConverter(gson, gson.getAdapter(TypeToken.get(getRawType(Mapper::class.java.typeParameters[0].bounds[0]))))
                    }
                }
            }
        }
        // Null lets Retrofit try the next converter factory.
        return null
    }
}
