package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test

class DurationFormatterTest {
    @Test
    fun formatsSecondsAsDaysAndPaddedClockParts() {
        // 90061 s = 86400 + 3661 s, which is 1 day, 1 h, 1 min and 1 s.
        assertEquals("1天01时01分01秒", formatDuration(90061))
        assertEquals("0天00时00分00秒", formatDuration(0))
        assertEquals("0天23时59分59秒", formatDuration(86399))
        assertEquals("12天10时10分10秒", formatDuration(12 * 86400L + 10 * 3600 + 10 * 60 + 10))
    }
}
