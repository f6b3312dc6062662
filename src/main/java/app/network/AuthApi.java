/*
 * Declares the Retrofit endpoints for registration, phone login, code authentication and access
 * token refresh.
 */
package app.network;

import com.jalriren.chat.dating.messenger.model.entity.AuthResult;
import com.jalriren.chat.dating.messenger.model.entity.LoginResult;
import com.jalriren.chat.dating.messenger.model.entity.RegisterReqBody;
import com.jalriren.chat.dating.messenger.model.entity.RegisterResult;
import com.jalriren.chat.dating.messenger.model.entity.Tokens;

import kotlin.coroutines.Continuation;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AuthApi {
    @POST("register")
    Object register(@Body RegisterReqBody registerReqBody, Continuation<? super Response<RegisterResult>> continuation);

    /**
     * The phone number is sent as a query parameter, not in the body; authenticate then pairs it
     * with the received code.
     */
    @POST("login")
    Object login(@Query("phone") String phone, Continuation<? super Response<LoginResult>> continuation);

    @POST("auth")
    Object authenticate(@Query("phone") String phone, @Query("code") String code, Continuation<? super Response<AuthResult>> continuation);

    /**
     * Blocking form of getAccessToken, for callers such as AuthInterceptor that run on OkHttp's
     * thread and can't suspend; it is run with execute().
     */
    @POST("getAccessToken")
    Call<Tokens> getAccessTokenCall();

    @POST("getAccessToken")
    Object getAccessToken(Continuation<? super Response<Tokens>> continuation);
}
