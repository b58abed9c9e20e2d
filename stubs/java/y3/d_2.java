// Stand-in for the image picker library, which no registry here serves, under the names the app calls it by: the chooser's cancel button, so no source.
package y3;

import android.content.DialogInterface;

public class d_2 implements DialogInterface.OnClickListener {

    private final u3.a_2 helper;

    public d_2(u3.a_2 helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        helper.a(null);
    }
}
