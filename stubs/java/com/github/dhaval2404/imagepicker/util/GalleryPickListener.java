// Stand-in for the image picker library, which no registry here serves: the chooser's gallery choice.
package com.github.dhaval2404.imagepicker.util;

import android.content.DialogInterface;
import android.view.View;

import com.github.dhaval2404.imagepicker.constant.ImageProvider;
import com.github.dhaval2404.imagepicker.listener.ProviderResultListener;

public class GalleryPickListener implements View.OnClickListener {

    private final ProviderResultListener listener;
    private final DialogInterface dialog;

    public GalleryPickListener(ProviderResultListener listener, DialogInterface dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        listener.onResult(ImageProvider.GALLERY);
    }
}
