// Stand-in for the emoji variance enum of the emoji library, as R8 left it merged into app.dispatch.DispatchRunnable; only the members the merged code names.
package J2;

public enum a_2 {
    h
}
