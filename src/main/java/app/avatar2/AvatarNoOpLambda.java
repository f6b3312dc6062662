/*
 * Zero-argument function object with four shared instances, KIND0 to KIND3. Every kind returns
 * M8.l_2.a from c and has no other effect, so the kind only tells the instances apart.
 */
package app.avatar2;

public final class AvatarNoOpLambda extends a9.j_2 implements Z8.a_2 {
    public static final AvatarNoOpLambda KIND0 = new AvatarNoOpLambda(0, 0);

    public static final AvatarNoOpLambda KIND1 = new AvatarNoOpLambda(0, 1);

    public static final AvatarNoOpLambda KIND2 = new AvatarNoOpLambda(0, 2);

    public static final AvatarNoOpLambda KIND3 = new AvatarNoOpLambda(0, 3);

    public final int kind;

    public AvatarNoOpLambda(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object c() {
        // Any kind above 2 takes the default branch, which returns the same value as the other
        // cases.
        switch (this.kind) {
            case 0:
                Object unit = M8.l_2.a;
                return unit;
            case 1:
                Object unit2 = M8.l_2.a;
                return unit2;
            case 2:
                Object unit3 = M8.l_2.a;
                return unit3;
            default:
                Object unit4 = M8.l_2.a;
                return unit4;
        }
    }
}
