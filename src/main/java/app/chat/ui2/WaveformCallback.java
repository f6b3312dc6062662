/*
 * Bridges the waveform decoder's success callback to the UI. The result arrives on the decoder's
 * thread. AudioWaveformUpdater is then launched on Dispatchers.Main in the lifecycle scope of the
 * adapter's context, so it runs on the main thread and is cancelled when that owner is destroyed.
 */
package app.chat.ui2;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.jalriren.chat.dating.messenger.model.entity.Message;

import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import linc.com.amplituda.AmplitudaResult;
import linc.com.amplituda.AmplitudaSuccessListener;

/**
 * Receives the decoded waveform of an audio message and hands it to AudioWaveformUpdater on the
 * main thread, together with the path the audio was decoded from.
 */
public final class WaveformCallback implements AmplitudaSuccessListener<String> {
    public final MessageAdapter adapter;
    public final AudioMessageViewHolder holder;
    public final Message message;
    public final String path;

    public WaveformCallback(MessageAdapter adapter, AudioMessageViewHolder holder, Message message, String path) {
        this.adapter = adapter;
        this.holder = holder;
        this.message = message;
        this.path = path;
    }

    @Override
    public void onSuccess(AmplitudaResult<String> result) {
        // The path is passed in a Ref.ObjectRef, the shape AudioWaveformUpdater takes for the uri.
        Ref.ObjectRef<String> uri = new Ref.ObjectRef<>();
        uri.element = path;
        // adapter.context must be a LifecycleOwner, such as an activity; any other context throws
        // ClassCastException here.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope((LifecycleOwner) adapter.context), Dispatchers.getMain(),
                CoroutineStart.DEFAULT, new AudioWaveformUpdater(holder, message, result, uri, null));
    }
}
