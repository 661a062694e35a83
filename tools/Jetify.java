import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;

/**
 * Build step: rewrites AARs built against the old support library (android.support.*) to AndroidX in place,
 * as an Android build does with enableJetifier. Run by the pom (antrun, java sourcefile) on the AARs it names.
 */
public class Jetify {
    public static void main(String[] args) throws Exception {
        Processor processor = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null);
        for (String path : args) {
            File aar = new File(path);
            File done = new File(path + ".jetified");
            if (done.exists() && done.lastModified() >= aar.lastModified()) {
                continue;
            }
            File out = new File(path + ".tmp");
            processor.transform2(Collections.singleton(new FileMapping(aar, out)), true, false);
            Files.move(out.toPath(), aar.toPath(), StandardCopyOption.REPLACE_EXISTING);
            Files.write(done.toPath(), new byte[0]);
            System.out.println("jetified " + aar.getName());
        }
    }
}
