/*
 * Supplies a ViewPager2 with one photo-viewer page per entry of the owning activity's avatarList.
 * Every method reads that list straight from the activity on each call, so the pages follow
 * whatever the list holds at that moment. Item ids are the hash codes of the entries, and
 * containsItem rebuilds that set of hashes so FragmentStateAdapter can tell which saved pages
 * still match an entry. Each page is a new PhotoViewerFragment whose arguments carry a URL built
 * from its entry.
 */
package app.chat.ui;

import android.os.Bundle;

import app.chat.appearance.PhotoViewerFragment;
import app.chat.tasks.UrlUtils;

import com.jalriren.chat.dating.messenger.view.AvatarActivity;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

public final class AvatarPagerAdapter extends FragmentStateAdapter {

    /**
     * Shared with every override; its avatarList is the single source of page count, ids and URLs.
     */
    public final AvatarActivity activity;

    public AvatarPagerAdapter(AvatarActivity avatarActivity) {
        super(avatarActivity);
        this.activity = avatarActivity;
    }

    @Override
    public final int getItemCount() {
        List list = this.activity.avatarList;
        // A null list shows zero pages rather than throwing.
        return list != null ? list.size() : 0;
    }

    @Override
    public final long getItemId(int i) {
        List list = this.activity.avatarList;
        String str = list != null ? (String) list.get(i) : null;
        // Equal strings share an id, and a null entry or null list yields 0, which is the same
        // value Objects.hashCode gives null in containsItem.
        return str != null ? str.hashCode() : 0L;
    }

    @Override
    public final boolean containsItem(long j) {
        List list = this.activity.avatarList;
        if (list == null) {
            return false;
        }

        Iterable iterable = (Iterable) list;
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            // The int hash is widened to long so it compares equal to ids from getItemId, e.g. a
            // hash of -5 becomes -5L in both places.
            arrayList.add(Long.valueOf(Objects.hashCode(iterator.next())));
        }
        return arrayList.contains(Long.valueOf(j));
    }

    @Override
    public final Fragment createFragment(int i) {
        List list = this.activity.avatarList;
        String str = list != null ? (String) list.get(i) : null;

        // A null entry becomes an empty string, so a URL is still built between the fixed prefix
        // and suffix.
        String strBuildUrl = UrlUtils.buildUrl("https://service.example/user/", str != null ? str : "", "&large=true");
        Fragment photoViewerFragment = new PhotoViewerFragment();

        Bundle bundle = new Bundle();
        bundle.putString("uri", strBuildUrl);
        photoViewerFragment.setArguments(bundle);

        return photoViewerFragment;
    }
}
