/*
 * Checks the rounding of lerp and the relative pace of the shared interpolators at the quarter
 * point.
 */
package com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnimationInterpolatorsTest {

    @Test
    public void lerpRoundsTheScaledDifferenceFromStart() {
        // 10 + (20 - 10) * 0.25 = 12.5 is expected as 13, so a half rounds up.
        assertEquals(13, AnimationInterpolators.lerp(10, 20, 0.25f));
        assertEquals(10, AnimationInterpolators.lerp(10, 20, 0f));
        assertEquals(20, AnimationInterpolators.lerp(10, 20, 1f));
        // Reversed ends work too: 20 + (10 - 20) * 0.5 = 15.
        assertEquals(15, AnimationInterpolators.lerp(20, 10, 0.5f));
    }

    @Test
    public void theSharedInterpolatorsRunFromZeroToOneAtTheirOwnPace() {
        float fastOutSlowIn = AnimationInterpolators.fastOutSlowInInterpolator.getInterpolation(0.25f);
        float linearOutSlowIn = AnimationInterpolators.linearOutSlowInInterpolator.getInterpolation(0.25f);
        float fastOutLinearIn = AnimationInterpolators.fastOutLinearInInterpolator.getInterpolation(0.25f);
        assertEquals(0.25f, AnimationInterpolators.linearInterpolator.getInterpolation(0.25f), 0f);
        // At t = 0.25 linear-out-slow-in is ahead of fast-out-slow-in, which is ahead of
        // fast-out-linear-in; only the linear curve must return t exactly.
        assertTrue(linearOutSlowIn > fastOutSlowIn);
        assertTrue(fastOutSlowIn > fastOutLinearIn);
        assertTrue(AnimationInterpolators.decelerateInterpolator.getInterpolation(0.25f) > 0.25f);
        // The endpoints are checked within 0.001 rather than exactly.
        assertEquals(0f, AnimationInterpolators.fastOutSlowInInterpolator.getInterpolation(0f), 0.001f);
        assertEquals(1f, AnimationInterpolators.fastOutLinearInInterpolator.getInterpolation(1f), 0.001f);
    }
}
