/*
 * Turns each value from a flow into a Resource posted on the view model's mutableState, plus a
 * lifecycle call. Loading posts loading and calls onPause, and Success posts success(true) and
 * calls onResume. Error is handled by its code and always ends with onStart. Values of any other
 * type are ignored.
 */
package app.chat.tasks2

import androidx.lifecycle.viewModelScope
import app.util2.PrefsHolder
import com.jalriren.chat.dating.messenger.model.entity.Resource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class AuthStateObserver(
    val viewModel: LifecycleViewModel
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        when {
            value is Loading -> {
                viewModel.mutableState.postValue(Resource.loading())
                viewModel.onPause()
            }

            value is Success -> {
                viewModel.mutableState.postValue(Resource.success(true))
                viewModel.onResume()
            }

            value is Error -> {
                when (value.code) {
                    401 -> {
                        // Status 401 sets both loggedChat and loggedAccount to false, using two
                        // separate editors that are each applied asynchronously, then posts error
                        // code -2.
                        val prefs = PrefsHolder.prefs!!.edit()
                        prefs.putBoolean("loggedChat", false)
                        prefs.apply()
                        val prefs2 = PrefsHolder.prefs!!.edit()
                        prefs2.putBoolean("loggedAccount", false)
                        prefs2.apply()
                        viewModel.mutableState.postValue(Resource.error(
                            -2,
                            null
                        ))
                    }

                    400 -> {
                        // No Resource is posted for 400. The refresh runs in a new coroutine, so
                        // emit does not wait for it.
                        viewModel.viewModelScope.launch(viewModel.coroutineContext) {
                            RefreshTokenCoroutine(viewModel)()
                        }
                    }

                    423 -> {
                        viewModel.mutableState.postValue(Resource.error(
                            -3,
                            null
                        ))
                    }

                    else -> {
                        // Any code other than 401, 400 and 423 posts this string resource as the
                        // error code.
                        viewModel.mutableState.postValue(Resource.error(
                            com.jalriren.chat.dating.messenger.R.string.unexpected_message,
                            null
                        ))
                    }
                }

                // Reached after every Error branch, including 400, without waiting for the
                // launched refresh.
                viewModel.onStart()
            }
        }
    }
}
