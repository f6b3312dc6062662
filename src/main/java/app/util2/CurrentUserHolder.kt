package app.util2

import com.jalriren.chat.dating.messenger.model.entity.OwnerUser

/**
 * The signed-in user: its uid and the server-given delays and flags kept in memory, and the
 * stored OwnerUser (always id 1 in ObjectBox). Until the server's values arrive, the delays (ms)
 * are the OwnerUser defaults.
 */
object CurrentUserHolder {
    private const val OWNER_ID = 1L

    @JvmStatic
    var uid: String = ""

    @JvmStatic
    var id: String
        get() = uid
        set(value) {
            uid = value
        }

    @JvmStatic
    var onlineListLoaderDelay: Long = 60_000

    @JvmStatic
    var groupsLoaderDelay: Long = 60_000

    @JvmStatic
    var onlineTimeRefresherDelayStart: Long = 5_000

    @JvmStatic
    var onlineTimeRefresherDelayEnd: Long = 30_000

    @JvmStatic
    var pvRequestNotifEnabled: Boolean = true

    val notificationsEnabled: Boolean get() = pvRequestNotifEnabled

    /** Wait before the first online-time refresh, and between refreshes. */
    val refreshDelay: Long get() = onlineTimeRefresherDelayStart

    val refreshInterval: Long get() = onlineTimeRefresherDelayEnd

    val updateDelay: Long get() = onlineTimeRefresherDelayEnd

    /** The stored owner user, or null when none is stored. */
    @JvmStatic
    fun get(): OwnerUser? = ObjectBoxHolder.store.boxFor(OwnerUser::class.java).get(OWNER_ID)

    @JvmStatic
    fun getOwnerUser(): OwnerUser? = get()

    @JvmStatic
    fun currentUser(): OwnerUser? = get()

    val user: OwnerUser? get() = get()

    /** Stores the owner user as the one owner row. */
    @JvmStatic
    fun save(user: OwnerUser) {
        user.id = OWNER_ID
        ObjectBoxHolder.store.boxFor(OwnerUser::class.java).put(user)
    }

    @JvmStatic
    fun saveOwnerUser(user: OwnerUser) = save(user)

    @JvmStatic
    fun serialize(user: OwnerUser) = save(user)

    @JvmStatic
    fun update(user: OwnerUser) = save(user)

    @JvmStatic
    fun set(user: OwnerUser) = save(user)
}
