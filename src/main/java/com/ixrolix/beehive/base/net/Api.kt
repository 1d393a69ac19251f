/*
 * Builds, on first access to instance, the two Retrofit clients the app calls. One uses the
 * configured base URL for ApiService and the other a fixed address for ParkChargeApi. Both are
 * built from one OkHttp setup with a 100 MB disk cache, 60-second timeouts, signing and logging
 * interceptors, and one Gson instance. On each request SignInterceptor reads the cached staff
 * user. It adds credentials only for the main base URL's host.
 */
package com.ixrolix.beehive.base.net

import com.ixrolix.beehive.base.EnviromentConfig
import com.ixrolix.beehive.base.application.MApplication
import com.ixrolix.beehive.base.net.adapter.NullIntToZeroAdapterFactory
import com.ixrolix.beehive.base.net.adapter.PackageConfigAdapter
import com.ixrolix.beehive.entity.PackageDetail
import com.ixrolix.beehive.entity.StaffUser
import com.google.gson.GsonBuilder

import java.io.File
import java.io.IOException
import java.util.Locale
import java.util.concurrent.TimeUnit

import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

import okio.Buffer

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class Api private constructor() {

    var retrofit: Retrofit
    var retrofitPakCharge: Retrofit
    var service: ApiService
        @JvmName("service") get
    var parkChargeApi: ParkChargeApi

    init {
        val cacheFile = File(MApplication.mApplication.cacheDir, "cache")
        val cache = Cache(cacheFile, 1024 * 1024 * 100L)//最大缓存100M

        val logInterceptor = HttpLoggingInterceptor(HttpLoggingInterceptor.Logger { message ->
            this@Api.d(
                    "XApi",
                    message
            )
        })
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)

        // The builder is left unbuilt so each Retrofit gets its own client from the same settings,
        // including the same Cache object. Interceptors run in the order added, so the logger sees
        // the headers SignInterceptor has already added.
        val okHttpClient = OkHttpClient.Builder()
                .readTimeout(60 * 1000L, TimeUnit.MILLISECONDS)
                .connectTimeout(60 * 1000L, TimeUnit.MILLISECONDS)
                .addInterceptor(SignInterceptor())
                .addInterceptor(logInterceptor)
                .cache(cache)

        // Dates use the given pattern with no time zone part. serializeNulls writes null fields as
        // JSON null rather than leaving them out.
        val gson = GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")//这里修改输出格式
                .serializeNulls()
                .registerTypeAdapterFactory(NullIntToZeroAdapterFactory())
                .registerTypeAdapter(PackageDetail.Detail::class.java, PackageConfigAdapter())
                .create()

        retrofit = Retrofit.Builder()
                .client(okHttpClient.build())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(EnviromentConfig.getBaseUrl())
                .build()

        retrofitPakCharge = Retrofit.Builder()
                .client(okHttpClient.build())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl("http://static.parkcharge.example/jingwei/")
                .build()

        service = retrofit.create(ApiService::class.java)
        parkChargeApi = retrofitPakCharge.create(ParkChargeApi::class.java)
    }

    fun getService(): ApiService = service

    // Logging is disabled; messages are discarded.
    fun d(tagName: String, msg: String) {
    }

    /**
     * Read from the local cache under the key staff_user_cache on every access. It is null when
     * nothing is stored, and then SignInterceptor adds no credential headers.
     */
    val user: StaffUser?
        get() = com.ixrolix.beehive.util.Cache.get(MApplication.app).getAsObject("staff_user_cache") as StaffUser?

    private object SingletonHolder {
        // Created the first time SingletonHolder is touched, which is the first read of instance,
        // so Api is built only once.
        val INSTANCE = Api()
    }

    private inner class SignInterceptor : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            // Empty strings mean no credentials: the check below skips the credential headers
            // unless both mobileNo and authToken are non-empty.
            var mobileNo = ""
            var authToken = ""
            var staffId = ""
            val staffUser = user
            if (staffUser != null) {
                val staffInfo = staffUser.staffInfo
                mobileNo = staffInfo.mobileNo
                authToken = staffUser.authToken
                staffId = staffInfo.id.toString()
            }

            //获取request的创建者builder
            val builder = request.newBuilder()
                    .method(request.method(), request.body())

            // addHeader appends rather than replaces, so these headers are sent next to any
            // same-named ones already on the request. Accept-Language is built from the default
            // locale, for example en-US.
            val newRequestBuilder = builder
                    .addHeader("Content-Type", "application/json")
                    .addHeader("Accept-Language", Locale.getDefault().language + "-" + Locale.getDefault().country)
            // Comparing hosts with the main retrofit keeps credentials off requests to the park
            // charge client. retrofit is assigned in init before any request can pass through
            // here.
            if (mobileNo.isNotEmpty() && authToken.isNotEmpty()
                    && request.url().host() == retrofit.baseUrl().host()) {
                newRequestBuilder
                        .addHeader("mobileNo", mobileNo)
                        .addHeader("authToken", authToken)
                        .addHeader("staffId", staffId)
            }
            return chain.proceed(newRequestBuilder.build())
        }
    }

    companion object {

        val instance: Api
            @JvmName("instance") get() = SingletonHolder.INSTANCE

        fun getInstance(): Api = instance

        /**
         * Returns the body's UTF-8 text, an empty string for a null body, or did not work if
         * writing to the buffer throws.
         */
        private fun bodyToString(request: RequestBody?): String {
            try {
                val buffer = Buffer()
                if (request != null)
                    request.writeTo(buffer)
                else
                    return ""
                return buffer.readUtf8()
            } catch (e: IOException) {
                return "did not work"
            }

        }
    }

}
