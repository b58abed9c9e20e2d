package child.guardians.online.status.trackerapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import androidx.appcompat.app.AppCompatActivity;

import child.guardians.online.status.trackerapp.Api.RestApi;
import child.guardians.online.status.trackerapp.utils.Global;
import child.guardians.online.status.trackerapp.utils.Loader;
import child.guardians.online.status.trackerapp.utils.MyApp;

import com.bumptech.glide.Glide;
import com.github.dhaval2404.imagepicker.ImagePicker;
import com.github.dhaval2404.imagepicker.constant.ImageProvider;
import com.github.dhaval2404.imagepicker.listener.ProviderResultListener;
import com.github.dhaval2404.imagepicker.util.ChooserCancelListener;
import com.github.dhaval2404.imagepicker.util.ChooserDismissListener;
import com.github.dhaval2404.imagepicker.util.ProviderPickListener;

import de.hdodenhof.circleimageview.CircleImageView;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.ui.DeleteUserCallback;
import app.ui.DetailResultCallback;

import wadog.LastSeenOnline.Notify.guardians.online.status.trackerapp.R;

/**
 * Shows the registered number and its active status for this device, refreshed from the server
 * whenever the screen resumes.
 */
public class DetailActivity extends AppCompatActivity {
    public TextView nameView;
    public TextView mobileView;
    public TextView statusView;
    public LinearLayout dataLayout;
    public CircleImageView profileImage;
    public ImageView deleteButton;
    public String imagePath = "";
    public String deviceId = "";

    /**
     * dataLayout is hidden whenever no mobile number is stored, so clearing the number in
     * fetchUser also hides the details.
     */
    public static void updateView(DetailActivity detailActivity) {
        if (MyApp.GetMobNo().equalsIgnoreCase("")) {
            detailActivity.dataLayout.setVisibility(View.GONE);
        } else {
            detailActivity.dataLayout.setVisibility(View.VISIBLE);
            detailActivity.nameView.setText(MyApp.GetName());
            detailActivity.mobileView.setText(MyApp.GetMobNo());
        }
    }

