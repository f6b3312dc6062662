/*
 * Handles clicks on the camera screen's control buttons. Each listener instance is bound to one
 * action code from the companion object, and the clicked view must be an ImageSwitcher. A click
 * reads the current setting from the activity's CameraView, writes the next value in a fixed cycle
 * and swaps the button's icon to match. The mode action also changes other views in the activity's
 * binding and, when a contact is set, calls the activity's relaunchJob after the switch. The
 * activity and its binding are dereferenced with !!, so a listener built with a null activity
 * throws on its first click.
 */
package app.chat.ui

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.view.View
import android.widget.ImageSwitcher
import androidx.appcompat.widget.AppCompatImageView
import com.facebook.imagepipeline.producers.N_2
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.jalriren.chat.dating.messenger.R
import com.jalriren.chat.dating.messenger.view.CameraActivity
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.controls.Audio as a_2
import com.otaliastudios.cameraview.controls.Facing as e_2
import com.otaliastudios.cameraview.controls.Flash as f_2
import com.otaliastudios.cameraview.controls.Hdr as h_2
import com.otaliastudios.cameraview.controls.Mode as i_2
import com.otaliastudios.cameraview.controls.VideoCodec as l_2
import com.otaliastudios.cameraview.controls.WhiteBalance as m_2

/**
 * The action value is fixed at construction and picks the branch in onClick for every click on
 * this instance.
 */
