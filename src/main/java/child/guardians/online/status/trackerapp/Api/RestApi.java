package child.guardians.online.status.trackerapp.Api;

import androidx.annotation.Keep;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Kept so code shrinking does not strip or rename this interface, which Retrofit reads by
 * reflection.
 */
@Keep
public interface RestApi {
    String BASE_URL = "https://api.status-tracker.example/api/whatsapp/";

    @FormUrlEncoded
    @POST
    Call<ResponseBody> checkUser(@Url String url, @Field("email") String email, @Field("password") String pass);

    @GET
    Call<ResponseBody> login3(@Url String url);

    /**
     * Every JSON call goes through this method; the relative url argument, such as "adduser" or
     * "getuser", picks the action.
     */
    @Headers("Content-Type: application/json")
    @POST
    Call<ResponseBody> adddata(@Header("x-api-key") String str, @Url String url, @Body RequestBody requestBody);
}
