/*
 * Robolectric unit tests for StateDrawable: which child a state array selects, how mutate gives
 * one drawable its own copy of shared state sets, and that a drawable without children still
 * accepts states. The cases build their state from pressedOrNot and read the chosen child back
 * through the colour of getCurrent().
 */
package drawable.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.StateSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StateDrawableTest {

    private static final int PRESSED = android.R.attr.state_pressed;

    /** Red when pressed, grey for every other state. */
    private static StateDrawable.StateDrawableState pressedOrNot() {
        StateDrawable.StateDrawableState state = new StateDrawable.StateDrawableState(null, null, null);
        state.mDrawables[0] = new ColorDrawable(Color.RED);
        state.mStateSets[0] = new int[] {PRESSED};
        state.mDrawables[1] = new ColorDrawable(Color.GRAY);
        // StateSet.WILD_CARD matches any state array, so the grey child covers every state that
        // the pressed set does not.
        state.mStateSets[1] = StateSet.WILD_CARD;
        state.mNumChildren = 2;
        return state;
    }

    private static int color(StateDrawable drawable) {
        // The cast fits only states whose children are ColorDrawables, as pressedOrNot's are; a
        // null current drawable would throw here.
        return ((ColorDrawable) drawable.getCurrent()).getColor();
    }

    @Test
    public void selectsTheChildWhoseStateSetMatchesElseTheWildcard() {
        StateDrawable drawable = new StateDrawable(pressedOrNot(), null);
        assertEquals(Color.GRAY, color(drawable));
        // The set {PRESSED} still matches even though state_enabled is present too, so a set needs
        // only its own entries to appear in the state.
        drawable.setState(new int[] {PRESSED, android.R.attr.state_enabled});
        assertEquals(Color.RED, color(drawable));
        drawable.setState(new int[] {android.R.attr.state_enabled});
        assertEquals(Color.GRAY, color(drawable));
    }

    @Test
    public void mutateCopiesTheStateSetsOnce() {
        StateDrawable.StateDrawableState shared = pressedOrNot();
        StateDrawable kept = new StateDrawable(shared, null);
        StateDrawable mutated = new StateDrawable(shared, null);
        mutated.mutate();
        int[][] copied = mutated.mStateDrawableState.mStateSets;
        assertNotSame(kept.mStateDrawableState.mStateSets, copied);
        // A second mutate keeps the same array, so the copy is made only once per drawable.
        mutated.mutate();
        assertSame(copied, mutated.mStateDrawableState.mStateSets);

        // Kept stays red while mutated drops to grey, which shows that each inner set was copied
        // and not only the outer array.
        copied[0][0] = android.R.attr.state_selected;
        kept.setState(new int[] {PRESSED});
        assertEquals(Color.RED, color(kept));
        mutated.setState(new int[] {PRESSED});
        assertEquals(Color.GRAY, color(mutated));
    }

    @Test
    public void anEmptyDrawableTakesStatesAndMutates() {
        StateDrawable empty = new StateDrawable();
        empty.setState(new int[] {PRESSED});
        assertSame(empty, empty.mutate());
        // Checked directly rather than through color, because with no children getCurrent returns
        // null.
        assertEquals(null, empty.getCurrent());
    }
}
