/*
 * Base view model that publishes a Resource state. On construction it launches AuthStateWatcherJob
 * on the inherited dispatcher. onStart, onResume and onPause are empty hooks for subclasses.
 */
package app.chat.tasks2;

import androidx.lifecycle.MutableLiveData;

public abstract class LifecycleViewModel extends BaseViewModel {

    public final MutableLiveData<com.jalriren.chat.dating.messenger.model.entity.Resource<Object>> mutableState = new MutableLiveData<>();

    public final MutableLiveData<com.jalriren.chat.dating.messenger.model.entity.Resource<Object>> state = mutableState;

    public LifecycleViewModel() {
        // The job runs in viewModelScope, so it is cancelled when the view model is cleared.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, completion) -> AuthStateWatcherJobKt.AuthStateWatcherJob(this, completion));
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }
}
