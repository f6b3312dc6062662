/*
 * Two-argument function object with two shared instances that ignore their arguments and return
 * M8.l_2.a. Kind 0 expects a z2.h_2 and a z2.n_2; any other kind expects a z2.h_2 and a z2.c_2.
 */
package app.avatar2;

public final class AvatarNoOpPairLambda extends a9.j_2 implements Z8.p_2 {
    public static final AvatarNoOpPairLambda KIND0 = new AvatarNoOpPairLambda(2, 0);

    public static final AvatarNoOpPairLambda KIND1 = new AvatarNoOpPairLambda(2, 1);

    public final int kind;

    public AvatarNoOpPairLambda(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // These casts throw ClassCastException if the arguments have other types, before
                // either value is passed to a9.i_2.f.
                a9.i_2.f((z2.h_2) obj, "<anonymous parameter 0>");
                a9.i_2.f((z2.n_2) obj2, "<anonymous parameter 1>");
                return M8.l_2.a;
            default:
                a9.i_2.f((z2.h_2) obj, "<anonymous parameter 0>");
                a9.i_2.f((z2.c_2) obj2, "<anonymous parameter 1>");
                return M8.l_2.a;
        }
    }
}
