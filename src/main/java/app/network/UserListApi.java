/*
 * Declares Retrofit suspend endpoints for the searchable online user list and the list of groups.
 */
package app.network;

import com.jalriren.chat.dating.messenger.model.entity.Group;
import com.jalriren.chat.dating.messenger.model.entity.UserList;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface UserListApi {
    /**
     * The search text is sent as a query parameter.
     */
    @GET("user/onlineList")
    Object getOnlineList(@Query("search") String search, Continuation<? super Response<UserList>> continuation);

    @GET("user/groups")
    Object getGroups(Continuation<? super Response<List<Group>>> continuation);
}
