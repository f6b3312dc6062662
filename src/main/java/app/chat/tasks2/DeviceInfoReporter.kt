/*
 * Gathers the push task result, the android_id setting and an id from DeviceIdProvider, and sends
 * them with pushToken in one MessagingRequest through ServiceLocator.dispatch. Each lookup has a
 * fallback so the request can still be built. Any exception is printed and swallowed, so callers
 * never see a failure.
 */
package app.chat.tasks2

import android.provider.Settings
import app.chat.messages.MessagingRequest
import app.network.ServiceLocator
import app.util2.AppContextHolder
import tasks.Task as PushSource
import advertising.IdLookup as DeviceIdProvider

class DeviceInfoReporter(private val pushSource: PushSource, private val pushToken: String) {
    suspend fun run() {
        try {
            val source = pushSource
            // An unsuccessful task gives an empty string. A non-string result fails the cast, and
            // the outer catch then skips sending.
            val pushResult = (if (source.isSuccessful()) {
                source.getResult() as String?
            } else {
                null
            }) ?: ""

            val contentResolver = AppContextHolder.context().contentResolver

            val string = Settings.Secure.getString(
                contentResolver,
                "android_id"
            ) ?: "null"

            // Despite its name, packageName holds DeviceIdProvider's id, or the literal "null"
            // when that id is missing or the lookup throws.
            val packageName = try {
                DeviceIdProvider.fetch(AppContextHolder.context())
                    .id ?: "null"
            } catch (e: Exception) {
                e.printStackTrace()
                "null"
            }
            val message = MessagingRequest(
                string,
                pushResult,
                packageName,
                pushToken
            )

            ServiceLocator.dispatch { message.request() }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
