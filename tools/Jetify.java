import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashSet;
import java.util.Set;

/**
 * Rewrites the android.support references of the AARs named on the command line to AndroidX, as the
 * app's Gradle build does with android.enableJetifier. Each AAR is replaced by its rewritten copy.
 */
public class Jetify {
    public static void main(String[] args) throws IOException {
        Processor processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null);
        Set<FileMapping> files = new HashSet<>();
        for (String aar : args) {
            files.add(new FileMapping(new File(aar), new File(aar + ".jetified")));
        }
        processor.transform2(files, true, false);
        for (String aar : args) {
            Files.move(new File(aar + ".jetified").toPath(), new File(aar).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
