/*
 * View model that reads a gender byte from saved state. It offers an empty MutableLiveData for
 * gender results under two fields, genderData and genderView, which share one instance.
 */
package app.chat.tasks2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import kotlin.jvm.internal.Intrinsics;

public final class GenderViewModel extends ScopedViewModel {
    public final MutableLiveData<com.jalriren.chat.dating.messenger.model.entity.Resource<Object>> genderData;
    public final MutableLiveData genderView;
    public final byte gender;

    public GenderViewModel(SavedStateHandle savedStateHandle) {
        super();
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        Byte savedGender = (Byte) savedStateHandle.get("gender");
        // A missing "gender" entry defaults to 1.
        this.gender = savedGender != null ? savedGender.byteValue() : (byte) 1;
        MutableLiveData mutableLiveData = new MutableLiveData();
        this.genderData = mutableLiveData;
        this.genderView = mutableLiveData;
    }
}
