package biz.te2.seasonpasses.network

import biz.te2.seasonpasses.SeasonPassModule
import biz.te2.seasonpasses.model.SeasonPass
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.renvodex.te2.core.auth.AuthInterceptor
import com.renvodex.te2.core.auth.Te2Authenticator
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

/**
 * The season pass API, at the base URL of the module's config. Each call carries the app's token
 * (AuthInterceptor) and is retried with a new one when the API rejects it (Te2Authenticator).
 */
class RetrofitManager {

    private interface SeasonPassApi {
        @GET("seasonpasses/{quickCode}")
        fun getSeasonPass(@Path("quickCode") quickCode: String, @Header("X-token") token: String?): Call<SeasonPass>

        @GET("venues/{venueId}")
        fun getVenue(@Path("venueId") venueId: String, @Header("X-token") token: String?): Call<ResponseBody>
    }

    private val config = SeasonPassModule.getInstance().config!!
    private val api = Retrofit.Builder()
            .baseUrl(config.apiBaseUrl)
            .client(OkHttpClient.Builder()
                    .addInterceptor(AuthInterceptor(config.authManager))
                    .authenticator(Te2Authenticator(config.authManager))
                    .build())
            .addConverterFactory(MoshiConverterFactory.create())
            .build()
            .create(SeasonPassApi::class.java)

    /** The pass of a quick code; null when the server answers with no pass. */
    fun getSeasonPassTask(quickCode: String): Task<SeasonPass?> =
            api.getSeasonPass(quickCode, config.authManager.token).toTask()

    /** The venue's JSON; null when the server answers with no venue. */
    fun getVenueTask(venueId: String): Task<String?> =
            api.getVenue(venueId, config.authManager.token).toTask().continueWith { it.result?.string() }

    private fun <T> Call<T>.toTask(): Task<T?> {
        val source = TaskCompletionSource<T?>()
        enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) = source.setResult(response.body())

            override fun onFailure(call: Call<T>, t: Throwable) = source.setException(t as? Exception ?: Exception(t))
        })
        return source.task
    }
}
