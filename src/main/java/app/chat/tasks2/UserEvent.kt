package app.chat.tasks2

import com.jalriren.chat.dating.messenger.model.entity.User

/** The public profile of a user changed; an open chat with that user takes it over. */
class UserEvent(val user: User?)
