/*
 * Two-argument function object that carries an emoji renderer, an input, an Avatar and an index.
 * Calling h builds a fresh instance bound to the given continuation and runs its p step right
 * away. That step hands the incoming result to b3.b, dereferences the renderer and passes the
 * avatar to a9.i_2.f.
 */
package app.avatar2;

import P4.b3;
import Z8.p_2;
import k9.x_2;

public final class AvatarCheckLambda extends S8.i_2 implements p_2 {
    public final androidx.emoji2.text.k_2 emojiCompat;
    public final Object input;
    public final Avatar avatar;
    public final int index;

    public AvatarCheckLambda(androidx.emoji2.text.k_2 emojiCompat, Object obj, Avatar avatar, int index, Q8.d completion) {
        super(2, completion);
        this.emojiCompat = emojiCompat;
        this.input = obj;
        this.avatar = avatar;
        this.index = index;
    }

    @Override
    public final Q8.d a(Q8.d completion, Object obj) {
        // Builds a new instance with the same four captured values so each run gets its own
        // completion.
        AvatarCheckLambda lambda = new AvatarCheckLambda(this.emojiCompat, this.input, this.avatar, this.index, completion);
        return lambda;
    }

    @Override
    public final Object h(Object scope, Object continuation) {
        x_2 coroutineScope = (x_2) scope;
        ((AvatarCheckLambda) a((Q8.d) continuation, coroutineScope)).p(M8.l_2.a);
        return null;
    }

    @Override
    public final Object p(Object obj) {
        R8.a_2 coroutineSingletons = R8.a_2.COROUTINE_SUSPENDED;
        b3.b(obj);
        // getClass on a null renderer throws NullPointerException, so this line fails fast when no
        // renderer was captured.
        this.emojiCompat.getClass();
        a9.i_2.f(this.avatar, "avatar");
        return null;
    }
}
