package helper

/**
 * Message font styles (the "pref_message_font" value 0-5): each maps to a font resource and a text
 * scale applied to the base message size.
 */
object FontHelper {
    @JvmStatic
    fun getFont(style: Byte): Pair<Int, Float> = when (style.toInt()) {
        1 -> Pair(2131296256, 1.17f)
        2 -> Pair(2131296257, 1.22f)
        3 -> Pair(2131296258, 1.44f)
        4 -> Pair(2131296264, 1.14f)
        5 -> Pair(2131296265, 1.5f)
        else -> Pair(2131296263, 1.0f)
    }
}
