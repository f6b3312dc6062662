package app.chat.tasks2

/**
 * Data of an error Resource that belongs to one input field. Screens show such an error inline
 * under the field instead of in a dialog.
 */
abstract class InputError
