// Stand-in for the image picker library, which no registry here serves, under the names the app calls it by: the picker's builder. It hands the pick to the system camera or
// gallery; the crop and size limits are kept but not applied.
package u3;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

public class b_2 {

    private final Activity activity;
    /** The source; with BOTH the app asks the user first. */
    public v3.a_2 a = v3.a_2.BOTH;
    /** Crop, max width, max height and max size in bytes. */
    public boolean c;
    public int d;
    public int e;
    public long f;

    public b_2(Activity activity) {
        this.activity = activity;
    }

    /** Starts the pick; its result comes to the activity's onActivityResult with requestCode. */
    public void a(int requestCode) {
        Intent intent = a == v3.a_2.CAMERA ? new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                : new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }
}
