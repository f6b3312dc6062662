// Stand-in for the Play services OnCompleteListener, as R8 left it merged into CompositeCallback; only the members the merged code names.
package tasks;

public interface CompleteListener {
    void onComplete(Task task);
}
