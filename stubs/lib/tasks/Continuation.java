// Stand-in for the Play services Continuation, as R8 left it merged into CompositeCallback; only the members the merged code names.
package tasks;

public interface Continuation {
    Object then(Task task) throws Throwable;
}
