/*
 * Handles the chat screen's one-argument callbacks. Each handler object holds a type code and the
 * activity, and invoke casts its argument to the type that code expects, so a value of the wrong
 * type fails with ClassCastException. Codes 0 and 1 turn view-model state into header text,
 * message list updates and alert dialogs. Code 2 builds the emoji and sticker input panel and
 * wires it to the popup layout. Code 3 applies the owner's permission switches, 4 and 5 handle
 * scrolling and back presses, and any other code launches a MessageTask for a Message. Branches
 * read activity fields such as binding and messageAdapter, which must already be set, or Kotlin's
 * uninitialized-property exception is thrown.
 */
package app.chat.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.aghajari.emojiview.view.AXEmojiPopupLayout;
import com.google.android.material.textview.MaterialTextView;
import com.jalriren.chat.dating.messenger.App;
import com.jalriren.chat.dating.messenger.model.entity.Contact;
import com.jalriren.chat.dating.messenger.model.entity.LottieStickerCategory;
import com.jalriren.chat.dating.messenger.model.entity.Message;
import com.jalriren.chat.dating.messenger.model.entity.OwnerUser;
import com.jalriren.chat.dating.messenger.view.ChatActivity;
import com.jalriren.chat.dating.messenger.view.component.SpeedyLinearLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import databinding.ActivityChatBinding;
import app.chat.emoji.EmojiHistory;
import app.chat.recording.CustomTypefaceSpan;
import app.chat.ui2.MessageAdapter;
import app.media.CrownUtils;
import app.util2.TimeFormatter;
import app.chat.tasks2.ChatViewModel;
import app.chat.tasks2.ContactItem;
import app.chat.tasks2.ContactItemWithFlag;
import app.chat.tasks2.DialogEvent;
import app.chat.tasks2.FocusedMessageListState;
import app.chat.tasks2.LoadingResourceState;
import app.chat.tasks2.MessageDeletedEvent;
import app.chat.tasks2.MessageListEvent;
import app.chat.tasks2.MessageListFlagState;
import app.chat.tasks2.MessageListRefreshEvent;
import app.chat.viewmodel.MessageTask;
import app.chat.tasks2.PlainContactItem;

/**
 * Observer callbacks of {@link ChatActivity}; {@code type} selects which one this instance handles.
 */
public final class ChatEventHandler extends Lambda<Unit> implements Function1<Object, Unit> {

    /**
     * Selects the branch of invoke: values 0 to 5 have their own cases, and any other value falls
     * to the Message case.
     */
    public final int type;

    /**
     * Activity whose views, adapter, dialog, layout manager or view model each branch reads or
     * replaces.
     */
    public final ChatActivity activity;

    /**
     * Passing 1 to the Lambda superclass declares an arity of one, which matches Function1.
     */
    public ChatEventHandler(ChatActivity chat, int type) {
        super(1);
        this.type = type;
        this.activity = chat;
    }

