/*
 * Decides what happens after AddnumberActivity asks the server whether a member exists. An "error"
 * of "0" opens DetailActivity, and any other code shows "First Add Member". The loader is
 * dismissed before parsing, so it closes whatever the body holds.
 */
package app.ui;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import child.guardians.online.status.trackerapp.activity.AddnumberActivity;
import child.guardians.online.status.trackerapp.activity.DetailActivity;
import child.guardians.online.status.trackerapp.utils.Loader;

import org.json.JSONObject;

import okhttp3.ResponseBody;

public final class CheckMemberCallback implements Callback<ResponseBody> {
  
  public final AddnumberActivity activity;
  public final Loader loader;
  
  public CheckMemberCallback(AddnumberActivity activity, Loader loader) {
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
      if (error_code.equalsIgnoreCase("0")) {
        Intent i = new Intent(activity, DetailActivity.class);
       // AddnumberActivity is not finished, so Back from DetailActivity returns to it.
       activity.startActivity(i);

      } else {

        Toast.makeText(activity, "First Add Member", Toast.LENGTH_SHORT).show();


      }

    } catch (Exception e) {
      // If parsing fails, the app does not navigate and shows a toast.
      e.printStackTrace();
      Toast.makeText(activity, "Something went Wrong!", Toast.LENGTH_SHORT).show();

    }
  }
  
  /**
   * A transport failure only logs and closes the loader. Unlike a bad body, it shows no toast and
   * does not navigate.
   */
  @Override
  public void onFailure(Call<ResponseBody> call, Throwable throwable) {
    Log.e("error", "" + throwable);
    loader.dismiss();
    
  }
}
