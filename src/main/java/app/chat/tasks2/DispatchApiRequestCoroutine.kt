/*
 * Thin suspend wrappers, each of which builds a service through ServiceLocator.createService and
 * returns the raw call result as Any?, leaving type checks to the caller.
 */
package app.chat.tasks2

import app.network.AuthApi
import app.network.MessagingApi
import app.network.ServiceLocator
import app.network.StoreApi
import app.network.ProfileApi
import app.util2.PrefsHolder
import com.jalriren.chat.dating.messenger.model.entity.RegisterReqBody

/** Sends [time] through [MessagingApi.join]. */
suspend fun dispatchJoin(time: Array<String>): Any? {
    return ServiceLocator.createService(MessagingApi::class.java).join(time)
}

/** Fetches the product list. */
suspend fun dispatchGetProducts(viewModel: ContactsViewModel): Any? {
    val marketKey = "bazaar"
    return ServiceLocator.createService(StoreApi::class.java).getProducts(marketKey, viewModel.empty)
}

/** Fetches a group's profile. */
suspend fun dispatchGetGroupProfile(viewModel: GroupViewModel): Any? {
    val group = viewModel.group
    return ServiceLocator.createService(ProfileApi::class.java).getGroupProfile(group.uid, group.isPrivate)
}

/** Registers the current user against the given payload. */
suspend fun dispatchRegister(payload: RegisterReqBody): Any? {
    val prefs = PrefsHolder.prefs
    // A missing or null token falls back to an empty string, so createService always receives a
    // non-null token.
    val token = prefs.getString("registerToken", "") ?: ""
    // Only registration passes a token when creating its service.
    val api = ServiceLocator.createService(AuthApi::class.java, token)
    return api.register(payload)
}
