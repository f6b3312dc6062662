package app.network

import app.util2.AppContextHolder
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The code builds file, avatar and sticker URLs on placeholder hosts (https://<name>.example/user/<file>).
 * They are a setting, as the base URL is: requests to them go to the server named by the "mediaUrl"
 * value of the default preferences, else to the base URL's server.
 */
class MediaHostInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (!request.url.host.endsWith(".example")) return chain.proceed(request)
        val prefs = AppContextHolder.get().getSharedPreferences("default", 0)
        val target = (prefs.getString("mediaUrl", null)?.takeIf { it.isNotEmpty() } ?: ServiceLocator.baseUrl()).toHttpUrl()
        val url = request.url.newBuilder().scheme(target.scheme).host(target.host).port(target.port).build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
