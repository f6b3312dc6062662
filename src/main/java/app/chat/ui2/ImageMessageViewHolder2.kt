/*
 * Shows an image message with an upload state. Its parts are a preview loaded from a .png beside
 * the media, a delivery icon, a progress view, a delete button, and a progress container whose
 * visibility follows the delivery state. For state 6, the holder observes the WorkManager job
 * whose id is the message uid, through an UploadProgressHandler tied to the activity lifecycle. It
 * keeps that LiveData in workInfo so a later bind can drop the old observer. Clicking delete
 * cancels that job and passes the message to the adapter's selectionListener; other clicks open
 * the media through VideoLauncher, and progress payloads update only the progress view.
 */
package app.chat.ui2

import android.content.res.ColorStateList
import android.view.View
import android.webkit.URLUtil
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.chat.ui.ForwardingObserver
import app.util2.VideoLauncher
import com.jalriren.chat.dating.messenger.R
import com.jalriren.chat.dating.messenger.model.entity.Message
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

open class ImageMessageViewHolder2(
    val messageAdapter: MessageAdapter,
    view: View,
    isOwn: Boolean
) : ImageMessageViewHolder(messageAdapter, view, isOwn) {
    val progressContainer: View = view.findViewById(R.id.progress_container)
    val deleteButton: ImageView? = view.findViewById<ImageView?>(R.id.delete)
    /** The upload's work info this holder observes (delivery state 6), from its last such bind. */
    var workInfo: LiveData<WorkInfo>? = null

    init {
        // Clicks arrive in onClick below, which tells delete apart from other views by view id.
        deleteButton?.setOnClickListener(this)
    }

    final override fun bindTime(message: Message) {
        val time = message.time
        val timeText = SimpleDateFormat("H:mm", Locale.getDefault()).format(Date(time))
        timeView.text = timeText
        // Rows with a transfer value other than 1 get no delivery icon update and always show the
        // progress container, with progress and delete hidden.
        if (message.transfer.toInt() == 1) {
            val iconColor = message.bubbleColorStart
            deliveryIcon?.imageTintList = ColorStateList.valueOf(
                if (iconColor == -100) messageAdapter.maxBubbleWidth else iconColor
            )
            // States 3 and 4 show the progress container, states 2 and 6 swap it for the progress
            // view and delete button, and state 5 hides all three.
            when (message.delivery.toInt()) {
                4 -> {
                    deliveryIcon?.setImageResource(R.drawable.ic_waiting)
                    progressView?.visibility = View.GONE
                    deleteButton?.visibility = View.GONE
                    progressContainer.visibility = View.VISIBLE
                }

                3 -> {
                    deliveryIcon?.setImageResource(R.drawable.ic_sent)
                    progressView?.visibility = View.GONE
                    deleteButton?.visibility = View.GONE
                    progressContainer.visibility = View.VISIBLE
                }

                2 -> {
                    deliveryIcon?.setImageResource(R.drawable.ic_error)
                    progressView?.visibility = View.VISIBLE
                    deleteButton?.visibility = View.VISIBLE
                    progressContainer.visibility = View.GONE
                }

                5 -> {
                    deliveryIcon?.setImageResource(R.drawable.ic_seen)
                    progressView?.visibility = View.GONE
                    deleteButton?.visibility = View.GONE
                    progressContainer.visibility = View.GONE
                    // State 5 also replaces the image with the mime_image drawable.
                    imageView.setActualImageResource(R.drawable.mime_image)
                }

                6 -> {
                    deliveryIcon?.setImageResource(R.drawable.ic_error)
                    progressView?.visibility = View.VISIBLE
                    deleteButton?.visibility = View.VISIBLE
                    progressContainer.visibility = View.GONE
                    // Follow the upload work of this message to update its progress
                    val workManager = WorkManager.getInstance(messageAdapter.context)
                    // message.uid must be a UUID string; UUID.fromString throws
                    // IllegalArgumentException otherwise.
                    val workInfoLiveData = workManager.getWorkInfoByIdLiveData(UUID.fromString(message.uid))
                    // The cast requires the adapter's context to be an AppCompatActivity and
                    // throws ClassCastException if it isn't.
                    val activity = messageAdapter.context as AppCompatActivity
                    val progressHandler = UploadProgressHandler(
                        this,
                        messageAdapter,
                        message,
                        workInfoLiveData
                    )
                    // The observer is bound to the activity lifecycle, not the holder, so the
                    // holder's previous one goes first (onViewRecycled removes the last one).
                    workInfo?.removeObservers(activity)
                    workInfo = workInfoLiveData
                    workInfoLiveData.observe(activity, ForwardingObserver(13, progressHandler))
                }
            }
        } else {
            progressView?.visibility = View.GONE
            deleteButton?.visibility = View.GONE
            progressContainer.visibility = View.VISIBLE
        }
    }

    override fun onClick(view: View) {
        val adapter = this.messageAdapter
        try {
            // A null item ends the click quietly; an exception from the lookup is caught and
            // logged by the outer try.
            val item = adapter.getItem(this.adapterPosition) ?: return
            val viewID = view.id
            val context = adapter.context
            try {
                if (viewID == R.id.delete) {
                    val workManager = WorkManager.getInstance(context)
                    // Cancelling by uid stops the same work that state 6 observes.
                    workManager.cancelWorkById(UUID.fromString(item.uid))
                    val listener = adapter.selectionListener
                    listener?.invoke(item)
                } else {
                    val mediaPath = item.mediaPath
                    // For a local file URL the item's text is opened instead of the path;
                    // otherwise the remote URL is built from mediaPath.
                    val mediaUrl = if (URLUtil.isFileUrl(mediaPath)) item.text else "https://media-host.example/user/$mediaPath"
                    VideoLauncher.start(context, mediaUrl, item.senderName, item.senderBio)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    final override fun loadImage(message: Message) {
        // The preview sits next to the media with a .png extension: clip.mp4 becomes clip.png, and
        // a path with no dot, such as clip, also becomes clip.png.
        val path = message.mediaPath.substringBeforeLast('.') + ".png"
        // Only a path that isn't a file URL gets the remote base URL as a prefix.
        val mediaUrl = if (!URLUtil.isFileUrl(path)) {
            "https://media-host.example/user/$path"
        } else {
            path
        }
        imageView.setImageURI(mediaUrl)
    }

    final override fun bindWithPayloads(
        message: Message,
        payloads: MutableList<Any>,
        isSelected: Boolean
    ) {
        super.bindWithPayloads(message, payloads, isSelected)
        val iterator = payloads.iterator()

        while (iterator.hasNext()) {
            val payload = iterator.next()
            // Only payload 6 is handled; it pushes message.progress into progressView without
            // rebinding the whole row.
            when ((payload as Byte).toInt()) {
                6 -> {
                    this.progressView?.setProgress(message.progress)
                }
            }
        }
    }
}
