package app.chat.recording

// How DotsTextView spaces its dots: LINEAR gives every dot the same delay, JUMPING speeds them up
// towards the third dot (see DotsTextView.setDotingMode; the ordinal selects the timings).
enum class DotingMode {
    LINEAR,
    JUMPING
}
