package app.chat.ui;

import app.chat.ui2.BaseMediaAdapter;
import com.jalriren.chat.dating.messenger.model.entity.Profile;
import com.jalriren.chat.dating.messenger.model.entity.Resource;
import com.jalriren.chat.dating.messenger.view.ProfileOwnerActivity;

import java.util.Arrays;
import java.util.List;

/**
 * Deferred error handler built from the activity and the failed resource. The mode decides whether
 * the viewers list is refreshed as well.
 */
public final class ProfileErrorAction extends a9.j_2 implements Z8.a_2
{
   public final ProfileOwnerActivity activity;
   public final Resource resource;
   public final int mode;

   public ProfileErrorAction(ProfileOwnerActivity activity, Resource resource, int mode)
   {
      super(0);
      this.mode = mode;
      this.activity = activity;
      this.resource = resource;
   }

   @Override
   public final Object c()
   {
      switch (mode)
      {
         case 0:
         {
            Resource resource = this.resource;
            int msgRes = resource.getMsgRes();
            String msg = resource.getMsg();
            Object[] args = resource.getArgs();
            // getArgs must not return null, or copyOf throws before any dialog shows. The dialog
            // gets its own copy, so it cannot change the array the resource holds.
            Object[] argsCopy = Arrays.copyOf(args, args.length);
            BaseContactActivity.showErrorDialog(this.activity, msgRes, msg, argsCopy);
            return M8.l_2.a;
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
            // Only mode 1 also resyncs the viewers list. It passes null when the resource carries
            // no profile.
            BaseMediaAdapter onlineListAdapter = activity.onlineListAdapter;
            List list = null;
            if (onlineListAdapter == null)
            {
               a9.i_2.l("onlineListAdapter");
               throw null;
            }
            Profile data = (Profile) resource.getData();
            if (data != null)
            {
               list = data.getLastViewers();
            }
            onlineListAdapter.checkItems(list);
            return M8.l_2.a;
         }
         // Any mode other than 0 or 1 behaves like mode 0.
         default:
         {
            Resource resource = this.resource;
            int msgRes = resource.getMsgRes();
            String msg = resource.getMsg();
            Object[] args = resource.getArgs();
            Object[] argsCopy = Arrays.copyOf(args, args.length);
            BaseContactActivity.showErrorDialog(this.activity, msgRes, msg, argsCopy);
            return M8.l_2.a;
         }
      }

   }
}
