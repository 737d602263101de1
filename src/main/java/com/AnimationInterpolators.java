/*
 * Shared animation helpers: single static instances of common interpolators, a no-op
 * AnimationListener base, and integer linear interpolation between two values.
 */
package com;

import android.support.v4.view.animation.FastOutLinearInInterpolator;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.support.v4.view.animation.LinearOutSlowInInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

public class AnimationInterpolators
{
	/**
	 * Every callback is empty, so a subclass overrides only the ones it needs.
	 */
	static class EmptyAnimationListener implements Animation.AnimationListener
	{
		@Override
		public void onAnimationEnd(Animation animation)
		{
		}

		@Override
		public void onAnimationRepeat(Animation animation)
		{
		}

		@Override
		public void onAnimationStart(Animation animation)
		{
		}
	}

	static final Interpolator linearInterpolator = new LinearInterpolator();
	public static final Interpolator fastOutSlowInInterpolator = new FastOutSlowInInterpolator();
	static final Interpolator linearOutSlowInInterpolator = new LinearOutSlowInInterpolator();
	static final Interpolator fastOutLinearInInterpolator = new FastOutLinearInInterpolator();
	public static final Interpolator decelerateInterpolator = new DecelerateInterpolator();

	/**
	 * Rounds the scaled difference before adding start, so halves round up. For example, lerp(10,
	 * 20, 0.25f) gives 10 + round(2.5) = 13, and lerp(20, 10, 0.25f) gives 20 + round(-2.5) = 18.
	 */
	static int lerp(int start, int end, float fraction)
	{
		return Math.round((end - start) * fraction) + start;
	}
}
