/*
 * Creates an EmojiDrawableFetcher for each Avatar, passing it the resources from the options, this
 * factory and a pixel size. The size comes from options.d.a when that is an A2.a_2 and is 0
 * otherwise.
 */
package app.avatar2;

import android.content.Context;
import android.content.res.Resources;

public final class AvatarFetcherFactory implements t2.f_2 {

    public final Context context;

    public AvatarFetcherFactory(Context context) {
        a9.i_2.f(context, "context");
        this.context = context;
    }

    @Override
    public final t2.g a(Object data, z2.l_2 options, p2.l_2 imageLoader) {
        // The data is cast without a check, so anything other than an Avatar throws
        // ClassCastException.
        Avatar avatar = (Avatar) data;
        a9.i_2.f(options, "options");
        a9.i_2.f(imageLoader, "imageLoader");
        F4.b_2 sizeResolver = options.d.a;
        int size = sizeResolver instanceof A2.a_2 ? ((A2.a_2) sizeResolver).c : 0;
        Resources resources = options.a.getResources();
        return new EmojiDrawableFetcher(resources, this, avatar, size);
    }
}
