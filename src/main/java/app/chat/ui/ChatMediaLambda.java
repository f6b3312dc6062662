/*
 * Handles two callbacks from the chat screen's voice recorder overlay, and the constructor's
 * argument order decides which one runs. One branch takes a Boolean. It tears down the overlay and
 * its background, restores the input panel and may show a notice. The other branch takes the
 * recorded File, starts a background upload through the chat view model, then does the same
 * teardown. Both branches clear the activity's recordView and recordBackground, so a later
 * recording starts from null fields.
 */
package app.chat.ui;

import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.chat.recording.VoiceRecordView;
import app.chat.tasks2.ChatViewModel;
import app.chat.tasks2.FileMessageUploader;

import com.jalriren.chat.dating.messenger.App;
import com.jalriren.chat.dating.messenger.view.ChatActivity;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.internal.ContextScope;

public final class ChatMediaLambda extends Lambda implements Function1 {
   /**
    * Set to 0 when the object is built with layout first and 1 when built with activity first;
    * invoke treats any value other than 0 as the upload branch.
    */
   public final int branch;
   public final ChatActivity activity;
   public final ConstraintLayout layout;
   public final VoiceRecordView overlay;

   public ChatMediaLambda(ConstraintLayout layout, VoiceRecordView overlay, ChatActivity activity) {
      super(1);
      this.branch = 0;
      this.layout = layout;
      this.overlay = overlay;
      this.activity = activity;
   }

   public ChatMediaLambda(ChatActivity activity, ConstraintLayout layout, VoiceRecordView overlay) {
      super(1);
      this.branch = 1;
      this.activity = activity;
      this.layout = layout;
      this.overlay = overlay;
   }

   @Override
   public final Object invoke(Object arg) {
      Unit unit = Unit.INSTANCE;
      ViewGroup layout = this.layout;
      VoiceRecordView overlay = this.overlay;
      ChatActivity activity = this.activity;
      switch (branch) {
      case 0: {
         boolean showNotice = (Boolean) arg;
         layout.removeView(overlay);
         layout.removeView(activity.recordBackground);
         activity.recordView = null;
         activity.recordBackground = null;
         activity.showInputPanel(true);
         // Only a true argument shows the notice; the overlay is already removed either way.
         if (showNotice) {
            activity.showMessage(2131952243);
         }
         return unit;
      }
      default: {
         File file = (File) arg;
         Intrinsics.checkNotNullParameter(file, "file");
         int defaultIndex = ChatActivity.DEFAULT_INDEX;
         ChatViewModel viewModel = activity.getViewModel();
         kotlinx.coroutines.CoroutineScope scope = App.appScope;
         FileMessageUploader uploader = new FileMessageUploader(viewModel, file, null);
         // launch returns at once, so the input panel is restored and the overlay removed while
         // the upload is still running.
         kotlinx.coroutines.BuildersKt.launch(scope, viewModel.coroutineContext, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> uploader.invoke(c));
         activity.showInputPanel(true);
         layout.removeView(overlay);
         layout.removeView(activity.recordBackground);
         activity.recordView = null;
         activity.recordBackground = null;
         return unit;
      }
      }
   }
}
