/*
 * Chooses and loads the enter or exit animation for a fragment transition, and holds back the end
 * of a view transition until an animation has stopped drawing. loadTransition reads the fragment's
 * stored animation ids and its next transition, and asks the fragment's own hooks first. Failing
 * those, it takes a default id from getDefaultAnimationId and inflates the resource as a view
 * Animation or as a property Animator, wrapping the result in AnimationInfo. DelayedAnimationSet
 * wraps a view Animation and re-posts itself to its container until the animation has finished or
 * frames stop arriving; then it ends the container's transition on the child.
 */
package app.fragment;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;

import res.FragmentAnimators;
import res.FragmentIds;
import viewutil.ViewActions;

public abstract class FragmentAnimations {

    /**
     * Holds exactly one of the two animation kinds: either animation is set and animatorSet is
     * null, or the reverse.
     */
    public static class AnimationInfo {

        public final Animation animation;
        public final AnimatorSet animatorSet;

        /**
         * Null is rejected after the fields are set, so no caller receives an instance with both
         * fields null.
         */
        public AnimationInfo(Animation animation) {
            this.animation = animation;
            this.animatorSet = null;
            if (animation == null) {
                throw new IllegalStateException("Animation cannot be null");
            }
        }
        /**
         * Wraps the single animator in a fresh AnimatorSet so callers drive both kinds through one
         * set type; a null animator is rejected by the check below.
         */
        public AnimationInfo(Animator animator) {
            this.animation = null;
            this.animatorSet = new AnimatorSet();
            this.animatorSet.play(animator);
            if (animator == null) {
                throw new IllegalStateException("Animator cannot be null");
            }
        }
    }

    /**
     * Runs a view Animation and, by re-posting itself to the container, decides when to call
     * endViewTransition on the child.
     */
    public static class DelayedAnimationSet extends AnimationSet implements Runnable {

        public final ViewGroup container;
        public final View child;
        /**
         * Set once endViewTransition has run; after the animation ends, getTransformation keeps
         * returning true until this is set.
         */
        public boolean transitionDone;
        /**
         * Cleared by run and set again by each getTransformation call, so run can tell whether any
         * frame was drawn between two of its posts.
         */
        public boolean animationPending = true;
        public boolean animationEnded;

        public DelayedAnimationSet(Animation animation, ViewGroup container, View child) {
            // Passing false keeps each added animation's own interpolator instead of sharing the
            // set's.
            super(false);
            this.container = container;
            this.child = child;
            this.addAnimation(animation);
            // Posting at construction starts the polling loop in run even if the animation never
            // draws a frame.
            container.post(this);
        }

        @Override
        public boolean getTransformation(long currentTime, Transformation outTransformation) {
            // Records that a frame was requested since the last run.
            animationPending = true;
            if (animationEnded) {
                // Once ended, the animation is reported as still running until run has ended the
                // view transition.
                return !transitionDone;
            }
            if (!super.getTransformation(currentTime, outTransformation)) {
                animationEnded = true;
                // The first time the inner animation reports that it is finished, this set is
                // handed to ViewActions.add together with the container.
                ViewActions.add(container, this);
            }
            return true;
        }

        /**
         * Same logic as the two-argument overload, for callers that pass a scale.
         */
        @Override public boolean getTransformation(long currentTime, Transformation outTransformation, float scale) {
            animationPending = true;
            if (animationEnded) {
                return !transitionDone;
            }
            if (!super.getTransformation(currentTime, outTransformation, scale)) {
                animationEnded = true;
                ViewActions.add(container, this);
            }
            return true;
        }

        @Override public void run() {
            // Ends the transition if the animation finished, or if no getTransformation call
            // arrived since the last post. Example: run sees animationPending true, clears it and
            // posts again; if no frame is drawn before the next run, animationPending is still
            // false and the transition ends.
            if (animationEnded || !animationPending) {
                container.endViewTransition(child);
                transitionDone = true;
            } else {
                animationPending = false;
                container.post(this);
            }
        }
    }

    /**
     * Picks one of the fragment's four stored animation ids from the two flags; pop with enter
     * gives getPopEnterAnim, and neither flag set gives getExitAnim.
     */
    public static int getTransitStyle(Fragment fragment, boolean enter, boolean pop) {
        if (pop) {
            return enter ? fragment.getPopEnterAnim() : fragment.getPopExitAnim();
        }
        return enter ? fragment.getEnterAnim() : fragment.getExitAnim();
    }

