package app.util2

import io.getstream.avatarview.AvatarView

/**
 * Shows a group's member avatars (full image URLs) in one AvatarView.
 */
object AvatarLoader {
    @JvmStatic
    fun load(view: AvatarView, urls: List<String>) {
        view.loadImage(urls)
    }
}
