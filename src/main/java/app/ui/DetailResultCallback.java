package app.ui;

import android.util.Log;
import android.widget.Toast;

import c8.d_2;
import c8.r;

import child.guardians.online.status.trackerapp.activity.DetailActivity;
import child.guardians.online.status.trackerapp.utils.Loader;

import org.json.JSONObject;

import q7.f0_2;

public final class DetailResultCallback implements d_2<f0_2> {

  public final DetailActivity activity;
  public final Loader loader;

  public DetailResultCallback(DetailActivity activity, Loader loader) {
    this.activity = activity;
    this.loader = loader;
  }

  @Override
  public void a(r response) {
    try {
      loader.dismiss();
      f0_2 resp = (f0_2) response.b;
      String responseStr = "" + resp.y();
      Log.e("response", "" + responseStr);
      JSONObject mainObject = new JSONObject(responseStr);
      String error_code = mainObject.getString("error");
      // "message" is read before the branch, so a response without it fails even when the code is
      // "0".
      String message = mainObject.getString("message");
      // On success the user is fetched again. Otherwise the server message is shown.
      if (error_code.equalsIgnoreCase("0")) {
        Toast.makeText(activity, "Success", Toast.LENGTH_SHORT).show();
        String ids = "{\"app_package_id\":\"" + activity.getPackageName() + "\",\"device_id\":\"" + activity.deviceId + "\"}";

        // Same ids body as after registration.
        activity.fetchUser(ids);
      }
      else{
        Toast.makeText(activity, "" + message, Toast.LENGTH_SHORT).show();
      }

    } catch (Exception e) {
      e.printStackTrace();

    }
  }

  @Override
  public void b(Throwable e) {
    Log.e("error", "" + e);
    loader.dismiss();

  }
}
