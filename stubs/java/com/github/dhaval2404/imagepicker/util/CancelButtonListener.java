// Stand-in for the image picker library, which no registry here serves: the chooser's cancel button, so no source.
package com.github.dhaval2404.imagepicker.util;

import android.content.DialogInterface;

import com.github.dhaval2404.imagepicker.listener.ProviderResultListener;

public class CancelButtonListener implements DialogInterface.OnClickListener {

    private final ProviderResultListener listener;

    public CancelButtonListener(ProviderResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.onResult(null);
    }
}
