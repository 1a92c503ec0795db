/*
 * Base for Retrofit converter factories that parse every response body as the subclass's type
 * argument C, using a default Gson.
 */
package com.zalrelio.network.api.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

abstract class GenericConverterFactory<C> : Converter.Factory() {
    override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? {
        val gson = Gson()
        // Subclasses must extend GenericConverterFactory directly with a concrete type argument,
        // because the requested return type is ignored.
        val adapter = gson.getAdapter(TypeToken.get((javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0])) as com.google.gson.TypeAdapter<C>
        return GsonResponseBodyConverter(gson, adapter)
    }
}
