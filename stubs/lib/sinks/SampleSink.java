// Stand-in for a library-internal consumer of Sample values (unidentified), as R8 left it merged into CompositeCallback; only the members the merged code names.
package sinks;

import metrics.Sample;

public interface SampleSink {
    void accept(Sample sample);
}
