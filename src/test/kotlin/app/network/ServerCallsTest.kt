/*
 * Runs the app's Retrofit services against a stub server that each test starts fresh and stops in
 * @After. Accounts.startServer points the base URL setting at the stub before any service is
 * built. Each test then goes through ServiceLocator and checks one of three things: the response
 * codes, the tokens PrefsHolder holds afterwards, or a file that is uploaded and downloaded back
 * unchanged.
 */
package app.network

import app.util2.PrefsHolder
import com.jalriren.chat.dating.messenger.Accounts
import com.jalriren.chat.dating.messenger.objectBoxNative
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer
import java.io.File

/** Server calls through ServiceLocator and the app's Retrofit interfaces, against stubs/server. */
@RunWith(RobolectricTestRunner::class)
class ServerCallsTest {
    companion object {
        @JvmField @ClassRule
        val x86 = objectBoxNative
    }

    private val server = Accounts.startServer()

    @After
    fun stopServer() = server.stop()

    @Test
    fun loginAuthRegisterAndAKnownUserSignsInAgain() = runBlocking {
        val auth = ServiceLocator.createService(AuthApi::class.java)
        val phone = "+15550100001"
        // A login for any phone reports a positive remaining time for its code. A code the server
        // did not issue is refused with 422.
        assert(auth.login(phone).body()!!.remainingTime > 0)
        assertEquals(422, auth.authenticate(phone, "00000").code())
        val registered = Accounts.register(phone, "Sara")
        assertEquals("Sara", registered.user.name)

        // A second login for an already registered phone, followed by the newly printed code,
        // returns tokens and the existing user. No register token comes back.
        auth.login(phone)
        val again = auth.authenticate(phone, StubServer.lastCode(phone)).body()!!
        assertNull(again.registerToken)
        assertEquals(registered.user.uid, again.user!!.uid)
        assertNotNull(again.accessToken)
    }

    @Test
    fun expiredAccessTokenIsRefreshedOn400AndTheCallRetried() = runBlocking {
        val registered = Accounts.register("+15550100002", "Sara")
        PrefsHolder.setRefreshToken(registered.refreshToken)
        // The server does not know this access token, so the first call fails. The client then
        // refreshes with the stored refresh token, retries, and stores both new tokens, so neither
        // pref keeps its old value.
        PrefsHolder.setAccessToken("expired")
        val owner = ServiceLocator.createService(MessagingApi::class.java).getOwnerUser()
        assertEquals(200, owner.code())
        assertEquals(registered.user.uid, owner.body()!!.uid)
        assertNotEquals("expired", PrefsHolder.accessToken)
        assertNotEquals(registered.refreshToken, PrefsHolder.refreshToken)
    }

    @Test
    fun uploadReportsProgressAndTheFileIsServedBack() {
        val registered = Accounts.register("+15550100003", "Sara")
        val receiver = Accounts.register("+15550100004", "Omid")
        PrefsHolder.setAccessToken(registered.accessToken)
        // The file holds 20,000 bytes whose values wrap through 0..255 via toByte, so any
        // truncated or reordered download fails the byte comparison below.
        val file = File.createTempFile("voice", ".ogg").apply { writeBytes(ByteArray(20_000) { it.toByte() }) }
        val progress = ArrayList<Int>()
        val part = MultipartBody.Part.createFormData("file", file.name,
            FileRequestBody("audio/*".toMediaType(), file) { progress.add(it); Unit })
        val uri = runBlocking {
            ServiceLocator.createService(MiscUserApi::class.java)
                .uploadMessageFile(receiver.user.uid, registered.user.uid, "m1", 4, false, part, null)
        }.body()!!.uri
        // The progress callback must end at 100 and fire more than once, which shows the request
        // body reports in steps rather than once at the end.
        assertEquals(100, progress.last())
        assert(progress.size > 1)
        val copy = File.createTempFile("copy", ".ogg")
        // the app builds the file URL on its placeholder media host, which the setting points at the stub
        ServiceLocator.download("https://media-host.example/user/$uri", copy, null)
        assertArrayEquals(file.readBytes(), copy.readBytes())
    }
}
