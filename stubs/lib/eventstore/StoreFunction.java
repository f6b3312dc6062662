// Stand-in for datatransport's SQLiteEventStore.Function, as R8 left it merged into CompositeCallback; only the members the merged code names.
package eventstore;

public interface StoreFunction {
    Object apply(Object input);
}
