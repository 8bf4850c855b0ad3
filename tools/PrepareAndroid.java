/*
 * Build step, run by Maven in generate-sources as `java tools/PrepareAndroid.java <target dir>`.
 * Maven puts no AAR on a class path: this unpacks the AARs that maven-dependency-plugin copied to
 * aar/main (their classes into classes/) and aar/test (test-only ones into test-classes/), then
 * runs Debian's aapt over the app's and the AARs' resources to make R for every package and the
 * resource apk that Robolectric loads.
 */
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class PrepareAndroid {

    /**
     * Builds one aapt command: the app's manifest, assets and res first, then each main AAR's res
     * as a further -S directory, then --extra-packages so R is also written under each AAR's own
     * package. Only a zero exit code from aapt counts as success.
     */
    public static void main(String[] args) throws Exception {
        File target = new File(args[0]);
        File gen = new File(target, "generated-sources/r");
        gen.mkdirs();
        // The -f flag overwrites old output, -m puts R.java into package folders under gen, and -I
        // links against the framework resources. Because aapt lets the leftmost -S directory win
        // on a clash, the app's src/main/res overrides the AARs'. With --auto-add-overlay, the
        // later directories may also add resources the app lacks.
        List<String> aapt = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", "src/main/AndroidManifest.xml",
                "-I", "/usr/share/android-framework-res/framework-res.apk",
                "-J", gen.getPath(), "-F", new File(target, "resources.ap_").getPath(),
                "-A", "src/main/assets", "-S", "src/main/res"));
        List<String> packages = new ArrayList<>();
        Pattern packagePattern = Pattern.compile("package=\"([^\"]+)\"");
        File[] mainAars = new File(target, "aar/main").listFiles();
        // listFiles gives no set order, so sorting keeps the order of the -S directories and
        // packages the same on every build.
        Arrays.sort(mainAars);
        for (File aar : mainAars) {
            File dir = unpackAar(aar, target, new File(target, "classes"));
            if (new File(dir, "res").isDirectory()) {
                aapt.add("-S");
                aapt.add(new File(dir, "res").getPath());
            }
            // The first package="..." in the AAR's manifest names the package. If none is found,
            // its resources are still compiled, but no R is made for it.
            Matcher m = packagePattern.matcher(new String(Files.readAllBytes(new File(dir, "AndroidManifest.xml").toPath()), "UTF-8"));
            if (m.find()) {
                packages.add(m.group(1));
            }
        }
        for (File aar : new File(target, "aar/test").listFiles()) {
            // AARs also present in aar/main are already unpacked into classes, so only test-only
            // ones go to test-classes. Their resources are not given to aapt.
            if (!new File(target, "aar/main/" + aar.getName()).exists()) {
                unpackAar(aar, target, new File(target, "test-classes"));
            }
        }
        aapt.add("--extra-packages");
        aapt.add(String.join(":", packages));
        // inheritIO sends aapt's output and errors straight to the build log.
        Process process = new ProcessBuilder(aapt).inheritIO().start();
        if (process.waitFor() != 0) {
            throw new IllegalStateException("aapt failed: " + aapt);
        }
    }

    /** Unzips the AAR to aar/unpacked/<groupId.artifactId-version>, and its jars into classes. */
    private static File unpackAar(File aar, File target, File classes) throws IOException {
        // The folder is the file name without .aar, so foo-1.0.aar unpacks to
        // aar/unpacked/foo-1.0.
        File dir = new File(target, "aar/unpacked/" + aar.getName().replaceAll("\\.aar$", ""));
        unzip(aar, dir);
        List<File> jars = new ArrayList<>();
        jars.add(new File(dir, "classes.jar"));
        // The libs folder is optional, and listFiles gives null when it is missing.
        File[] libs = new File(dir, "libs").listFiles();
        if (libs != null) {
            jars.addAll(Arrays.asList(libs));
        }
        for (File jar : jars) {
            // This skips a missing classes.jar and anything in libs that is not a jar file.
            if (jar.getName().endsWith(".jar") && jar.isFile()) {
                // Every jar shares one classes folder, so a later jar's class replaces an earlier
                // one with the same name.
                unzip(jar, classes);
            }
        }
        return dir;
    }

    private static void unzip(File zip, File dest) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip.toPath()))) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                if (!entry.isDirectory()) {
                    Path out = dest.toPath().resolve(entry.getName());
                    // Zips need not list folder entries before their files, so the parent folders
                    // are made here.
                    Files.createDirectories(out.getParent());
                    // This copies only the current entry, and Files.copy leaves the stream open
                    // for the next getNextEntry.
                    Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }
}