    public static FragmentAnimations.AnimationInfo loadTransition(Context context, Fragment fragment, boolean enter, boolean isPop) {
        // Both values are read before setAnimations is called with all zeros below.
        int nextTransition = fragment.getNextTransition();
        int anim = getTransitStyle(fragment, enter, isPop);
        fragment.setAnimations(0, 0, 0, 0);
        // A tag stored on the container under FragmentIds.containerTag is removed on each call.
        if (fragment.container != null
                && (fragment.container.getTag(FragmentIds.containerTag) != null)) {
            fragment.container.setTag(FragmentIds.containerTag, null);
        }
        // A container with a LayoutTransition gets no fragment animation, and null is returned.
        if (fragment.container != null && (fragment.container.getLayoutTransition() != null)) {
            return null;
        }
        // The fragment's own hooks take precedence: onCreateAnimation first, then
        // onCreateAnimator, each given the transit code and the stored id.
        Animation animation = fragment.onCreateAnimation(nextTransition, enter, anim);
        if (animation != null) {
            return new FragmentAnimations.AnimationInfo(animation);
        }
        Animator animator = fragment.onCreateAnimator(nextTransition, enter, anim);
        if (animator != null) {
            return new FragmentAnimations.AnimationInfo(animator);
        }
        // A default is looked up only when no id was stored but a transit code was set; anim 0
        // with transit 0 ends in null.
        if (anim == 0 && nextTransition != 0) {
            anim = getDefaultAnimationId(context, nextTransition, enter);

        }
        if (anim != 0) {
            // The resource type name decides which loader is tried first: "anim" resources go to
            // AnimationUtils, and any other type goes to AnimatorInflater.
            boolean isAnim = "anim".equals(context.getResources().getResourceTypeName(anim));
            boolean successfulLoad = false;
            if (isAnim) {
                try {
                    animation = AnimationUtils.loadAnimation(context, anim);
                    if (animation != null) {
                        return new FragmentAnimations.AnimationInfo(animation);
                    }
                    // Reached only when loadAnimation returned null; it stops the animator attempt
                    // below.
                    successfulLoad = true;
                } catch (Resources.NotFoundException e) {
                    // A missing resource is rethrown; any other runtime failure while loading as
                    // an Animation falls through to the animator attempt.
                    throw e;
                } catch (RuntimeException ignored) {
                }
            }
            if (!successfulLoad) {
                try {
                    animator = AnimatorInflater.loadAnimator(context, anim);
                    if (animator != null) {
                        return new FragmentAnimations.AnimationInfo(animator);
                    }
                } catch (RuntimeException e) {
                    // For an "anim" resource the animator failure is rethrown; for other types, a
                    // failed animator inflate is retried as a view Animation.
                    if (isAnim) {
                        throw e;
                    }
                    animation = AnimationUtils.loadAnimation(context, anim);
                    if (animation != null) {
                        return new FragmentAnimations.AnimationInfo(animation);
                    }
                }
            }
        }
        // No hook, stored id or default produced an animation.
        return null;
    }

    /**
     * Reads one animation attribute from the platform Animation_Activity style and returns -1 when
     * the attribute holds no resource id.
     */
    public static int getThemeAnimationId(Context context, int attr) {
        TypedArray typedArray = context.obtainStyledAttributes(
                android.R.style.Animation_Activity, new int[]{ attr });
        int anim = typedArray.getResourceId(0, -1);
        // The TypedArray is recycled before the id is returned.
        typedArray.recycle();
        return anim;
    }

    /**
     * Maps a transit code to a default animation id: two codes use the theme's platform activity
     * open or close animations, three use the app's FragmentAnimators ids, and any other code
     * gives -1.
     */
    public static int getDefaultAnimationId(Context context, int transit, boolean enter) {
        switch (transit) {
            case 4100:
                return enter ? getThemeAnimationId(context,
                        android.R.attr.activityOpenEnterAnimation)
                        : getThemeAnimationId(context,
                        android.R.attr.activityOpenExitAnimation);
            case 4099:
                return enter ? FragmentAnimators.fadeEnter : FragmentAnimators.fadeExit;
            case 8197:
                return enter ? getThemeAnimationId(context,
                        android.R.attr.activityCloseEnterAnimation)
                        : getThemeAnimationId(context,
                        android.R.attr.activityCloseExitAnimation);
            case 8194:
                return enter ? FragmentAnimators.closeEnter : FragmentAnimators.closeExit;
            case 4097:
                return enter ? FragmentAnimators.openEnter : FragmentAnimators.openExit;
            default:
                return -1;
        }
    }
}
