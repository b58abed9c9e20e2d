// Stand-in for the image picker library, which no registry here serves, under the names the app calls it by: the chooser's dismiss listener; a closed chooser
// holds nothing to release here.
package y3;

import android.content.DialogInterface;

public class e_2 implements DialogInterface.OnDismissListener {

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
