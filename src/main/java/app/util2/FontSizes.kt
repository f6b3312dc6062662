package app.util2

/**
 * Message font styles 0..5 (pref_message_font): the font resource and the text scale of each, the
 * same table MessageAdapter.getFontPair uses. Any other value gets style 0.
 */
object FontSizes {
    @JvmStatic
    fun lookup(style: Byte): Pair<Int, Float> = when (style.toInt()) {
        1 -> Pair(2131296257, 1.17f)
        2 -> Pair(2131296258, 1.22f)
        3 -> Pair(2131296263, 1.44f)
        4 -> Pair(2131296264, 1.14f)
        5 -> Pair(2131296265, 1.5f)
        else -> Pair(2131296256, 1.0f)
    }
}
