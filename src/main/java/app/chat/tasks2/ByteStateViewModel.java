/*
 * Holds one observable byte status that starts at -1; status and mutableStatus are the same
 * MutableLiveData object.
 */
package app.chat.tasks2;

import androidx.lifecycle.MutableLiveData;

public final class ByteStateViewModel extends androidx.lifecycle.ViewModel {

    public final MutableLiveData mutableStatus = new MutableLiveData(Byte.valueOf((byte) -1));

    public final MutableLiveData status = mutableStatus;
}
