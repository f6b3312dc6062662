package app.chat.ui2

/**
 * Makes the empty, editable selection list of a BaseMediaAdapter (built on first use).
 */
object SelectionListFactory : () -> MutableList<Any?> {
    override fun invoke(): MutableList<Any?> = ArrayList()
}
