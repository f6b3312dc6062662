/*
 * Declares the Retrofit suspend endpoints for the signed-in user's own account. They cover
 * fetching the owner record, renaming, posting and deleting requests and contacts, blocking,
 * logout, push token registration and feedback.
 */
package app.network;

import com.jalriren.chat.dating.messenger.model.entity.OwnerUser;
import com.jalriren.chat.dating.messenger.model.entity.User;
import com.jalriren.chat.dating.messenger.model.entity.UserList;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MessagingApi {
    @GET("user/ownerUser")
    Object getOwnerUser(Continuation<? super Response<OwnerUser>> continuation);

    @POST("user/changeName")
    Object changeName(@Query("name") String name, @Query("bio") String bio, @Query("gender") byte gender, Continuation<? super Response<User>> continuation);

    /**
     * The uid list goes in the request body, and the reply is parsed as a list of users.
     */
    @POST("user/postRequests")
    Object postRequests(@Body List<String> uids, Continuation<? super Response<List<User>>> continuation);

    @POST("user/postContacts")
    Object postContacts(@Body List<String> contacts, Continuation<? super Response<List<User>>> continuation);

    /**
     * This call and the next two send plain string arrays as the request body rather than as query
     * parameters.
     */
    @POST("user/newDeleteContacts")
    Object newDeleteContacts(@Body String[] uids, Continuation<? super Response<Object>> continuation);

    @POST("user/join")
    Object join(@Body String[] time, Continuation<? super Response<Object>> continuation);

    /**
     * deleteAll travels as a query flag beside the uid array.
     */
    @POST("user/deleteRequests")
    Object deleteRequests(@Body String[] uids, @Query("deleteAll") boolean deleteAll, Continuation<? super Response<Object>> continuation);

    @GET("user/blockedUsers")
    Object getBlockedUsers(Continuation<? super Response<UserList>> continuation);

    /**
     * uidList is expanded to one query parameter per id, blocked is sent as a flag, and the reply
     * body is a Boolean.
     */
    @POST("user/block")
    Object block(@Query("uidList") List<String> uidList, @Query("blocked") boolean blocked, Continuation<? super Response<Boolean>> continuation);

    @POST("user/logout")
    Object logout(@Query("deviceId") String deviceId, Continuation<? super Response<Object>> continuation);

    /**
     * Sends the device id together with the push token and the advertising and installation ids,
     * all as query strings.
     */
    @POST("user/firebaseToken")
    Object firebaseToken(@Query("deviceId") String deviceId, @Query("token") String token, @Query("advertisingId") String advertisingId, @Query("firebaseInstallationId") String firebaseInstallationId, Continuation<? super Response<Object>> continuation);

    /**
     * Attaches device details (API level, model and app version code) to the comment as query
     * parameters.
     */
    @POST("user/negativeComment")
    Object negativeComment(@Query("comment") String comment, @Query("gender") byte gender, @Query("apiLevel") int apiLevel, @Query("model") String model, @Query("versionCode") int versionCode, Continuation<? super Response<Object>> continuation);
}
