/*
 * Zero-argument callback that shows the error dialog for a stored Resource on a
 * BaseContactActivity and returns Unit. The variant number only selects a switch branch. Every
 * branch, 0 through 12 and the default, makes the same showErrorDialog call with the resource's
 * message resource id, message text and arguments, so callers such as ResourceStatusObserver2 can
 * pass any variant number and get the same dialog.
 */
package app.chat.ui;

import com.jalriren.chat.dating.messenger.model.entity.Resource;
import java.util.Arrays;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResourceMessageAction extends Lambda implements Function0 {
    /**
     * Any int is accepted. Values outside 0 to 12, such as the 13 used by ResourceStatusObserver2,
     * reach the default branch, which makes the same call as the others.
     */
    public final int variant;
    public final BaseContactActivity owner;
    /**
     * Stored as given and read only when invoke runs, so the dialog shows the message and
     * arguments that the resource returns at that moment.
     */
    public final Resource resource;

    public ResourceMessageAction(BaseContactActivity baseContactActivity, Resource resource, int i) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.variant = i;
        this.owner = baseContactActivity;
        this.resource = resource;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Declared outside the switch and filled by whichever branch runs; every branch assigns
        // all three before making the call.
        int msgRes;
        Object[] objArr;
        String str;
        BaseContactActivity baseContactActivity = this.owner;
        switch (this.variant) {
            case 0:
                Resource resource = this.resource;
                msgRes = resource.getMsgRes();
                str = resource.getMsg();
                objArr = resource.getArgs();
                // Arrays.copyOf passes a fresh array as the varargs, so showErrorDialog never
                // receives the resource's own argument array. getArgs must not return null,
                // because its length is read first.
                BaseContactActivity.showErrorDialog(baseContactActivity, msgRes, str, Arrays.copyOf(objArr, objArr.length));
                break;
            case 1:
                Resource resource2 = this.resource;
                msgRes = resource2.getMsgRes();
                str = resource2.getMsg();
                objArr = resource2.getArgs();
                BaseContactActivity.showErrorDialog(baseContactActivity, msgRes, str, Arrays.copyOf(objArr, objArr.length));
                break;
            case 2:
                Resource resource3 = this.resource;
                msgRes = resource3.getMsgRes();
                str = resource3.getMsg();
                objArr = resource3.getArgs();
                BaseContactActivity.showErrorDialog(baseContactActivity, msgRes, str, Arrays.copyOf(objArr, objArr.length));
                break;
            case 3:
                Resource resource4 = this.resource;
                msgRes = resource4.getMsgRes();
                str = resource4.getMsg();
                objArr = resource4.getArgs();
                BaseContactActivity.showErrorDialog(baseContactActivity, msgRes, str, Arrays.copyOf(objArr, objArr.length));
                break;
            case 4:
                Resource resource5 = this.resource;
                msgRes = resource5.getMsgRes();
                str = resource5.getMsg();
                objArr = resource5.getArgs();
                BaseContactActivity.showErrorDialog(baseContactActivity, msgRes, str, Arrays.copyOf(objArr, objArr.length));
                break;
            case 5:
                Resource resource6 = this.resource;
                msgRes = resource6.getMsgRes();
                str = resource6.getMsg();
                objArr = resource6.getArgs();
                BaseContactActivity.showErrorDialog(baseContactActivity, msgRes, str, Arrays.copyOf(objArr, objArr.length));
                break;
            case 6:
                Resource resource7 = this.resource;
                msgRes = resource7.getMsgRes();
                str = resource7.getMsg();
                objArr = resource7.getArgs();
                BaseContactActivity.showErrorDialog(baseContactActivity, msgRes, str, Arrays.copyOf(objArr, objArr.length));
                break;
            case 7:
                Resource resource8 = this.resource;
                msgRes = resource8.getMsgRes();
                str = resource8.getMsg();
                objArr = resource8.getArgs();
                BaseContactActivity.showErrorDialog(baseContactActivity, msgRes, str, Arrays.copyOf(objArr, objArr.length));
                break;
            case 8:
                Resource resource9 = this.resource;
                msgRes = resource9.getMsgRes();
                str = resource9.getMsg();
                objArr = resource9.getArgs();
                BaseContactActivity.showErrorDialog(baseContactActivity, msgRes, str, Arrays.copyOf(objArr, objArr.length));
                break;
            case 9:
                Resource resource10 = this.resource;
                msgRes = resource10.getMsgRes();
                str = resource10.getMsg();
                objArr = resource10.getArgs();
                BaseContactActivity.showErrorDialog(baseContactActivity, msgRes, str, Arrays.copyOf(objArr, objArr.length));
                break;
            case 10:
                Resource resource11 = this.resource;
                msgRes = resource11.getMsgRes();
                str = resource11.getMsg();
                objArr = resource11.getArgs();
                BaseContactActivity.showErrorDialog(baseContactActivity, msgRes, str, Arrays.copyOf(objArr, objArr.length));
                break;
            case 11:
                Resource resource12 = this.resource;
                msgRes = resource12.getMsgRes();
                str = resource12.getMsg();
                objArr = resource12.getArgs();
                BaseContactActivity.showErrorDialog(baseContactActivity, msgRes, str, Arrays.copyOf(objArr, objArr.length));
                break;
            case 12:
                Resource resource13 = this.resource;
                msgRes = resource13.getMsgRes();
                str = resource13.getMsg();
                objArr = resource13.getArgs();
                BaseContactActivity.showErrorDialog(baseContactActivity, msgRes, str, Arrays.copyOf(objArr, objArr.length));
                break;
            // Reached by 13 and by any other number not listed above, with the same result as the
            // numbered cases.
            default:
                Resource resource14 = this.resource;
                msgRes = resource14.getMsgRes();
                str = resource14.getMsg();
                objArr = resource14.getArgs();
                BaseContactActivity.showErrorDialog(baseContactActivity, msgRes, str, Arrays.copyOf(objArr, objArr.length));
                break;
        }
        // Returning Unit.INSTANCE satisfies Function0's Object result; callers get no data back
        // from the callback.
        return Unit.INSTANCE;
    }
}
