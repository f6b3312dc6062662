/*
 * Routes many unrelated callbacks through one object whose single field, target, holds whatever
 * the current role works on. That can be an audio controller, a map of cached encoded images, a
 * settings file, a reflected type, a list of detection boxes, an adapter notifier, a menu
 * presenter, the chat screen, a pager binding, a coroutine continuation, a bitmap set, a fragment
 * manager, an analytics session or an emoji state. Most methods cast target to the type their role
 * expects, so a method meant for another role fails when its cast does. The image-cache methods
 * share one HashMap guarded by this object's monitor. The emoji handlers update static
 * recent-emoji tables, then forward to the next delegate in a listener chain.
 */
package app.chat.util;

import actions.DelayedAction;
import actions.ShowPopupAction;

import analytics.AnalyticsClient;
import analytics.AnalyticsSession;
import analytics.CharKind;
import analytics.CharKindResolver;
import analytics.EventSink;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.LaunchedFragmentInfo;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.viewpager2.widget.ViewPager2;

import app.chat.recording.AudioPlaybackController;

import binding.MediaItemBinding;

import com.facebook.cache.common.CacheKey;
import com.facebook.cache.common.SimpleCacheKey;

import callbacks.MenuCallback;

import app.chat.tasks2.ChatViewModel;
import app.chat.tasks2.MessagePreparer;

import kotlin.jvm.internal.Intrinsics;

import com.aghajari.emojiview.sticker.Sticker;
import com.aghajari.emojiview.view.AXEmojiImageView;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.jalriren.chat.dating.messenger.App;
import com.jalriren.chat.dating.messenger.model.entity.Message;
import com.jalriren.chat.dating.messenger.view.ChatActivity;

import app.coroutine.launch.CoroutineLauncher;
import kotlin.coroutines.Continuation;

import dash.DashSource;

import dimen.DimenUtils;

import emoji.EmojiState;

import emojiconfig.EmojiConfig;
import emojiconfig.EmojiSupport;

import emojilisteners.ChainListener;
import emojilisteners.LayoutListener;

import emojimodel.EmojiNode;

import emojipopup.AdvEmojiGridView;
import emojipopup.BaseEmoji;
import emojipopup.CustomPopupWindow;

import app.util2.TimeFormatter;

import fragments.FragmentStore;

import geometry.BoxResult;
import geometry.CoordinateMapper;

import history.EmojiHistory;

import com.facebook.imagepipeline.image.EncodedImage;

import io.IoUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import com.google.gson.JsonIOException;

import listeners.ItemChangeListener;

import com.facebook.common.logging.FLog;

import menu.MenuBuilder;
import menu.MenuBuilderCallback;
import menu.SubMenuBuilder;

import menuwidget.MenuHost;
import menuwidget.MenuPresenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ntp.NtpClock;

import org.json.JSONObject;


import pager.PageNextListener;


import recents.EmojiCache;

import recycler.AdapterNotifier;
import recycler.ViewPresenter;

import reflection.ClickListener;

import com.facebook.common.references.CloseableReference;

import kotlin.ResultKt;

import app.dispatch.DispatchTask;

import app.coroutine.scope.AppScope;

import supply.ValueSupplier;

import tasks.ResultHandler;
import app.work.SyncTask;

import com.masoudss.lib.SeekBarOnProgressChanged;
import com.masoudss.lib.WaveformSeekBar;

