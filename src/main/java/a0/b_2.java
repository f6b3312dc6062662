package a0;

import android.os.Bundle;

import com.jalriren.chat.dating.messenger.view.ChatActivity;

import app.chat.appearance.ProductListFragment;
import app.chat.tasks2.DialogEvent;

/**
 * Variant 6 (chat, DialogEvent): the credit is used up (no messages left), so the credit products
 * sheet opens at once, marked empty and with the time the credit recharges.
 */
public final class b_2 implements Runnable {
    public final ChatActivity chat;
    public final int variant;
    public final DialogEvent event;

    public b_2(ChatActivity chat, int variant, DialogEvent event) {
        this.chat = chat;
        this.variant = variant;
        this.event = event;
    }

    @Override
    public final void run() {
        ProductListFragment productListFragment = new ProductListFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("rechargeTime", this.event.timestamp);
        bundle.putBoolean("empty", true);
        productListFragment.setArguments(bundle);
        productListFragment.show(this.chat.getSupportFragmentManager(), "CreditProductsBottomSheet");
    }
}
