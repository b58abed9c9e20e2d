package child.guardians.online.status.trackerapp.activity;

import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import androidx.appcompat.app.AppCompatActivity;

import child.guardians.online.status.trackerapp.Api.RestApi;
import child.guardians.online.status.trackerapp.utils.Global;
import child.guardians.online.status.trackerapp.utils.Loader;
import child.guardians.online.status.trackerapp.utils.MyApp;

import com.rilixtech.widget.countrycodepicker.Country;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;
import com.startapp.sdk.adsbase.StartAppAd;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import app.ui.AddMemberResponseCallback;
import app.ui.CheckMemberCallback;
import app.ui.LoaderOnlyCallback;
import app.ui.MarketLaunchListener;

import wadog.LastSeenOnline.Notify.guardians.online.status.trackerapp.R;

/**
 * Registers one mobile number for this device; every request identifies the device by ANDROID_ID
 * and this app's package name.
 */
public class AddnumberActivity extends AppCompatActivity {

    public EditText nameInput;
    public EditText mobileInput;
    public CountryCodePicker countryPicker;
    public String countryCode = "";
    public String deviceId = "";

    /**
     * Round-trips str2 through JSONObject so the body is sent as compact JSON under the
     * activate_package action.
     */
    public static void activatePackage(AddnumberActivity activity, String str2) {
        final Loader loader = new Loader(activity, false);
        loader.show();
        RestApi api = Global.initRetrofit(activity);
        RequestBody createRequestBody = null;
        try {
            createRequestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(str2).toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        api.adddata("1234", "activate_package", createRequestBody).enqueue(new LoaderOnlyCallback(loader));
    }

    /**
     * Checks run in order: name, mobile present, mobile at least 8 characters, country chosen. The
     * first failure shows a toast and nothing is sent.
     */
    public void addNumber(View view) {
        String trim = nameInput.getText().toString().trim();
        String trim2 = mobileInput.getText().toString().trim();
        if (trim.isEmpty()) {
            Toast.makeText(this, "Name Required!", Toast.LENGTH_SHORT).show();
        } else if (trim2.isEmpty()) {
            Toast.makeText(this, "No Required!", Toast.LENGTH_SHORT).show();
        } else if (trim2.length() < 8) {
            Toast.makeText(this, "No Required!", Toast.LENGTH_SHORT).show();
        } else if (countryCode.isEmpty()) {
            Toast.makeText(this, "Country Required!", Toast.LENGTH_SHORT).show();
        } else {
            // The phone code is prefixed with no plus sign or separator, e.g. "91" + "9876543210"
            // gives "919876543210".
            String str = countryCode + trim2;
            // The name is stored locally only and is not part of the request body.
            MyApp.SetName(trim);
            String str2 = "{\"device_id\":\"" + deviceId + "\",\"mobile\":\"" + str + "\",\"app_package_id\":\"" + getPackageName() + "\"}";
            Loader loader = new Loader(this, false);
            loader.show();
            RestApi api = Global.initRetrofit(this);
            RequestBody createRequestBody = null;
            try {
                createRequestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(str2).toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            api.adddata("1234", "adduser", createRequestBody).enqueue(new AddMemberResponseCallback(this, loader));
        }
    }

    public void back(View view) {
        onBackPressed();
    }

    @Override
    public final void onBackPressed() {
        StartAppAd.onBackPressed(getApplicationContext());
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_addnumber);
        getSupportActionBar().hide();
        MyApp.loadNATIVEMAIN(((MyApp) getApplicationContext()).getCurrentActivity(), (ViewGroup) findViewById(R.id.nativead));
        MyApp.loadBANNERMAIN(((MyApp) getApplicationContext()).getCurrentActivity(), (ViewGroup) findViewById(R.id.adview));
        nameInput = (EditText) findViewById(R.id.et1);
        mobileInput = (EditText) findViewById(R.id.et2);
        countryPicker = (CountryCodePicker) findViewById(R.id.ccp);
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.pb);
        // ANDROID_ID is the device key the server uses for adduser, getuser and delete_user.
        deviceId = Settings.Secure.getString(getContentResolver(), "android_id");
        countryPicker.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected(Country selectedCountry) {
                countryCode = selectedCountry.getPhoneCode();
            }
        });
        // ask for a rating once a number is already registered
        if (!MyApp.GetMobNo().equalsIgnoreCase("")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Rate");
            builder.setMessage("Give 5 start for helpful this app and useful then after procceed.");
            MarketLaunchListener marketLaunchListener = new MarketLaunchListener(this);
            builder.setPositiveButton(android.R.string.yes, marketLaunchListener);
            builder.setNegativeButton(android.R.string.no, null);
            builder.setIcon(android.R.drawable.ic_dialog_alert);
            builder.create().show();
        }
    }

    /**
     * Asks the server for the user registered under this device and package.
     */
    public void showMmber(View view) {
        String str = "{\"app_package_id\":\"" + getPackageName() + "\",\"device_id\":\"" + Settings.Secure.getString(getContentResolver(), "android_id") + "\"}";
        Loader loader = new Loader(this, false);
        loader.show();
        RestApi api = Global.initRetrofit(this);
        RequestBody createRequestBody = null;
        try {
            createRequestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(str).toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        api.adddata("1234", "getuser", createRequestBody).enqueue(new CheckMemberCallback(this, loader));
    }
}
