// Stand-in for the image picker library, which no registry here serves: the chooser cancelled, by its cancel button or otherwise, so no source.
package com.github.dhaval2404.imagepicker.util;

import android.content.DialogInterface;

import com.github.dhaval2404.imagepicker.listener.ProviderResultListener;

public class ChooserCancelListener implements DialogInterface.OnCancelListener, DialogInterface.OnClickListener {

    private final ProviderResultListener listener;

    public ChooserCancelListener(ProviderResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        listener.onResult(null);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.onResult(null);
    }
}
