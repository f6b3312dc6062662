package app.avatar2.component;

import app.avatar2.ComponentsProvider;

import java.util.HashMap;
import java.util.Map;

/** The image-loader components App registers (ImageLoaders.components); kind names the set. */
public final class ComponentRegistry implements ComponentsProvider {
    public final int kind;
    private final Map map = new HashMap();

    public ComponentRegistry(int kind) {
        this.kind = kind;
    }

    @Override
    public Map getMap() {
        return map;
    }
}
