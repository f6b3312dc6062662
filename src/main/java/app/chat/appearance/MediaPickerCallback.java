/*
 * Listener the media picker reports to; onResult receives the list of picked MediaItem objects.
 */
package app.chat.appearance;

import java.util.List;

public interface MediaPickerCallback {
    void onClear();

    void onEmpty();

    void onResult(List list);
}
