// Stand-in for the image picker library, which no registry here serves: the chooser's camera or gallery choice.
package com.github.dhaval2404.imagepicker.util;

import android.content.DialogInterface;
import android.view.View;

import com.github.dhaval2404.imagepicker.constant.ImageProvider;
import com.github.dhaval2404.imagepicker.listener.ProviderResultListener;

public class ProviderPickListener implements View.OnClickListener {

    private final ProviderResultListener listener;
    private final DialogInterface dialog;
    private final ImageProvider provider;

    public ProviderPickListener(ProviderResultListener listener, DialogInterface dialog, ImageProvider provider) {
        this.listener = listener;
        this.dialog = dialog;
        this.provider = provider;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        listener.onResult(provider);
    }
}
