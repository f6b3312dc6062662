/*
 * A no-argument Kotlin function that does nothing and returns Unit; the five shared instances
 * differ only in index, and every index, including any value passed to the public constructor,
 * yields Unit.INSTANCE.
 */
package app.chat.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnitProvider extends Lambda implements Function0 {
    public static final UnitProvider FIRST_NO_OP = new UnitProvider(0, 0);
    public static final UnitProvider SECOND_NO_OP = new UnitProvider(0, 1);
    public static final UnitProvider THIRD_NO_OP = new UnitProvider(0, 2);
    public static final UnitProvider FOURTH_NO_OP = new UnitProvider(0, 3);
    public static final UnitProvider FIFTH_NO_OP = new UnitProvider(0, 4);

    /**
     * arity goes to Lambda as the declared parameter count; the shared instances pass 0, matching
     * Function0.
     */
    public UnitProvider(int arity, int index) {
        super(arity);
        this.index = index;
    }

    public final int index;

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            case 3:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
