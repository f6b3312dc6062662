package com.jalriren.chat.dating.messenger

import app.network.AuthApi
import app.network.ServiceLocator
import app.util2.PrefsHolder
import com.jalriren.chat.dating.messenger.model.entity.RegisterReqBody
import com.jalriren.chat.dating.messenger.model.entity.RegisterResult
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowLooper
import stubserver.StubServer

/** Test helpers: the server replacement for one test, and accounts made through the app's AuthApi. */
object Accounts {
    /** Starts stubs/server on a free port and points the app's base URL setting at it. */
    fun startServer(): StubServer {
        val server = StubServer.start(0)
        PrefsHolder.prefs.edit().putString("baseUrl", server.baseUrl()).commit()
        return server
    }

    /** A new user: login, auth with the code the server printed, register with the register token. */
    fun register(phone: String, name: String): RegisterResult = runBlocking {
        val auth = ServiceLocator.createService(AuthApi::class.java)
        auth.login(phone)
        val registerToken = auth.authenticate(phone, StubServer.lastCode(phone)).body()!!.registerToken
        val body = RegisterReqBody(name, "", 2, "id-$phone", "15", 35, "d", "m", "p", "bazaar")
        ServiceLocator.createService(AuthApi::class.java, registerToken).register(body).body()!!
    }

    /** Runs the main looper until [check] gives a value (background work and the server answer meanwhile). */
    fun <T> waitFor(seconds: Int = 10, check: () -> T?): T {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            check()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out after $seconds s")
    }
}