public final class ChatDelegate implements ItemChangeListener,
        ViewPresenter,
        ClickListener,
        CallbackListener,
        Callback,
        ChainListener,
        PageNextListener,
        EventSink,
        MenuCallback,
        ActivityResultCallback,
        ResultHandler,
        MenuHost,
        ValueSupplier,
        LayoutListener,
        MenuBuilderCallback,
        SeekBarOnProgressChanged {
    /**
     * Sole state of every instance. Its runtime type decides which methods can be called without a
     * ClassCastException; the int constructor sets it to Boolean.FALSE or to an identity-based
     * set.
     */
    public Object target;

    /**
     * Kind 25 stores Boolean.FALSE. Every other kind stores an empty set that compares members by
     * reference identity, which the bitmap get and release methods use so that distinct bitmaps
     * never collapse into one entry.
     */
    public ChatDelegate(int kind) {
        switch (kind) {
            case 25:
                target = Boolean.FALSE;
                return;
            default:
                target = Collections.newSetFromMap(new IdentityHashMap<>());
                return;
        }
    }

    /**
     * Resolves a one-character code to a CharKind and wraps that value as target through the
     * Object constructor. Null, empty or longer codes give CharKind.UNINITIALIZED; for example "a"
     * resolves the character 'a', while "ab" falls to UNINITIALIZED.
     */
    public static ChatDelegate fromCode(String code) {
        CharKind kind = !TextUtils.isEmpty(code) && code.length() <= 1
                ? CharKindResolver.resolve(code.charAt(0))
                : CharKind.UNINITIALIZED;
        return new ChatDelegate(kind);
    }

    /**
     * Handles waveform seek bar moves with target as an AudioPlaybackController. The float
     * progress is truncated to a long position, shown as text and stored on the current message,
     * if there is one. Zero, negative or above-max progress is ignored entirely, so a move to
     * exactly 0 updates nothing; progress 1523.7 becomes position 1523.
     */
    public void onProgressChanged(WaveformSeekBar waveformSeekBar, float progress, boolean fromUser) {
        Intrinsics.checkNotNullParameter(waveformSeekBar, "waveformSeekBar");
        if (progress > 0.0F && progress <= waveformSeekBar.getMaxProgress()) {
            long position = (long) progress;
            AudioPlaybackController audioPlaybackController = (AudioPlaybackController) target;
            audioPlaybackController.durationView.setText(TimeFormatter.format(position));
            Message message = audioPlaybackController.message;
            if (message != null) {
                message.setPlayPosition(position);
            }
            // Only user drags on a prepared player issue a seek, so progress set by code refreshes
            // the label and saved position without moving playback.
            if (audioPlaybackController.isPrepared() && fromUser) {
                audioPlaybackController.player.seekTo(position);
            }
        }
    }

    /**
     * Cache-statistics hook with target as a ProductHolderBase; the getClass call only forces the
     * cast and a null check and records nothing, like the miss and put hooks below.
     */
    @Override
    public void onCacheHit(Object key) {
        ((ProductHolderBase) target).getClass();
    }

    /**
     * Stores a clone of the image under the key in the HashMap target and closes whatever image
     * the key held before. A null key throws, and an invalid image is rejected with
     * IllegalArgumentException before the map changes.
     */
    public synchronized void put(CacheKey key, EncodedImage image) {
        key.getClass();
        if (!EncodedImage.isValid(image)) {
            throw new IllegalArgumentException();
        }
        // The map keeps its own cloned reference, so the caller still owns and must close its
        // copy; put returns the replaced entry, or null for a new key, and closeSafely takes
        // either.
        EncodedImage.closeSafely((EncodedImage) ((HashMap) target).put(key, EncodedImage.cloneOrNull(image)));
        logStats();
    }

    /**
     * Reads the settings File held as target into a JSONObject. A missing file returns null, and
     * any read or parse exception is logged and also yields null. The stream is handed to
     * closeOrLog in the finally block on every path.
     */
    public JSONObject readCachedSettings() {
        // Levels 3 and 2 are Log.DEBUG and Log.VERBOSE, so each message is written only when that
        // level is enabled for the tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null);
        }
        JSONObject object = null;
        FileInputStream stream = null;
        try {
            File settingsFile = (File) target;
            if (!settingsFile.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null);
                }
                return null;
            }
            stream = new FileInputStream(settingsFile);
            String content = IoUtils.streamToString(stream);
            object = new JSONObject(content);
        } catch (Exception e) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e);
        } finally {
            IoUtils.closeOrLog(stream, "Error while closing settings cache file.");
        }
        return object;
    }

    /**
     * Removes the key's entry under the instance lock, then closes the removed image after leaving
     * the lock, so closing runs without blocking other cache calls on this monitor. An absent key
     * does nothing.
     */
    public void remove(CacheKey key) {
        key.getClass();
        EncodedImage image;
        synchronized (this) {
            image = (EncodedImage) ((HashMap) target).remove(key);
        }
        if (image == null) {
            return;
        }
        try {
            image.isValid();
        } finally {
            image.close();
        }
    }

    /**
     * Conditional removal: the key is dropped only when its current image and the given one share
     * the same underlying byte buffer, so a caller holding an older image cannot evict a newer one
     * stored under the same key. The early return inside try skips logStats, so statistics are
     * logged only after an actual removal.
     */
    public synchronized void remove(CacheKey key, EncodedImage image) {
        key.getClass();
        image.getClass();
        if (!EncodedImage.isValid(image)) {
            throw new IllegalArgumentException();
        }
        EncodedImage oldImage = (EncodedImage) ((HashMap) target).get(key);
        if (oldImage == null) {
            return;
        }
        // cloneOrNull yields null for a missing or closed buffer reference, and a null on either
        // side keeps the entry; both clones are closed in the finally block whichever way the
        // check goes.
        CloseableReference oldRef = CloseableReference.cloneOrNull(oldImage.getByteBufferRef());
        CloseableReference newRef = CloseableReference.cloneOrNull(image.getByteBufferRef());
        try {
            // only drop the entry when both images share the same underlying buffer
            if (oldRef == null || newRef == null || oldRef.get() != newRef.get()) {
                return;
            }
            ((HashMap) target).remove(key);
        } finally {
            CloseableReference.closeSafely(newRef);
            CloseableReference.closeSafely(oldRef);
            EncodedImage.closeSafely(oldImage);
        }
        logStats();
    }

    /**
     * Builds an empty EnumSet for the reflected type held as target, as Gson's constructor hooks
     * require. Only a parameterized type whose first argument is a concrete class works. A raw
     * type, a wildcard or a type variable throws JsonIOException; EnumSet<Color> yields
     * EnumSet.noneOf(Color.class).
     */
    @Override
    public Object construct() {
        Type type = (Type) target;
        if (!(type instanceof ParameterizedType)) {
            throw new JsonIOException("Invalid EnumSet type: " + type.toString());
        }
        Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
        if (!(elementType instanceof Class)) {
            throw new JsonIOException("Invalid EnumSet type: " + type.toString());
        }
        return EnumSet.noneOf((Class) elementType);
    }

    /**
     * Maps every box in the BoxResult list target through the mapper and returns a new delegate
     * holding the results, leaving the input list as it was. Each rectangle's four corners are
     * mapped separately, and the new box is their bounding rectangle. A rotation or skew therefore
     * still yields an axis-aligned box that covers the whole mapped shape.
     */
    public ChatDelegate transform(CoordinateMapper mapper) {
        ArrayList list = new ArrayList<>();
        for (BoxResult result : (List<BoxResult>) target) {
            result.getClass();
            // Starts inverted, with left and top at Float.MAX_VALUE and right and bottom at its
            // negative, so the first included point sets all four edges.
            RectF bounds = new RectF(Float.MAX_VALUE, Float.MAX_VALUE, -3.4028235E38F, -3.4028235E38F);
            PointF corner = new PointF();
            RectF box = result.box;
            corner.set(box.left, box.top);
            // Each point returned by mapPoint is included in the bounds before it is reused to
            // carry the next corner's input coordinates, so the order of these steps matters.
            PointF topLeft = mapper.mapPoint(corner);
            BoxResult.include(bounds, topLeft);
            topLeft.set(box.right, box.top);
            PointF topRight = mapper.mapPoint(topLeft);
            BoxResult.include(bounds, topRight);
            topRight.set(box.right, box.bottom);
            PointF bottomRight = mapper.mapPoint(topRight);
            BoxResult.include(bounds, bottomRight);
            bottomRight.set(box.left, box.bottom);
            BoxResult.include(bounds, mapper.mapPoint(bottomRight));
            list.add(new BoxResult(bounds, result.value));
        }
        return new ChatDelegate(list);
    }

    /**
     * List-change callbacks forward to the adapter observable of the AdapterNotifier target, one
     * notify call per kind of change with the same arguments.
     */
    @Override
    public void onInserted(int position, int count) {
        ((AdapterNotifier) target).observable.notifyRangeInserted(position, count);
    }

    @Override
    public void onRemoved(int position, int count) {
        ((AdapterNotifier) target).observable.notifyRangeRemoved(position, count);
    }

    /**
     * When a submenu closes, the whole tree from its parent's root menu is closed too. The
     * presenter's own callback, if set, then gets the original menu and flag.
     */
    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        if (menu instanceof SubMenuBuilder) {
            ((SubMenuBuilder) menu).parentMenu.getRootMenu().close(false);
        }
        MenuBuilderCallback callback = ((MenuPresenter) target).callback;
        if (callback != null) {
            callback.onCloseMenu(menu, allMenusAreClosing);
        }
    }

    /**
     * Sends a sticker as a chat message when its data is a String path. A new Message of type 16
     * with that media path is run through MessagePreparer in a coroutine on the app scope and the
     * view model's dispatcher. Other data or a null sticker sends nothing, and the emoji popup is
     * dismissed in every case.
     */
    @Override
    public void onClick(View view, Sticker sticker, boolean fromRecent) {
        Object data;
        if (sticker != null) {
            data = sticker.getData();
        } else {
            data = null;
        }
        ChatActivity chatActivity = (ChatActivity) target;
        ChatViewModel viewModel = chatActivity.getViewModel();
        if (data instanceof String) {
            Message message = new Message();
            message.setType((byte) 16);
            message.setMediaPath((String) data);
            AppScope appScope = App.appScope;
            MessagePreparer preparer = new MessagePreparer(viewModel, message);
            CoroutineLauncher.launch(appScope, viewModel.dispatcher, (scope, continuation) -> preparer.run((Continuation) continuation), 2);
        }
        chatActivity.binding.emojiPopupLayout.dismiss();
    }

    /**
     * Advances the pager in the MediaItemBinding target by one page with smooth scrolling. The
     * next index comes from the passed view, which must be a ViewPager2, not from the binding's
     * pager. With user input disabled the pager stays put, yet true is still returned.
     */
    @Override
    public boolean perform(View view) {
        int nextItem = ((ViewPager2) view).getCurrentItem() + 1;
        ViewPager2 viewPager = (ViewPager2) ((MediaItemBinding) target).viewPager;
        if (viewPager.isUserInputEnabled()) {
            viewPager.setCurrentItem(nextItem, true);
        }
        return true;
    }

    /**
     * Turns a profile-installer result code into its name for logging and stores the code on the
     * ProfileInstallReceiver target. Codes 6, 7 and 8 are logged as errors, with data cast to the
     * Throwable. Other codes log at debug level; an unlisted code such as 9 logs an empty name.
     */
    @Override
    public void onResultReceived(int code, Serializable data) {
        String name;
        switch (code) {
            case 1:
                name = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                name = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                name = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                name = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                name = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                name = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                name = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                name = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                name = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                name = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                name = "";
                break;
        }
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", name);
        } else {
            Log.e("ProfileInstaller", name, (Throwable) data);
        }
        ((ProfileInstallReceiver) target).setResultCode(code);
    }

    /**
     * Resumes the Continuation target with a failure result wrapping the error, so the suspended
     * caller receives it as a thrown exception.
     */
    @Override
    public void onFailure(Call call, Throwable error) {
        Intrinsics.checkNotNullExpressionValue(call, "call");
        Object failure = ResultKt.createFailure(error);
        ((Continuation) target).resumeWith(failure);
    }

    /**
     * Returns the stored object with no cast, so this works whatever target holds.
     */
    @Override
    public Object get() {
        return target;
    }

    /**
     * Bitmap pool release: removes the bitmap from the identity set target and recycles it, after
     * which it must not be drawn. A null value throws at getClass before the set changes.
     */
    @Override
    public void release(Object value) {
        Bitmap bitmap = (Bitmap) value;
        bitmap.getClass();
        ((Set) target).remove(bitmap);
        bitmap.recycle();
    }

    /**
     * Routes an activity result to the fragment that launched it. The latest launch record is
     * polled from the FragmentManager target, and its mWho finds the fragment. That fragment gets
     * the stored request code with the result code and data. With no record, or with the fragment
     * no longer found, only a warning is logged and the result is dropped.
     */
    @Override
    public void onActivityResult(Object result) {
        ActivityResult activityResult = (ActivityResult) result;
        FragmentManager fragmentManager = (FragmentManager) target;
        LaunchedFragmentInfo info = LaunchedFragmentInfo.pollLast(fragmentManager);
        if (info == null) {
            Log.w("FragmentManager", "No Activities were started for result for " + this);
        } else {
            FragmentStore fragmentStore = new FragmentStore(fragmentManager);
            String who = info.mWho;
            Fragment fragment = fragmentStore.findFragmentByWho(who);
            if (fragment == null) {
                Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + who);
            } else {
                int resultCode = activityResult.getResultCode();
                fragment.onActivityResult(info.mRequestCode, resultCode, activityResult.getData());
            }
        }
    }

    /**
     * Logs an "_err" event with origin "auto" into the AnalyticsSession target, stamped with the
     * current wall-clock time. A non-empty origin throws IllegalStateException instead, so only
     * calls without an origin get through.
     */
    @Override
    public void onEvent(String origin, String name, Bundle bundle) {
        boolean empty = TextUtils.isEmpty(origin);
        AnalyticsSession analyticsSession = (AnalyticsSession) target;
        if (!empty) {
            ((AnalyticsClient) analyticsSession.client).getClass();
            throw new IllegalStateException("Unexpected call on client side");
        }
        ((AnalyticsClient) analyticsSession.client).clock.getClass();
        analyticsSession.logEvent("auto", "_err", bundle, true, true, System.currentTimeMillis());
    }

    /**
     * Only logs the diagnostic; unlike results, nothing is stored on a receiver.
     */
    @Override
    public void onDiagnosticReceived() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public void onCacheMiss(Object key) {
        ((ProductHolderBase) target).getClass();
    }

    /**
     * Completes the sync task reached through the DelayedAction target's callback; the result
     * value itself is ignored.
     */
    @Override
    public void onSuccess(Object result) {
        ((SyncTask) ((DelayedAction) target).callback).task.complete();
    }

    /**
     * Same forwarding as the insert and remove callbacks, for a single moved item.
     */
    @Override
    public void onMoved(int fromPosition, int toPosition) {
        ((AdapterNotifier) target).observable.notifyMoved(fromPosition, toPosition);
    }

    /**
     * Resumes the Continuation target with the Response object as a success value. Retrofit also
     * delivers non-2xx responses here, and they are passed on unchanged for the awaiting code to
     * inspect.
     */
    @Override
    public void onResponse(Call call, Response callResult) {
        Intrinsics.checkNotNullExpressionValue(call, "call");
        ((Continuation) target).resumeWith(callResult);
    }

    /**
     * Sticker long presses always report as not consumed.
     */
    @Override
    public boolean onLongClick(View view, Sticker sticker, boolean fromRecent) {
        return false;
    }

    @Override
    public void onChanged(int position, int count, Object payload) {
        ((AdapterNotifier) target).observable.notifyRangeChanged(position, count, payload);
    }

    /**
     * Returns a fresh clone of the cached image for the key, or null when absent, and the caller
     * owns that clone and must close it. The validity check and clone run while holding the
     * image's own monitor. An entry found already closed is evicted and logged with the identity
     * hashes of image and key, and null is returned.
     */
    public synchronized EncodedImage getImage(SimpleCacheKey key) {
        EncodedImage image = (EncodedImage) ((HashMap) target).get(key);
        if (image != null) {
            synchronized (image) {
                if (EncodedImage.isValid(image)) {
                    return EncodedImage.cloneOrNull(image);
                }
                ((HashMap) target).remove(key);
                FLog.w(ChatDelegate.class, "Found closed reference %d for key %s (%d)",
                        System.identityHashCode(image), key.getUriString(), System.identityHashCode(key));
            }
            return null;
        }
        return image;
    }

    /**
     * Opening the presenter's own root menu returns false without asking the callback. Any other
     * menu is cast to SubMenuBuilder and passed to the presenter's callback, with false when none
     * is set.
     */
    @Override
    public boolean onOpenSubMenu(MenuBuilder menu) {
        MenuPresenter menuPresenter = (MenuPresenter) target;
        MenuBuilder ownMenu = menuPresenter.menu;
        boolean handled = false;
        if (menu == ownMenu) {
            return false;
        }
        ((SubMenuBuilder) menu).item.getClass();
        menuPresenter.getClass();
        MenuBuilderCallback callback = menuPresenter.callback;
        return callback != null ? callback.onOpenSubMenu(menu) : handled;
    }

    /**
     * Maps each BoxResult in the target list through the mapper and returns at most limit results
     * from the front. The returned list is a subList view of a new list. For example, 5 results
     * with limit 3 give the first three after sorting, while a negative limit makes subList throw.
     */
    public List mapTop(int limit, CoordinateMapper mapper) {
        ArrayList list = new ArrayList<>();
        List results = (List) target;
        // Sorting uses BoxResult's natural order and mutates the target list in place, so anyone
        // else holding that list sees the new order.
        Collections.sort(results);
        for (BoxResult result : (List<BoxResult>) results) {
            list.add(mapper.map(result.box, result.value));
        }
        return list.subList(0, Math.min(limit, list.size()));
    }

    /**
     * Reads the side sheet behavior's expanded offset, clamped at zero; -12 gives 0, while 40
     * stays 40.
     */
    public int getExpandedOffset() {
        SideSheetBehavior behavior = (SideSheetBehavior) target;
        return Math.max(0, behavior.getExpandedOffset());
    }

    /**
     * Synchronized so the count is read under the same lock as the map writes that call it.
     */
    public synchronized void logStats() {
        FLog.v(ChatDelegate.class, "Count = %d", ((HashMap) target).size());
    }

    @Override
    public void onCachePut(Object key) {
        ((ProductHolderBase) target).getClass();
    }

    /**
     * Handles an emoji tap with target as an EmojiState. It updates the static recent tables,
     * unless the tap came from the variant popup, and inserts the emoji at the edit text's cursor.
     * It then records the emoji in the per-state history, closes the variant popup and forwards
     * the tap to the chained listener.
     */
    public void onEmojiClick(View view, EmojiNode emoji, boolean fromRecent, boolean fromVariant) {
        EmojiState emojiState = (EmojiState) target;
        // While the variant popup is showing, a tap that did not come from it is swallowed whole:
        // no recents, no text, no forwarding.
        if (!fromVariant) {
            BaseEmoji variantPopup = emojiState.variantPopup;
            if (variantPopup != null && variantPopup.showing) {
                return;
            }
        }
        int index = 0;
        // Recent counts are keyed by the base emoji's unicode, found by following base links to
        // the root, so all variants of one emoji share a single count and a single recent slot.
        if (!fromVariant) {
            emojiState.recentManager.getClass();
            emoji.getClass();
            EmojiNode root = emoji;
            while (root.base != null) {
                root = root.base;
            }
            HashMap usageCounts = EmojiCache.usageCounts;
            EmojiNode countKey = root;
            while (countKey.base != null) {
                countKey = countKey.base;
            }
            Integer count = (Integer) usageCounts.get(countKey.unicode);
            if (count == null) {
                count = 0;
            }
            // A non-positive limit falls back to 48 recents before the fullness check reads it.
            if (EmojiCache.maxRecents <= 0) {
                EmojiCache.maxRecents = 48;
            }
            int usage = count;
            ArrayList recentEmojis = EmojiCache.recentEmojis;
            // Fullness is judged by the count map's size, not the list's. An unseen base arriving
            // at the limit takes over the list's last slot, so with 48 tracked emojis a 49th
            // unseen one replaces slot 47. Otherwise an unseen base is appended, and a known one
            // keeps its place.
            if (usage == 0 && usageCounts.size() >= EmojiCache.maxRecents) {
                // list is full: the last entry gives its place to the new emoji
                EmojiNode last = (EmojiNode) recentEmojis.get(recentEmojis.size() - 1);
                last.getClass();
                while (last.base != null) {
                    last = last.base;
                }
                usageCounts.remove(last.unicode);
                int lastIndex = recentEmojis.size() - 1;
                EmojiNode replacement = root;
                while (replacement.base != null) {
                    replacement = replacement.base;
                }
                recentEmojis.set(lastIndex, replacement);
            } else {
                EmojiNode lookup = root;
                while (lookup.base != null) {
                    lookup = lookup.base;
                }
                if (!usageCounts.containsKey(lookup.unicode)) {
                    EmojiNode added = root;
                    while (added.base != null) {
                        added = added.base;
                    }
                    recentEmojis.add(added);
                }
            }
            while (root.base != null) {
                root = root.base;
            }
            // The count rises on every path, whether the base was new, swapped in or already
            // present; a third tap of one base stores 3.
            Integer newCount = count.intValue() + 1;
            usageCounts.put(root.unicode, newCount);
        }
        // Inserts the tapped emoji's own unicode, which is the variant and not its base. Any
        // selection is replaced whichever direction it was dragged in, and with no cursor, a
        // negative start, the text is appended instead.
        EditText editText = emojiState.editText;
        if (editText != null) {
            int mode = EmojiSupport.mode;
            if (emoji != null) {
                EmojiConfig.provider.getClass();
                int selectionStart = editText.getSelectionStart();
                int selectionEnd = editText.getSelectionEnd();
                String unicode = emoji.unicode;
                if (selectionStart < 0) {
                    editText.append(unicode);
                } else {
                    editText.getText()
                            .replace(Math.min(selectionStart, selectionEnd), Math.max(selectionStart, selectionEnd),
                            unicode, 0, unicode.length());
                }
            }
        }
        // The history scan stops without appending when it meets the identical emoji, so repeated
        // taps never duplicate it. Each other entry sharing the base is removed as the scan goes
        // on, and after a full scan the tapped emoji is appended at the end. The index used here
        // is still 0 from its declaration above.
        EmojiHistory emojiHistory = emojiState.history;
        emojiHistory.getClass();
        emoji.getClass();
        EmojiNode root = emoji;
        while (root.base != null) {
            root = root.base;
        }
        // an emoji of the same base replaces its older variant in the history
        while (true) {
            if (index < ((ArrayList) emojiHistory.recentList).size()) {
                EmojiNode entry = (EmojiNode) ((ArrayList) emojiHistory.recentList).get(index);
                entry.getClass();
                EmojiNode entryRoot = entry;
                while (entryRoot.base != null) {
                    entryRoot = entryRoot.base;
                }
                if (!entryRoot.equals(root)) {
                    index++;
                    continue;
                }
                if (entry.equals(emoji)) {
                    break;
                }
                ((ArrayList) emojiHistory.recentList).remove(index);
            }
            ((ArrayList) emojiHistory.recentList).add(emoji);
            break;
        }
        BaseEmoji variantPopup = emojiState.variantPopup;
        if (variantPopup != null) {
            variantPopup.dismiss();
        }
        // The chained listener is cast to ChatDelegate, so each link must be another delegate; the
        // tap flags pass on unchanged.
        ChainListener chainListener = emojiState.listener;
        if (chainListener != null) {
            ((ChatDelegate) chainListener).onEmojiClick(view, emoji, fromRecent, fromVariant);
        }
    }

    /**
     * Copies the clock's elapsed-realtime offset into the DashSource target, read under
     * NtpClock.LOCK, and then reprocesses the manifest. An uninitialized clock stores
     * -9223372036854775807 instead.
     */
    public void onInitialized() {
        DashSource dashSource = (DashSource) target;
        long offsetMs;
        synchronized (NtpClock.LOCK) {
            offsetMs = NtpClock.isInitialized ? NtpClock.elapsedRealtimeOffsetMs : -9223372036854775807L;
        }
        dashSource.elapsedRealtimeOffsetMs = offsetMs;
        dashSource.processManifest(true);
    }

    /**
     * Opens the variant popup for an emoji whose base has variants, then forwards the long press
     * down the listener chain. The popup is resized only when the variant count differs from the
     * last one shown. It is placed either centered over the anchor or as a drop-down kept on
     * screen, with the pressed variant highlighted. Without a view, a popup or variants, nothing
     * is shown, and the result comes only from the chained listener, false when there is none.
     */
    public boolean onEmojiLongClick(View view, EmojiNode emoji, boolean fromRecent) {
        EmojiNode current = emoji;
        EmojiState emojiState = (EmojiState) target;
        if (view != null && emojiState.variantPopup != null) {
            emoji.getClass();
            EmojiNode root = current;
            while (root.base != null) {
                root = root.base;
            }
            if (!root.variants.isEmpty()) {
                BaseEmoji baseEmoji = emojiState.variantPopup;
                AXEmojiImageView imageView = (AXEmojiImageView) view;
                baseEmoji.dismiss();
                baseEmoji.fromRecent = fromRecent;
                // The popup window and its grid are created on first use.
                if (baseEmoji.popupWindow == null || baseEmoji.variantsView == null) {
                    baseEmoji.createPopup();
                }
                int variantCount = baseEmoji.variantCount;
                EmojiNode countRoot = current;
                while (countRoot.base != null) {
                    countRoot = countRoot.base;
                }
                int size = countRoot.getVariants().size();
                View rootView = baseEmoji.rootView;
                if (variantCount != size) {
                    EmojiNode sizeRoot = current;
                    while (sizeRoot.base != null) {
                        sizeRoot = sizeRoot.base;
                    }
                    baseEmoji.variantCount = sizeRoot.getVariants().size();
                    PopupWindow popupWindow;
                    int width;
                    if (baseEmoji.isGridLayout()) {
                        // Grid layout uses five variants per row plus one row for the base, 48dp
                        // per row plus 13dp, and a fixed width of 198dp. For example, 5 variants
                        // give ceil(5/5)+1 = 2 rows, so 96dp + 13dp.
                        int rows = (int) Math.max(Math.ceil(baseEmoji.variantCount / 5.0F) + 1.0, 1.0);
                        PopupWindow heightWindow = baseEmoji.popupWindow;
                        int rowsHeight = DimenUtils.dpToPx(imageView.getContext(), 48.0F) * rows;
                        heightWindow.setHeight(baseEmoji.popupHeight =
                                DimenUtils.dpToPx(imageView.getContext(), 13.0F) + rowsHeight);
                        popupWindow = baseEmoji.popupWindow;
                        width = DimenUtils.dpToPx(rootView.getContext(), 198.0F);
                    } else {
                        // Row layout uses six cells per row counting the base, 54dp per row plus
                        // 5dp, and a width of 236dp. For example, 5 variants give ceil(6/6) = 1
                        // row, so 54dp + 5dp.
                        baseEmoji.popupWindow.setHeight(baseEmoji.popupHeight =
                                (int) (Math.max(Math.ceil((baseEmoji.variantCount + 1) / 6.0F), 1.0)
                                * DimenUtils.dpToPx(imageView.getContext(), 54.0F)
                                + DimenUtils.dpToPx(imageView.getContext(), 5.0F)));
                        popupWindow = baseEmoji.popupWindow;
                        width = DimenUtils.dpToPx(rootView.getContext(), 236.0F);
                    }
                    baseEmoji.popupWidth = width;
                    popupWindow.setWidth(width);
                }
                baseEmoji.showing = true;
                baseEmoji.anchorView = imageView;
                baseEmoji.currentX = baseEmoji.startX;
                baseEmoji.currentY = baseEmoji.startY;
                EmojiNode selectedRoot = current;
                while (selectedRoot.base != null) {
                    selectedRoot = selectedRoot.base;
                }
                // Selection index 0 marks the base emoji, and a variant is marked at its list
                // position plus one, so the second variant gets index 2.
                if (!selectedRoot.equals(emoji)) {
                    int index = 0;
                    while (true) {
                        EmojiNode listRoot = current;
                        while (listRoot.base != null) {
                            listRoot = listRoot.base;
                        }
                        if (index >= listRoot.getVariants().size()) {
                            break;
                        }
                        EmojiNode variantRoot = current;
                        while (variantRoot.base != null) {
                            variantRoot = variantRoot.base;
                        }
                        if (emoji.equals(variantRoot.getVariants().get(index))) {
                            AdvEmojiGridView gridView = baseEmoji.variantsView;
                            int selectedIndex = index + 1;
                            if (gridView.selectedIndex != selectedIndex) {
                                gridView.selectedIndex = selectedIndex;
                                gridView.invalidate();
                            }
                        }
                        index++;
                    }
                } else {
                    AdvEmojiGridView gridView = baseEmoji.variantsView;
                    if (gridView.selectedIndex != 0) {
                        gridView.selectedIndex = 0;
                        gridView.invalidate();
                    }
                }
                int[] location = new int[2];
                baseEmoji.anchorView.getLocationOnScreen(location);
                baseEmoji.popupWindow.setFocusable(true);
                Point point;
                // Centered mode puts the popup's horizontal center on the anchor's center. Its
                // bottom sits at the anchor's top, lowered by half the gap between the anchor
                // height and the item size.
                if (EmojiConfig.showCentered) {
                    int left = location[0] - baseEmoji.popupWidth / 2;
                    int x = imageView.getWidth() / 2 + left;
                    int top = location[1] - baseEmoji.popupHeight;
                    int y = (baseEmoji.anchorView.getMeasuredHeight() - baseEmoji.itemSize) / 2 + top;
                    point = new Point(x, y);
                    AdvEmojiGridView gridView = baseEmoji.variantsView;
                    while (current.base != null) {
                        current = current.base;
                    }
                    gridView.emoji = current;
                    gridView.arrowOffset = -100;
                    gridView.paint.setColor(788529152);
                    gridView.invalidate();
                    baseEmoji.popupWindow.showAtLocation(rootView, 0, point.x, point.y);
                } else {
                    // Non-centered mode lines the selected cell up with the anchor. In grid layout
                    // the column is (selectedIndex − 1) mod 5, or 2 when the base is selected, so
                    // index 7 gives column 1. The offset is column item widths plus (4·column − 1)
                    // dp.
                    int column = baseEmoji.variantsView.selectedIndex;
                    if (baseEmoji.isGridLayout()) {
                        if (column == 0) {
                            column = 2;
                        } else {
                            column = (column - 1) % 5;
                        }
                    }
                    int itemsWidth = baseEmoji.itemSize * column;
                    int offset = DimenUtils.dpToPx(baseEmoji.anchorView.getContext(), column * 4 - 1) + itemsWidth;
                    int shift;
                    // keep the popup at least 5dp inside the screen edges
                    if (location[0] - offset < DimenUtils.dpToPx(baseEmoji.anchorView.getContext(), 5.0F)) {
                        // The shift is negative here, so the offset shrinks and the popup's left
                        // edge lands exactly on the 5dp margin.
                        shift = location[0] - offset - DimenUtils.dpToPx(baseEmoji.anchorView.getContext(), 5.0F);
                        offset += shift;
                    } else if (location[0] - offset + baseEmoji.popupWidth
                            > baseEmoji.anchorView.getContext().getResources().getDisplayMetrics().widthPixels
                            - DimenUtils.dpToPx(baseEmoji.anchorView.getContext(), 5.0F)) {
                        // The shift is the overhang past the right margin; adding it to the offset
                        // pulls the popup left by exactly that amount.
                        shift = location[0] - offset + baseEmoji.popupWidth
                                - (baseEmoji.anchorView.getContext().getResources().getDisplayMetrics().widthPixels
                                - DimenUtils.dpToPx(baseEmoji.anchorView.getContext(), 5.0F));
                        offset += shift;
                    }
                    int xOffset = -offset;
                    // An anchor whose top lies above its parent's top has that negative top
                    // subtracted from the vertical offset.
                    int topInset = baseEmoji.anchorView.getTop() < 0 ? baseEmoji.anchorView.getTop() : 0;
                    AdvEmojiGridView gridView = baseEmoji.variantsView;
                    while (current.base != null) {
                        current = current.base;
                    }
                    // The arrow offset grows with the horizontal shift applied to the popup: 22dp,
                    // plus the offset (xOffset is its negative), plus half the density factor
                    // truncated to an int.
                    int arrowOffset = DimenUtils.dpToPx(baseEmoji.anchorView.getContext(), 22.0F) - xOffset
                            + (int) (baseEmoji.anchorView.getContext().getResources().getDisplayMetrics().density
                            * 0.5F);
                    gridView.emoji = current;
                    gridView.arrowOffset = arrowOffset;
                    gridView.paint.setColor(788529152);
                    gridView.invalidate();
                    CustomPopupWindow popupWindow = baseEmoji.popupWindow;
                    View anchorView = baseEmoji.anchorView;
                    // showAsDropDown measures from the anchor's bottom, so subtracting the anchor
                    // height and the popup height lifts the popup above the anchor.
                    int yBase = -anchorView.getMeasuredHeight() - baseEmoji.popupHeight;
                    popupWindow.showAsDropDown(anchorView, xOffset,
                            (baseEmoji.anchorView.getMeasuredHeight() - baseEmoji.itemSize) / 2 + yBase - topInset);
                    point = null;
                }
                // The ancestor three levels up is told not to intercept touches, and a synthetic
                // ACTION_CANCEL (action 3) is sent so the image view's current press is cancelled.
                imageView.getParent().getParent().getParent().requestDisallowInterceptTouchEvent(true);
                imageView.onTouchEvent(MotionEvent.obtain(0L, 0L, 3, location[0], location[1], 0));
                // In centered mode two follow-up actions are posted to the popup's content view,
                // so they run on a later pass of the UI thread after it is shown.
                if (EmojiConfig.showCentered) {
                    PopupWindow popupWindow = baseEmoji.popupWindow;
                    int displayWidth = DimenUtils.displayWidth;
                    popupWindow.getContentView().post(new DispatchTask(popupWindow, 7, point));
                    baseEmoji.popupWindow.getContentView()
                            .post(new ShowPopupAction(baseEmoji, emoji, location, imageView, 4));
                }
            }
        }
        ChainListener chainListener = emojiState.listener;
        if (chainListener != null) {
            return ((ChatDelegate) chainListener).onEmojiLongClick(view, emoji, fromRecent);
        }
        return false;
    }

    /**
     * Bitmap pool allocation creates a 1-pixel-wide RGB_565 bitmap of height ceil(size/2) and
     * records it in the identity set so release can find it. At two bytes per pixel the bitmap
     * holds at least size bytes; size 7 gives height 4, or 8 bytes.
     */
    @Override
    public Object get(int size) {
        Bitmap bitmap = Bitmap.createBitmap(1, (int) Math.ceil(size / 2.0), Bitmap.Config.RGB_565);
        ((Set) target).add(bitmap);
        return bitmap;
    }

    /**
     * Wraps any object as target; what is passed here fixes which methods of this delegate can be
     * used.
     */
    public ChatDelegate(Object target) {
        this.target = target;
    }

    /**
     * Leaves target null, so every method that casts and dereferences it fails until the public
     * field is assigned.
     */
    public ChatDelegate() {}
}
