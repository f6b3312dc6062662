package app.network

import app.errors.ApiError
import app.errors.ApiException
import app.errors.AuthException
import app.errors.FilterBlockedException
import app.errors.InterruptedRequestException
import app.errors.NetworkException
import app.errors.SessionException
import app.util2.AppContextHolder
import app.util2.PrefsHolder
import com.jalriren.chat.dating.messenger.R
import com.jalriren.chat.dating.messenger.model.entity.Contact
import com.jalriren.chat.dating.messenger.model.entity.Message
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.io.IOException
import java.io.InterruptedIOException
import java.util.concurrent.TimeUnit

/**
 * Builds the Retrofit services on the shared OkHttp client (ApiClientFactory, with AuthInterceptor)
 * and runs server calls, turning failures into ApiErrors. The server address is a setting: the
 * "baseUrl" value of the default preferences, else the base_url string resource.
 */
object ServiceLocator {

    @JvmField
    val instance: ServiceLocator = this

    /** The shared client; Fresco loads images through it as well. */
    @JvmField
    val client: Lazy<OkHttpClient> = lazy { ApiClientFactory.instance.invoke() as OkHttpClient }

    @JvmStatic
    fun baseUrl(): String {
        val context = AppContextHolder.get()
        val fromPrefs = context.getSharedPreferences("default", 0).getString("baseUrl", null)
        return if (!fromPrefs.isNullOrEmpty()) fromPrefs else context.getString(R.string.base_url)
    }

    /**
     * A service of the given interface. token, when given, is sent as the Authorization value
     * instead of the stored access token (refresh token, register token); listener gets the
     * download progress in percent; timeout (seconds, 0 = client default) bounds the whole call.
     */
    @JvmStatic
    @JvmOverloads
    fun <T> createService(
        service: Class<T>,
        token: String? = null,
        listener: ((Int) -> Unit)? = null,
        timeout: Long = 0L
    ): T {
        var httpClient = client.value
        if (token != null || listener != null || timeout > 0) {
            val builder = httpClient.newBuilder()
            if (token != null) {
                builder.interceptors().removeAll { it is AuthInterceptor }
                builder.addInterceptor { chain ->
                    chain.proceed(chain.request().newBuilder().header("Authorization", token).build())
                }
            }
            if (listener != null) {
                builder.addNetworkInterceptor(ProgressInterceptor(listener))
            }
            if (timeout > 0) {
                builder.callTimeout(timeout, TimeUnit.SECONDS)
                    .readTimeout(timeout, TimeUnit.SECONDS)
                    .writeTimeout(timeout, TimeUnit.SECONDS)
            }
            httpClient = builder.build()
        }
        return Retrofit.Builder()
            .baseUrl(baseUrl())
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(service)
    }

    /** AuthInterceptor's form: the trailing int marks which of the arguments before it are unset. */
    @JvmStatic
    fun <T> createService(service: Class<T>, token: String?, listener: ((Int) -> Unit)?, timeout: Long, unset: Int): T =
        createService(
            service,
            if (unset and 2 != 0) null else token,
            if (unset and 4 != 0) null else listener,
            if (unset and 8 != 0) 0L else timeout
        )

    @JvmStatic
    @JvmOverloads
    fun <T> create(service: Class<T>, timeoutSeconds: Long = 0L): T = createService(service, timeout = timeoutSeconds)

    @JvmStatic
    fun <T> createApi(service: Class<T>): T = createService(service)

    @JvmStatic
    @JvmOverloads
    fun <T> get(service: Class<T>, token: String? = null): T = createService(service, token)

    /**
     * Runs one server call. A Retrofit Response is unwrapped: its body when successful, else an
     * ApiError of the matching kind; I/O failures become NetworkException. Any other value is
     * returned as it is.
     */
    @JvmStatic
    suspend fun execute(block: suspend () -> Any?): Any? {
        val result = try {
            block()
        } catch (e: InterruptedIOException) {
            e.printStackTrace()
            throw InterruptedRequestException()
        } catch (e: IOException) {
            e.printStackTrace()
            throw NetworkException()
        }
        if (result !is Response<*>) return result
        if (result.isSuccessful) return result.body()
        val text = try {
            result.errorBody()?.string()
        } catch (e: IOException) {
            null
        }
        throw when (result.code()) {
            401 -> SessionException(text)
            403 -> FilterBlockedException(text)
            // the server refused what was sent (e.g. a wrong sign-in code): the callers' "wrong input" kind
            422 -> NetworkException(R.string.error_unknown)
            429 -> AuthException(text)
            else -> ApiException(text)
        }
    }

    @JvmStatic
    suspend fun request(block: suspend () -> Any?): Any? = execute(block)

    @JvmStatic
    suspend fun c(block: suspend () -> Any?): Any? = execute(block)

    @JvmStatic
    suspend fun call(block: suspend () -> Any?): Any? = execute(block)

    @JvmStatic
    suspend fun dispatch(block: suspend () -> Any?): Any? = execute(block)

    @JvmStatic
    suspend fun perform(block: suspend () -> Any?): Any? = execute(block)

    /**
     * Downloads url into file, blocking; listener (may be null) gets the progress in percent.
     * A failed reply throws an ApiError, a broken connection an IOException.
     */
    @JvmStatic
    fun download(url: String, file: File, listener: ((Int) -> Unit)?) {
        val builder = client.value.newBuilder()
        if (listener != null) {
            builder.addNetworkInterceptor(ProgressInterceptor(listener))
        }
        builder.build().newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) {
                throw ApiError(R.string.error_unknown, response.message)
            }
            val body = response.body ?: throw ApiError(R.string.error_unknown, response.message)
            file.outputStream().use { out -> body.byteStream().copyTo(out) }
        }
    }

    /** Uploads made by the background workers, with the long time-out they need. */
    @JvmField
    val api = WorkerUploads

    object WorkerUploads {
        /** A chat video and its thumbnail (user/uploadMessageFile); the reply is the UriResBody. */
        suspend fun uploadVideoMsg(contact: Contact, message: Message, file: MultipartBody.Part, thumbnail: MultipartBody.Part): Any? =
            createService(MiscUserApi::class.java, timeout = 3600L).uploadMessageFile(
                contact.uid, message.senderUid, message.uid, message.type, contact.isGroup, file, thumbnail
            )
    }
}
