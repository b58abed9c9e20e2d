/*
 * Handles the server's reply to adding a member from AddnumberActivity. It closes the loader, then
 * reads the "error" and "message" fields of the JSON body. On success it activates the package
 * before showing the message. Any other error code only shows the server's message. A network
 * failure only logs and closes the loader, with no toast.
 */
package app.ui;

import android.util.Log;
import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import child.guardians.online.status.trackerapp.activity.AddnumberActivity;
import child.guardians.online.status.trackerapp.utils.Loader;

import org.json.JSONObject;

import okhttp3.ResponseBody;

public final class AddMemberResponseCallback implements Callback<ResponseBody> {
    
    public final AddnumberActivity activity;
    public final Loader loader;
    
    public AddMemberResponseCallback(AddnumberActivity activity, Loader loader) {
        this.activity = activity;
        this.loader = loader;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            // Dismissing first means the loader closes even when the body turns out unreadable and
            // the catch below runs.
            loader.dismiss();
            ResponseBody resp = response.body();
            String responseStr = "" + resp.string();
            Log.e("response", "" + responseStr);
            JSONObject mainObject = new JSONObject(responseStr);
            String error_code = mainObject.getString("error");
            // The code is compared as text, so only the value "0" counts as success and everything
            // else takes the else branch.
            if (error_code.equalsIgnoreCase("0")) {
                String message = mainObject.getString("message");

                // The request body is built by string concatenation from a fixed pk_id, this app's
                // package name and the activity's device id, giving for example
                // {"pk_id":"6","app_package_id":"<package>","device_id":"<id>"}.
                String ids = "{\"pk_id\":\"6\",\"app_package_id\":\"" + activity.getPackageName() + "\",\"device_id\":\"" + activity.deviceId + "\"}";
                AddnumberActivity.activatePackage(activity,ids);
                Toast.makeText(activity, "" + message, Toast.LENGTH_SHORT).show();
            } else {
                String message = mainObject.getString("message");

                Toast.makeText(activity, "" + message, Toast.LENGTH_SHORT).show();


            }

        } catch (Exception e) {
            // Non-JSON, missing keys or a failed cast end here with a message to the user.
            e.printStackTrace();
            Toast.makeText(activity, "Something went Wrong!", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * A transport failure shows nothing to the user. It only logs the throwable and closes the
     * loader.
     */
    @Override
    public void onFailure(Call<ResponseBody> call, Throwable throwable) {
        Log.e("error", "" + throwable);
        loader.dismiss();

    }
}
