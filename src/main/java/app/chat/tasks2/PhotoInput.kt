package app.chat.tasks2

/**
 * The send and upload tasks take the picker's chosen item (its uri is the file path) under this
 * name.
 */
typealias PhotoInput = MediaItem
