package app.chat.tasks2;

import androidx.lifecycle.I_2;

public final class ByteStateViewModel extends androidx.lifecycle.g0_2 {

    /**
     * Status reads -1 until some other value is posted.
     */
    public final I_2 mutableStatus = new I_2(Byte.valueOf((byte) -1));

    public final I_2 status = mutableStatus;
}
