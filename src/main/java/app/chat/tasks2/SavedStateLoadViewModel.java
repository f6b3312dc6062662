package app.chat.tasks2;

import androidx.lifecycle.Z_2;

public final class SavedStateLoadViewModel extends ContactProfileViewModel {

    public SavedStateLoadViewModel(Z_2 savedStateHandle) {
        // The argument is checked before the superclass constructor receives it.
        a9.i_2.f(savedStateHandle, "savedStateHandle");
        super(savedStateHandle);
    }
}
