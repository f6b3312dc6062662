package app.chat.tasks2

import com.jalriren.chat.dating.messenger.model.entity.Contact
import kotlinx.coroutines.flow.Flow

/** The shown request list as the request screen collects it (ContactEventHandler kind 3). */
val ContactListViewModel.contactEvents: Flow<List<Contact>> get() = repository
