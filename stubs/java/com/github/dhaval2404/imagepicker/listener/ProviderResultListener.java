// Stand-in for the image picker library, which no registry here serves: takes the source chosen in the chooser dialog.
package com.github.dhaval2404.imagepicker.listener;

import com.github.dhaval2404.imagepicker.ImagePicker;
import com.github.dhaval2404.imagepicker.constant.ImageProvider;

public class ProviderResultListener {

    private final ImagePicker.Builder picker;

    public ProviderResultListener(ImagePicker.Builder picker) {
        this.picker = picker;
    }

    /** Starts the pick from the chosen source; null, when the dialog closed without a choice, starts none. */
    public void onResult(ImageProvider provider) {
        if (provider != null) {
            picker.imageProvider = provider;
            picker.startActivity(ImagePicker.REQUEST_CODE);
        }
    }
}
