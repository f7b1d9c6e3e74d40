/*
 * Rewrites each AAR named on the command line with jetifier's default mapping config, writing the
 * result beside the input and then renaming it over the original.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/** Rewrites AARs built on the old support library to androidx (as Android's Gradle plugin does), in place. */
public class Jetify {
    public static void main(String[] args) throws Exception {
        Processor processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null);
        for (String path : args) {
            File in = new File(path), out = new File(path + ".jetified");
            Set<FileMapping> files = new HashSet<>();
            files.add(new FileMapping(in, out));
            processor.transform(files, true);
            // When renameTo fails, the input stays as it was, the ".jetified" copy remains on
            // disk, and the exception stops the remaining paths.
            if (!out.renameTo(in)) throw new IllegalStateException("cannot replace " + in);
        }
    }
}
