/*
 * Groups four unrelated two-argument callbacks in one class: branch picks the body that runs, and
 * receiver holds the object that body casts and works on. Branch 0 jumps a group chat's message
 * list to its start and starts loading around two message ids. Branch 1 is a fold step that checks
 * a flow emission's coroutine context against the collecting context. Branch 2 reacts to a media
 * picker selection by building or updating a bottom selection bar, or by delivering a single item.
 * The default branch starts a purchase token sync. Each branch casts receiver to a different type,
 * so branch and receiver must be paired when the object is built.
 */
package app.chat.ui;

import androidx.viewbinding.ViewBindings;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelKt;

import app.chat.appearance.ClickHandler;
import app.chat.appearance.MediaPickerFragment;
import databinding.ActivityChatBinding;
import app.chat.tasks2.ChatViewModel;
import app.chat.tasks2.ContactRefreshTask;
import app.chat.tasks2.ContactsViewModel;
import app.chat.tasks2.MediaItem;
import app.chat.tasks2.PurchaseTokenSyncCoroutine;
import app.chat.ui2.MediaPickerAdapter;
import app.chat.ui2.MessageAdapter;
import app.chat.viewbinding.SelectionBarBinding;
import billing.PurchaseRequest;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.jalriren.chat.dating.messenger.view.ChatActivity;
import com.jalriren.chat.dating.messenger.view.component.SpeedyLinearLayoutManager;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.flow.internal.SafeCollector;
import kotlinx.coroutines.internal.ScopeCoroutine;

public final class ChatSuspendLambda extends Lambda implements Function2 {
   /**
    * Any value above 2 selects the purchase branch.
    */
   public final int branch;
   public final Object receiver;

