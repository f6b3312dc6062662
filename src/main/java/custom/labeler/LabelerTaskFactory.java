/*
 * Builds a new ImageLabelerTask for each DetectorOptions passed to create, all sharing the stored
 * context provider; any other argument type fails the cast.
 */
package custom.labeler;

import app.base.PlayerState;

import app.common.ContextProvider;

public final class LabelerTaskFactory extends PlayerState {
    public final ContextProvider contextProvider;

    public LabelerTaskFactory(ContextProvider contextProvider) {
        super(1);
        this.contextProvider = contextProvider;
    }

    @Override // app.base.PlayerState
    public final Object create(Object obj) {
        app.options.DetectorOptions options = (app.options.DetectorOptions) obj;
        return new ImageLabelerTask(this.contextProvider, options);
    }
}
