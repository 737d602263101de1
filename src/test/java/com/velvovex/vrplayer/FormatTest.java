/*
 * Pins the text formats for playback times and file sizes. Times drop the hours field below one
 * hour and truncate milliseconds, so 3725000 ms is 1:02:05 and 999 ms is 00:00. Sizes stay in
 * bytes below 1024 and otherwise divide by 1024, or by 1000 with a lowercase kB when the flag is
 * true.
 */
package com.velvovex.vrplayer;

import static org.junit.Assert.assertEquals;

import com.VideoAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FormatTest {

    @Test
    public void timesShowHoursOnlyWhenThereAreAny() {
        assertEquals("1:02:05", VR_Activity.formatTime(3725000));
        assertEquals("01:05", VR_Activity.formatTime(65000));
        assertEquals("00:00", VR_Activity.formatTime(999));
        assertEquals("10:00:00", VR_Activity.formatTime(36000000));
        assertEquals("1:02:05", VideoAdapter.formatDuration(3725000));
        assertEquals("00:01", VideoAdapter.formatDuration(1999));
        assertEquals("59:59", VideoAdapter.formatDuration(3599000));
    }

    @Test
    public void sizesPickTheirUnitAndBase() {
        assertEquals("1023 B", VideoAdapter.formatSize(1023, false));
        assertEquals(String.format("%.1f KB", 1.5), VideoAdapter.formatSize(1536, false));
        assertEquals(String.format("%.1f kB", 1.5), VideoAdapter.formatSize(1500, true));
        assertEquals(String.format("%.1f MB", 500.0), VideoAdapter.formatSize(524288000, false));
        // Long.MAX_VALUE divided by 2^60 is just under 8, which rounds to 8.0 EB; a negative size
        // such as -5 stays in bytes.
        assertEquals(String.format("%.1f EB", 8.0), VideoAdapter.formatSize(Long.MAX_VALUE, false));
        assertEquals("-5 B", VideoAdapter.formatSize(-5, true));
    }
}