internal class CameraControlClickListener(
    private val activity: CameraActivity?,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            ACTION_FACE -> {
                run {
                    val cameraView = this.activity!!.binding!!.cameraView as CameraView
                    // The next side is chosen from the current ordinal: ordinal 0 becomes FRONT
                    // and ordinal 1 becomes BACK, so two clicks return to the start. Any other
                    // ordinal leaves both facing and icon unchanged.
                    when (cameraView.facing.ordinal) {
                        0 -> {
                            cameraView.facing = e_2.FRONT
                            (view as ImageSwitcher).setImageResource(R.drawable.front_camera)
                        }
                        1 -> {
                            cameraView.facing = e_2.BACK
                            (view as ImageSwitcher).setImageResource(R.drawable.back_camera)
                        }
                        else -> {
                        }
                    }
                }
            }
            ACTION_MODE -> {
                val cameraView = this.activity!!.binding!!.cameraView as CameraView
                // A click while in VIDEO mode leaves video. The progress is reset, the mode is set
                // to PICTURE, and the capture button gets its camera icon and a white tint. Then
                // the capture button and both switchers are hidden.
                if (cameraView.mode === i_2.VIDEO) {
                    // Below API 24 the progress value is set to 0 directly. On API 24 and newer,
                    // the indicator is passed to another call instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        N_2.D(this.activity.binding!!.progressIndicator as CircularProgressIndicator?)
                    } else {
                        (this.activity.binding!!.progressIndicator as CircularProgressIndicator?)!!.progress =
                            0
                    }
                    // After this branch the clicked button shows the video icon, which is the mode
                    // the next click switches to. The other branch mirrors this with the camera
                    // icon.
                    cameraView.mode = i_2.PICTURE

                    (this.activity.binding!!.captureImage as AppCompatImageView?)!!.setImageResource(
                        R.drawable.ic_camera
                    )
                    val white: ColorStateList = ColorStateList.valueOf(Color.WHITE)

                    (this.activity.binding!!.captureImage as AppCompatImageView?)!!.imageTintList =
                        white

                    (this.activity.binding!!.captureImage as AppCompatImageView?)!!.visibility =
                        View.GONE
                    (this.activity.binding!!.modeSwitcher as ImageSwitcher?)!!.visibility =
                        View.GONE
                    (this.activity.binding!!.resultSwitcher as ImageSwitcher?)!!.visibility =
                        View.GONE
                    // relaunchJob runs only after the mode has already changed, and only when
                    // contactUid is non-null.
                    if (this.activity.contactUid != null) {
                        this.activity.relaunchJob()
                    }
                    (view as ImageSwitcher).setImageResource(R.drawable.ic_videocam_black_24dp)
                } else {
                    // Without hasVideo the click returns before touching any view or camera
                    // setting, so the camera stays in its current mode.
                    if (!this.activity.hasVideo) return
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        N_2.D(this.activity.binding!!.progressIndicator as CircularProgressIndicator?)
                    } else {
                        (this.activity.binding!!.progressIndicator as CircularProgressIndicator?)!!.progress =
                            0
                    }
                    cameraView.mode = i_2.VIDEO
                    // Entering video always resets quality to 2,000,000 bps, the top step of the
                    // quality cycle, so the next quality click drops to 592,592. Audio is forced
                    // on at 64,000 bps and the codec is set to H.264.
                    cameraView.videoBitRate = 2000000
                    cameraView.audio = a_2.ON
                    cameraView.audioBitRate = 64000
                    cameraView.videoCodec = l_2.H_264
                    (this.activity.binding!!.captureImage as AppCompatImageView?)!!.setImageResource(
                        R.drawable.ic_round_videocam_24
                    )

                    // The tint is the same as in the picture branch, but here the capture button
                    // and both switchers become visible.
                    val white: ColorStateList = ColorStateList.valueOf(Color.WHITE)
                    (this.activity.binding!!.captureImage as AppCompatImageView?)!!.imageTintList =
                        white
                    (this.activity.binding!!.captureImage as AppCompatImageView?)!!.visibility =
                        View.VISIBLE
                    (this.activity.binding!!.modeSwitcher as ImageSwitcher?)!!.visibility =
                        View.VISIBLE
                    (this.activity.binding!!.resultSwitcher as ImageSwitcher?)!!.visibility =
                        View.VISIBLE
                    if (this.activity.contactUid != null) {
                        this.activity.relaunchJob()
                    }

                    (view as ImageSwitcher).setImageResource(R.drawable.ic_baseline_camera_alt_24)
                }
            }
            ACTION_FLASH -> {
                run {
                    val cameraView = this.activity!!.binding!!.cameraView as CameraView
                    // A four-step cycle keyed on the current ordinal: 0 goes to AUTO, 1 to TORCH,
                    // 2 to ON and 3 to OFF. An ordinal of 4 or more changes nothing.
                    when (cameraView.flash.ordinal) {
                        0 -> {
                            cameraView.flash = f_2.AUTO
                            (view as ImageSwitcher).setImageResource(R.drawable.ic_baseline_flash_auto_white)
                        }
                        1 -> {
                            cameraView.flash = f_2.TORCH
                            (view as ImageSwitcher).setImageResource(2131231563)
                        }
                        2 -> {
                            cameraView.flash = f_2.ON
                            (view as ImageSwitcher).setImageResource(R.drawable.ic_baseline_flash_on_white)
                        }
                        3 -> {
                            cameraView.flash = f_2.OFF
                            (view as ImageSwitcher).setImageResource(R.drawable.ic_baseline_flash_off_white)
                        }
                        else -> {
                        }
                    }
                }
            }
            ACTION_QUALITY -> {
                run {
                    val cameraView = this.activity!!.binding!!.cameraView as CameraView
                    var videoBitRate = cameraView.videoBitRate
                    // Only the four exact rates listed advance, each about 1.5 times the one
                    // before (592592 × 1.5 = 888888), and 2000000 wraps back to 592592. Any other
                    // rate, for example one never set by the mode switch, leaves bitrate and icon
                    // unchanged.
                    when (videoBitRate) {
                        592592 -> {
                            cameraView.videoBitRate = 888888
                            (view as ImageSwitcher).setImageResource(R.drawable.ic_quality_medium)
                        }
                        888888 -> {
                            cameraView.videoBitRate = 1333333
                            (view as ImageSwitcher).setImageResource(R.drawable.ic_quality_high)
                        }
                        1333333 -> {
                            cameraView.videoBitRate = 2000000
                            (view as ImageSwitcher).setImageResource(R.drawable.ic_quality_very_high)
                        }
                        2000000 -> {
                            cameraView.videoBitRate = 592592
                            (view as ImageSwitcher).setImageResource(R.drawable.ic_quality_low)
                        }
                        else -> {
                        }
                    }
                }
            }
            ACTION_SOUND -> {
                run {
                    val cameraView = this.activity!!.binding!!.cameraView as CameraView
                    // This toggles between ordinals 0 and 1 only; any other ordinal leaves audio
                    // and icon as they are. Entering video mode sets audio ON, so in video this
                    // toggle starts from that state.
                    when (cameraView.audio.ordinal) {
                        0 -> {
                            cameraView.audio = a_2.ON
                            (view as ImageSwitcher).setImageResource(R.drawable.ic_baseline_volume_up_24)
                        }
                        1 -> {
                            cameraView.audio = a_2.OFF
                            (view as ImageSwitcher).setImageResource(R.drawable.ic_baseline_volume_off_24)
                        }
                        else -> {
                        }
                    }
                }
            }
            ACTION_WHITE_BALANCE -> {
                run {
                    val cameraView = this.activity!!.binding!!.cameraView as CameraView
                    // A five-step cycle in which ordinals 0 to 4 map in turn to INCANDESCENT,
                    // FLUORESCENT, DAYLIGHT, CLOUDY and AUTO. The targets are chosen by ordinal,
                    // so the cycle depends on the library enum's declaration order.
                    when (cameraView.whiteBalance.ordinal) {
                        0 -> {
                            cameraView.whiteBalance = m_2.INCANDESCENT
                            (view as ImageSwitcher).setImageResource(R.drawable.ic_incandescent_white_balance)
                        }
                        1 -> {
                            cameraView.whiteBalance = m_2.FLUORESCENT
                            (view as ImageSwitcher).setImageResource(R.drawable.ic_flash)
                        }
                        2 -> {
                            cameraView.whiteBalance = m_2.DAYLIGHT
                            (view as ImageSwitcher).setImageResource(R.drawable.ic_wb_sunny_white_24dp)
                        }
                        3 -> {
                            cameraView.whiteBalance = m_2.CLOUDY
                            (view as ImageSwitcher).setImageResource(R.drawable.ic_cloud_white_24dp)
                        }
                        4 -> {
                            cameraView.whiteBalance = m_2.AUTO
                            (view as ImageSwitcher).setImageResource(R.drawable.ic_wb_auto_black_24dp)
                        }
                        else -> {
                        }
                    }
                }
            }
            // any other action toggles HDR
            else -> {
                run {
                    val cameraView = this.activity!!.binding!!.cameraView as CameraView
                    // Ordinal 0 turns HDR on and ordinal 1 turns it off; any other ordinal does
                    // nothing.
                    when (cameraView.hdr.ordinal) {
                        0 -> {
                            cameraView.hdr = h_2.ON
                            (view as ImageSwitcher).setImageResource(R.drawable.ic_hdr_on_white_24dp)
                        }
                        1 -> {
                            cameraView.hdr = h_2.OFF
                            (view as ImageSwitcher).setImageResource(2131231264)
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }

    /**
     * The action codes are plain ints, so a value outside 0 to 5 still compiles and lands in the
     * HDR branch.
     */
    companion object {
        const val ACTION_WHITE_BALANCE = 0
        const val ACTION_MODE = 1
        const val ACTION_FACE = 2
        const val ACTION_FLASH = 3
        const val ACTION_QUALITY = 4
        const val ACTION_SOUND = 5
    }
}
