// Stand-in for the image picker library, which no registry here serves: the chooser's dismiss listener; a closed chooser
// holds nothing to release here.
package com.github.dhaval2404.imagepicker.util;

import android.content.DialogInterface;

public class ChooserDismissListener implements DialogInterface.OnDismissListener {

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
