// Stand-in for a library-internal one-value consumer interface (a Consumer), as R8 left it merged into CompositeCallback; only the members the merged code names.
package playerutil;

public interface ValueConsumer {
    void accept(Object value);
}
