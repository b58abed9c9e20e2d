/*
 * Drawable container that shows one child at a time, chosen by matching the current view state
 * against a state set kept for each child. StateDrawableState holds the state sets alongside the
 * children. Drawables made from the same state share it until mutate() gives one its own copies.
 * Construction, theme application and every state change run onStateChange. It finds the first
 * matching set, falls back to a wildcard lookup and asks the parent class to select that child.
 */
package drawable.ui;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.StateSet;

@SuppressLint("RestrictedAPI")
public class StateDrawable extends ContainerDrawable {
    /**
     * Typed view of mContainerState, assigned in setConstantState. onStateChange and mutate
     * dereference it, so it must be set before either runs.
     */
    public StateDrawableState mStateDrawableState;
    public boolean mMutated;


    @Override
    public final void applyTheme(Resources.Theme t) {
        super.applyTheme(t);
        onStateChange(getState());
    }


    public StateDrawable(StateDrawableState state, Resources res) {
        // Passing this and res lets the new state copy from the given one, or start empty when
        // state is null, as with the no-argument constructor. The initial state is then applied at
        // once.
        setConstantState(new StateDrawableState(state, this, res));
        onStateChange(getState());
    }

    @Override
    public ContainerState cloneConstantState() {
        return newConstantState();
    }

    @Override
    public void setConstantState(ContainerState state) {
        mContainerState = state;
        // The same child index is kept across the switch: the child at mCurIndex in the new state
        // becomes current, and mLastDrawable is dropped.
        int curIndex = mCurIndex;
        if (curIndex >= 0) {
            Drawable drawable = state.getChild(curIndex);
            mCurrDrawable = drawable;
            if (drawable != null) {
                initializeDrawable(drawable);
            }
        }
        mLastDrawable = null;
        if (state instanceof StateDrawableState) {
            mStateDrawableState = (StateDrawableState) state;
        }
    }


    public StateDrawableState newConstantState() {
        return new StateDrawableState(mStateDrawableState, this, null);
    }

    @Override
    public Drawable mutate() {
        // The flag makes mutation one-time. The first call copies the state sets, and later calls
        // return this without copying again.
        if (!mMutated) {
            super.mutate();
            mStateDrawableState.mutate2();
            mMutated = true;
        }
        return this;
    }


    @Override
    public boolean onStateChange(int[] stateSet) {
        boolean changed = super.onStateChange(stateSet);

        int idx = mStateDrawableState.indexOfStateSet(stateSet);
        // fall back to the wildcard entry when no state set matches
        if (idx < 0) {
            idx = mStateDrawableState.indexOfStateSet(StateSet.WILD_CARD);
        }

        // Returns true if either the parent's handling or the child selection reported a change.
        return selectDrawable(idx) || changed;
    }

    public StateDrawable() {
        this(null, null);
    }

    @Override
    public boolean isStateful() {
        // Always reports itself as stateful, whatever its children are.
        return true;
    }


    public static class StateDrawableState extends ContainerState {
        public int[][] mStateSets;


        @Override
        public Drawable newDrawable() {
            return new StateDrawable(this, null);
        }

        @Override
        public Drawable newDrawable(Resources res) {
            return new StateDrawable(this, res);
        }

        public StateDrawableState(StateDrawableState orig, StateDrawable owner,
                                  Resources res) {
            super(orig, owner, res);

            if (orig != null) {
                // A copy shares the same mStateSets array with its source until mutate2 replaces
                // it with copies of each row.
                mStateSets = orig.mStateSets;
            } else {
                // A fresh state gets one slot per entry of mDrawables, each null until filled.
                mStateSets = new int[mDrawables.length][];
            }
        }

        @Override
        public void mutate2() {
            // Each row is cloned so later edits to this state's sets do not reach other drawables
            // that share the original. Null rows stay null.
            final int[][] sets = new int[mStateSets.length][];
            for (int i = mStateSets.length - 1; i >= 0; i--) {
                sets[i] = mStateSets[i] != null ? mStateSets[i].clone() : null;
            }
            mStateSets = sets;
        }

        /**
         * The first match wins, and only the first mNumChildren entries are scanned. With sets
         * [{pressed}, {}], the state {pressed, enabled} gives 0 and the state {enabled} gives 1,
         * because an empty set matches any state.
         */
        public final int indexOfStateSet(int[] stateSet) {
            final int[][] stateSets = mStateSets;
            final int N = mNumChildren;
            for (int i = 0; i < N; i++) {
                if (StateSet.stateSetMatches(stateSets[i], stateSet)) {
                    return i;
                }
            }
            return -1;
        }
    }
}
