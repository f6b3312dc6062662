package app.chat.tasks2

/**
 * The first name was left blank (or only whitespace).
 */
class EmptyNameError : InputError()