    public void activateBtn(View view) {
        // The package id in this body is fixed; only the app package and the device id vary.
        String str = "{\"pk_id\":\"6\",\"app_package_id\":\"" + getPackageName() + "\",\"device_id\":\"" + deviceId + "\"}";
        final Loader loader = new Loader(this, false);
        loader.show();
        RestApi api = Global.initRetrofit(this);
        RequestBody createRequestBody = null;
        try {
            createRequestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(str).toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        api.adddata("1234", "activate_package", createRequestBody).enqueue(new DetailResultCallback(this, loader));
    }

    public void addNumber(View view) {
        startActivity(new Intent(this, AddnumberActivity.class));
    }

    public void back(View view) {
        onBackPressed();
    }

    /**
     * requestCode is not checked, so every result lands here; any result other than RESULT_OK
     * shows the cancelled toast.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            imagePath = data.getData().getPath();
            Log.d("TAG", "onActivityResult: " + imagePath);
            // imagePath is only shown in profileImage; nothing in this class uploads it.
            Glide.with((Activity) this).load(imagePath).into(profileImage);
        } else {
            Toast.makeText(this, "TASK CANCELLED!!", Toast.LENGTH_SHORT).show();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_details);
        getSupportActionBar().hide();
        MyApp.loadNATIVEMAIN(((MyApp) getApplicationContext()).getCurrentActivity(), (ViewGroup) findViewById(R.id.nativead));
        MyApp.loadBANNERMAIN(((MyApp) getApplicationContext()).getCurrentActivity(), (ViewGroup) findViewById(R.id.adview));
        profileImage = (CircleImageView) findViewById(R.id.image);
        dataLayout = (LinearLayout) findViewById(R.id.data);
        nameView = (TextView) findViewById(R.id.tv1);
        mobileView = (TextView) findViewById(R.id.tv2);
        statusView = (TextView) findViewById(R.id.tvStatus);
        deleteButton = (ImageView) findViewById(R.id.iv);
        deviceId = Settings.Secure.getString(getContentResolver(), "android_id");
        fetchUser("{\"app_package_id\":\"" + getPackageName() + "\",\"device_id\":\"" + deviceId + "\"}");
        // Sends delete_user for this device; the outcome is handled by DeleteUserCallback.
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Toast.makeText(DetailActivity.this, "Deleting...", Toast.LENGTH_SHORT).show();
                DetailActivity activity = DetailActivity.this;
                String str = "{\"app_package_id\":\"" + DetailActivity.this.getPackageName() + "\",\"device_id\":\"" + DetailActivity.this.deviceId + "\"}";
                Loader loader = new Loader(activity, false);
                loader.show();
                RestApi api = Global.initRetrofit(activity);
                RequestBody createRequestBody = null;
                try {
                    createRequestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(str).toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                api.adddata("1234", "delete_user", createRequestBody).enqueue(new DeleteUserCallback(activity, loader));
            }
        });
        profileImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DetailActivity activity = DetailActivity.this;
                ImagePicker.Builder imagePicker = new ImagePicker.Builder(activity);
                // Crop on; max size is 1024 * 1024 = 1,048,576 bytes, at most 1080 by 1080 pixels.
                imagePicker.crop = true;
                imagePicker.maxSize = 1024 * 1024L;
                imagePicker.maxWidth = 1080;
                imagePicker.maxHeight = 1080;
                // both sources allowed: let the user choose camera or gallery first
                if (imagePicker.imageProvider == ImageProvider.BOTH) {
                    ProviderResultListener providerListener = new ProviderResultListener(imagePicker);
                    View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_choose_app, null);
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle(R.string.title_choose_image_provider);
                    builder.setView(dialogView);
                    builder.setOnCancelListener(new ChooserCancelListener(providerListener));
                    ChooserCancelListener cancelListener = new ChooserCancelListener(providerListener);
                    builder.setNegativeButton(R.string.action_cancel, cancelListener);
                    builder.setOnDismissListener(new ChooserDismissListener());
                    AlertDialog dialog = builder.create();
                    dialog.show();
                    // Each row passes the dialog and its fixed provider to its own listener.
                    dialogView.findViewById(R.id.lytCameraPick).setOnClickListener(new ProviderPickListener(providerListener, dialog, ImageProvider.CAMERA));
                    dialogView.findViewById(R.id.lytGalleryPick).setOnClickListener(new ProviderPickListener(providerListener, dialog, ImageProvider.GALLERY));
                } else {
                    // With a single provider, the picker starts at once using the library's
                    // request code.
                    imagePicker.startActivity(ImagePicker.REQUEST_CODE);
                }
            }
        });
    }

    @Override
    public final void onResume() {
        super.onResume();
        MyApp.googleadsinit(this);
        String str = "{\"app_package_id\":\"" + getPackageName() + "\",\"device_id\":\"" + deviceId + "\"}";
        fetchUser(str);
    }

    public final void fetchUser(String str) {
        final Loader loader = new Loader(this, false);
        loader.show();
        RestApi api = Global.initRetrofit(this);
        RequestBody createRequestBody = null;
        try {
            createRequestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(str).toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        api.adddata("1234", "getuser", createRequestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    loader.dismiss();
                    // body() is null on a non-success response; the resulting exception is caught
                    // below and shows the error toast.
                    String str = "" + response.body().string();
                    Log.e("response", "" + str);
                    JSONObject jSONObject = new JSONObject(str);
                    // "0" means success; any other value clears the stored number and name, which
                    // hides the details.
                    if (jSONObject.getString("error").equalsIgnoreCase("0")) {
                        JSONArray jSONArray = jSONObject.getJSONArray("users");
                        // Only the first user is used. An empty array leaves the stored values as
                        // they were, but updateView still runs.
                        if (jSONArray.length() > 0) {
                            String string = jSONArray.getJSONObject(0).getString("mobile");
                            String string2 = jSONArray.getJSONObject(0).getString("active_status");
                            MyApp.SetUvalid("" + string2);
                            MyApp.SetMobNo(string);
                            nameView.setText(MyApp.GetName());
                            mobileView.setText(MyApp.GetMobNo());
                            // Only "1" counts as enabled; any other status is shown as needing
                            // extension.
                            if (string2.equalsIgnoreCase("1")) {
                                statusView.setText("Enable");
                            } else {
                                statusView.setText("Disable(Need to Extend)");
                            }
                        }
                    } else {
                        MyApp.SetMobNo("");
                        MyApp.SetName("");
                    }
                    updateView(DetailActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(DetailActivity.this, "Something went Wrong!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public final void onFailure(Call<ResponseBody> call, Throwable th) {
                Log.e("error", "" + th);
                loader.dismiss();
            }
        });
    }

    public void report(View view) {
        startActivity(new Intent(this, DataActivity.class));
    }
}
