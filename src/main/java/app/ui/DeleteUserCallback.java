/*
 * Handles the server's reply to deleting a user from DetailActivity. On success it clears the
 * stored mobile number in MyApp. It then reloads the user through activity.fetchUser with a JSON
 * request holding the package name and device id.
 */
package app.ui;

import android.util.Log;
import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import child.guardians.online.status.trackerapp.activity.DetailActivity;
import child.guardians.online.status.trackerapp.utils.Loader;
import child.guardians.online.status.trackerapp.utils.MyApp;

import org.json.JSONObject;

import okhttp3.ResponseBody;

public final class DeleteUserCallback implements Callback<ResponseBody> {

  public final DetailActivity activity;
  public final Loader loader;

  public DeleteUserCallback(DetailActivity activity, Loader loader) {
    this.activity = activity;
    this.loader = loader;
  }

  @Override
  public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
    try {
      // The loader closes before parsing. A parse failure below is only printed, so the user then
      // sees no message at all.
      loader.dismiss();
      ResponseBody resp = response.body();
      String responseStr = "" + resp.string();
      Log.e("response", "" + responseStr);
      JSONObject mainObject = new JSONObject(responseStr);
      String error_code = mainObject.getString("error");
      // "0" fetches the user again. Other codes show the server's message.
      if (error_code.equalsIgnoreCase("0")) {
        Toast.makeText(activity, "Success", Toast.LENGTH_SHORT).show();
        // The stored number is cleared before the reload starts.
        MyApp.SetMobNo("");
        // This request carries only app_package_id and device_id, with no pk_id, for example
        // {"app_package_id":"<package>","device_id":"<id>"}.
        String ids = "{\"app_package_id\":\"" + activity.getPackageName() + "\",\"device_id\":\"" + activity.deviceId + "\"}";


        activity.fetchUser(ids);
      } else {
        Toast.makeText(activity, "" + mainObject.getString("message"), Toast.LENGTH_SHORT).show();
      }

    } catch (Exception e) {
      e.printStackTrace();

    }
  }

  @Override
  public void onFailure(Call<ResponseBody> call, Throwable e) {
    Log.e("error", "" + e);
    loader.dismiss();

  }
}
