package app.chat.ui2

/**
 * Row size of the list adapters: SMALL picks the compact layouts, LARGE the large ones.
 */
enum class ListSize {
    SMALL,
    LARGE
}
