/*
 * Does one of three jobs, chosen by kind, each using the value of the held Lazy. Kind 0 shows a
 * bottom sheet dialog and asks the view model to load group members. Kind 1 inflates a chat list,
 * wires its RecyclerView, pull-to-refresh and search box, and returns the binding. Every other
 * kind builds a BottomSheetDialog around a binding's root. The default branch needs a Lazy that
 * yields a ChatListBinding, which is the type kind 1 returns. Kind 0 needs one that yields a
 * BottomSheetDialog, which is the type the default branch returns.
 */
package app.chat.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.Unit;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.tasks2.ChatViewModel;
import app.chat.ui2.OnlineListAdapter;
import app.databinding.ChatListBinding;

import com.jalriren.chat.dating.messenger.model.entity.Resource;
import com.jalriren.chat.dating.messenger.view.ChatActivity;

import java.util.List;

public final class ChatDialogInitializer extends Lambda implements Function0 {
    /**
     * Selects the branch of invoke: 0, 1, or any other value for the dialog builder.
     */
    public final int kind;

    public final ChatActivity activity;

    public final Lazy lazyValue;

    @Override
    public final Object invoke()
    {
        Lazy lazyValue = this.lazyValue;
        ChatActivity activity = this.activity;
        switch (kind) {
            case 0: {
                int i = ChatActivity.VERSION_CODE;
                // The dialog is shown before the members load is requested.
                BottomSheetDialog dialog = (BottomSheetDialog) lazyValue.getValue();
                dialog.show();
                ChatViewModel viewModel = activity.getViewModel();
                Resource resource = (Resource) activity.getViewModel().getResourceLiveDataAlias().getValue();
                // items is null both when no resource has been posted yet and when the posted
                // resource carries no data.
                List items = resource != null ? (List) resource.getData() : null;
                // -3 is passed only while no list has been loaded
                viewModel.loadGroupMembers(items == null ? Integer.valueOf(-3) : null, null);
                return Unit.INSTANCE;
            }
            case 1: {
                LayoutInflater inflater = activity.getLayoutInflater();
                // Inflated with no parent and not attached, so a caller can place the returned
                // binding's root, for example with setContentView in the default branch.
                View root = inflater.inflate(2131558563, null, false);
                ChatListBinding binding = ChatListBinding.bind(root);
                RecyclerView list = binding.list;
                // A fixed size lets RecyclerView skip measuring itself again when the adapter's
                // contents change.
                list.setHasFixedSize(true);
                // Orientation 1 is vertical, and the items are not laid out in reverse.
                LinearLayoutManager manager = new LinearLayoutManager(activity, 1, false);
                list.setLayoutManager(manager);
                OnlineListAdapter adapter = (OnlineListAdapter) lazyValue.getValue();
                list.setAdapter(adapter);
                ChatActivityListener listener = new ChatActivityListener(activity);
                binding.refreshLayout.setOnRefreshListener(listener);
                Boolean tag = Boolean.TRUE;
                SearchView view = binding.searchView;
                view.setTag(tag);
                view.setOnQueryTextListener(new com.google.android.gms.internal.measurement.Q1_2(activity, 15, binding));
                return binding;
            }
            default: {
                // The theme comes from the bottomSheetDialogTheme attribute, with the design
                // library's bottom sheet theme when it does not resolve.
                BottomSheetDialog dialog = new BottomSheetDialog(activity);
                int i = ChatActivity.VERSION_CODE;
                // Here the Lazy must hold a ChatListBinding, and its root becomes the sheet's
                // whole content.
                View root = ((ChatListBinding) lazyValue.getValue()).root;
                dialog.setContentView(root);
                return dialog;
            }
        }
    }

    public ChatDialogInitializer(ChatActivity activity, Lazy lazyValue, int i) {
        super(0);
        this.kind = i;
        this.activity = activity;
        this.lazyValue = lazyValue;
    }
}