   public ChatSuspendLambda(int branch, Object receiver) {
      super(2);
      this.branch = branch;
      this.receiver = receiver;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      switch (branch) {
      case 0: {
         String firstMsgUid = (String) first;
         String focusMsgUid = (String) second;
         Intrinsics.checkNotNullParameter(firstMsgUid, "firstMsgUid");
         Intrinsics.checkNotNullParameter(focusMsgUid, "focusMsgUid");
         int defaultIndex = ChatActivity.DEFAULT_INDEX;
         ChatActivity activity = (ChatActivity) receiver;
         // Non-group chats return without scrolling or loading anything.
         if (activity.getViewModel().getChat().isGroup()) {
            // An unset late-initialized field throws UninitializedPropertyAccessException, which
            // the catch below prints. So a missing adapter, layout manager or binding only skips
            // the scroll, and the load further down still starts.
            try {
               MessageAdapter messageAdapter = activity.messageAdapter;
               if (messageAdapter == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("messageAdapter");
                  throw null;
               }
               messageAdapter.jumpMode = true;
               SpeedyLinearLayoutManager layoutManager = activity.layoutManager;
               if (layoutManager == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
                  throw null;
               }
               layoutManager.smoothScrollEnabled = true;
               layoutManager.smoothScroller = new ChatActivityCallback(activity, 4);
               ActivityChatBinding binding = activity.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               binding.messagesList.scrollToPosition(0);
            } catch (Exception e) {
               e.printStackTrace();
            }
            ChatViewModel viewModel = activity.getViewModel();
            // Paging auto-load is turned off first; then ContactRefreshTask runs in the view model
            // scope with both message uids, and invoke returns without waiting for it.
            viewModel.pagingState.autoLoad = false;
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.coroutineContext, CoroutineStart.DEFAULT,
                  (launchScope, continuation) -> new ContactRefreshTask(viewModel, firstMsgUid, focusMsgUid).run(continuation));
         }
         return Unit.INSTANCE;
      }
      case 1: {
         // count is the running total of the fold. element is the next entry of the emission
         // context, and it is looked up by its key in the collector's collectContext.
         int count = ((Number) first).intValue();
         CoroutineContext.Element element = (CoroutineContext.Element) second;
         CoroutineContext.Key key = element.getKey();
         CoroutineContext.Element collectElement = ((SafeCollector) receiver).collectContext.get(key);
         // For the Job key, identity alone is not required: the emitting job may be a
         // ScopeCoroutine nested under the collecting job. The loop therefore climbs parent
         // handles past every ScopeCoroutine until it reaches the collecting job or a job of
         // another kind.
         if (key == Job.Key) {
            Job collectJob = (Job) collectElement;
            Job job = (Job) element;
            Object emissionParent = null;
            // walk up through scope coroutines to the job that actually emits
            while (job != null) {
               if (job == collectJob || !(job instanceof ScopeCoroutine)) {
                  emissionParent = job;
                  break;
               }
               JobSupport jobSupport = (JobSupport) job;
               ChildHandle parentHandle = jobSupport.getParentHandle$kotlinx_coroutines_core();
               // A ScopeCoroutine with no parent handle ends the walk with emissionParent still
               // null, which passes the check below only when the collector also has no Job.
               if (parentHandle != null) {
                  job = parentHandle.getParent();
                  continue;
               }
               job = null;
            }
            // Example: an emission from a launch started inside the collector stops the walk at
            // that launched job, which is neither a ScopeCoroutine nor the collecting job, so this
            // throws.
            if (emissionParent != collectJob) {
               throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                     + emissionParent + ", expected child of " + collectJob
                     + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                     .toString());
            }
            // When the collector has no Job the count is left unchanged, since that element has no
            // counterpart in the collecting context.
            return collectJob != null ? count + 1 : count;
         }
         // Any other element must be the very same instance. A mismatch returns Integer.MIN_VALUE,
         // and each later element adds at most one, so the total stays far below any real element
         // count. Example: a matching Job and dispatcher give 0, then 1, then 2; a different
         // dispatcher gives MIN_VALUE, then MIN_VALUE + 1.
         return element != collectElement ? Integer.MIN_VALUE : 1 + count;
      }
      case 2: {
         MediaItem item = (MediaItem) first;
         int selectedCount = ((Number) second).intValue();
         Intrinsics.checkNotNullParameter(item, "singleMedia");
         MediaPickerFragment fragment = (MediaPickerFragment) receiver;
         if (fragment.multipleSelection) {
            inflateBar: {
               // The selection bar is inflated once and kept in dropdownPopup. When the dialog or
               // its FrameLayout container is absent, no bar is built; every later use below is
               // null-guarded, so the count and buttons are simply not shown.
               if (fragment.dropdownPopup == null) {
                  Dialog dialog = fragment.getDialog();
                  if (dialog != null) {
                     ViewGroup container = (FrameLayout) dialog.findViewById(2131362052);
                     if (container != null) {
                        LayoutInflater cachedInflater = fragment.getLayoutInflater();
                        View barView = cachedInflater.inflate(2131558570, null, false);
                        // missingId is set to each child's ID just before that child is looked up.
                        // If a lookup returns null, missingId names the view that failed, and the
                        // exception below reports its resource name.
                        int missingId = 2131362134;
                        MaterialCardView editCard = (MaterialCardView) ViewBindings.findChildViewById(barView, 2131362134);
                        if (editCard != null) {
                           missingId = 2131362216;
                           MaterialTextView captionText = (MaterialTextView) ViewBindings.findChildViewById(barView, 2131362216);
                           if (captionText != null) {
                              missingId = 2131362217;
                              MaterialCardView captionCard = (MaterialCardView) ViewBindings.findChildViewById(barView, 2131362217);
                              if (captionCard != null) {
                                 missingId = 2131362651;
                                 MaterialCardView sendCard = (MaterialCardView) ViewBindings.findChildViewById(barView, 2131362651);
                                 if (sendCard != null) {
                                    missingId = 2131362740;
                                    MaterialTextView editLabel = (MaterialTextView) ViewBindings.findChildViewById(barView, 2131362740);
                                    if (editLabel != null) {
                                       missingId = 2131362742;
                                       MaterialTextView countText = (MaterialTextView) ViewBindings.findChildViewById(barView, 2131362742);
                                       if (countText != null) {
                                          ConstraintLayout root;
                                          fragment.dropdownPopup = new SelectionBarBinding(root = (ConstraintLayout) barView,
                                                editCard, captionText, captionCard, sendCard, editLabel, countText);
                                          if (root != null) {
                                             // The bar spans the full width, takes its content
                                             // height and sits at the bottom of the container (80
                                             // is Gravity.BOTTOM).
                                             FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2);
                                             params.gravity = 80;
                                             root.setLayoutParams(params);
                                             container.addView(root);
                                          }
                                          SelectionBarBinding bar = fragment.dropdownPopup;
                                          if (bar != null) {
                                             // Click listeners are attached only at inflation;
                                             // later selection changes just toggle visibility and
                                             // text.
                                             View send = (MaterialCardView) bar.sendCard;
                                             if (send != null) {
                                                send.setOnClickListener(new ClickHandler(fragment, 1));
                                             }
                                          }
                                          SelectionBarBinding barForEdit = fragment.dropdownPopup;
                                          if (barForEdit != null) {
                                             View edit = (MaterialCardView) barForEdit.editCard;
                                             if (edit != null) {
                                                edit.setOnClickListener(new ClickHandler(fragment, 2));
                                             }
                                          }
                                          // Leaving the labelled block skips the missing-view
                                          // exception, which is reached only when a required child
                                          // was not found.
                                          break inflateBar;
                                       }
                                    }
                                 }
                              }
                           }
                        }
                        String resourceName = barView.getResources().getResourceName(missingId);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                     }
                  }
               }
            }
            if (selectedCount > 0) {
               SelectionBarBinding bar = fragment.dropdownPopup;
               TextView countView = bar != null ? (MaterialTextView) bar.countText : null;
               if (countView != null) {
                  Object[] formatArgs = {selectedCount};
                  // The count is passed as the format argument; for example, 3 selected items fill
                  // the string with 3.
                  countView.setText(fragment.getResources().getString(2131952173, formatArgs));
               }
               bar = fragment.dropdownPopup;
               View root = bar != null ? (ConstraintLayout) bar.root : null;
               if (root != null) {
                  root.setVisibility(0);
               }
               // The edit card shows only when exactly one item is selected. Its label is one of
               // two strings, picked by whether the adapter's first selected item is a video.
               if (selectedCount == 1) {
                  bar = fragment.dropdownPopup;
                  View edit = bar != null ? (MaterialCardView) bar.editCard : null;
                  if (edit != null) {
                     edit.setVisibility(0);
                  }
                  bar = fragment.dropdownPopup;
                  if (bar != null) {
                     TextView editLabel = (MaterialTextView) bar.editLabel;
                     if (editLabel != null) {
                        MediaPickerAdapter adapter = fragment.adapter;
                        if (adapter == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("adapter");
                           throw null;
                        }
                        editLabel.setText(((MediaItem) adapter.selected.get(0)).isVideo ? 2131952180 : 2131951801);
                     }
                  }
               } else {
                  bar = fragment.dropdownPopup;
                  View edit = bar != null ? (MaterialCardView) bar.editCard : null;
                  if (edit != null) {
                     edit.setVisibility(8);
                  }
               }
               MediaPickerAdapter adapter = fragment.adapter;
               if (adapter == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("adapter");
                  throw null;
               }
               // The caption card appears only when the adapter has pending items and pendingPath
               // is non-empty, and it then shows pendingPath as its text; otherwise it is hidden.
               if (adapter.pendingCount > 0 && fragment.pendingPath.length() > 0) {
                  bar = fragment.dropdownPopup;
                  TextView captionView = bar != null ? (MaterialTextView) bar.captionText : null;
                  if (captionView != null) {
                     captionView.setText(fragment.pendingPath);
                  }
                  bar = fragment.dropdownPopup;
                  MaterialCardView captionCard = bar != null ? (MaterialCardView) bar.captionCard : null;
                  if (captionCard != null) {
                     captionCard.setVisibility(0);
                  }
               } else {
                  bar = fragment.dropdownPopup;
                  MaterialCardView captionCard = bar != null ? (MaterialCardView) bar.captionCard : null;
                  if (captionCard != null) {
                     captionCard.setVisibility(8);
                  }
               }
            } else {
               // For a count of zero or less, both the bar and its caption card are hidden but
               // kept for reuse.
               SelectionBarBinding bar = fragment.dropdownPopup;
               View root = bar != null ? (ConstraintLayout) bar.root : null;
               if (root != null) {
                  root.setVisibility(8);
               }
               bar = fragment.dropdownPopup;
               MaterialCardView captionCard = bar != null ? (MaterialCardView) bar.captionCard : null;
               if (captionCard != null) {
                  captionCard.setVisibility(8);
               }
            }
         } else {
            // In single selection, the tapped item is handed back straight away as a one-element
            // list, together with the fragment's gallery crop flag.
            fragment.deliverResult(CollectionsKt.listOf(item), fragment.hasGalleryCrop);
         }
         return Unit.INSTANCE;
      }
      default: {
         boolean booleanValue = (Boolean) first;
         PurchaseRequest payload = (PurchaseRequest) second;
         // A false flag does nothing. True launches the purchase token sync with the payload in
         // the view model's scope and returns without waiting.
         if (booleanValue) {
            ContactsViewModel viewModel = (ContactsViewModel) receiver;
            CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
            PurchaseTokenSyncCoroutine block = new PurchaseTokenSyncCoroutine(payload, viewModel);
            BuildersKt.launch(scope, viewModel.coroutineContext, CoroutineStart.DEFAULT, (launchScope, continuation) -> block.run(continuation));
         }
         return Unit.INSTANCE;
      }
      }
   }
}
