/*
 * Forwards drawing and most Drawable calls to one child, chosen by index from a ContainerState
 * that can be shared. With no child selected it draws nothing, reports -1 for both intrinsic sizes
 * and is transparent. selectDrawable hides the old child, gives the new one this drawable's
 * callback, state, level, bounds and visibility, and then invalidates. mutate swaps the shared
 * state for a clone made by the subclass, with its children mutated, so later changes stop
 * reaching other drawables built from the same state. mContainerState must be set before any child
 * is selected.
 */
package drawable.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.content.res.Resources;

/**
 * A drawable that holds several children in its constant state and draws the selected one.
 */
public abstract class ContainerDrawable extends Drawable implements Drawable.Callback {
    public ContainerState mContainerState;
    /**
     * -1 means no child is selected. It is the same value the out-of-range branch of
     * selectDrawable sets.
     */
    public int mCurIndex = -1;
    public Drawable mCurrDrawable;
    /**
     * The child that was shown before the last selection. draw never paints it.
     */
    public Drawable mLastDrawable;
    /**
     * Set once mutate has put in a private state, so later calls to mutate change nothing.
     */
    private boolean mMutated;

    /** Returns a copy of the state that this drawable may change alone. */
    public abstract ContainerState cloneConstantState();

    public void setConstantState(ContainerState state) {
        mContainerState = state;
    }

    /** Gives the child this drawable's callback, state, level, bounds and visibility. */
    public void initializeDrawable(Drawable drawable) {
        // The callback is set so the child's invalidate and schedule requests come to this
        // drawable, which passes them on.
        drawable.setCallback(this);
        drawable.setState(getState());
        drawable.setLevel(getLevel());
        drawable.setBounds(getBounds());
        // The second argument restarts an animated child, so it starts again when it becomes
        // visible.
        drawable.setVisible(isVisible(), true);
    }

    /** Shows the child at index, or none for an index out of range; true when that changed. */
    public boolean selectDrawable(int index) {
        // Selecting the index that is already current returns false and does not invalidate.
        if (index == mCurIndex) {
            return false;
        }
        if (mCurrDrawable != null) {
            // The old child is hidden with restart false before it is replaced.
            mCurrDrawable.setVisible(false, false);
        }
        mLastDrawable = mCurrDrawable;
        // Any index outside 0 to mNumChildren-1, for example -1 or mNumChildren itself, clears the
        // selection instead of throwing.
        if (index >= 0 && index < mContainerState.mNumChildren) {
            mCurrDrawable = mContainerState.getChild(index);
            mCurIndex = index;
            initializeDrawable(mCurrDrawable);
        } else {
            mCurrDrawable = null;
            mCurIndex = -1;
        }
        invalidateSelf();
        return true;
    }

    @Override
    public Drawable getCurrent() {
        return mCurrDrawable;
    }

    @Override
    public Drawable mutate() {
        // The clone only happens when the superclass mutate returned this drawable and it has not
        // been mutated before.
        if (!mMutated && super.mutate() == this) {
            ContainerState clone = cloneConstantState();
            // The children are mutated inside the clone before it is installed, so their changes
            // stay with this drawable only.
            clone.mutate2();
            setConstantState(clone);
            mMutated = true;
        }
        return this;
    }

    @Override
    public ConstantState getConstantState() {
        return mContainerState;
    }

    @Override
    protected boolean onStateChange(int[] state) {
        // Only the current child receives the new state. True tells the caller that a redraw is
        // needed.
        return mCurrDrawable != null && mCurrDrawable.setState(state);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        if (mCurrDrawable != null) {
            mCurrDrawable.setBounds(bounds);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (mCurrDrawable != null) {
            mCurrDrawable.draw(canvas);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return mCurrDrawable != null ? mCurrDrawable.getIntrinsicWidth() : -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return mCurrDrawable != null ? mCurrDrawable.getIntrinsicHeight() : -1;
    }

    @Override
    public void setAlpha(int alpha) {
        if (mCurrDrawable != null) {
            mCurrDrawable.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (mCurrDrawable != null) {
            mCurrDrawable.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        return mCurrDrawable != null ? mCurrDrawable.getOpacity() : PixelFormat.TRANSPARENT;
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        // Invalidations from children that are not shown are ignored.
        if (who == mCurrDrawable) {
            invalidateSelf();
        }
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        // Scheduling passes through for any child, whichever child asked.
        scheduleSelf(what, when);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        unscheduleSelf(what);
    }

    /** The children, shared by drawables made from the same state until one of them mutates. */
    public abstract static class ContainerState extends ConstantState {
        public final ContainerDrawable mOwner;
        public Drawable[] mDrawables;
        public int mNumChildren;

        public ContainerState(ContainerState orig, ContainerDrawable owner, Resources res) {
            mOwner = owner;
            // Copying from orig gives each child a new drawable from its constant state when it
            // has one. A child without a constant state is shared as the same object. The array
            // keeps orig's length, but only the first mNumChildren slots are filled.
            if (orig != null) {
                mNumChildren = orig.mNumChildren;
                mDrawables = new Drawable[orig.mDrawables.length];
                for (int i = 0; i < mNumChildren; i++) {
                    Drawable child = orig.mDrawables[i];
                    ConstantState childState = child.getConstantState();
                    mDrawables[i] = childState != null ? childState.newDrawable(res) : child;
                }
            } else {
                // A fresh state starts with no children and room for ten.
                mDrawables = new Drawable[10];
            }
        }

        public Drawable getChild(int index) {
            return mDrawables[index];
        }

        /** Mutates every child so that changes to them stay with this state. */
        public void mutate2() {
            // Only slots below mNumChildren are touched, so the empty slots at the end of the
            // array are never mutated.
            for (int i = 0; i < mNumChildren; i++) {
                mDrawables[i].mutate();
            }
        }

        @Override
        public int getChangingConfigurations() {
            return 0;
        }
    }
}
