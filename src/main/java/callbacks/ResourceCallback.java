package callbacks;

import app.chat.appearance.EditProfileDialog;
import app.chat.ui.BaseContactActivity;

import com.jalriren.chat.dating.messenger.model.entity.Resource;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Deferred error action of the profile edit sheet: shows the Resource's error on the host activity
 * and brings back the sheet's content, which the loading state had hidden.
 */
public final class ResourceCallback extends Lambda implements Function0 {
    public final Resource resource;
    public final EditProfileDialog dialog;
    public final BaseContactActivity activity;
    public final int kind;

    public ResourceCallback(Resource resource, EditProfileDialog dialog, BaseContactActivity activity, int kind) {
        super(0);
        this.resource = resource;
        this.dialog = dialog;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Object[] args = this.resource.getArgs();
        BaseContactActivity.showErrorDialog(this.activity, this.resource.getMsgRes(), this.resource.getMsg(), Arrays.copyOf(args, args.length));
        this.dialog.binding.contentView.setVisibility(0);
        return Unit.INSTANCE;
    }
}
