/*
 * Waits one second, then scans the device's network interfaces and shows a VPN warning toast if an
 * active one has a tunnel-like name.
 */
package app.chat.ui

import com.jalriren.chat.dating.messenger.R
import com.jalriren.chat.dating.messenger.view.MainActivity
import java.net.NetworkInterface
import java.net.SocketException
import java.util.Collections
import kotlinx.coroutines.delay

suspend fun detectVpn(activity: MainActivity) {
    delay(1000)
    try {
        val interfaces = Collections.list(NetworkInterface.getNetworkInterfaces())
        for (networkInterface in interfaces) {
            if (networkInterface.isUp) {
                // This is a substring match, so names such as "tun0" or "ppp0" match; interfaces
                // that are down are skipped.
                if (networkInterface.name.contains("tun") || networkInterface.name.contains("ppp") || networkInterface.name.contains(
                        "pptp"
                    )
                ) {
                    activity.showToastResource(R.string.vpn_device_warning)
                    // The break limits the warning to at most one toast per call.
                    break
                }
            }
        }
    } catch (e: SocketException) {
        // If enumeration fails, the error is only printed and no toast is shown.
        e.printStackTrace()
    }
}
