package app.ui;

import android.util.Log;
import android.widget.Toast;

import c8.d_2;
import c8.r;

import child.guardians.online.status.trackerapp.activity.DetailActivity;
import child.guardians.online.status.trackerapp.utils.Loader;
import child.guardians.online.status.trackerapp.utils.MyApp;

import org.json.JSONObject;

import q7.f0_2;

public final class DetailRegisterCallback implements d_2<f0_2> {

  public final DetailActivity activity;
  public final Loader loader;

  public DetailRegisterCallback(DetailActivity activity, Loader loader) {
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
      // Only "0" is handled. Other codes dismiss the loader and show nothing.
      if (error_code.equalsIgnoreCase("0")) {
        Toast.makeText(activity, "Success", Toast.LENGTH_SHORT).show();
        // The stored mobile number is cleared before the user data is fetched again.
        MyApp.SetMobNo("");
        // Unlike some other requests, this body has only the package and device ids.
        String ids = "{\"app_package_id\":\"" + activity.getPackageName() + "\",\"device_id\":\"" + activity.deviceId + "\"}";


        activity.fetchUser(ids);
      }

    } catch (Exception e) {
      // Parse errors are logged only, and fetchUser is not called.
      e.printStackTrace();

    }
  }

  @Override
  public void b(Throwable e) {
    Log.e("error", "" + e);
    loader.dismiss();

  }
}
