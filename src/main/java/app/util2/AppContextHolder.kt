package app.util2

import android.content.Context
import com.jalriren.chat.dating.messenger.App

/**
 * The application context, set by App.onCreate before anything else reads it.
 */
object AppContextHolder {

    @JvmStatic
    fun get(): Context = App.appContext

    @JvmStatic
    fun getContext(): Context = App.appContext

    @JvmStatic
    fun appContext(): Context = App.appContext

    @JvmStatic
    fun context(): Context = App.appContext
}
