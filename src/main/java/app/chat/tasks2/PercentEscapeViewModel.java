/*
 * Scoped view model holding one mutable char array that contains only '%'.
 */
package app.chat.tasks2;

public final class PercentEscapeViewModel extends ScopedViewModel {
    public char[] escapeChars = {'%'};
}
