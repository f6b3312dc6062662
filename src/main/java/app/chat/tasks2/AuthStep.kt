package app.chat.tasks2

/**
 * What the server's answer to an entered OTP code leads to. The OTP screen's resource carries one
 * of these as its success data.
 */
enum class AuthStep {
    // The code was wrong: the pin field is cleared and shows the error colour.
    INVALID_CODE,

    // The number is new: registration starts with the gender screen.
    REGISTER,

    // The user is known: the main screen opens.
    LOGGED_IN
}
