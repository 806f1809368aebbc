// Build step run by Maven (generate-sources): unpacks the AAR dependencies, links the app's and the AARs' resources
// with Debian's aapt into R classes and a resource apk, and writes Robolectric's test_config.properties.
// Usage: java ResTool.java <basedir> <targetdir> <android-all.jar>
import java.io.*;
import java.lang.reflect.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Everything runs from main in one pass. The static fields base and target are set at its start,
 * and the helper methods below take only the paths they are given.
 */
public class ResTool {
    /**
     * Passed to aapt with -I when linking, and dumped in androidOverlay to learn which android:
     * names it already defines.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = Paths.get(args[1]).toAbsolutePath();
        Path work = target.resolve("res-work");
        // list() returns a sorted list, or an empty one when the directory is missing, so a
        // project without AARs still runs through.
        List<Path> mainAars = list(target.resolve("aar/main")), testAars = list(target.resolve("aar/test"));
        Set<String> mainNames = mainAars.stream().map(p -> p.getFileName().toString()).collect(Collectors.toSet());
        Path stamp = work.resolve("unpacked.txt");
        // Built from the toString of both sorted lists, so the same set of AAR file names always
        // gives the same text. Adding, removing or renaming any AAR wipes res-work and unpacks
        // everything again.
        String stampText = mainAars + "" + testAars;
        if (!Files.exists(stamp) || !Files.readString(stamp).equals(stampText)) {
            deleteTree(work);
            // Main AARs put their classes into target/classes and keep res, R.txt and the manifest
            // under res-work/aars/<aar file name>, which later steps read.
            for (Path aar : mainAars) unpack(aar, target.resolve("classes"), work.resolve("aars").resolve(aar.getFileName().toString()));
            // A test AAR that is also a main AAR is skipped. Any other test AAR gives classes
            // only, because a null keep drops its resources.
            for (Path aar : testAars)
                if (!mainNames.contains(aar.getFileName().toString())) unpack(aar, target.resolve("test-classes"), null);
            // Needed when there are no main AARs: unpack never created work, and writing the stamp
            // would fail.
            Files.createDirectories(work);
            Files.writeString(stamp, stampText);
        }
        List<Path> libDirs = list(work.resolve("aars"));
        // Rewrite the AARs' resources into a form aapt 10 accepts, collecting every id and android: name used.
        Path fixed = work.resolve("fixed");
        // The rewritten copies are rebuilt on every run, even when the unpacked AARs were reused.
        deleteTree(fixed);
        Set<String> ids = new TreeSet<>(), androidRefs = new TreeSet<>();
        Map<String, String> macros = new HashMap<>();
        // Macros are gathered from every library before any rewriting, so one library can use
        // another's macro. For a duplicate name, the library that sorts last wins.
        for (Path lib : libDirs) for (Path f : xmlFiles(lib.resolve("res")))
            for (Matcher m = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>").matcher(Files.readString(f)); m.find(); )
                macros.put(m.group(1), m.group(2));
        List<Path> resDirs = new ArrayList<>();
        for (Path lib : libDirs) {
            Path res = lib.resolve("res");
            // A library without res contributes no -S directory.
            if (!Files.isDirectory(res)) continue;
            Path out = fixed.resolve(lib.getFileName().toString());
            for (Path f : files(res)) {
                Path dest = out.resolve(res.relativize(f).toString());
                Files.createDirectories(dest.getParent());
                // Non-XML resources, such as images, are copied unchanged.
                if (!f.toString().endsWith(".xml")) { Files.copy(f, dest); continue; }
                String s = Files.readString(f);
                // The macro definitions are dropped, since their values are inlined below.
                s = s.replaceAll("<macro name=\"[^\"]+\">[^<]*</macro>", "");
                // Handles both element text and quoted attribute values. For example, with macro m
                // mapped to @string/x, <item>@macro/m</item> becomes <item>@string/x</item>.
                for (Map.Entry<String, String> e : macros.entrySet()) s = s.replace("@macro/" + e.getKey() + "<", e.getValue() + "<").replace("\"@macro/" + e.getKey() + "\"", "\"" + e.getValue() + "\"");
                // Example: <id name="a"/> becomes <item type="id" name="a"/>, which the id scan
                // below also picks up.
                s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                // A dimen whose value ends in % becomes a fraction item. For example, <dimen
                // name="w">50%</dimen> becomes <item type="dimen" format="fraction"
                // name="w">50%</item>.
                s = s.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
                // Removes format from declarations of android: attrs, whether it comes before or
                // after name. For example, <attr name="android:textSize" format="dimension"/>
                // becomes <attr name="android:textSize"/>.
                s = s.replaceAll("<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:").replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
                Files.writeString(dest, s);
            }
            resDirs.add(out);
        }
        // The scan covers the rewritten libraries plus the app's own res, though only the
        // libraries were rewritten.
        Path appRes = base.resolve("src/main/res");
        List<Path> all = new ArrayList<>(resDirs);
        all.add(appRes);
        for (Path dir : all) for (Path f : xmlFiles(dir)) {
            String s = Files.readString(f);
            // Both @id/x and @+id/x add x, and so does each <item type="id"> definition. The
            // TreeSet keeps each name once, sorted.
            for (Matcher m = Pattern.compile("@\\+?id/([A-Za-z0-9_.]+)|<item type=\"id\" name=\"([^\"]+)\"").matcher(s); m.find(); )
                ids.add(m.group(1) != null ? m.group(1) : m.group(2));
            // Example: "@android:string/ok" gives string/ok. "?android:textColorPrimary" has no
            // type, so it is counted as attr/textColorPrimary.
            for (Matcher m = Pattern.compile("[@?]android:(?:(\\w+)/)?([\\w.]+)").matcher(s); m.find(); )
                androidRefs.add((m.group(1) == null ? "attr" : m.group(1)) + "/" + m.group(2));
            // Attribute names such as android:layout_width, and name="android:textSize", count as
            // attrs. xmlns:android is not matched, because "android:" there follows a colon, not
            // whitespace.
            for (Matcher m = Pattern.compile("(?:\\sandroid:|name=\"android:)(\\w+)").matcher(s); m.find(); )
                androidRefs.add("attr/" + m.group(1));
        }
        Path idRes = work.resolve("ids-res/values");
        Files.createDirectories(idRes);
        // Declares every collected id once, so an id that is only referenced and never defined
        // with @+id still links. Its ids-res directory is passed with -S below.
        Files.writeString(idRes.resolve("ids.xml"), "<resources>\n" + ids.stream().map(i -> "<item type=\"id\" name=\"" + i + "\"/>\n").collect(Collectors.joining()) + "</resources>\n");
        Path overlay = androidOverlay(work, androidRefs, args[2]);
        // Link everything: app resources first (the first -S wins).
        Path gen = target.resolve("generated-sources/r"), symbols = work.resolve("symbols"), apk = target.resolve("resources.ap_");
        // Cleared so that R classes for packages no longer present do not linger.
        deleteTree(gen);
        Files.createDirectories(gen);
        Files.createDirectories(symbols);
        // The overlay is included before framework-res, so aapt resolves the newer public android
        // names as well as the old ones.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", overlay.toString(), "-I", FRAMEWORK,
                "-S", appRes.toString(), "-S", idRes.getParent().toString()));
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        if (Files.isDirectory(base.resolve("src/main/assets"))) { cmd.add("-A"); cmd.add(base.resolve("src/main/assets").toString()); }
        // --output-text-symbols writes symbols/R.txt, which the per-library R classes below are
        // numbered from.
        cmd.addAll(List.of("-J", gen.toString(), "--output-text-symbols", symbols.toString(), "-F", apk.toString()));
        run(cmd);
        // Each library package gets an R with its own symbols, numbered as in the app's R.
        Map<String, String> values = new HashMap<>();
        // Each line has the form "int id toolbar 0x7f0a0001". It is keyed by type/name, here
        // id/toolbar, and the whole line is kept. The split limit of 4 keeps a styleable's "{ ...
        // }" array in one field.
        List<String> appSymbols = Files.readAllLines(symbols.resolve("R.txt"));
        for (String line : appSymbols) {
            String[] p = line.split(" ", 4);
            values.put(p[1] + "/" + p[2], line);
        }
        Map<String, Set<String>> byPackage = new TreeMap<>();
        for (Path lib : libDirs) {
            Path rtxt = lib.resolve("R.txt");
            if (!Files.exists(rtxt)) continue;
            // The library's package comes from its manifest. A library without R.txt or without a
            // package attribute is skipped. Libraries that share a package merge into one symbol
            // set.
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(lib.resolve("AndroidManifest.xml")));
            if (!m.find()) continue;
            Set<String> syms = byPackage.computeIfAbsent(m.group(1), k -> new TreeSet<>());
            for (String line : Files.readAllLines(rtxt)) {
                String[] p = line.split(" ", 4);
                // Lines with fewer than four fields are ignored.
                if (p.length == 4) syms.add(p[1] + "/" + p[2]);
            }
        }
        for (Map.Entry<String, Set<String>> e : byPackage.entrySet()) {
            // No R file is written here for an empty set or for the package named as
            // android_custom_package in test_config below.
            if (e.getValue().isEmpty() || e.getKey().equals("com.lanvivex.qrcodemaster")) continue;
            Map<String, StringBuilder> types = new TreeMap<>();
            for (String sym : e.getValue()) {
                String line = values.get(sym);
                // A symbol listed in the library's R.txt but not present in the app's link output
                // is dropped.
                if (line == null) continue;
                String[] p = line.split(" ", 4);
                // Example: "int attr colorPrimary 0x7f040001" becomes "public static int
                // colorPrimary = 0x7f040001;" in class attr. An empty styleable "{ }" becomes
                // "{}".
                types.computeIfAbsent(p[1], k -> new StringBuilder()).append("    public static ").append(p[0])
                        .append(' ').append(p[2]).append(" = ").append(p[3].replace("{ }", "{}")).append(";\n");
            }
            StringBuilder src = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            // Nested classes come out in alphabetical order because types is a TreeMap.
            types.forEach((t, b) -> src.append("  public static final class ").append(t).append(" {\n").append(b).append("  }\n"));
            Path file = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(file.getParent());
            Files.writeString(file, src.append("}\n").toString());
        }
        // The manifest and resource paths point at the app's own sources, while the resource apk
        // is the one linked above with every library.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_merged_resources=" + appRes + "\nandroid_merged_assets=" + base.resolve("src/main/assets") + "\n"
                + "android_resource_apk=" + apk + "\nandroid_custom_package=com.lanvivex.qrcodemaster\n");
    }

    /** A tiny package named android holding the public framework names newer than framework-res, with their real ids. */
    static Path androidOverlay(Path work, Set<String> refs, String androidAll) throws Exception {
        Path dir = work.resolve("overlay"), apk = work.resolve("overlay.apk");
        Path key = dir.resolve("refs.txt");
        // Reused when the set of referenced names is unchanged. The TreeSet's sorted toString
        // makes the key stable between runs.
        if (Files.exists(apk) && Files.exists(key) && Files.readString(key).equals(refs.toString())) return apk;
        deleteTree(dir);
        Files.createDirectories(dir.resolve("res/values"));
        Set<String> known = new HashSet<>();
        // Lines such as "spec resource 0x... android:attr/theme: ..." add attr/theme. The lazy
        // match stops at the first colon after the name.
        Process p = new ProcessBuilder("aapt", "dump", "resources", FRAMEWORK).redirectErrorStream(true).start();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            Pattern spec = Pattern.compile("spec resource 0x\\w+ android:(\\w+)/(\\S+?):");
            for (String line; (line = r.readLine()) != null; ) {
                Matcher m = spec.matcher(line);
                if (m.find()) known.add(m.group(1) + "/" + m.group(2));
            }
        }
        // Called only after the output has been read to the end, so a full pipe cannot block aapt.
        p.waitFor();
        StringBuilder pub = new StringBuilder("<resources>\n"), defs = new StringBuilder("<resources>\n");
        // A null parent loader makes android.R come only from the given android-all jar.
        try (URLClassLoader loader = new URLClassLoader(new URL[]{Paths.get(androidAll).toUri().toURL()}, null)) {
            for (String ref : refs) {
                // Names framework-res already has are left out, so the overlay holds only the
                // newer ones.
                if (known.contains(ref)) continue;
                String type = ref.substring(0, ref.indexOf('/')), name = ref.substring(ref.indexOf('/') + 1);
                int id;
                try {
                    // Dots become underscores, as in R field names, so style/Theme.Material is
                    // read from field Theme_Material. A name the jar lacks is skipped.
                    id = loader.loadClass("android.R$" + type).getField(name.replace('.', '_')).getInt(null);
                } catch (ReflectiveOperationException e) { continue; }
                // The exact framework id is written as eight hex digits, so code linked against
                // the overlay gets the real number.
                pub.append(String.format("<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, name, id));
                // Each public name also needs a definition. These give a placeholder value chosen
                // by type.
                switch (type) {
                    case "attr" -> defs.append("<attr name=\"").append(name).append("\" format=\"reference|color|boolean|integer|float|dimension|fraction|string\"/>\n");
                    case "color" -> defs.append("<color name=\"").append(name).append("\">#ff000000</color>\n");
                    case "style" -> defs.append("<style name=\"").append(name).append("\"/>\n");
                    case "dimen" -> defs.append("<dimen name=\"").append(name).append("\">0dp</dimen>\n");
                    case "string" -> defs.append("<string name=\"").append(name).append("\">").append(name).append("</string>\n");
                    default -> defs.append("<item type=\"").append(type).append("\" name=\"").append(name).append("\">#ff000000</item>\n");
                }
            }
        }
        Files.writeString(dir.resolve("res/values/public.xml"), pub.append("</resources>\n").toString());
        Files.writeString(dir.resolve("res/values/values.xml"), defs.append("</resources>\n").toString());
        // The package must be android so the names resolve with the android: prefix.
        Files.writeString(dir.resolve("AndroidManifest.xml"), "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        run(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(), "-S", dir.resolve("res").toString(), "-F", apk.toString()));
        // Written only after the overlay apk was built, so a failed build is never reused.
        Files.writeString(key, refs.toString());
        return apk;
    }

    static void unpack(Path aar, Path classes, Path keep) throws IOException {
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (ZipInputStream in = new ZipInputStream(zip.getInputStream(e))) {
                        for (ZipEntry c; (c = in.getNextEntry()) != null; ) {
                            if (c.isDirectory() || !(c.getName().endsWith(".class") || c.getName().endsWith(".kotlin_module"))) continue;
                            Path dest = classes.resolve(c.getName());
                            Files.createDirectories(dest.getParent());
                            // Copies only the current entry of the nested jar stream.
                            Files.copy(in, dest, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                } else if (keep != null && (n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml"))) {
                    Path dest = keep.resolve(n);
                    Files.createDirectories(dest.getParent());
                    try (InputStream in = zip.getInputStream(e)) { Files.copy(in, dest, StandardCopyOption.REPLACE_EXISTING); }
                }
            }
        }
    }

    static void run(List<String> cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // The merged output is read fully before waitFor, so a long output cannot stall the
        // process.
        String out = new String(p.getInputStream().readAllBytes());
        if (p.waitFor() != 0) {
            // On failure, prints the output without lines containing "beyond type entryCount",
            // then throws with the first three words of the command, such as "aapt package -f". On
            // success, the output is discarded.
            System.err.println(out.lines().filter(l -> !l.contains("beyond type entryCount")).collect(Collectors.joining("\n")));
            throw new IllegalStateException("aapt failed: " + String.join(" ", cmd.subList(0, 3)));
        }
    }

    static List<Path> list(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return new ArrayList<>();
        try (Stream<Path> s = Files.list(dir)) { return s.sorted().collect(Collectors.toList()); }
    }

    /**
     * Returns regular files at any depth, sorted so that the macro, copy and -S orders stay the
     * same between runs.
     */
    static List<Path> files(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return new ArrayList<>();
        try (Stream<Path> s = Files.walk(dir)) { return s.filter(Files::isRegularFile).sorted().collect(Collectors.toList()); }
    }

    static List<Path> xmlFiles(Path dir) throws IOException {
        return files(dir).stream().filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList());
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order puts each child path before its parent, so every directory is already
            // empty when it is deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
