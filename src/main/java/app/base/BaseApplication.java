package app.base;

import android.app.Application;

/**
 * The base of the app's Application class; App adds the start-up work on top of it.
 */
public class BaseApplication extends Application {
}
