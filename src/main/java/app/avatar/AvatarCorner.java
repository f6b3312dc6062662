/*
 * Names the four corners of a square avatar area.
 */
package app.avatar;

public enum AvatarCorner {
    TOP_LEFT,
    TOP_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_RIGHT
}
