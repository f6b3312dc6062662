// Stand-in for a library-internal callback interface that R8 merged into app.chat.util.ChatDelegate (one of its supertypes; Kotlin callers such as AnimatorUpdateHandler need it to resolve ChatDelegate); only the members ChatDelegate implements (RecyclerView ListUpdateCallback).
package listeners;

public interface ItemChangeListener {
    void onInserted(int position, int count);

    void onRemoved(int position, int count);

    void onMoved(int fromPosition, int toPosition);

    void onChanged(int position, int count, Object payload);
}
