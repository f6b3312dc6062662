package app.sorting;

import app.chat.tasks2.MediaItem;

import java.util.Comparator;

/**
 * Orders media picker items newest first by date. The camera entry (date Long.MAX_VALUE) stays on
 * top. The variant number names the ordering the caller asks for; 11 is the media ordering.
 */
public final class SortComparator implements Comparator<MediaItem> {
    public final int variant;

    public SortComparator(int variant) {
        this.variant = variant;
    }

    @Override
    public int compare(MediaItem first, MediaItem second) {
        return Long.compare(second.date, first.date);
    }
}
