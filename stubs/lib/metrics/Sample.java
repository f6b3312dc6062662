// Stand-in for a library-internal value type (unidentified) handed to a SampleSink, as R8 left it merged into CompositeCallback; only the members the merged code names.
package metrics;

public class Sample {
}
