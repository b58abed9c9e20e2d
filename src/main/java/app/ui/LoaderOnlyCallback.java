package app.ui;

import android.util.Log;

import c8.d_2;
import c8.r;

import child.guardians.online.status.trackerapp.utils.Loader;

import org.json.JSONObject;

import q7.f0_2;

/**
 * Dismisses the loader on both outcomes and shows nothing to the user.
 */
public final class LoaderOnlyCallback implements d_2<f0_2> {

  public final Loader loader;

  public LoaderOnlyCallback(Loader loader) {
    this.loader = loader;
  }

  @Override
  public void a(r response) {
    try {
      // Dismissed first, so a missing "error" or "message" key, which throws below, still leaves
      // the loader closed.
      loader.dismiss();
      f0_2 resp = (f0_2) response.b;
      String responseStr = "" + resp.y();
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
  public void b(Throwable throwable) {
    Log.e("error", "" + throwable);
    loader.dismiss();

  }
}
