// Stand-in for play-services-ads-identifier's AdvertisingIdClient (getAdvertisingIdInfo, Info.getId), as R8 left it renamed to advertising.IdLookup; the ad id service (Google Play services) can't be had here, only the members the code names.
package advertising;

import android.content.Context;

import java.io.IOException;

/** Without Google Play services the library's lookup fails; so does this one, every time. */
public final class IdLookup {

    public static Info fetch(Context context) throws IOException {
        throw new IOException("no advertising id service on this machine");
    }

    public static final class Info {
        public final String id;

        Info(String id) {
            this.id = id;
        }
    }
}
