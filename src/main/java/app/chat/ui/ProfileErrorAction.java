/*
 * Holds a deferred error action for ProfileOwnerActivity. Invoking it shows the Resource's error
 * dialog, and in mode 1 it also refreshes the last-viewers list from whatever profile data the
 * failed Resource still carries. ProfileResourceHandler builds it with mode 1 and passes it to
 * navigateAfterError, so this work runs only when that method invokes it.
 */
package app.chat.ui;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import app.chat.ui2.BaseMediaAdapter;
import com.jalriren.chat.dating.messenger.model.entity.Profile;
import com.jalriren.chat.dating.messenger.model.entity.Resource;
import com.jalriren.chat.dating.messenger.view.ProfileOwnerActivity;

import java.util.Arrays;
import java.util.List;

public final class ProfileErrorAction extends Lambda implements Function0
{
   public final ProfileOwnerActivity activity;
   public final Resource resource;
   /**
    * Chooses the branch in invoke: 1 adds the adapter refresh, while 0 and every other value only
    * show the dialog.
    */
   public final int mode;

   public ProfileErrorAction(ProfileOwnerActivity activity, Resource resource, int mode)
   {
      super(0);
      this.mode = mode;
      this.activity = activity;
      this.resource = resource;
   }

   @Override
   public final Object invoke()
   {
      switch (mode)
      {
         case 0:
         {
            Resource resource = this.resource;
            int msgRes = resource.getMsgRes();
            String msg = resource.getMsg();
            Object[] args = resource.getArgs();
            // The dialog receives a copy of the args array, so the Resource's own array is not
            // shared with it.
            Object[] argsCopy = Arrays.copyOf(args, args.length);
            BaseContactActivity.showErrorDialog(this.activity, msgRes, msg, argsCopy);
            return Unit.INSTANCE;
         }
         case 1:
         {
            Resource resource = this.resource;
            int msgRes = resource.getMsgRes();
            String msg = resource.getMsg();
            Object[] args = resource.getArgs();
            Object[] argsCopy = Arrays.copyOf(args, args.length);
            ProfileOwnerActivity activity = this.activity;
            BaseContactActivity.showErrorDialog(activity, msgRes, msg, argsCopy);
            // The dialog is requested before the adapter check, so a missing adapter still throws
            // after the dialog call has already been made.
            BaseMediaAdapter onlineListAdapter = activity.onlineListAdapter;
            List list = null;
            if (onlineListAdapter == null)
            {
               Intrinsics.throwUninitializedPropertyAccessException("onlineListAdapter");
               throw null;
            }
            Profile data = (Profile) resource.getData();
            if (data != null)
            {
               list = data.getLastViewers();
            }
            // When the Resource holds no Profile, checkItems receives null.
            onlineListAdapter.checkItems(list);
            return Unit.INSTANCE;
         }
         default:
         {
            Resource resource = this.resource;
            int msgRes = resource.getMsgRes();
            String msg = resource.getMsg();
            Object[] args = resource.getArgs();
            Object[] argsCopy = Arrays.copyOf(args, args.length);
            BaseContactActivity.showErrorDialog(this.activity, msgRes, msg, argsCopy);
            return Unit.INSTANCE;
         }
      }

   }
}
