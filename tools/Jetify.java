// Rewrites an AAR's references to the old Android support library into AndroidX with Google's jetifier, as Android's
// Gradle build does for such libraries (SmartRefreshLayout, ARouter): java -cp "<jetifier jars>" Jetify.java in.aar out.aar
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.util.Set;

public class Jetify {
    /**
     * Expects the input AAR path, then the output path. With fewer than two arguments, reading
     * args[1] throws ArrayIndexOutOfBoundsException before any processing starts.
     */
    public static void main(String[] args) {
        // config, reversed, rewritingSupportLib, useFallbackIfTypeIsMissing, allowAmbiguousPackages, stripSignatures, dataBindingVersion
        Processor processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null);
        processor.transform2(Set.of(new FileMapping(new File(args[0]), new File(args[1]))), false, false);
    }
}
