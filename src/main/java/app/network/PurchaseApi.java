/*
 * Declares the one Retrofit suspend endpoint, which posts a purchase result as the body and reads
 * a String reply.
 */
package app.network;

import com.jalriren.chat.dating.messenger.model.entity.PurchaseResult;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PurchaseApi {
    @POST("purchase")
    Object submitPurchase(@Body PurchaseResult purchaseResult, Continuation<? super Response<String>> continuation);
}
