/*
 * Declares Retrofit suspend endpoints for a user's private photo lock, message file upload, app
 * version and sticker catalogue.
 */
package app.network;

import com.jalriren.chat.dating.messenger.model.entity.AppVersion;
import com.jalriren.chat.dating.messenger.model.entity.LottieStickerCategory;
import com.jalriren.chat.dating.messenger.model.entity.UriResBody;

import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface MiscUserApi {
    @GET("user/isPvPhotoLocked")
    Object isPvPhotoLocked(@Query("userUid") String userUid, Continuation<? super Response<Boolean>> continuation);

    /**
     * Multipart upload: the message metadata goes in the query string, while the file and its
     * thumbnail travel as two parts; the reply is a UriResBody.
     */
    @Multipart
    @POST("user/uploadMessageFile")
    Object uploadMessageFile(@Query("receiverUid") String receiverUid, @Query("senderUid") String senderUid, @Query("messageUid") String messageUid, @Query("messageType") byte messageType, @Query("isGroup") boolean isGroup, @Part MultipartBody.Part filePart, @Part MultipartBody.Part thumbnailPart, Continuation<? super Response<UriResBody>> continuation);

    @GET("user/appVersion")
    Object getAppVersion(Continuation<? super Response<AppVersion>> continuation);

    /**
     * The stickers reply is parsed as an array of categories.
     */
    @GET("user/stickers")
    Object getStickers(Continuation<? super Response<LottieStickerCategory[]>> continuation);
}
