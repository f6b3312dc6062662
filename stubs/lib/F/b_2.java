// Stand-in for androidx.core.content.res.ResourcesCompat.FontCallback, as R8 left it merged into app.dispatch.DispatchTask; only the members the merged code names.
package F;

public abstract class b_2 {
    /** onFontRetrieved(typeface) */
    public abstract void j(android.graphics.Typeface typeface);
}
