package child.guardians.online.status.trackerapp.Api;

import androidx.annotation.Keep;

import retrofit.Call;

import http.Body;
import http.Field;
import http.FormUrlEncoded;
import http.GET;
import http.Header;
import http.Headers;
import http.POST;
import http.Url;

import okhttp.RequestBody;
import okhttp.ResponseBody;

@Keep
public interface RestApi {
    String BASE_URL = "https://api.status-tracker.example/api/whatsapp/";

    @FormUrlEncoded
    @POST
    Call<ResponseBody> checkUser(@Url String url, @Field("email") String email, @Field("password") String pass);

    @GET
    Call<ResponseBody> login3(@Url String url);

    @Headers("Content-Type: application/json")
    @POST
    Call<ResponseBody> adddata(@Header("x-api-key") String str, @Url String url, @Body RequestBody requestBody);
}
