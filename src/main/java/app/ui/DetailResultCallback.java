/*
 * Handles a server reply for DetailActivity. After closing the loader it parses the JSON body. On
 * an "error" of "0" it shows "Success" and reloads the user with a package and device id JSON
 * passed to fetchUser. Otherwise it shows the server's message.
 */
package app.ui;

import android.util.Log;
import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import child.guardians.online.status.trackerapp.activity.DetailActivity;
import child.guardians.online.status.trackerapp.utils.Loader;

import org.json.JSONObject;

import okhttp3.ResponseBody;

public final class DetailResultCallback implements Callback<ResponseBody> {

  public final DetailActivity activity;
  public final Loader loader;

  public DetailResultCallback(DetailActivity activity, Loader loader) {
    this.activity = activity;
    this.loader = loader;
  }

  @Override
  public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
    try {
      loader.dismiss();
      ResponseBody resp = response.body();
      String responseStr = "" + resp.string();
      Log.e("response", "" + responseStr);
      JSONObject mainObject = new JSONObject(responseStr);
      String error_code = mainObject.getString("error");
      // "message" is read before the branch. A successful reply without that key throws here, and
      // then neither the toast nor the reload happens.
      String message = mainObject.getString("message");
      if (error_code.equalsIgnoreCase("0")) {
        Toast.makeText(activity, "Success", Toast.LENGTH_SHORT).show();
        String ids = "{\"app_package_id\":\"" + activity.getPackageName() + "\",\"device_id\":\"" + activity.deviceId + "\"}";

        activity.fetchUser(ids);
      }
      else{
        Toast.makeText(activity, "" + message, Toast.LENGTH_SHORT).show();
      }

    } catch (Exception e) {
      // Failures are only printed, and no toast tells the user that the reply could not be read.
      e.printStackTrace();

    }
  }

  @Override
  public void onFailure(Call<ResponseBody> call, Throwable e) {
    Log.e("error", "" + e);
    loader.dismiss();

  }
}
