/*
 * Shows one tile of a media picker. bind loads the local file as a resized image through Fresco,
 * shows a duration for videos and draws the selection badge. Clicks change state kept on
 * MediaPickerAdapter: the selected list, each item's selectedNumber and pendingCount, and then
 * they call selectionListener. In multi-select mode selectedNumber is the item's 1-based position
 * in selected, or 0 when unselected, and the badge and image scale follow it. Changes reach other
 * tiles as payload 1 through notifyItemChanged, which lands in bindWithPayloads.
 */
package app.chat.ui2

import android.net.Uri
import android.view.View
import android.view.animation.AccelerateInterpolator
import app.chat.tasks2.MediaItem
import app.chat.ui.BaseContactActivity
import app.util2.TimeFormatter
import com.jalriren.chat.dating.messenger.R
import java.io.File
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.request.ImageRequestBuilder
import layouts.MediaItemBinding

class MediaHolder: BaseMediaViewHolder {
    val adapter: MediaPickerAdapter
    val binding: layouts.MediaItemBinding

    constructor(adapter: MediaPickerAdapter, binding: layouts.MediaItemBinding) : super(binding.getRoot()) {
        this.adapter = adapter
        this.binding = binding
        binding.root.setOnClickListener(this)
        // Without multi-select the badge stays hidden for the holder's life and
        // updateSelectionBadge does nothing.
        if (!(adapter.multiSelect)) binding.badge.setVisibility(View.GONE)
    }

    override fun bind(media: MediaItem) {
        // Build the request for the local file and attach it to the drawee
        val requestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.fromFile(File(media.uri)))
        // Decoding is capped by the adapter's sizeLimit, so large photos are decoded down toward
        // tile size.
        requestBuilder.setResizeOptions(adapter.sizeLimit.value as ResizeOptions)
        val imageRequest = requestBuilder.build()

        val controllerBuilder = Fresco.newDraweeControllerBuilder()
        // Passing the old controller lets Fresco reuse it when the holder is recycled.
        controllerBuilder.setOldController(binding.image.getController())
        controllerBuilder.setImageRequest(imageRequest)

        binding.image.setController(controllerBuilder.build())

        if (media.isVideo) {
            binding.duration.text = TimeFormatter.formatDuration(media.duration)
            binding.duration.visibility = View.VISIBLE
        } else {
            binding.duration.visibility = View.GONE
        }

        // Not animated on bind, so a recycled tile takes its scale at once.
        updateSelectionBadge(media, false)
    }

    override fun bindWithPayloads(media: MediaItem, payloads: MutableList<Any?>) {
        for(payload in payloads) {
            // Payload 1 signals a changed selection
            when (payload as Byte) {
                1.toByte() -> updateSelectionBadge(media, true)
            }
        }
    }

    override fun onClick(view: View) {
        val index = bindingAdapterPosition
        // A negative position means the holder is no longer bound to an item, so the click is
        // ignored.
        if (index < 0) return
        val media = adapter.media.get(index) as MediaItem
        if(media.isVideo) {
            // Videos must fit the owner's message size limit, less a margin
            if(File(media.uri).length() > (adapter.owner?.maxMsgFileSize ?: 10000000L) - 100000) {
                with(adapter.context) {
                    if(this is BaseContactActivity)
                        showToast(getString(R.string.error_file_size))
                }
                return
            }
        }
        val selected = adapter.selected
        val multiSelect = adapter.multiSelect
        val isVideo = media.isVideo


        if (multiSelect) {
            if (media.selectedNumber == 0) {
                // Select media
                selected.add(media)
                // Appending and then reading the size gives the new item the next number, e.g. a
                // third selection gets 3.
                media.selectedNumber = selected.size
                if(isVideo) adapter.pendingCount++
            } else {
                // Deselect media
                selected.remove(media)
                if(isVideo) adapter.pendingCount--
                media.selectedNumber = 0
                // Update other numbers
                for (i in selected.indices) {
                    val item = selected[i]
                    if (item.selectedNumber != i + 1) {
                        item.selectedNumber = i + 1
                        adapter.notifyItemChanged(adapter.media.indexOf(item), 1.toByte())
                    }
                }
            }
            // The tapped tile is refreshed with payload 1 on both select and deselect.
            adapter.notifyItemChanged(index, 1.toByte())
        } else {
            // Single-select leaves the selected list untouched and only records whether the picked
            // item is a video.
            adapter.pendingCount = if(isVideo) 1 else 0
        }

        // The listener gets the tapped item and the current selection count, which single-select
        // never changes.
        adapter.selectionListener?.invoke(media, selected.size)
    }

    fun updateSelectionBadge(media: MediaItem, animated: Boolean) {
        if (adapter.multiSelect) {
            val selectNumber = media.selectedNumber
            // Unselected shows an empty circle at full scale; selected shows the number and
            // shrinks the image to 0.8.
            val imageScale = if (selectNumber == 0) {
                binding.badge.setBackgroundResource(R.drawable.circle)
                binding.badge.text = ""
                1f
            } else {
                binding.badge.setBackgroundResource(R.drawable.ic_message_time)
                binding.badge.text = selectNumber.toString()
                0.8f
            }
            animateScale(imageScale, animated)
        }
    }

    fun animateScale(scale: Float, animated: Boolean) {
        if (animated) {
            binding.image.animate()
                .scaleX(scale)
                .scaleY(scale)
                .setDuration(150)
                .setInterpolator(AccelerateInterpolator())
        } else {
            // Values are written only when they differ from the current scale.
            if (binding.image.scaleX != scale) binding.image.scaleX = scale
            if (binding.image.scaleY != scale) binding.image.scaleY = scale
        }
    }
}
