package app.util2

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

/**
 * The "default" SharedPreferences of the app (set by App.onCreate) and the values read or written
 * through it. Message style (font and colors) comes from the settings screens; -100 is the
 * "no color chosen" value. The typing indicator is sent in the same style as messages, so the
 * typing getters return the same values.
 */
object PrefsHolder {
    lateinit var prefs: SharedPreferences

    private const val COLOR_DEFAULT = -100

    @JvmStatic
    var accessToken: String
        get() = prefs.getString("accessToken", "") ?: ""
        @JvmName("putAccessToken") set(value) = prefs.edit().putString("accessToken", value).apply()

    @JvmStatic
    var refreshToken: String
        get() = prefs.getString("refreshToken", "") ?: ""
        @JvmName("putRefreshToken") set(value) = prefs.edit().putString("refreshToken", value).apply()

    /** The account is signed in (tokens stored). */
    @JvmStatic
    var loggedIn: Boolean
        get() = prefs.getBoolean("loggedAccount", false)
        @JvmName("putLoggedIn") set(value) = prefs.edit().putBoolean("loggedAccount", value).apply()

    /** The chat profile is set up, so the main screen can open. */
    @JvmStatic
    var flag: Boolean
        get() = prefs.getBoolean("loggedChat", false)
        @JvmName("putFlag") set(value) = prefs.edit().putBoolean("loggedChat", value).apply()

    @JvmStatic
    fun setAccessToken(token: String) {
        accessToken = token
    }

    @JvmStatic
    fun setRefreshToken(token: String) {
        refreshToken = token
    }

    @JvmStatic
    fun setLoggedIn(value: Boolean) {
        loggedIn = value
    }

    @JvmStatic
    fun setRegistered(value: Boolean) = prefs.edit().putBoolean("registered", value).apply()

    /** The chat profile is set up (same flag as [flag]). */
    @JvmStatic
    fun setVerified(value: Boolean) {
        flag = value
    }

    @JvmStatic
    fun setToken(token: String) {
        accessToken = token
    }

    /** The signed-in user's id, kept for the session in CurrentUserHolder. */
    @JvmStatic
    fun setUserId(uid: String) {
        CurrentUserHolder.uid = uid
    }

    @JvmStatic
    fun setRegisterGender(gender: Byte) {
        prefs.edit().putInt("registerGender", gender.toInt()).apply()
    }

    /** The message font index, stored as a decimal string in the default preferences. */
    @JvmStatic
    fun getFont(context: Context): Int =
        (PreferenceManager.getDefaultSharedPreferences(context).getString("pref_message_font", "0") ?: "0").toInt()

    @JvmStatic
    fun fontIndex(context: Context): Int = getFont(context)

    @JvmStatic
    fun getTextColor(): Int = prefs.getInt("messageTextColor", COLOR_DEFAULT)

    @JvmStatic
    fun getBubbleColorStart(): Int = prefs.getInt("messageBubbleStartColor", COLOR_DEFAULT)

    @JvmStatic
    fun getBubbleColorEnd(): Int = prefs.getInt("messageBubbleEndColor", COLOR_DEFAULT)

    @JvmStatic
    fun textColor(): Int = getTextColor()

    // The colour picker's startColor and endColor fields are saved under the end and the start key
    // (ThemeOptionClickListener), so they are read back from those keys.
    @JvmStatic
    fun startColor(): Int = getBubbleColorEnd()

    @JvmStatic
    fun endColor(): Int = getBubbleColorStart()

    @JvmStatic
    fun getTypingMode(context: Context): Int = getFont(context)

    @JvmStatic
    fun getTypingDelay(): Int = getTextColor()

    @JvmStatic
    fun getTypingInterval(): Int = getBubbleColorStart()

    @JvmStatic
    fun getTypingRepeat(): Int = getBubbleColorEnd()
}
