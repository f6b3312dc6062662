/*
 * Passes uid and selfUid unchanged to the owner's fetchItems and suspends until it returns.
 */
package app.chat.tasks2

class ContactUpdateJob(private val owner: ChatMainViewModel, private val uid: Int?, private val selfUid: String?) {
    suspend fun run() {
        owner.fetchItems(uid, selfUid)
    }
}
