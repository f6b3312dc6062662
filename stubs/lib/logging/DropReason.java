// Stand-in for datatransport's LogEventDropped.Reason, as R8 left it merged into CompositeCallback; only the members the merged code names.
package logging;

public enum DropReason {
    MESSAGE_TOO_OLD
}
