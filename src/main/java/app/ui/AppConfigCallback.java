/*
 * Applies remote app configuration on the splash screen and then moves on. The response is a JSON
 * array. Each entry whose "pkg" equals this app's package name, ignoring case, has its fields
 * copied into static setters on MyApp, so a later matching entry overwrites an earlier one. When
 * the loop ends, WelcomeActivity starts and the splash activity finishes, whether or not any entry
 * matched. A parse failure or a missing key stops before navigation and shows a toast. A network
 * failure also shows a toast, so in both cases the splash screen stays open.
 */
package app.ui;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import child.guardians.online.status.trackerapp.activity.SplashActivity;
import child.guardians.online.status.trackerapp.activity.WelcomeActivity;
import child.guardians.online.status.trackerapp.utils.MyApp;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.ResponseBody;

public final class AppConfigCallback implements Callback<ResponseBody> {

  public final SplashActivity activity;

  public AppConfigCallback(SplashActivity splashActivity) {
    activity = splashActivity;
  }

  @Override
  public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
    try {
      // string() can throw IOException, and an HTTP error has no body; both are caught below.
      String s = response.body().string();
      JSONArray jsonArray = new JSONArray(s);
      for (int i = 0; i < jsonArray.length(); i++) {

        JSONObject jsonObject = jsonArray.getJSONObject(i);
        // Every key read with getString below is required. A missing one throws JSONException,
        // which skips the remaining setters and the navigation.
        String pkg = jsonObject.getString("pkg");
        if (pkg.equalsIgnoreCase(activity.getPackageName())) {
          String oad = jsonObject.getString("oad");
          String iad = jsonObject.getString("iad");
          String bad = jsonObject.getString("bad");
          String nad = jsonObject.getString("nad");

          String fbad = jsonObject.getString("fbad");
          String fiad = jsonObject.getString("fiad");
          String fnad = jsonObject.getString("fnad");
          final String lovini = jsonObject.getString("lovini");
          String lovinb = jsonObject.getString("lovinb");
          String status = jsonObject.getString("status");


          String btype = jsonObject.getString("btype");
          String ntype = jsonObject.getString("ntype");
          String itype = jsonObject.getString("itype");

          String ownb = jsonObject.getString("ownb");
          String ownn = jsonObject.getString("ownn");

          String ownblink = jsonObject.getString("ownblink");

          String ownnlink = jsonObject.getString("ownnlink");
          String querkalink = jsonObject.getString("querkalink");

          String proxyhost=jsonObject.getString("proxyhost");
          // The key is spelled "porxyport" and must match the JSON exactly, so renaming it here
          // alone would make every lookup fail.
          String proxyPort=jsonObject.getString("porxyport");
          String lsdk=jsonObject.getString("lsdk");
          String login=jsonObject.getString("login");

          // The "lovinbanner" key is optional. Any exception while reading or storing it is
          // swallowed, and the rest of the entry still applies.
          try {
            MyApp.SetLovinBanner(jsonObject.getString("lovinbanner"));
          } catch (Exception e) {
          }
          // Values go straight into MyApp as each setter runs. A later failure, such as a
          // non-numeric status, leaves these values stored even though the splash screen stays
          // open.
          MyApp.SetPROXY_HOST(proxyhost);
          // A port that does not parse as an int, such as an empty string, is stored as 0 instead
          // of aborting the whole configuration.
          try {
            MyApp.SetPORT(Integer.parseInt(proxyPort));
          } catch (Exception e) {
            MyApp.SetPORT(0);
          }
          // Setters storing values
          MyApp.SetQUERKA(querkalink);
          MyApp.SetMyOwnNativeAdsClickLink(ownnlink);
          MyApp.SetMyOwnBannerAdsClickLink(ownblink);
          MyApp.SetMyOwnNativeAdsPhoto(ownn);
          MyApp.SetMyOwnBannerPhoto(ownb);
          MyApp.SetShowBannerAdType(btype);
          MyApp.SetShowNativeAdType(ntype);
          MyApp.SetFullAdsType(itype);
          MyApp.SetNAD(nad);
          MyApp.SetBAD(bad);
          MyApp.SetIAD(iad);
          MyApp.SetOAD(oad);
          MyApp.SetFBAD(fbad);
          MyApp.SetFIAD(fiad);
          MyApp.SetFNAD(fnad);
          MyApp.SetLovinI(lovini);
          MyApp.SetLovinNative(lovinb);
          MyApp.SetLSDK(lsdk);
          MyApp.SetLOGIN(login);


          // A non-numeric status throws NumberFormatException, which is caught below.
          MyApp.SetCount(Integer.parseInt(status));

          Log.d("TAAG", "onResponse: " + pkg + "..." + oad + "..." + iad + "..." + bad + "..." + nad + "..." + status);

        }
      }
      // This is reached only when every matching entry parsed fully. finish() removes the splash
      // activity so Back does not return to it.
      Intent i = new Intent(activity, WelcomeActivity.class);
      activity.startActivity(i);
      activity.finish();

    } catch (IOException | JSONException | NumberFormatException | NullPointerException e) {
      e.printStackTrace();

      Toast.makeText(activity, "Something went Wrong!", Toast.LENGTH_SHORT).show();

    }
  }

  /**
   * Unlike a bad response, a transport failure prints no stack trace. The user sees a toast and no
   * navigation happens.
   */
  @Override
  public void onFailure(Call<ResponseBody> call, Throwable e) {
    Log.e("error", "" + e);
    Toast.makeText(activity, "Something went wrong! Net Check", Toast.LENGTH_SHORT).show();
  }
}