    /**
     * Runs the branch chosen by type on p1 and always returns Unit.INSTANCE; p1 must have the type
     * that branch casts to.
     */
    @Override
    public final Unit invoke(Object p1) {
        final ChatActivity chat = this.activity;
        Unit unit = Unit.INSTANCE;
        switch (this.type) {
            // A ContactItemWithFlag with a null flag rebinds the whole header, a non-null flag
            // refreshes online status only when it equals 1, a PlainContactItem closes the screen,
            // and any other ContactItem is ignored.
            case 0: {
                ContactItem it = (ContactItem) p1;
                if (it instanceof ContactItemWithFlag) {
                    Byte flag = ((ContactItemWithFlag) it).flag;
                    if (flag == null) {
                        final Contact contact = it.contact;
                        ActivityChatBinding binding = chat.binding;
                        // A null binding means the view binding has not been set yet; the Kotlin
                        // helper throws, so the throw null after it is never reached.
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        CrownUtils.loadCrown(binding.crown, contact.getRank(), 38, contact.getCrownRatio());
                        TextView nameView = binding.nameView;
                        if (contact.isUser()) {
                            String name = contact.getName();
                            String rankName = contact.getRankName();
                            // A missing rank name falls back to a fixed label, so the suffix never
                            // reads as the text null.
                            if (rankName == null) {
                                rankName = "\u0639\u0636\u0648";
                            }
                            // With a name of length 3 and a rank label of length 4, the text is 8
                            // characters long, and the spans below cover indices 3 to 8: the space
                            // plus the label.
                            SpannableString string = new SpannableString(name + " " + rankName);
                            Integer rankColor = contact.getRankColor();
                            // A contact without a rank color gets a fixed fallback color value for
                            // the suffix.
                            int color = rankColor != null ? rankColor.intValue() : -7829368;
                            string.setSpan(new ForegroundColorSpan(color), name.length(), string.length(), 34);
                            // Every span starts at name.length(), so the space and the rank label
                            // are recolored, shrunk to 0.66 size and given the custom font, while
                            // the name keeps the view's own style.
                            string.setSpan(new RelativeSizeSpan(0.66f), name.length(), string.length(), 0);
                            // The font is loaded by resource id through the activity's context and
                            // applied only to the suffix.
                            Typeface font = ResourcesCompat.getFont(chat, 2131296263);
                            string.setSpan(new CustomTypefaceSpan(font), name.length(), string.length(), 34);
                            nameView.setText(string);
                        } else {
                            nameView.setText(contact.getName());
                        }
                        String bio = contact.getBio();
                        MaterialTextView bioView = binding.bioView;
                        // An empty bio hides the view (GONE). Otherwise the text is set and the
                        // view made VISIBLE, so a view hidden by an earlier empty bio comes back
                        // when a later bind brings text.
                        if (bio.length() == 0) {
                            bioView.setVisibility(8);
                        } else {
                            bioView.setText(bio);
                            bioView.setVisibility(0);
                        }
                        binding.avatarView.setImageURI(contact.getAvatar());
                        // Both flag branches can end in updateOnlineStatus, but only this one
                        // rewrites the crown, name, bio and avatar.
                        chat.updateOnlineStatus(contact);
                    } else {
                        final Contact contact = it.contact;
                        byte flagValue = flag.byteValue();
                        ActivityChatBinding binding = chat.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Flag values other than 1 change nothing, though the binding check above
                        // still throws when the view binding is missing.
                        if (flagValue == 1) {
                            chat.updateOnlineStatus(contact);
                        }

                    }
                } else if (it instanceof PlainContactItem) {
                    // A PlainContactItem closes the chat screen.
                    chat.finish();
                }
                return unit;
            }
            // Most subtypes replace the adapter's list, and some also attach a follow-up task or
            // open an alert dialog; event types not tested here are ignored.
            case 1: {
                MessageListEvent event = (MessageListEvent) p1;
                if (event instanceof MessageListFlagState) {
                    Intrinsics.checkNotNull(event);
                    MessageListFlagState it = (MessageListFlagState) event;
                    MessageAdapter messageAdapter = chat.messageAdapter;
                    if (messageAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("messageAdapter");
                        throw null;
                    }
                    // The new list goes to the adapter together with a DispatchTask built from the
                    // activity, code 25 and the event.
                    messageAdapter.submitMessagesThen(it.list, new app.dispatch.DispatchTask(chat, 25, it));
                } else if (event instanceof FocusedMessageListState) {
                    Intrinsics.checkNotNull(event);
                    final FocusedMessageListState it = (FocusedMessageListState) event;
                    MessageAdapter messageAdapter = chat.messageAdapter;
                    if (messageAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("messageAdapter");
                        throw null;
                    }
                    // Set before submitting, so the adapter holds the prefetch setting that
                    // matches this list: an unflagged focused list requests prefetch, a flagged
                    // one does not.
                    messageAdapter.prefetchRequested = !it.flagged;
                    messageAdapter.submitMessagesThen(it.list, new app.dispatch.DispatchTask(it, 24, chat));
                } else if (event instanceof MessageListRefreshEvent) {
                    MessageAdapter messageAdapter = chat.messageAdapter;
                    if (messageAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("messageAdapter");
                        throw null;
                    }
                    // A refresh only replaces the list, with no follow-up task and no dialog.
                    messageAdapter.submitMessages(event.list);
                } else if (event instanceof DialogEvent) {
                    Intrinsics.checkNotNull(event);
                    final DialogEvent it = (DialogEvent) event;
                    // A count of zero or less queues an action and then submits the list. A
                    // positive count shows a dialog instead and leaves the list unchanged.
                    if (it.count <= 0) {
                        chat.runAction(new a0.b_2(chat, 6, it));
                        MessageAdapter messageAdapter = chat.messageAdapter;
                        if (messageAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("messageAdapter");
                            throw null;
                        }
                        messageAdapter.submitMessages(it.list);
                    } else {
                        // The stored dialog is dismissed first, because chat.dialog is overwritten
                        // below and the old one could not be reached afterwards.
                        AlertDialog progress = chat.dialog;
                        if (progress != null) {
                            progress.dismiss();
                        }
                        try {
                            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(chat, 0);
                            builder.setIcon(2131231321);
                            MaterialAlertDialogBuilder titledBuilder = builder.setTitle(it.title);
                            // messageFormat receives the count as its only argument; a format of
                            // "%d left" with a count of 3 gives "3 left".
                            String message = String.format(it.messageFormat, Arrays.copyOf(new Object[]{Integer.valueOf(it.count)}, 1));
                            titledBuilder.setMessage(message);
                            titledBuilder.setPositiveButton(it.buttonText, new Z2.q_2(1, chat));
                            // The negative button has no listener, so it only closes the dialog;
                            // the shown dialog is stored so the next event can dismiss it.
                            chat.dialog = titledBuilder.setNegativeButton(2131951724, null).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else if (event instanceof MessageDeletedEvent) {
                    Intrinsics.checkNotNull(event);
                    final MessageDeletedEvent it = (MessageDeletedEvent) event;
                    MessageAdapter messageAdapter = chat.messageAdapter;
                    if (messageAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("messageAdapter");
                        throw null;
                    }
                    messageAdapter.submitMessages(it.list);
                    AlertDialog progress = chat.dialog;
                    if (progress != null) {
                        progress.dismiss();
                    }
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(chat, 0);
                    builder.setTitle(2131952183);
                    long currentTimeMillis = System.currentTimeMillis();
                    // Remaining time is clamped at zero: a timestamp 90000 ms ahead is formatted
                    // from 90000, and one already past is formatted from 0.
                    Object[] formatArgs = {TimeFormatter.format(Math.max(it.timestamp - currentTimeMillis, 0L))};
                    String message = String.format(it.text, Arrays.copyOf(formatArgs, 1));
                    builder.setMessage(message);

                    // This branch has no try/catch, so an exception from String.format or show()
                    // reaches whoever invoked the callback.
                    chat.dialog = builder.setPositiveButton(2131952094, null).show();
                    // Countdown job lives until the dialog is dismissed
                    Job countdownJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(chat), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, continuation) -> new CountdownTicker(chat, it).tick(continuation));
                    Dialog dialog = chat.dialog;
                    // The listener is attached after show(), once the job exists; if no dialog is
                    // stored, the job runs until the lifecycle cancels it.
                    if (dialog != null) {
                        dialog.setOnDismissListener(new DialogDismissListener(0, countdownJob));

                    }
                } else if (event instanceof LoadingResourceState) {
                    Intrinsics.checkNotNull(event);
                    final LoadingResourceState it = (LoadingResourceState) event;
                    try {
                        // replaceList decides whether this event also replaces the adapter's list
                        // before any message is shown.
                        if (it.replaceList) {
                            MessageAdapter messageAdapter = chat.messageAdapter;
                            if (messageAdapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("messageAdapter");
                                throw null;
                            }
                            messageAdapter.submitMessages(it.list);
                        }
                        boolean toast = it.toast;
                        boolean themed = it.themed;
                        Object[] formatArgs = it.formatArgs;
                        int messageRes = it.messageRes;
                        String message = it.message;
                        // Toast mode shows the literal message when present, else the string
                        // resource formatted with formatArgs. A non-themed toast stops there, a
                        // themed one goes on to handleCheckedAction, and neither path opens a
                        // dialog.
                        if (toast) {
                            if (message != null) {
                                chat.showToast(message);
                                if (!themed) {
                                    return unit;
                                }
                            } else {
                                String string = chat.getString(messageRes, Arrays.copyOf(formatArgs, formatArgs.length));
                                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                chat.showToast(string);
                                if (!themed) {
                                    return unit;
                                }
                            }
                            // Runs the checked action on a one-element list that holds the view
                            // model's contact.
                            BaseContactActivity.handleCheckedAction(chat, chat.getViewModel(), CollectionsKt.listOf(chat.getViewModel().contact), 2131362082, false, UnitProvider.FIRST_NO_OP, 48);
                            return unit;
                        }
                        // Dialog mode: the stored dialog is dismissed before a new one takes its
                        // place in chat.dialog.
                        AlertDialog progress = chat.dialog;
                        if (progress != null) {
                            progress.dismiss();
                        }
                        // themed picks a theme overlay resource, while 0 keeps the context's
                        // default dialog theme.
                        MaterialAlertDialogBuilder builder = themed ? new MaterialAlertDialogBuilder(chat, 2132017496)
                                : new MaterialAlertDialogBuilder(chat, 0);
                        String title = it.title;
                        // Each text prefers the event's literal string and falls back to its
                        // resource id: the title to titleRes, the message to messageRes formatted
                        // with formatArgs, and the positive text to positiveRes.
                        MaterialAlertDialogBuilder alertDialogBuilder2 = builder.setTitle(title != null ? title : chat.getString(it.titleRes));
                        if (message == null) {
                            message = chat.getString(messageRes, Arrays.copyOf(formatArgs, formatArgs.length));
                            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                        }
                        alertDialogBuilder2.setMessage(message);

                        MaterialAlertDialogBuilder dialogBuilder = alertDialogBuilder2;
                        String str = it.positiveText;
                        // The positive button's click listener is built from the event and the
                        // activity.
                        dialogBuilder.setPositiveButton(str != null ? str : chat.getString(it.positiveRes), new ChatDialogClickListener(it, chat, 0));
                        String str2 = it.footerText;
                        // setTitle returns the same builder, so builder, alertDialogBuilder2,
                        // dialogBuilder and dialogBuilder2 are one object, and every button lands
                        // on the dialog shown below.
                        MaterialAlertDialogBuilder dialogBuilder2 = builder;
                        // An empty footer text hides the extra button
                        if (str2 == null || str2.length() > 0) {
                            String string2 = str2 != null ? str2 : chat.getString(it.footerRes);
                            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                            dialogBuilder2.setNeutralButton(string2, null);
                        }

                        chat.dialog = dialogBuilder2.show();

                    } catch (Exception e) {
                        // An exception from resource lookup, formatting or showing is printed and
                        // swallowed, so the steps after the failing one in this branch are
                        // skipped.
                        e.printStackTrace();
                    }
                }
                return unit;
            }
            // Builds one page, adds it to a new pager, then adds a sticker page, stores the pager
            // as the chat input and connects it to the emoji popup layout and the emoji button.
            // Each page is added only while the pager has no adapter.
            case 2: {
                LottieStickerCategory[] categoryList = (LottieStickerCategory[]) p1;
                Intrinsics.checkNotNull(categoryList);
                P2.B_2 emojiView = new P2.B_2(chat);
                K3.n_2 emojiListener = emojiView.A = new K3.n_2(emojiView);
                emojiView.B = null;
                P2.A_2 scrollListener = new P2.A_2(emojiView);
                emojiView.x = new M2.b_2(F2.a_2.m);
                Context appContext = F2.a_2.m;
                emojiView.y = new EmojiHistory(appContext);
                Context context = emojiView.getContext();
                P2.u_2 recyclerView = new P2.u_2(context, null);
                recyclerView.c1 = emojiView;
                // One grid column per item width that fits on the screen
                int spanCount = context.getResources().getDisplayMetrics().widthPixels
                        / (int) context.getResources().getDimension(2131165349);
                // With a screen 1080 px wide and an item dimension of 120 px, spanCount is 9;
                // integer division drops any leftover pixels.
                recyclerView.setLayoutManager(new StaggeredGridLayoutManager(spanCount, 1));
                recyclerView.setLayoutDirection(0);
                recyclerView.setOverScrollMode(2);
                emojiView.w = recyclerView;
                recyclerView.setItemAnimator(null);
                emojiView.addView(emojiView.w, new P2.i_2(0, 0, -1, -1));
                RecyclerView emojiList = emojiView.w;
                // The adapter's categories, cache, history and listener are all assigned before it
                // is attached to the list.
                H2.b_2[] categories = F2.a_2.l.b;
                M2.b_2 emojiCache = emojiView.x;
                EmojiHistory history = emojiView.y;
                G2.k_2 adapter = new G2.k_2();
                adapter.h = new ArrayList<>();
                adapter.i = new ArrayList<>();
                adapter.d = categories;
                adapter.e = emojiCache;
                adapter.f = history;
                adapter.g = emojiListener;
                adapter.o();
                emojiList.setAdapter(adapter);
                emojiView.w.h(scrollListener);
                Context viewContext = emojiView.getContext();
                M2.b_2 categoryCache = emojiView.x;
                P2.d categoryBar = new P2.d(viewContext);
                categoryBar.B = 0;
                categoryBar.w = emojiView;
                categoryBar.c = categoryCache;
                categoryBar.e();
                emojiView.c = categoryBar;
                int barHeight = N2.e_2.b(emojiView.getContext(), 39.0F);
                emojiView.addView(categoryBar, new P2.i_2(0, 0, -1, barHeight));
                emojiView.setBackgroundColor(-1314830);
                P2.d header = emojiView.c;
                int hideOffset = -N2.e_2.b(emojiView.getContext(), 38.0F);
                P2.v_2 scrollAnimator = emojiView.C = new P2.v_2(header, hideOffset, 50);
                // The hide offset's magnitude and this duration come from the same helper call on
                // 38.0F, so they scale together.
                long duration = N2.e_2.b(emojiView.getContext(), 38.0F);
                scrollAnimator.a.setDuration(duration);
                P2.v_2 animator = emojiView.C;
                // Stores half the configured duration, truncated by long division, so 101 gives
                // 50.
                animator.f = animator.a.getDuration() / 2L;
                emojiView.C.e = N2.e_2.b(emojiView.getContext(), 38.0F);
                P2.v_2 headerAnimator = emojiView.C;
                headerAnimator.g = 1L;
                headerAnimator.c = true;
                emojiView.w.h(headerAnimator);
                P2.p_2 pager = new P2.p_2(chat);
                pager.c = false;
                pager.y = new ArrayList<>();
                pager.B = -1;
                pager.C = false;
                pager.D = null;
                pager.w = true;
                P2.k_2 viewPager = new P2.k_2(pager, pager.getContext());
                pager.x = viewPager;
                P2.l_2 pageListener = new P2.l_2(pager, 0);
                if (viewPager.m0 == null) {
                    viewPager.m0 = new ArrayList<>();
                }
                viewPager.m0.add(pageListener);
                if (pager.x.getAdapter() == null) {
                    ArrayList pages = pager.y;
                    P2.n_2 page = new P2.n_2();
                    page.a = emojiView;
                    page.b = 2131231416;
                    pages.add(page);
                }
                pager.setSwipeWithFingerEnabled(true);
                ActivityChatBinding binding = chat.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                pager.setEditText(binding.inputView);
                pager.setOnFooterItemClicked(new FooterClickListener(chat));
                // Stored before the sticker page is added, because the steps below read the pager
                // back through getChatInput.
                chat.setChatInput(pager);
                K3.n_2 stickerProvider = new K3.n_2();
                stickerProvider.a = categoryList;
                // The sticker categories from p1 reach the sticker view only through this provider
                // object.
                P2.D_2 stickerView = new P2.D_2(chat, stickerProvider);
                P2.p_2 emojiPager = chat.getChatInput();
                if (emojiPager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("emojiPager");
                    throw null;
                }
                if (emojiPager.x.getAdapter() == null) {
                    ArrayList pages = emojiPager.y;
                    P2.n_2 page = new P2.n_2();
                    page.a = stickerView;
                    page.b = 2131231418;
                    pages.add(page);
                }
                stickerView.setOnStickerActionsListener(new K3.n_2(chat));
                ActivityChatBinding popupBinding = chat.binding;
                if (popupBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                P2.p_2 popupPager = chat.getChatInput();
                if (popupPager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("emojiPager");
                    throw null;
                }
                AXEmojiPopupLayout popupLayout = popupBinding.emojiPopup;
                // A zero-height, full-width child view is created and added only when none exists
                // yet, so running this branch again does not add a second one.
                if (popupLayout.b == null) {
                    Context popupContext = popupLayout.getContext();
                    popupLayout.addView(popupLayout.b = new View(popupContext), new FrameLayout.LayoutParams(-1, 0));
                }
                popupPager.setPopupInterface(popupLayout);
                (popupLayout.a = new P2.t_2(popupLayout, popupPager)).setFocusableInTouchMode(true);
                popupLayout.a.setFocusable(true);
                popupLayout.a.requestFocus();
                if (popupLayout.w == null) {
                    popupLayout.w = new P2.r_2(popupLayout);
                }
                View popupView = popupLayout.a;
                if (popupView != null) {
                    // The follow-up step is posted to the view's message queue, so it runs later
                    // on the UI thread and not during this setup.
                    popupView.post(new A0.f_2(12, popupLayout));
                }
                // Opening and closing of the popup animate over 200 ms.
                popupLayout.setPopupAnimationEnabled(true);
                popupLayout.setPopupAnimationDuration(200L);
                popupLayout.setPopupListener(new Q2.b_2(chat, popupLayout, 17, false));
                ActivityChatBinding buttonBinding = chat.binding;
                if (buttonBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The emoji button gets its listener last, once the pager and popup are fully
                // wired.
                buttonBinding.emojiButton.setOnClickListener(new ChatMenuClickListener(chat, 2));
                return unit;
            }
            // Applies the owner's settings from the first list element; an empty list changes
            // nothing.
            case 3: {
                List list = (List) p1;
                Intrinsics.checkNotNull(list);
                if (!list.isEmpty()) {
                    OwnerUser currentUser = (OwnerUser) list.get(0);

                    MessageAdapter adapter = chat.messageAdapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("messageAdapter");
                        throw null;
                    }
                    // Assigned before checkNotNull, so a null first element is stored in the
                    // adapter before the check throws.
                    adapter.currentUser = currentUser;
                    Intrinsics.checkNotNull(currentUser);
                    ActivityChatBinding binding = chat.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The badge is VISIBLE for a user chat, or for a group when the owner allows
                    // group photos, and GONE otherwise; && binds tighter than ||, so each group
                    // test is one term.
                    int vis = ((chat.getViewModel().contact.isUser() || currentUser.getGroupPhoto() && chat.getViewModel().contact.isGroup()) ? 0 : 8);
                    binding.badgeView.setVisibility(vis);
                    // Same rule with group voice: when it is allowed, the switcher gets the
                    // activity's touch listener and one icon; otherwise its listener is removed
                    // and the other icon is set.
                    if (chat.getViewModel().contact.isUser() || currentUser.getGroupVoice() && chat.getViewModel().contact.isGroup()) {
                        binding.secureSwitcher.setOnTouchListener(chat.secondTouchListener);
                        ActivityChatBinding binding2 = chat.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding2.secureSwitcher.setImageResource(2131231376);
                    } else {
                        binding.secureSwitcher.setOnTouchListener(null);

                        ActivityChatBinding binding3 = chat.binding;
                        if (binding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding3.secureSwitcher.setImageResource(2131231412);
                    }
                    // User chats read the private screenshot setting and all other contacts read
                    // the group one; when it is allowed a window flag is cleared, and otherwise
                    // the flags stay as they are.
                    if (chat.getViewModel().contact.isUser() ? currentUser.getPvScreenshot() : currentUser.getGroupScreenshot()) {
                        chat.getWindow().clearFlags(8192);
                    }
                    // Copy and paste are restricted when the setting for the current chat kind is
                    // off: user chats read getPvCopyPaste, and every other contact reads
                    // getGroupCopyPaste.
                    if (chat.getViewModel().contact.isUser() && !currentUser.getPvCopyPaste() || !chat.getViewModel().contact.isUser() && !currentUser.getGroupCopyPaste()) {
                        ActivityChatBinding binding4 = chat.binding;
                        if (binding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        binding4.inputView.setCustomSelectionActionModeCallback(new c3.c_2(1));
                        // API 23 and above also accept a callback for the insertion action mode;
                        // older versions instead turn off long clicks and text selection on the
                        // input.
                        if (Build.VERSION.SDK_INT >= 23) {
                            ActivityChatBinding binding5 = chat.binding;
                            if (binding5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }

                            binding5.inputView.setCustomInsertionActionModeCallback(new c3.c_2(2));
                        } else {
                            ActivityChatBinding binding6 = chat.binding;
                            if (binding6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding6.inputView.setLongClickable(false);
                            ActivityChatBinding binding7 = chat.binding;
                            if (binding7 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }

                            binding7.inputView.setTextIsSelectable(false);
                        }
                    }

                }

                return unit;
            }
            // Only the activity's own layout manager is changed; the argument is null-checked and
            // not used otherwise. Clearing both fields turns off smooth scrolling.
            case 4: {
                SpeedyLinearLayoutManager it = (SpeedyLinearLayoutManager) p1;
                Intrinsics.checkNotNullParameter(it, "it");
                SpeedyLinearLayoutManager layoutManager = chat.layoutManager;
                if (layoutManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
                    throw null;
                }
                layoutManager.smoothScrollEnabled = false;
                layoutManager.smoothScroller = null;
                return unit;
            }
            case 5: {
                OnBackPressedCallback it = (OnBackPressedCallback) p1;
                Intrinsics.checkNotNullParameter(it, "$this$addCallback");
                ActivityChatBinding binding = chat.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // A false result from the popup's onBackPressed finishes the activity; a true
                // result leaves the screen open.
                if (!binding.emojiPopup.onBackPressed()) {
                    chat.finish();
                }
                return unit;
            }
            // Any type outside 0 to 5 lands here and treats p1 as the Message handed to a new
            // MessageTask.
            default: {
                Message it = (Message) p1;
                Intrinsics.checkNotNullParameter(it, "message");
                ChatViewModel viewModel = chat.getViewModel();
                CoroutineScope scope = App.appScope;
                MessageTask task = new MessageTask(viewModel, it, null);
                // Launched on App.appScope with the view model's dispatcher, not on the activity's
                // lifecycleScope used for the countdown; the returned Job is not kept.
                BuildersKt.launch(scope, viewModel.dispatcher, CoroutineStart.DEFAULT, task);
                return unit;
            }
        }
    }
}
