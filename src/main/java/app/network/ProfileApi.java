/*
 * Declares Retrofit suspend endpoints for reading and editing profiles, avatars, private lock
 * settings and group details.
 */
package app.network;

import com.jalriren.chat.dating.messenger.model.entity.Group;
import com.jalriren.chat.dating.messenger.model.entity.GroupProfile;
import com.jalriren.chat.dating.messenger.model.entity.OwnerUser;
import com.jalriren.chat.dating.messenger.model.entity.Profile;
import com.jalriren.chat.dating.messenger.model.entity.UriResBody;
import com.jalriren.chat.dating.messenger.model.entity.User;

import java.util.List;

import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ProfileApi {
    /**
     * isOwner and uid both go as query parameters, and the reply is parsed as a Profile.
     */
    @GET("user/profile")
    Object getProfile(@Query("isOwner") boolean isOwner, @Query("uid") String uid, Continuation<? super Response<Profile>> continuation);

    /**
     * Editing replies with an OwnerUser, as does each of the three lock calls below.
     */
    @POST("user/editProfile")
    Object editProfile(@Query("name") String name, @Query("bio") String bio, @Query("gender") byte gender, Continuation<? super Response<OwnerUser>> continuation);

    /**
     * The avatar goes as a single multipart part, and the reply is a UriResBody.
     */
    @Multipart
    @POST("user/addAvatar")
    Object addAvatar(@Part MultipartBody.Part part, Continuation<? super Response<UriResBody>> continuation);

    /**
     * The avatar to remove is chosen by its index, sent as a query parameter.
     */
    @POST("user/deleteAvatar")
    Object deleteAvatar(@Query("index") int index, Continuation<? super Response<Object>> continuation);

    /**
     * Lock settings are sent as single bytes in the query string.
     */
    @POST("user/pvRequestLock")
    Object requestPvLock(@Query("pvRequestLock") byte pvRequestLock, Continuation<? super Response<OwnerUser>> continuation);

    @POST("user/pvLockNew")
    Object updatePvLock(@Query("pvLock") byte pvLock, Continuation<? super Response<OwnerUser>> continuation);

    @POST("user/pvPhotoLock")
    Object updatePvPhotoLock(@Query("pvPhotoLock") byte pvPhotoLock, Continuation<? super Response<OwnerUser>> continuation);

    /**
     * Group profile and group info take the same uid and isPrivate pair, but their replies parse
     * into GroupProfile and Group respectively.
     */
    @GET("user/groupProfile")
    Object getGroupProfile(@Query("uid") String uid, @Query("isPrivate") boolean isPrivate, Continuation<? super Response<GroupProfile>> continuation);

    @GET("user/groupInfo")
    Object getGroupInfo(@Query("uid") String uid, @Query("isPrivate") boolean isPrivate, Continuation<? super Response<Group>> continuation);

    /**
     * search is sent as a query parameter alongside the group uid.
     */
    @GET("user/groupMembers")
    Object getGroupMembers(@Query("uid") String uid, @Query("search") String search, Continuation<? super Response<List<User>>> continuation);
}
