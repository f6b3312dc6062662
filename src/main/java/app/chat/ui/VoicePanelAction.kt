package app.chat.ui

import androidx.constraintlayout.widget.ConstraintLayout
import app.chat.recording.VoiceRecordView
import app.chat.tasks2.FileMessageUploader
import com.jalriren.chat.dating.messenger.App
import com.jalriren.chat.dating.messenger.view.ChatActivity
import kotlinx.coroutines.launch
import java.io.File

/**
 * The voice panel's two endings. Built as (layout, panel, activity) it is the delete action: the
 * recording was cancelled. Built as (activity, layout, panel) it is the send action: the recorded
 * file is uploaded as a voice message. Either way the panel (and the record button floating over
 * it) leaves the chat screen.
 */
class VoicePanelAction private constructor(
    private val send: Boolean,
    private val activity: ChatActivity,
    private val layout: ConstraintLayout,
    private val panel: VoiceRecordView
) : (Any?) -> Unit {

    constructor(layout: ConstraintLayout, panel: VoiceRecordView, activity: ChatActivity) :
        this(false, activity, layout, panel)

    constructor(activity: ChatActivity, layout: ConstraintLayout, panel: VoiceRecordView) :
        this(true, activity, layout, panel)

    override fun invoke(argument: Any?) {
        if (send) {
            val viewModel = activity.viewModel
            val file = argument as File
            // The upload outlives the screen, like the other message sends.
            App.appScope.launch(viewModel.dispatcher) {
                FileMessageUploader(viewModel, file).invoke()
            }
        }
        layout.removeView(panel)
        activity.fab?.let { layout.removeView(it) }
        activity.fab = null
        activity.anchorView = null
    }
}
