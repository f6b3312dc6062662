// Stand-in for Fresco's no-op image cache stats tracker, as R8 left it merged into app.chat.util.ChatDelegate (kinds whose cache events are ignored); the merged code names no members.
package app.chat.util;

/** Receives image cache events and records nothing. */
public class ProductHolderBase {
}
