// Stand-in for com.google.firebase.components.OptionalProvider, as R8 left it merged into app.dispatch.DispatchTask; only the members the merged code names.
package T5;

public class q_2 {
    /** NOT_PROVIDED */
    public static final Object d = new Object();
    /** handler */
    public s6.a_2 a;
    /** delegate */
    public volatile Object b = d;
}
