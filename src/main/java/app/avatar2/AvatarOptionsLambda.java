/*
 * One-argument function object with three shared instances that accept a receiver, pass it to
 * a9.i_2.f and return M8.l_2.a.
 */
package app.avatar2;

public final class AvatarOptionsLambda extends a9.j_2 implements Z8.l_2 {
    public static final AvatarOptionsLambda KIND0 = new AvatarOptionsLambda(1, 0);

    public static final AvatarOptionsLambda KIND1 = new AvatarOptionsLambda(1, 1);

    public static final AvatarOptionsLambda KIND2 = new AvatarOptionsLambda(1, 2);
    public final int kind;

    public AvatarOptionsLambda(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object b(Object obj) {
        // Kind 0 casts the argument to p2.e_2; kinds 1 and 2 cast it to z2.f_2 and differ only in
        // the label passed with it. A wrong argument type throws ClassCastException.
        switch (kind) {
            case 0:
                p2.e_2 $this$null = (p2.e_2) obj;
                a9.i_2.f($this$null, "$this$null");
                return M8.l_2.a;
            case 1:
                z2.f_2 requestReceiver = (z2.f_2) obj;
                a9.i_2.f(requestReceiver, "$this$null");
                return M8.l_2.a;
            default:
                z2.f_2 $this$load = (z2.f_2) obj;
                a9.i_2.f($this$load, "$this$load");
                return M8.l_2.a;
        }
    }
}
