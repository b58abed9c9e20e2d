// Stand-in for the image picker library, which no registry here serves: the picker's request code and its builder. It hands the pick to the
// system camera or gallery; the crop and size limits are kept but not applied.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import com.github.dhaval2404.imagepicker.constant.ImageProvider;

public class ImagePicker {

    /** The request code that the pick's result comes back with. */
    public static final int REQUEST_CODE = 2404;

    public static class Builder {

        private final Activity activity;
        /** The source; with BOTH the app asks the user first. */
        public ImageProvider imageProvider = ImageProvider.BOTH;
        public boolean crop;
        public int maxWidth;
        public int maxHeight;
        /** In bytes. */
        public long maxSize;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /** Starts the pick; its result comes to the activity's onActivityResult with requestCode. */
        public void startActivity(int requestCode) {
            // BOTH opens the gallery here, where the library would show its own camera-or-gallery
            // chooser.
            Intent intent = imageProvider == ImageProvider.CAMERA ? new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    : new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
