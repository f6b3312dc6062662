// Stand-in for the constant supplier R8 left merged into custom.labeler.ImageLabelerTask; only the members the merged code names.
package app.util2;

public final class ConstLazyFactory {
    public final Object value;

    public ConstLazyFactory(Object value) {
        this.value = value;
    }

    public Object get() {
        return value;
    }
}
