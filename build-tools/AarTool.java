// Resource step of the Maven recipe (app module, generate-sources), run by exec-maven-plugin
// with the JDK's single-file source launcher:  java build-tools/AarTool.java resources k=v ...
// It needs nothing but the JDK and Debian's aapt + android-framework-res.
//
// Compiles the app's res + every AAR's res with aapt (v1, API 29 framework) after rewriting
// the few AAPT2-only constructs aapt1 rejects, declares the framework resources newer than
// API 29 that the libraries use in a small extra "android" package (real IDs from android-all),
// generates R.java for the app and one R class per library package (from each AAR's R.txt,
// like AGP), builds the resources apk and writes com/android/tools/test_config.properties.
import java.io.*;
import java.lang.reflect.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AarTool {
    /**
     * The first argument must be the word resources, and every later one goes to parse as a
     * key=value option, so an empty argument list or any other first word fails before any file is
     * touched.
     */
    public static void main(String[] args) throws Exception {
        if (args.length == 0 || !args[0].equals("resources"))
            throw new IllegalArgumentException("usage: AarTool resources aars=DIR manifest=FILE res=DIR work=DIR gen=DIR testConfig=FILE androidJar=JAR [assets=DIR] [extraPackages=FILE] [framework=APK] [aapt=EXE]");
        resources(parse(Arrays.copyOfRange(args, 1, args.length)));
    }

    /**
     * Each argument is split at its first '=', so a=b=c gives key a and value b=c. A repeated key
     * keeps the later value, and an argument without '=' makes substring throw
     * StringIndexOutOfBoundsException.
     */
    static Map<String, String> parse(String[] args) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String a : args) { int i = a.indexOf('='); m.put(a.substring(0, i), a.substring(i + 1)); }
        return m;
    }

    /**
     * The walk is recursive, so AARs in subfolders count too. Sorting by path keeps the library
     * order the same on every run, and with it the -S order and which asset copy wins.
     */
    static List<Path> aars(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            return s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
    }

    static String aarName(Path aar) { return aar.getFileName().toString().replaceAll("\\.aar$", ""); }

    /**
     * The entry's path is normalized under root and rejected when the result lies outside root, as
     * an entry named ../x would.
     */
    static Path safe(Path root, String entry) {
        Path t = root.resolve(entry).normalize();
        if (!t.startsWith(root)) throw new IllegalStateException("bad zip entry " + entry);
        return t;
    }

    // ---------------------------------------------------------------- resources
    record Lib(String name, String pkg, Path dir, Path res, Path rTxt) {}

    /**
     * The options aars, manifest, res, work, gen, testConfig and androidJar are read with get, so
     * leaving one out passes null to Path.of and ends the run with a NullPointerException. Only
     * framework and aapt have defaults.
     */
    static void resources(Map<String, String> o) throws Exception {
        Path aarDir = Path.of(o.get("aars"));
        Path manifest = Path.of(o.get("manifest")).toAbsolutePath();
        Path appRes = Path.of(o.get("res"));
        Path work = Path.of(o.get("work")).toAbsolutePath();
        Path gen = Path.of(o.get("gen"));
        Path testConfig = Path.of(o.get("testConfig"));
        Path framework = Path.of(o.getOrDefault("framework", "/usr/share/android-framework-res/framework-res.apk"));
        Path androidJar = Path.of(o.get("androidJar"));
        String aapt = o.getOrDefault("aapt", "aapt");
        if (!Files.isRegularFile(framework))
            throw new IllegalStateException(framework + " missing: run  apt-get install -y aapt android-framework-res");

        // Both folders are emptied first. The unpacking below copies without replacing and would
        // throw on a second run, and R files of libraries dropped since the last run would
        // otherwise stay in gen.
        deleteTree(work); deleteTree(gen);
        Files.createDirectories(work); Files.createDirectories(gen);

        // 1. unpack res/, assets/, AndroidManifest.xml and R.txt of every AAR
        List<Lib> libs = new ArrayList<>();
        for (Path aar : aars(aarDir)) {
            String name = aarName(aar);
            Path dir = work.resolve("aars").resolve(name);
            try (ZipFile z = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(z.entries())) {
                    String n = e.getName();
                    // Only res, assets, the manifest and R.txt are extracted; every other entry,
                    // such as classes.jar, is skipped.
                    if (e.isDirectory() || !(n.startsWith("res/") || n.startsWith("assets/") || n.equals("AndroidManifest.xml") || n.equals("R.txt"))) continue;
                    Path t = safe(dir, n);
                    Files.createDirectories(t.getParent());
                    try (InputStream in = z.getInputStream(e)) { Files.copy(in, t); }
                }
            }
            // Each AAR must carry an AndroidManifest.xml with a package attribute; if either is
            // missing, readString or attr throws and the run stops.
            String pkg = attr(Files.readString(dir.resolve("AndroidManifest.xml")), "package");
            Path res = dir.resolve("res");
            // A library with no res folder, or an empty one, gets a null res. It is then left out
            // of the rewriting, the framework scan and the -S list, but its R.txt is still read in
            // step 5.
            boolean hasRes = Files.isDirectory(res) && listFiles(res).size() > 0;
            libs.add(new Lib(name, pkg, dir, hasRes ? res : null, dir.resolve("R.txt")));
        }

        // 2. rewrite what aapt1 (Android 10) rejects in AAPT2-era library resources
        List<Path> libXml = new ArrayList<>();
        for (Lib l : libs) if (l.res != null) libXml.addAll(listFiles(l.res).stream().filter(p -> p.toString().endsWith(".xml")).toList());
        // Macros from every library go into one map, so a reference may use a macro declared in
        // another library. When two files declare the same name, the later file in sorted order
        // wins.
        Map<String, String> macros = new HashMap<>();
        // Only macros whose body contains no '<' match. The leading whitespace is part of the
        // match, so removing a macro also drops its indentation.
        Pattern macroDef = Pattern.compile("\\s*<macro name=\"([^\"]+)\">([^<]*)</macro>");
        for (Path f : libXml) {
            if (!f.getParent().getFileName().toString().startsWith("values")) continue;
            Matcher m = macroDef.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        int patched = 0;
        for (Path f : libXml) {
            String s = Files.readString(f), orig = s;
            // Folders such as values, values-night or values-v31 count as values files; layouts,
            // drawables and the rest get only the @id rewrite.
            boolean values = f.getParent().getFileName().toString().startsWith("values");
            if (values) {
                s = macroDef.matcher(s).replaceAll("");                                            // <macro> (AAPT2 only)
                s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>"); // <id/> shorthand
                s = s.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                s = s.replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");  // re-typing android attrs
                s = s.replaceAll("<attr name=\"(android:[^\"]+)\" format=\"[^\"]*\"", "<attr name=\"$1\"");
                // For example, a dimen w holding 50%p becomes an item of type dimen with format
                // fraction holding 50%p; the number part accepts only digits, dots and minus
                // signs.
                s = s.replaceAll("<dimen name=\"([^\"]+)\">([-0-9.]+%p?)</dimen>",                  // fraction-valued dimen
                        "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
            } else {
                s = s.replace("\"@id/", "\"@+id/");  // aapt1 needs ids to exist; AAPT2 creates them on demand
            }
            // Up to five passes let a macro whose value names another macro resolve to that depth.
            // A reference still present after the fifth pass stays in the file, while an undefined
            // name stops the run and names the file.
            for (int i = 0; i < 5 && s.contains("@macro/"); i++) {
                s = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(s).replaceAll(mr -> {
                    String v = macros.get(mr.group(1));
                    if (v == null) throw new IllegalStateException("undefined macro " + mr.group(1) + " in " + f);
                    // quoteReplacement keeps a $ or backslash in a macro's value from being read
                    // as a group reference.
                    return Matcher.quoteReplacement(v);
                });
            }
            // Only files whose text changed are written back, so patched counts rewritten files,
            // not individual edits.
            if (!s.equals(orig)) { Files.writeString(f, s); patched++; }
        }

        // 3. framework resources newer than API 29 (android:lStar, @android:color/system_*, ...):
        //    declare them, with their real public IDs taken from android-all's android.R, in a
        //    tiny extra "android" package that is passed to aapt as an additional -I
        Path ext = buildFrameworkExtension(aapt, framework, androidJar, appRes, libs, work);

        // 4. aapt
        Path apk = work.resolve("resources.ap_");
        Path symbols = work.resolve("symbols");
        Files.createDirectories(symbols);
        // -m places R.java in package folders under gen, -f lets aapt overwrite the apk, and
        // --auto-add-overlay lets resources found only in a later -S folder be added.
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-J", gen.toString(), "-F", apk.toString(),
                "--output-text-symbols", symbols.toString()));
        if (ext != null) cmd.addAll(List.of("-I", ext.toString()));  // must come before the framework
        cmd.addAll(List.of("-I", framework.toString(), "-S", appRes.toString()));
        for (Lib l : libs) if (l.res != null) cmd.addAll(List.of("-S", l.res.toString()));
        // the app's assets and the AARs' (a library's data files, such as libphonenumber's metadata), merged
        // into one folder, as aapt1 takes one -A; the app's own win
        Path assets = work.resolve("assets");
        List<Path> assetDirs = new ArrayList<>();
        if (o.containsKey("assets")) assetDirs.add(Path.of(o.get("assets")));
        for (Lib l : libs) assetDirs.add(l.dir.resolve("assets"));
        for (Path from : assetDirs) {
            if (!Files.isDirectory(from)) continue;
            for (Path f : listFiles(from)) {
                Path t = assets.resolve(from.relativize(f).toString());
                // The first copy of a path is kept. The app's assets are copied first, then each
                // library's in sorted order, so a later duplicate is skipped rather than
                // overwriting.
                if (Files.exists(t)) continue;
                Files.createDirectories(t.getParent());
                Files.copy(f, t);
            }
        }
        // The merged folder exists only if at least one file was copied, so -A is passed only when
        // there are assets.
        if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
        // packages besides the manifest's whose code imports the app's R (one a line)
        if (o.containsKey("extraPackages") && Files.isRegularFile(Path.of(o.get("extraPackages")))) {
            // Each line is trimmed, blank lines and lines starting with # are dropped, and the
            // rest are joined with colons: a.b, a blank line and c.d give a.b:c.d.
            String extra = Files.readAllLines(Path.of(o.get("extraPackages"))).stream().map(String::trim)
                    .filter(l -> !l.isEmpty() && !l.startsWith("#")).collect(Collectors.joining(":"));
            if (!extra.isEmpty()) cmd.addAll(List.of("--extra-packages", extra));
        }
        run(cmd);

        // 5. one R class per library package, holding that library's own symbols (from its R.txt)
        //    with the final IDs of the app's symbol table -- what AGP does
        String appPkg = attr(Files.readString(manifest), "package");
        // Keys look like attr foo and values are the IDs aapt just assigned, so the library R
        // classes agree with the resource apk.
        Map<String, String> table = readSymbols(symbols.resolve("R.txt"));
        // Sorted maps keep the generated files stable. AARs that share a package are merged into
        // one R class holding the union of their symbol names.
        Map<String, Set<String>> perPkg = new TreeMap<>();
        for (Lib l : libs) {
            // A library in the app's own package is skipped, because aapt has already written that
            // package's R.java into gen and writing here would replace it.
            if (!Files.exists(l.rTxt) || l.pkg.equals(appPkg)) continue;
            Set<String> keys = readSymbols(l.rTxt).keySet();
            if (!keys.isEmpty()) perPkg.computeIfAbsent(l.pkg, k -> new TreeSet<>()).addAll(keys);
        }
        int missing = 0;
        for (var e : perPkg.entrySet()) {
            Map<String, List<String>> byType = new TreeMap<>();
            for (String k : e.getValue()) {
                String v = table.get(k);
                // A symbol in a library's R.txt that the final table lacks gets no field; it is
                // only counted for the summary line.
                if (v == null) { missing++; continue; }
                String[] p = k.split(" ");  // "type name"
                // Styleable arrays arrive as text of the form { 0x..., 0x... }, which is already a
                // Java array initializer, so it is emitted as is for an int[] field. Styleable
                // children such as Foo_bar become plain ints.
                boolean array = v.startsWith("{");
                byType.computeIfAbsent(p[0], t -> new ArrayList<>()).add(array
                        ? "    public static final int[] " + p[1] + " = " + v + ";"
                        : "    public static final int " + p[1] + " = " + v + ";");
            }
            StringBuilder sb = new StringBuilder("/* generated by AarTool from the library's R.txt */\npackage " + e.getKey() + ";\n\npublic final class R {\n  private R() {}\n");
            for (var t : byType.entrySet()) {
                sb.append("  public static final class ").append(t.getKey()).append(" {\n    private ").append(t.getKey()).append("() {}\n");
                for (String line : t.getValue()) sb.append(line).append('\n');
                sb.append("  }\n");
            }
            sb.append("}\n");
            // The file goes under gen at the package's folder path, so package a.b.c gives
            // gen/a/b/c/R.java.
            Path f = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, sb.toString());
        }

        // 6. Robolectric build-system API (keys read by org.robolectric.internal.DefaultManifestFactory)
        Files.createDirectories(testConfig.getParent());
        // Both paths are absolute, since work and manifest were made absolute, so the properties
        // hold whatever folder the tests run from.
        Properties p = new Properties();
        p.setProperty("android_resource_apk", apk.toString());
        p.setProperty("android_merged_manifest", manifest.toString());
        p.setProperty("android_custom_package", appPkg);
        try (Writer w = Files.newBufferedWriter(testConfig)) { p.store(w, "generated by AarTool"); }

        System.out.println("[aar-tool] " + libs.size() + " AARs, " + patched + " library res files rewritten ("
                + macros.size() + " macros inlined), R classes for " + appPkg + " + " + perPkg.size()
                + " library packages" + (missing > 0 ? " (" + missing + " symbols not in final table)" : "")
                + ", apk " + apk);
    }

    // symbols: "type name" -> value ("0x7f..." or "{ 0x..., ... }"); styleable children included
    static Map<String, String> readSymbols(Path rTxt) throws IOException {
        // A line int attr foo 0x7f010000 becomes key attr foo with value 0x7f010000, and the split
        // limit of four keeps int[] styleable Foo { 0x1, 0x2 } whole in the value. A missing file
        // yields an empty map, lines with fewer than four fields are skipped, and a repeated key
        // keeps its last value.
        Map<String, String> m = new LinkedHashMap<>();
        if (!Files.exists(rTxt)) return m;
        for (String line : Files.readAllLines(rTxt)) {
            String[] p = line.trim().split(" ", 4);
            if (p.length < 4) continue;
            m.put(p[1] + " " + p[2], p[3].trim());
        }
        return m;
    }

    /**
     * Attributes that need a specific format are listed here; every other attribute gets the broad
     * union format used below.
     */
    static final Map<String, String> ATTR_FORMATS = Map.of("lStar", "float");
    static final Pattern FW_REF = Pattern.compile(
            "@\\+?android:([a-z]+)/([A-Za-z0-9_.]+)|\\?android:(?:attr/)?([A-Za-z0-9_]+)|android:([A-Za-z0-9_]+)\\s*=|name=\"android:([A-Za-z0-9_]+)\"");

    /**
     * Returns null when every framework resource the XML mentions is already in the framework apk,
     * and then no extra -I is added; otherwise it returns the path of a freshly built extension
     * apk.
     */
    static Path buildFrameworkExtension(String aapt, Path framework, Path androidJar, Path appRes, List<Lib> libs, Path work) throws Exception {
        // what API 29 has
        Set<String> have = new HashSet<>();
        Process pr = new ProcessBuilder(aapt, "dump", "resources", framework.toString()).redirectErrorStream(true).start();
        // One matcher is reused through reset for each dump line, and each spec resource line
        // yields an entry such as attr/textColor.
        Matcher sm = Pattern.compile("spec resource 0x[0-9a-f]+ android:([a-z]+)/([A-Za-z0-9_.]+)").matcher("");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(pr.getInputStream(), StandardCharsets.UTF_8))) {
            for (String line; (line = r.readLine()) != null; ) if (sm.reset(line).find()) have.add(sm.group(1) + "/" + sm.group(2));
        }
        // A failed dump, or one that listed nothing, stops the run, since an empty set would make
        // every reference look missing.
        if (pr.waitFor() != 0 || have.isEmpty()) throw new IllegalStateException("aapt dump of " + framework + " failed");
        // what the resources reference
        Set<String> refs = new TreeSet<>();
        List<Path> roots = new ArrayList<>(List.of(appRes));
        for (Lib l : libs) if (l.res != null) roots.add(l.res);
        for (Path root : roots) for (Path f : listFiles(root)) {
            if (!f.toString().endsWith(".xml")) continue;
            Matcher m = FW_REF.matcher(Files.readString(f));
            while (m.find()) {
                if (m.group(1) != null) refs.add(m.group(1) + "/" + m.group(2));
                else refs.add("attr/" + (m.group(3) != null ? m.group(3) : m.group(4) != null ? m.group(4) : m.group(5)));
            }
        }
        // What remains are the type/name pairs the XML uses but the framework apk lacks, in sorted
        // order, so the generated XML is in a fixed order.
        refs.removeAll(have);
        if (refs.isEmpty()) return null;
        // their public IDs on the runtime SDK (android.R in android-all)
        StringBuilder v = new StringBuilder("<resources>\n");
        List<String> unknown = new ArrayList<>();
        // A null parent leaves only the bootstrap loader above this one, so android.R is looked up
        // in androidJar alone.
        try (URLClassLoader cl = new URLClassLoader(new URL[]{androidJar.toUri().toURL()}, null)) {
            for (String ref : refs) {
                String type = ref.substring(0, ref.indexOf('/')), name = ref.substring(ref.indexOf('/') + 1);
                Integer id = null;
                // Field names use underscores where resource names use dots, so style/Theme.Foo is
                // looked up as android.R$style.Theme_Foo. A missing class or field marks the
                // reference unknown.
                try { id = cl.loadClass("android.R$" + type).getField(name.replace('.', '_')).getInt(null); }
                catch (ClassNotFoundException | NoSuchFieldException e) { /* not public */ }
                if (id == null) { unknown.add(ref); continue; }
                // Each of the nine handled types gets a minimal definition with a fixed value; any
                // other type yields null and joins the unknown list.
                String def = switch (type) {
                    case "attr" -> "<attr name=\"" + name + "\" format=\"" + ATTR_FORMATS.getOrDefault(name,
                            "reference|string|integer|boolean|color|float|dimension|fraction") + "\"/>";
                    case "color" -> "<color name=\"" + name + "\">#ff808080</color>";
                    case "dimen" -> "<dimen name=\"" + name + "\">0dp</dimen>";
                    case "string" -> "<string name=\"" + name + "\">" + name + "</string>";
                    case "style" -> "<style name=\"" + name + "\"/>";
                    case "id" -> "<item type=\"id\" name=\"" + name + "\"/>";
                    case "bool" -> "<bool name=\"" + name + "\">false</bool>";
                    case "integer" -> "<integer name=\"" + name + "\">0</integer>";
                    case "drawable" -> "<drawable name=\"" + name + "\">#00000000</drawable>";
                    default -> null;
                };
                if (def == null) { unknown.add(ref); continue; }
                // The public tag pins the name to the ID read from android.R, written as eight hex
                // digits, so 0x1010000 becomes 0x01010000.
                v.append("  ").append(def).append("\n  <public type=\"").append(type).append("\" name=\"").append(name)
                        .append("\" id=\"0x").append(String.format("%08x", id)).append("\"/>\n");
            }
        }
        v.append("</resources>\n");
        if (!unknown.isEmpty()) System.out.println("[aar-tool] WARNING: framework refs neither in API 29 nor public in android-all: " + unknown);
        Path dir = work.resolve("framework-ext");
        Files.createDirectories(dir.resolve("res/values"));
        // The extension is compiled as a package named android, so @android: references in the app
        // and library XML can be looked up in it when it is passed with -I.
        Files.writeString(dir.resolve("AndroidManifest.xml"), "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        Files.writeString(dir.resolve("res/values/public.xml"), v.toString());
        Path apk = dir.resolve("framework-ext.apk");
        run(List.of(aapt, "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-I", framework.toString(), "-F", apk.toString()));
        System.out.println("[aar-tool] framework extension: " + (refs.size() - unknown.size()) + " resources newer than API 29");
        return apk;
    }

    static void run(List<String> cmd) throws Exception {
        // stderr is merged into stdout, so a single reader drains both streams before waitFor.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        List<String> out = new ArrayList<>();
        int noise = 0;
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
            for (String line; (line = r.readLine()) != null; ) {
                // aapt1 complains about every lookup that lands in the extension package; harmless
                if (line.startsWith("ResourceType W") || line.startsWith("warning: Package not found for resource")) noise++;
                else if (!line.isBlank()) out.add(line);
            }
        }
        int rc = p.waitFor();
        // Collected lines are printed only when aapt failed or printed something beyond the known
        // warnings, which are counted in noise but never shown.
        if (rc != 0 || !out.isEmpty()) out.forEach(l -> System.out.println("[aapt] " + l));
        // A non-zero exit throws with the whole command line, after its output has been printed.
        if (rc != 0) throw new IllegalStateException("aapt failed (" + rc + "): " + String.join(" ", cmd));
    }

    static String attr(String xml, String name) {
        // The name must follow whitespace and the value must be double-quoted. The first match
        // wins, so a manifest tag with package="a.b" gives a.b, and a missing attribute throws.
        Matcher m = Pattern.compile("\\s" + name + "\\s*=\\s*\"([^\"]+)\"").matcher(xml);
        if (!m.find()) throw new IllegalStateException("no " + name + "= in manifest");
        return m.group(1);
    }

    static List<Path> listFiles(Path dir) throws IOException {
        // The walk is recursive and keeps regular files only, sorted by path, so every caller sees
        // the same order.
        try (Stream<Path> s = Files.walk(dir)) { return s.filter(Files::isRegularFile).sorted().collect(Collectors.toList()); }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse path order puts each entry before its parent folder, so every folder is
            // already empty when it is deleted.
            for (Path x : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(x);
        }
    }
}
