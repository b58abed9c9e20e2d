// Stand-in for the image picker library, which no registry here serves, under the names the app calls it by: the chooser cancelled, so no source.
package y3;

import android.content.DialogInterface;

public class c_2 implements DialogInterface.OnCancelListener {

    private final u3.a_2 helper;

    public c_2(u3.a_2 helper) {
        this.helper = helper;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        helper.a(null);
    }
}
