/*
 * Holds an array of Lottie stickers as one category and gives its first sticker as the category's
 * representative. It offers no custom view: useCustomView is false, the view factories return null
 * and bindView does nothing.
 */
package com.jalriren.chat.dating.messenger.model.entity;

import android.view.View;
import android.view.ViewGroup;

import com.aghajari.emojiview.sticker.Sticker;

import lombok.Getter;
import lombok.Setter;

public final class LottieStickerCategory {

    @Getter @Setter private Sticker<String>[] stickerList;

    public boolean useCustomView() {
        return false;
    }

    public LottieStickerCategory(Sticker<String>[] stickerList) {
        this.stickerList = stickerList;
    }

    /**
     * An empty array falls back to a new Sticker built from an empty string instead of returning
     * null.
     */
    public Sticker<String> getCategoryData() {
        if(stickerList.length != 0) {
            return stickerList[0];
        }
        return new Sticker<>("");
    }

    public Object getCategoryDataAsObject() {
        return getCategoryData();
    }

    public Sticker<String>[] getStickers() {
        return stickerList;
    }

    public View getView(ViewGroup parent) { return null; }

    public void bindView(View view) { }

    public View getEmptyView(ViewGroup parent) { return null; }

}
