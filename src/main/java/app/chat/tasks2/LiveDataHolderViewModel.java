/*
 * Holds one MutableLiveData, created at construction, reachable through both liveData and
 * mutableLiveData, which point to the same instance.
 */
package app.chat.tasks2;

import androidx.lifecycle.MutableLiveData;

public final class LiveDataHolderViewModel extends ScopedViewModel {
    public final MutableLiveData liveData;
    public final MutableLiveData mutableLiveData;

    public LiveDataHolderViewModel() {
        MutableLiveData mutableLiveData = new MutableLiveData();
        this.mutableLiveData = mutableLiveData;
        this.liveData = mutableLiveData;
    }
}
