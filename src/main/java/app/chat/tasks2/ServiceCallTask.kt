/*
 * Wraps one of three network calls in a suspend function object, picked by mode, with source and
 * extra cast to what that call needs. The call's result is returned as Any?, and a mismatched
 * source or extra fails with a ClassCastException when invoked.
 */
package app.chat.tasks2

import java.io.Serializable
import kotlin.jvm.internal.Ref
import app.network.AuthApi
import app.network.MessagingApi
import app.network.ProfileApi
import app.network.ServiceLocator

class ServiceCallTask(
    private val mode: Int,
    private val source: Any,
    private val extra: Serializable,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return when (mode) {
            0 -> {
                val vm = source as ChatViewModel
                ServiceLocator.createApi(ProfileApi::class.java).getGroupMembers(
                    vm.contact.uid,
                    extra as String
                )
            }
            1 -> {
                val vm = source as OtpViewModel
                val code = extra as String
                ServiceLocator.createApi(AuthApi::class.java).authenticate(vm.phoneNumber, code)
            }
            else -> {
                // Here source only carries the all flag; when it is set, extra is never read.
                val all = (source as Ref.BooleanRef).element
                // When every chat is targeted, no ids are sent
                ServiceLocator.createService(MessagingApi::class.java).deleteRequests(
                    if (all) arrayOf() else extra as Array<String>,
                    all
                )
            }
        }
    }
}
