package app.chat.tasks2;

import androidx.lifecycle.SavedStateHandle;

public final class SavedStateLoadViewModel extends ContactProfileViewModel {

    public SavedStateLoadViewModel(SavedStateHandle savedStateHandle) {
        // The argument is checked (by the Kotlin superclass constructor) before it is used.
        super(savedStateHandle);
    }
}
