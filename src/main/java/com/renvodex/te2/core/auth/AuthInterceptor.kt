/*
 * Attaches an "X-token" header to each outgoing OkHttp request and marks the token expired after a
 * 401. If the request has no token or AuthManager reports it expired, the interceptor blocks on
 * AuthManager's token task and builds the request from its result. Otherwise it rewrites the
 * existing value with a "Bearer " prefix. AuthManager.isTokenExpiered is the shared state: it is
 * set here on a 401 and read on the next call to decide whether to fetch again.
 */
package com.renvodex.te2.core.auth

import android.util.Log
import com.google.android.gms.tasks.Tasks
import java.io.IOException
import java.security.cert.CertPathValidatorException
import java.util.concurrent.ExecutionException
import javax.net.ssl.SSLHandshakeException
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

class AuthInterceptor(private val authManager: AuthManager) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val header = request.header("X-token")
        if (header.isNullOrEmpty() || authManager.isTokenExpiered) {
            // The current header value, which may be null or empty, goes to the fetch.
            // continueWith turns the token into a new request. If the fetch fails, reading result
            // throws, so the continuation fails too and Tasks.await reports it as an
            // ExecutionException.
            val tokenTask = authManager.fetchAccessTokenTask(header)
                    .continueWith { authStatusTask ->
                        val accessToken = authStatusTask.result
                        addTokenToRequest(chain, accessToken)
                    }
            try {
                // Blocks the calling thread until the token task completes.
                request = Tasks.await(tokenTask)
            } catch (e: Exception) {
                when (e) {
                    is ExecutionException,
                    is SSLHandshakeException,
                    is CertPathValidatorException -> {
                        // On these failures the error is only logged and request stays the
                        // original, so the call goes on without an added token.
                        Log.e("AuthInterceptor", "failed to add token to call ${request.url}", e)
                    }
                    else -> throw e
                }
            }
        } else {
            request = addTokenToRequest(chain, header)
        }


        val response = chain.proceed(request)

        // make sure the token doesn't have a session timeout (401)
        // A 401 marks the token expired, so the next call fetches a new one. This response is
        // still returned and not retried.
        if (response.code == 401) {
            authManager.isTokenExpiered = true
        }

        return response ?: return Response.Builder()
                .request(chain.request())
                .code(401)
                .body(ResponseBody.create(null, ""))
                .protocol(Protocol.HTTP_2)
                .message("Call made with null, empty, or expired token and couldn't be refreshed!")
                .build()
    }

    /**
     * Copies the chain's original request. header() replaces any existing X-token value rather
     * than adding a second one.
     */
    private fun addTokenToRequest(chain: Interceptor.Chain, accessToken: String): Request {
        return chain.request().newBuilder()
                .header("X-token", "Bearer $accessToken")
                .build()
    }
}
