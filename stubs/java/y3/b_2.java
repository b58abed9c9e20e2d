// Stand-in for the image picker library, which no registry here serves, under the names the app calls it by: the chooser's gallery choice.
package y3;

import android.content.DialogInterface;
import android.view.View;

public class b_2 implements View.OnClickListener {

    private final u3.a_2 helper;
    private final DialogInterface dialog;

    public b_2(u3.a_2 helper, DialogInterface dialog) {
        this.helper = helper;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        helper.a(v3.a_2.GALLERY);
    }
}
