/*
 * Adds HTTP Basic credentials, fixed JSON and no-cache headers, the device language, and any
 * caller-supplied extra headers to every request, then forwards it. Credentials are checked at
 * construction and Base64-encoded once, on first use. The secondary constructor unpacks a config
 * object into the same parameters.
 */
package com.renvodex.te2.core.auth

import android.util.Base64
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Response

class AuthTokenServiceInterceptor(userName: String, password: String, private val headersMap: Map<String, String>? = null) : Interceptor {

    /**
     * NO_WRAP keeps "user:password" encoded on a single line, so the Authorization value has no
     * line breaks. Being lazy, it is computed on the first intercept.
     */
    private val encodedCredentials: String by lazy {
        Base64.encodeToString("$userName:$password".toByteArray(), Base64.NO_WRAP)
    }

    init {
        // The parameter types are already non-null, so only empty strings are rejected here.
        if (userName.isEmpty() || password.isEmpty()) throw IllegalArgumentException("Username and Password must not be null.")
    }

    constructor (config: AuthTokenServiceInterceptorConfig) : this(userName = config.username, password = config.password, headersMap = config.headersMap)

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val newRequestBuilder = request.newBuilder()
        newRequestBuilder.addHeader("Authorization", "Basic $encodedCredentials")
        newRequestBuilder.addHeader("Content-Type", "application/json")
        newRequestBuilder.addHeader("Cache-Control", "no-cache")
        newRequestBuilder.addHeader("Accept", "*/*")
        newRequestBuilder.addHeader("Accept-Language", Locale.getDefault().language)

        if (headersMap != null) {
            // addHeader appends, so a key already set above, such as Accept, is sent twice rather
            // than replaced.
            for ((key, value) in headersMap) {
                newRequestBuilder.addHeader(key, value)
            }
        }

        return chain.proceed(newRequestBuilder.build())
    }
}
