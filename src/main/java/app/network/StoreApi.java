/*
 * Declares Retrofit suspend endpoints for the product list of a given store and for uploading a
 * comment screenshot.
 */
package app.network;

import com.jalriren.chat.dating.messenger.model.entity.CommentScreenshotResBody;
import com.jalriren.chat.dating.messenger.model.entity.Products;

import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface StoreApi {
    /**
     * store and empty are both sent as query parameters.
     */
    @GET("user/products")
    Object getProducts(@Query("store") String store, @Query("empty") boolean empty, Continuation<? super Response<Products>> continuation);

    /**
     * The screenshot goes as one multipart part, and the reply is a CommentScreenshotResBody.
     */
    @Multipart
    @POST("user/uploadCommentScreenshot")
    Object uploadCommentScreenshot(@Part MultipartBody.Part part, Continuation<? super Response<CommentScreenshotResBody>> continuation);
}
