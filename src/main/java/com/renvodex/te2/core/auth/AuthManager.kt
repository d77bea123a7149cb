package com.renvodex.te2.core.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject

/**
 * Holds the app's API token and the signed-in user's account. Tokens come from the token service
 * (POST token, answering {"token": "..."}) through a client that sends the service's credentials.
 */
class AuthManager(tokenServiceUrl: String, config: AuthTokenServiceInterceptorConfig) {

    /** Set when the API rejects the token, cleared when a new one is fetched. */
    @Volatile
    var isTokenExpiered = false

    @Volatile
    var token: String? = null
        private set

    /** The signed-in user's account, set by sign-in; null when nobody is signed in. */
    @Volatile
    var userAccount: String? = null

    private val tokenUrl = tokenServiceUrl.toHttpUrl().resolve("token")!!
    private val client = OkHttpClient.Builder().addInterceptor(AuthTokenServiceInterceptor(config)).build()

    /**
     * Fetches a new token in place of the given one, which is missing or no longer accepted. The
     * task fails when the service refuses or can't be reached.
     */
    fun fetchAccessTokenTask(token: String?): Task<String> {
        val source = TaskCompletionSource<String>()
        client.newCall(Request.Builder().url(tokenUrl).post("{}".toRequestBody()).build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                source.setException(e)
            }

            override fun onResponse(call: Call, response: Response) {
                val newToken = runCatching {
                    response.use { if (it.isSuccessful) JSONObject(it.body!!.string()).getString("token") else null }
                }.getOrNull()
                if (newToken.isNullOrEmpty()) {
                    source.setException(IOException("No token from the token service (HTTP ${response.code})"))
                } else {
                    this@AuthManager.token = newToken
                    isTokenExpiered = false
                    source.setResult(newToken)
                }
            }
        })
        return source.task
    }

    fun hasUserAccount(): Boolean = userAccount != null

    /** Signs the user out when no token can be had: the account and the token are forgotten. */
    fun loggedOutUserOnTokenFail() {
        userAccount = null
        token = null
    }
}
