/*
 * Declares the Retrofit endpoints for moderation actions on users, plus reporting of users and
 * messages. Each method is a suspend call: the trailing Continuation receives a
 * retrofit2.Response, and the Object return is either that result or the coroutine suspension
 * marker. Most actions take the same triple of fromReport, a list of target ids and a duration in
 * minutes, all sent as query parameters. The mute and hide actions add a messageJson string,
 * gender correction takes no duration, and the two report calls send their lists as the request
 * body.
 */
package app.network;

import com.jalriren.chat.dating.messenger.model.entity.Message;
import com.jalriren.chat.dating.messenger.model.entity.User;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AdminUserApi {
    @POST("user/fireByAdmin")
    Object fireByAdmin(@Query("fromReport") boolean fromReport, @Query("_idList") List<String> uidList, @Query("minutes") int minutes, Continuation<? super Response<Object>> continuation);

    @POST("user/changeNameByAdmin")
    Object changeNameByAdmin(@Query("fromReport") boolean fromReport, @Query("_idList") List<String> uidList, @Query("minutes") int minutes, Continuation<? super Response<Object>> continuation);

    @POST("user/deletePhotoByAdmin")
    Object deletePhotoByAdmin(@Query("fromReport") boolean fromReport, @Query("_idList") List<String> uidList, @Query("minutes") int minutes, Continuation<? super Response<Object>> continuation);

    @POST("user/mutePv")
    Object mutePv(@Query("fromReport") boolean fromReport, @Query("_idList") List<String> uidList, @Query("minutes") int minutes, @Query("messageJson") String messageJson, Continuation<? super Response<Object>> continuation);

    @POST("user/muteReport")
    Object muteReport(@Query("fromReport") boolean fromReport, @Query("_idList") List<String> uidList, @Query("minutes") int minutes, Continuation<? super Response<Object>> continuation);

    @POST("user/muteGroup")
    Object muteGroup(@Query("fromReport") boolean fromReport, @Query("_idList") List<String> uidList, @Query("minutes") int minutes, @Query("messageJson") String messageJson, Continuation<? super Response<Object>> continuation);

    @POST("user/hideGroup")
    Object hideGroup(@Query("fromReport") boolean fromReport, @Query("_idList") List<String> uidList, @Query("minutes") int minutes, @Query("messageJson") String messageJson, Continuation<? super Response<Object>> continuation);

    @POST("user/genderCorrection")
    Object correctGender(@Query("fromReport") boolean fromReport, @Query("_idList") List<String> uidList, Continuation<? super Response<Object>> continuation);

    /**
     * The list goes in the request body, encoded by whatever converter the Retrofit instance was
     * built with.
     */
    @POST("user/report")
    Object reportUsers(@Body List<User> users, Continuation<? super Response<Object>> continuation);

    @POST("user/reportMessage")
    Object reportMessages(@Body List<Message> messages, Continuation<? super Response<Object>> continuation);
}
