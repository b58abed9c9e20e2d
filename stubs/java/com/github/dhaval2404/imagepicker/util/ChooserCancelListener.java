// Stand-in for the image picker library, which no registry here serves: the chooser cancelled, so no source.
package com.github.dhaval2404.imagepicker.util;

import android.content.DialogInterface;

import com.github.dhaval2404.imagepicker.listener.ProviderResultListener;

public class ChooserCancelListener implements DialogInterface.OnCancelListener {

    private final ProviderResultListener listener;

    public ChooserCancelListener(ProviderResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        listener.onResult(null);
    }
}
