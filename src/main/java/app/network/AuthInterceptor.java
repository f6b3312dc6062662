/*
 * Adds the stored access token as the Authorization header of each request and, when the server
 * answers 400, refreshes the tokens once and resends. The refresh goes through a separate AuthApi
 * service made with the refresh token and is run synchronously. The new tokens are written back
 * through PrefsHolder. A lock on the class keeps concurrent requests from refreshing at the same
 * time.
 */
package app.network;

import app.util2.PrefsHolder;

import android.content.SharedPreferences;

import com.jalriren.chat.dating.messenger.model.entity.Tokens;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Call;

public final class AuthInterceptor implements Interceptor {
    @Override
    public final Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        SharedPreferences sharedPreferences = PrefsHolder.prefs;
        // PrefsHolder.prefs must be set before any request, or this throws
        // UninitializedPropertyAccessException; a missing token is sent as an empty header.
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        String string = sharedPreferences.getString("accessToken", "");
        builder.header("Authorization", string == null ? "" : string);
        Request authorizedRequest = builder.build();
        Response response = chain.proceed(authorizedRequest);
        // The server answers 400 when the access token has expired: refresh the tokens and retry once.
        if (response.code() == 400) {
            try {
                // The first response is closed before any new request is sent, so its connection
                // is released.
                response.close();
                ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
                SharedPreferences sharedPreferences2 = PrefsHolder.prefs;
                if (sharedPreferences2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                String freshToken = null;
                synchronized (AuthInterceptor.class) {
                    String currentToken = sharedPreferences2.getString("accessToken", "");
                    // If another thread refreshed while this one waited, the stored token differs
                    // from the one just sent and is reused: two requests fail with t1, the first
                    // stores t2, and the second sees t2 and skips a second refresh.
                    if (currentToken != null && !currentToken.equals(string == null ? "" : string)) {
                        freshToken = currentToken;
                    } else {
                        String string2 = sharedPreferences2.getString("refreshToken", "");
                        String refreshToken = string2 == null ? "" : string2;
                        Call<Tokens> accessTokenCall = ((AuthApi) ServiceLocator.createService(AuthApi.class, refreshToken, null, 0L, 12)).getAccessTokenCall();
                        retrofit2.Response<Tokens> tokensResponse = accessTokenCall.execute();
                        // A failed refresh or an empty body leaves freshToken null, so the request
                        // is resent with the old token.
                        if (tokensResponse.raw().isSuccessful()) {
                            Tokens tokens = tokensResponse.body();
                            if (tokens != null) {
                                PrefsHolder.setAccessToken(tokens.getAccessToken());
                                PrefsHolder.setRefreshToken(tokens.getRefreshToken());
                                freshToken = tokens.getAccessToken();
                            }
                        }
                    }
                }
                if (freshToken != null) {
                    Request.Builder retryBuilder = request.newBuilder();
                    retryBuilder.header("Authorization", freshToken);
                    return chain.proceed(retryBuilder.build());
                }
                // The refresh was refused: the first response is closed and can't be read, so the
                // request is sent again as it was and the server's new answer goes to the caller.
                return chain.proceed(authorizedRequest);
            } catch (Exception e) {
                e.printStackTrace();
                return chain.proceed(authorizedRequest);
            }
        }
        return response;
    }
}
