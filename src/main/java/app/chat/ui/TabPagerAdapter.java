/*
 * Feeds a two-page ViewPager2: position 0 gets a new PinUnlockFragment and position 1 a new
 * PinLockFragment, each created whenever the pager requests that page.
 */
package app.chat.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.chat.appearance.PinLockFragment;
import app.chat.appearance.PinUnlockFragment;

public final class TabPagerAdapter extends FragmentStateAdapter {
    public TabPagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    public final int getItemCount() {
        return 2;
    }

    @Override
    public final Fragment createFragment(int i10) {
        return i10 == 0 ? new PinUnlockFragment() : new PinLockFragment();
    }
}
