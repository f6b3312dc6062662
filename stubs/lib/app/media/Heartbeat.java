// Stand-in for the media3 ResolvingDataSource.Resolver singleton R8 left under this name in VideoEditorActivity; same work as video.DefaultLoaderFactory.
package app.media;

import video.DefaultLoaderFactory;

public class Heartbeat extends DefaultLoaderFactory {
    public static final Heartbeat INSTANCE = new Heartbeat();
}
