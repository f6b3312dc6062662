/*
 * Publishes a single Resource value through one MutableLiveData; data is the same object as
 * mutableData, not a read-only view.
 */
package app.chat.tasks2;

import androidx.lifecycle.MutableLiveData;

public final class LiveDataViewModel extends BaseViewModel {

    public final MutableLiveData<com.jalriren.chat.dating.messenger.model.entity.Resource<Object>> mutableData = new MutableLiveData<>();

    public final MutableLiveData<com.jalriren.chat.dating.messenger.model.entity.Resource<Object>> data = mutableData;
}
