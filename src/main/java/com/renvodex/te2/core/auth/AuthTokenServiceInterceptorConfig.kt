package com.renvodex.te2.core.auth

/**
 * Credentials and extra headers for the token service's AuthTokenServiceInterceptor.
 */
data class AuthTokenServiceInterceptorConfig(
        val username: String,
        val password: String,
        val headersMap: Map<String, String>? = null
)
