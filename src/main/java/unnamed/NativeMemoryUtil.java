/*
 * Scales the value NativeImpl.ߚ gives for index i by the byte count of MemoryStats.UnitSize.
 */
package unnamed;

import com.apm.insight.nativecrash.NativeImpl;

public class NativeMemoryUtil {

    public static long getMemoryBytes(int i) {
        return NativeImpl.ߚ(i) * MemoryStats.UnitSize.bytes();
    }
}
