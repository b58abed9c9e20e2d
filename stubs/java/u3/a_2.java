// Stand-in for the image picker library, which no registry here serves, under the names the app calls it by: takes the source chosen in the chooser dialog.
package u3;

public class a_2 {

    private final b_2 picker;

    public a_2(b_2 picker) {
        this.picker = picker;
    }

    /** Starts the pick from the chosen source; null, when the dialog closed without a choice, starts none. */
    public void a(v3.a_2 source) {
        if (source != null) {
            picker.a = source;
            picker.a(2404);
        }
    }
}
