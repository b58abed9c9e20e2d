/*
 * Closes the shared loader once a request ends, on success or failure, and logs the raw body or
 * the error. The body is parsed as JSON, but neither outcome shows anything to the user or changes
 * screens.
 */
package app.ui;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import child.guardians.online.status.trackerapp.utils.Loader;

import org.json.JSONObject;

import okhttp3.ResponseBody;

public final class LoaderOnlyCallback implements Callback<ResponseBody> {

  public final Loader loader;

  public LoaderOnlyCallback(Loader loader) {
    this.loader = loader;
  }

  @Override
  public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
    try {
      // Dismissal comes first, so the loader closes even when the body is null or not valid JSON.
      loader.dismiss();
      ResponseBody resp = response.body();
      String responseStr = "" + resp.string();
      Log.e("response", "" + responseStr);
      JSONObject mainObject = new JSONObject(responseStr);
      String error_code = mainObject.getString("error");
      if (error_code.equalsIgnoreCase("0")) {
        String message = mainObject.getString("message");

      } else {
        String message = mainObject.getString("message");


      }

    } catch (Exception e) {
      e.printStackTrace();

    }
  }

  @Override
  public void onFailure(Call<ResponseBody> call, Throwable throwable) {
    Log.e("error", "" + throwable);
    loader.dismiss();

  }
}
