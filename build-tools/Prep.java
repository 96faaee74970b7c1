import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Build step run by Maven (exec-maven-plugin) before compiling:
 * unpacks the AAR libraries, puts their classes on the class paths, and runs Debian's aapt to make
 * R for the app and every library package, plus the resource APK that Robolectric reads.
 * Args: basedir
 */
public class Prep {
    /**
     * This captures the first package="..." attribute found anywhere in the manifest text.
     */
    static final Pattern PKG = Pattern.compile("package=\"([^\"]+)\"");
    /**
     * This matches only self-closing <id name="..."/> tags, with optional whitespace before the
     * slash.
     */
    static final Pattern ID = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");

    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]);
        Path target = base.resolve("target");
        Path unpacked = target.resolve("aar-unpacked");
        List<String> packages = new ArrayList<>();
        List<Path> resDirs = new ArrayList<>();
        // Each pair gives the input folder of AARs and the class-output folder its jars are copied
        // into.
        for (String[] set : new String[][]{{"aar-main", "classes"}, {"aar-test", "test-classes"}}) {
            Path dir = target.resolve(set[0]);
            if (!Files.isDirectory(dir)) continue;
            List<Path> aars = new ArrayList<>();
            try (DirectoryStream<Path> ds = Files.newDirectoryStream(dir, "*.aar")) { ds.forEach(aars::add); }
            // Sorting keeps the unpack order, the -S order and the packages order the same from
            // build to build.
            Collections.sort(aars);
            for (Path aar : aars) {
                // replace removes every ".aar" in the name, so "foo-1.0.aar" becomes "foo-1.0".
                String name = aar.getFileName().toString().replace(".aar", "");
                Path out = unpacked.resolve(name);
                unzip(aar, out);
                Path classesOut = target.resolve(set[1]);
                Path cj = out.resolve("classes.jar");
                // Classes from every jar share one output tree, and REPLACE_EXISTING lets a later
                // jar overwrite a class of the same name.
                if (Files.exists(cj)) unzipClasses(cj, classesOut);
                Path libs = out.resolve("libs");
                if (Files.isDirectory(libs)) {
                    try (DirectoryStream<Path> ds = Files.newDirectoryStream(libs, "*.jar")) {
                        for (Path j : ds) unzipClasses(j, classesOut);
                    }
                }
                // Test-set AARs contribute classes only, never resources or R packages.
                if (!set[0].equals("aar-main")) continue;
                Path manifest = out.resolve("AndroidManifest.xml");
                Path res = out.resolve("res");
                if (Files.exists(manifest) && Files.isDirectory(res) && hasFiles(res)) {
                    Matcher m = PKG.matcher(Files.readString(manifest));
                    // The duplicate check keeps each package once in --extra-packages, even if
                    // several AARs declare it.
                    if (m.find() && !packages.contains(m.group(1))) packages.add(m.group(1));
                    rewriteIds(res);
                    resDirs.add(res);
                }
            }
        }
        Path gen = target.resolve("generated-sources/r");
        Files.createDirectories(gen);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", "/usr/share/android-framework-res/framework-res.apk",
                "-S", base.resolve("src/main/res").toString()));
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        // -m creates package folders under -J's directory, and --extra-packages takes the names
        // joined by ':', for example "a.b:c.d".
        cmd.addAll(List.of("-m", "-J", gen.toString(), "--extra-packages", String.join(":", packages),
                "-F", target.resolve("resources.ap_").toString()));
        // inheritIO sends aapt's output to the build log, and a nonzero exit stops the build with
        // an exception.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
    }

    static boolean hasFiles(Path dir) throws IOException {
        // A res tree that holds only empty folders counts as having no files.
        try (var s = Files.walk(dir)) { return s.anyMatch(Files::isRegularFile); }
    }

    static void rewriteIds(Path res) throws IOException {
        try (DirectoryStream<Path> ds = Files.newDirectoryStream(res, "values*")) {
            for (Path v : ds) {
                try (DirectoryStream<Path> xs = Files.newDirectoryStream(v, "*.xml")) {
                    for (Path x : xs) {
                        String s = Files.readString(x);
                        // Each matched tag becomes <item type="id" name="$1"/> with the same name,
                        // and a file is rewritten only when its text changed.
                        String t = ID.matcher(s).replaceAll("<item type=\"id\" name=\"$1\"/>");
                        if (!t.equals(s)) Files.writeString(x, t);
                    }
                }
            }
        }
    }

    static void unzip(Path zip, Path out) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path f = out.resolve(e.getName()).normalize();
                // An entry whose normalized path falls outside out, for example one containing
                // "../", is skipped and not written.
                if (!f.startsWith(out)) continue;
                if (e.isDirectory()) { Files.createDirectories(f); continue; }
                // Parent folders are created here because archives do not always contain directory
                // entries.
                Files.createDirectories(f.getParent());
                Files.copy(in, f, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void unzipClasses(Path jar, Path out) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // META-INF entries are left out, so each jar's manifest and signature files never
                // reach the class output.
                if (e.isDirectory() || e.getName().startsWith("META-INF/")) continue;
                Path f = out.resolve(e.getName()).normalize();
                if (!f.startsWith(out)) continue;
                Files.createDirectories(f.getParent());
                Files.copy(in, f, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
