package app.chat.recording;

import B0.J;

import D.H_2;

import J5.Z_2;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import app.chat.util.ChatDelegate;
import app.waveform.WaveformView;

import com.jalriren.chat.dating.messenger.model.entity.Message;

import f.l_2;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import k9.h0_2;
import k9.m0_2;

import p0.A_2;
import p0.D_2;
import p0.G_2;
import p0.I_2;
import p0.M_2;
import p0.N_2;
import p0.O_2;
import p0.P_2;
import p0.Q_2;
import p0.S_2;
import p0.T_2;
import p0.b0_2;
import p0.c0_2;
import p0.i0_2;
import p0.k0_2;
import p0.n0_2;
import p0.u_2;
import p0.w_2;
import p0.y_2;
import p0.z_2;

import z0.n_2;
import z0.x_2;

/**
 * Binds one message's audio to the player: loads it, restores the saved position, swaps the play
 * button icon and runs the progress job. Only K reacts; every other callback is empty.
 */
public final class AudioPlaybackController implements Q_2 {

    public final WaveformView seekBar;
    public final TextView durationView;
    public final ImageView playButton;
    public final T_2 player;

    public String audioUrl;
    public m0_2 playbackJob;
    public Message message;

    public AudioPlaybackController(n_2 player, WaveformView seekBar, ImageView ImageView, TextView textView) {
        this.player = player;
        this.seekBar = seekBar;
        this.playButton = ImageView;
        this.durationView = textView;

        this.seekBar.setOnProgressChanged(new ChatDelegate(this));
    }

    public void loadAudio(String url) {
        u_2 clippingConfigurationBuilder = new u_2();

        J drmConfiguration = new J();
        List streamKeys = Collections.emptyList();
        Z_2 subtitles = Z_2.x;
        A_2 requestMetadata = A_2.c;

        // A null url is parsed as an empty string rather than passed to Uri.parse.
        Uri parsed = Uri.parse(url == null ? "" : url);

        String id;
        // The media id is the message uid, which isCurrentAudio later compares against. With no
        // message or uid, it is "" and never equals a null uid.
        if (message == null || (id = message.getUid()) == null) {
            id = "";
        }

        s0.b_2.k(drmConfiguration.e == null || drmConfiguration.d != null);

        z_2 localConfiguration = parsed != null
                ? new z_2(parsed, null, drmConfiguration.d != null ? new p0.x_2(drmConfiguration) : null, null,
                streamKeys, null, subtitles, null, -9223372036854775807L)
                : null;

        D_2 mediaItem = new D_2(id, new w_2(clippingConfigurationBuilder), localConfiguration,
                new y_2(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L, -3.4028235E38f,
                -3.4028235E38f), G_2.b0, requestMetadata);

        H_2 basePlayer = (H_2) player;

        basePlayer.G(mediaItem);
        ((x_2) player).f0();

        long seekTo = 0;
        if (message != null) {
            seekTo = message.getPlayPosition();
        }

        // Resumes at the saved position unless it is within 250 of the seek bar maximum. For
        // example, with a max of 10000, a saved 9800 restarts at 0 and 9700 resumes at 9700.
        basePlayer.C(!(seekTo > seekBar.getMaxProgress() - 250) ? seekTo : 0L, 5);

        // start playback
        x_2 exoPlayer = (x_2) basePlayer;
        exoPlayer.t0();
        int focusResult = exoPlayer.T.d(exoPlayer.Y(), true);
        exoPlayer.p0(focusResult, focusResult != 1 ? 2 : 1, true);
    }

    public void startUpdatingPosition() {
        // Cancels any previous job first, so at most one progress loop runs per controller.
        h0_2 job = playbackJob;
        if (job != null) {
            job.c(null);
        }

        Context context = seekBar.getContext();
        // With any other context, no loop starts and playbackJob keeps the cancelled job.
        if (context instanceof l_2) {
            playbackJob = k9.y_2.s(androidx.lifecycle.b0_2.f((androidx.lifecycle.y_2) context), null, new ProgressLoop(this, null), 3);
        }
    }

    public boolean isCurrentAudio() {
        H_2 basePlayer = (H_2) this.player;
        x_2 exoPlayer = (x_2) basePlayer;

        c0_2 timeline = exoPlayer.U();

        D_2 currentMediaItem = null;

        // An empty timeline leaves the current media id null.
        if (!timeline.q()) {
            currentMediaItem = timeline.n(exoPlayer.Q(), (b0_2) basePlayer.a, 0L).c;
        }

        String currentMediaId = null;

        if (currentMediaItem != null) {
            currentMediaId = currentMediaItem.a;
        }

        String messageUid = null;

        if (this.message != null) {
            messageUid = this.message.getUid();
        }

        // Objects.equals treats two nulls as a match, so with no loaded item and no message uid
        // this returns true.
        return Objects.equals(currentMediaId, messageUid);
    }

    @Override
    public final void K(boolean playing) {
        // Callbacks for media other than this message are ignored.
        if (isCurrentAudio()) {
            if (playing) {
                if (message != null) {
                    message.setPlaying(true);
                }

                playButton.setImageResource(2131231392);

                startUpdatingPosition();
            } else if (message != null && message.isPlaying()) {
                if (message != null) {
                    message.setPlaying(false);
                }

                playButton.setImageResource(2131231396);

                h0_2 job = playbackJob;
                if (job != null) {
                    job.c(null);
                }
            }
        }
    }

    @Override
    public final void A(r0.c_2 value) {}

    @Override
    public final void B(boolean enabled) {}

    @Override
    public final void D(int first, int second) {}

    @Override
    public final void E(k0_2 value) {}

    @Override
    public final void F(I_2 value) {}

    @Override
    public final void G(P_2 value) {}

    @Override
    public final void I(int value, S_2 previous, S_2 current) {}

    @Override
    public final void L(M_2 value) {}

    @Override
    public final void a(int value) {}

    @Override
    public final void b(int value) {}

    @Override
    public final void c(M_2 value) {}

    @Override
    public final void f(G_2 value) {}

    @Override
    public final void g(int value) {}

    @Override
    public final void h(O_2 value) {}

    @Override
    public final void i(boolean enabled) {}

    @Override
    public final void j() {}

    @Override
    public final void k(boolean enabled) {}

    @Override
    public final void n(List values) {}

    @Override
    public final void o(int value, boolean enabled) {}

    @Override
    public final void q(i0_2 value) {}

    @Override
    public final void r(int value, boolean enabled) {}

    @Override
    public final void s(D_2 mediaItem, int value) {}

    @Override
    public final void u(int value) {}

    @Override
    public final void x(N_2 value) {}

    @Override
    public final void z(n0_2 value) {}
}
