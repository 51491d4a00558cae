import java.io.*;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.function.Predicate;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Android resources for a Maven build, with Debian's aapt v1. Run by exec-maven-plugin in generate-sources:
 *
 *   java build-tools/AarResources.java project=DIR target=DIR androidAll=JAR [frameworkRes=APK] [aapt=aapt]
 *
 * 1. Unpacks every target/aar-files/G.A.aar (copied there by maven-dependency-plugin, with its G.A.pom) into
 *    target/aar/G.A and its classes.jar and libs/*.jar into target/classes (skipped while the AAR is unchanged).
 * 2. Rewrites the app's res and each AAR's res into target/aapt/res/NAME, turning AAPT2-only syntax into aapt v1's.
 * 3. Builds target/aapt/fwext.apk: the public framework resources of the android-all jar that the (API 29)
 *    framework-res.apk lacks, with their real ids (android:lStar, @android:color/system_*, ...).
 * 4. One aapt call: app res first, then the AARs, dependents before their dependencies (from the POMs). It writes
 *    target/resources.ap_, the app R (manifest package, final ids) and target/aapt/R.txt.
 * 5. Writes an R for each AAR package from that AAR's R.txt with the ids of target/aapt/R.txt, unless
 *    src/main/java already holds that package's R.java. R sources go to target/generated-sources/aapt and are
 *    rewritten only when their content changes (so javac does not recompile everything needlessly).
 * 6. Writes target/test-classes/com/android/tools/test_config.properties for Robolectric.
 */
public class AarResources {
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    static final String AAPT_NS = "http://schemas.android.com/aapt";
    /** libandroidfw's complaints about framework ids that only the second framework package (fwext.apk) has. */
    static final Pattern EXPECTED_WARNING = Pattern.compile("For resource 0x01\\p{XDigit}{6}, entry index\\(\\d+\\) is beyond type entryCount"
            + "|ResTable_typeSpec entry count inconsistent|Entry identifier 0x\\p{XDigit}+ is larger than entry count"
            + "|Package not found for resource #01");

    static Path project, target, work;
    static String aapt;

    public static void main(String[] args) throws Exception {
        Map<String, String> opt = new HashMap<>();
        for (String a : args) opt.put(a.substring(0, a.indexOf('=')), a.substring(a.indexOf('=') + 1));
        project = Paths.get(opt.get("project")).toAbsolutePath();
        target = Paths.get(opt.get("target")).toAbsolutePath();
        aapt = opt.getOrDefault("aapt", "aapt");
        Path frameworkRes = Paths.get(opt.getOrDefault("frameworkRes", "/usr/share/android-framework-res/framework-res.apk"));
        work = target.resolve("aapt");
        long start = System.currentTimeMillis();

        List<String> aars = dependencyOrder(target.resolve("aar-files"));
        for (String aar : aars) unpack(aar);

        Path manifest = project.resolve("src/main/AndroidManifest.xml");
        List<Path> resDirs = new ArrayList<>();
        if (Files.isDirectory(project.resolve("src/main/res"))) {
            resDirs.add(rewriteRes(project.resolve("src/main/res"), work.resolve("res/_app")));
        }
        for (String aar : aars) {
            Path res = target.resolve("aar").resolve(aar).resolve("res");
            Path out = work.resolve("res").resolve(aar);
            if (!isEmptyDir(res)) resDirs.add(Files.isDirectory(out) ? out : rewriteRes(res, out));
        }

        Path fwext = frameworkExtension(frameworkRes, Paths.get(opt.get("androidAll")));

        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "--auto-add-overlay", "--no-version-vectors",
                "-M", manifest.toString(), "-I", frameworkRes.toString(), "-I", fwext.toString()));
        for (Path dir : resDirs) cmd.addAll(List.of("-S", dir.toString()));
        Path assets = project.resolve("src/main/assets");
        if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
        Path gen = work.resolve("gen");
        deleteTree(gen);
        Files.createDirectories(gen);
        cmd.addAll(List.of("-F", target.resolve("resources.ap_").toString(), "-J", gen.toString(), "-m",
                "--output-text-symbols", work.toString()));
        Files.writeString(work.resolve("aapt-command.txt"), String.join(" ", cmd).replace(" -", " \\\n  -") + "\n");
        run(cmd);

        // R sources: the app's from aapt, one per library package from the library's R.txt.
        Map<Path, String> sources = new TreeMap<>();
        try (Stream<Path> s = Files.walk(gen)) {
            for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) sources.put(gen.relativize(p), Files.readString(p));
        }
        Map<String, String> ids = readSymbols(work.resolve("R.txt"));
        Map<String, Map<String, String>> libraryR = new TreeMap<>();
        Set<String> kept = new TreeSet<>();
        for (String aar : aars) {
            Path dir = target.resolve("aar").resolve(aar);
            Path rTxt = dir.resolve("R.txt");
            if (!Files.isRegularFile(rTxt) || Files.size(rTxt) == 0) continue;
            String pkg = attribute(Files.readString(dir.resolve("AndroidManifest.xml")), "package");
            Path file = Paths.get(pkg.replace('.', '/'), "R.java");
            if (Files.exists(project.resolve("src/main/java").resolve(file)) || sources.containsKey(file)) {
                kept.add(pkg); // a hand-written (or the app's) R of that package wins
                continue;
            }
            Map<String, String> symbols = libraryR.computeIfAbsent(pkg, k -> new TreeMap<>());
            for (String key : readSymbols(rTxt).keySet()) {
                if (ids.containsKey(key)) symbols.put(key, ids.get(key)); // names of other library versions are skipped
            }
        }
        libraryR.forEach((pkg, symbols) -> sources.put(Paths.get(pkg.replace('.', '/'), "R.java"), rJava(pkg, symbols)));
        int changed = sync(sources, target.resolve("generated-sources/aapt"));

        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + manifest + "\nandroid_resource_apk=" + target.resolve("resources.ap_") + "\n");

        System.out.printf("[aar-resources] %d AARs, %d res folders, %d R sources (%d rewritten; library R: %s; not generated: %s) in %.1f s%n",
                aars.size(), resDirs.size(), sources.size(), changed, String.join(" ", libraryR.keySet()), String.join(" ", kept),
                (System.currentTimeMillis() - start) / 1000.0);
    }

    /** The AAR names (G.A), dependents before their dependencies; ties in alphabetical order. */
    static List<String> dependencyOrder(Path aarFiles) throws IOException {
        Map<String, Set<String>> deps = new TreeMap<>();
        try (Stream<Path> s = Files.list(aarFiles)) {
            for (Path aar : s.filter(p -> p.toString().endsWith(".aar")).collect(Collectors.toList())) {
                String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
                Set<String> set = new HashSet<>();
                Path pom = aarFiles.resolve(name + ".pom");
                if (Files.exists(pom)) {
                    // Gradle writes its version constraints into <dependencyManagement>: those are no edges
                    String text = Files.readString(pom).replaceAll("(?s)<dependencyManagement>.*?</dependencyManagement>", "");
                    Matcher m = Pattern.compile("<dependency>(.*?)</dependency>", Pattern.DOTALL).matcher(text);
                    while (m.find()) set.add(element(m.group(1), "groupId") + "." + element(m.group(1), "artifactId"));
                }
                deps.put(name, set);
            }
        }
        List<String> order = new ArrayList<>();
        while (!deps.isEmpty()) {
            // the first whose no remaining AAR depends on it (or, in a cycle, the first)
            String next = deps.keySet().stream().filter(n -> deps.values().stream().noneMatch(d -> d.contains(n)))
                    .findFirst().orElse(deps.keySet().iterator().next());
            order.add(next);
            deps.remove(next);
        }
        return order;
    }

    /** Unzips target/aar-files/NAME.aar into target/aar/NAME and its jars into target/classes, once per AAR version. */
    static void unpack(String name) throws IOException {
        Path aar = target.resolve("aar-files").resolve(name + ".aar");
        Path dir = target.resolve("aar").resolve(name);
        Path stamp = dir.resolve(".unpacked");
        String id = Files.size(aar) + ":" + Files.getLastModifiedTime(aar).toMillis();
        if (Files.exists(stamp) && Files.readString(stamp).equals(id)) return;
        deleteTree(dir);
        deleteTree(work.resolve("res").resolve(name)); // its rewritten res are stale too
        unzip(aar, dir, e -> true);
        List<Path> jars = new ArrayList<>(List.of(dir.resolve("classes.jar")));
        if (Files.isDirectory(dir.resolve("libs"))) {
            try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add);
            }
        }
        for (Path jar : jars) {
            if (Files.exists(jar)) unzip(jar, target.resolve("classes"), e -> !e.startsWith("META-INF/"));
        }
        Files.writeString(stamp, id);
    }

    // ---- res rewriting for aapt v1 ----

    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    static final Pattern MACRO_REF = Pattern.compile("@macro/([\\w.]+)");
    static final Pattern ID = Pattern.compile("<id(\\s[^>]*?)\\s*(/>|>\\s*</id>)");
    static final Pattern ATTR_TAG = Pattern.compile("<attr\\s[^>]*>");
    static final Pattern PERCENT_DIMEN = Pattern.compile("<dimen(\\s[^>]*)>([^<]*%\\s*)</dimen>");

    /** Copies a res folder to out, rewriting what only AAPT2 accepts. Returns out. */
    static Path rewriteRes(Path res, Path out) throws Exception {
        deleteTree(out);
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
        }
        // <macro name="x">value</macro> (AAPT2) is inlined where @macro/x is used.
        Map<String, String> macros = new HashMap<>();
        for (Path f : files) {
            if (folderType(res, f).equals("values") && f.toString().endsWith(".xml")) {
                Matcher m = MACRO.matcher(Files.readString(f));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        }
        for (Path f : files) {
            Path dest = out.resolve(res.relativize(f).toString());
            Files.createDirectories(dest.getParent());
            String type = folderType(res, f);
            if (!f.toString().endsWith(".xml")) {
                Files.copy(f, dest);
                continue;
            }
            String text = Files.readString(f);
            if (type.equals("values")) {
                text = MACRO.matcher(text).replaceAll("");
                text = ID.matcher(text).replaceAll("<item type=\"id\"$1/>");
                // <attr name="android:x" format="y"/> in a declare-styleable: aapt v1 takes it as a new definition
                text = ATTR_TAG.matcher(text).replaceAll(r -> Matcher.quoteReplacement(r.group().contains("name=\"android:")
                        ? r.group().replaceAll("\\s+format=\"[^\"]*\"", "") : r.group()));
                text = PERCENT_DIMEN.matcher(text).replaceAll("<item$1 type=\"dimen\">$2</item>");
            }
            for (int i = 0; i < 10 && text.contains("@macro/"); i++) { // macros may name macros
                text = MACRO_REF.matcher(text).replaceAll(r -> Matcher.quoteReplacement(macros.getOrDefault(r.group(1), r.group())));
            }
            if (type.equals("layout")) text = text.replace("\"@id/", "\"@+id/"); // forward references
            if (text.contains("aapt:attr")) {
                extractInline(parse(text), dest, type, new int[1]);
            } else {
                Files.writeString(dest, text);
            }
        }
        return out;
    }

    /** Moves each inline <aapt:attr name="android:x"><child/></aapt:attr> into its own file NAME__inlineN.xml, referenced as @TYPE/NAME__inlineN. */
    static void extractInline(Document doc, Path dest, String type, int[] counter) throws Exception {
        String base = dest.getFileName().toString().replaceFirst("__inline\\d+\\.xml$|\\.xml$", "");
        NodeList inline = doc.getElementsByTagNameNS(AAPT_NS, "attr"); // live: shrinks as they are removed
        while (inline.getLength() > 0) {
            Element attr = (Element) inline.item(0);
            Element parent = (Element) attr.getParentNode();
            String name = base + "__inline" + counter[0]++;
            Document sub = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            Node child = attr.getFirstChild();
            while (child.getNodeType() != Node.ELEMENT_NODE) child = child.getNextSibling();
            Element root = (Element) sub.importNode(child, true);
            sub.appendChild(root);
            NamedNodeMap decls = doc.getDocumentElement().getAttributes(); // xmlns:android, xmlns:aapt, ...
            for (int i = 0; i < decls.getLength(); i++) {
                Attr a = (Attr) decls.item(i);
                if (a.getName().startsWith("xmlns:") && !root.hasAttribute(a.getName())) {
                    root.setAttributeNS("http://www.w3.org/2000/xmlns/", a.getName(), a.getValue());
                }
            }
            extractInline(sub, dest.resolveSibling(name + ".xml"), type, counter);
            String qname = attr.getAttribute("name");
            String prefix = qname.contains(":") ? qname.substring(0, qname.indexOf(':')) : null;
            parent.setAttributeNS(prefix == null ? null : parent.lookupNamespaceURI(prefix), qname, "@" + type + "/" + name);
            parent.removeChild(attr);
        }
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
        t.transform(new DOMSource(doc), new StreamResult(dest.toFile()));
    }

    // ---- framework extension ----

    static final List<String> FW_TYPES = List.of("attr", "color", "dimen", "string", "id", "bool", "integer", "drawable", "array");
    static final Map<String, String> FW_VALUE = Map.of("attr", "<attr name=\"%s\"/>", "color", "<color name=\"%s\">#00000000</color>",
            "dimen", "<dimen name=\"%s\">0dp</dimen>", "string", "<string name=\"%s\"></string>", "id", "<item type=\"id\" name=\"%s\"/>",
            "bool", "<bool name=\"%s\">false</bool>", "integer", "<integer name=\"%s\">0</integer>",
            "drawable", "<drawable name=\"%s\">#00000000</drawable>", "array", "<array name=\"%s\"/>");

    /** Builds target/aapt/fwext.apk (package android, 0x01) with what android-all's android.R has and framework-res.apk lacks. */
    static Path frameworkExtension(Path frameworkRes, Path androidAll) throws Exception {
        Path apk = work.resolve("fwext.apk");
        if (Files.exists(apk) && Files.getLastModifiedTime(apk).compareTo(Files.getLastModifiedTime(androidAll)) > 0) return apk;
        Map<String, Set<String>> known = new HashMap<>();
        Map<String, Integer> typeIds = new HashMap<>();
        Matcher m = Pattern.compile("spec resource 0x01(\\p{XDigit}{2})\\p{XDigit}{4} android:(\\w+)/(\\S+):")
                .matcher(String.join("\n", run(List.of(aapt, "dump", "resources", frameworkRes.toString()))));
        while (m.find()) {
            typeIds.put(m.group(2), Integer.parseInt(m.group(1), 16));
            known.computeIfAbsent(m.group(2), k -> new HashSet<>()).add(m.group(3));
        }
        StringBuilder values = new StringBuilder(), pub = new StringBuilder();
        int count = 0;
        try (URLClassLoader loader = new URLClassLoader(new URL[] {androidAll.toUri().toURL()}, null)) {
            for (String type : FW_TYPES) {
                for (java.lang.reflect.Field f : Class.forName("android.R$" + type, true, loader).getFields()) {
                    if (f.getType() != int.class || known.get(type).contains(f.getName())) continue;
                    int id = f.getInt(null);
                    if (id >>> 24 != 0x01 || (id >>> 16 & 0xff) != typeIds.get(type)) continue; // staged ids of another type block
                    values.append("  ").append(String.format(FW_VALUE.get(type), f.getName())).append('\n');
                    pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, f.getName(), id));
                    count++;
                }
            }
        }
        Path dir = work.resolve("fwext");
        deleteTree(dir);
        Files.createDirectories(dir.resolve("res/values"));
        Files.writeString(dir.resolve("AndroidManifest.xml"), "<manifest package=\"android\"/>\n");
        Files.writeString(dir.resolve("res/values/values.xml"), "<resources>\n" + values + "</resources>\n");
        Files.writeString(dir.resolve("res/values/public.xml"), "<resources>\n" + pub + "</resources>\n");
        // -x keeps package id 0x01; without it the app build fails with "unable to find attribute" errors
        run(List.of(aapt, "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk.toString()));
        System.out.println("[aar-resources] fwext.apk: " + count + " framework resources newer than framework-res.apk");
        return apk;
    }

    // ---- R ----

    /** R.txt lines ("int attr x 0x7f01.." / "int[] styleable X { .. }") as "type name" -> "javaType name = value". */
    static Map<String, String> readSymbols(Path rTxt) throws IOException {
        Map<String, String> symbols = new LinkedHashMap<>();
        for (String line : Files.readAllLines(rTxt)) {
            String[] p = line.trim().split(" ", 4);
            if (p.length == 4) symbols.put(p[1] + " " + p[2], p[0] + " " + p[2] + " = " + p[3]);
        }
        return symbols;
    }

    static String rJava(String pkg, Map<String, String> symbols) {
        StringBuilder b = new StringBuilder("/* Generated by build-tools/AarResources.java from R.txt. Do not edit. */\n");
        b.append("package ").append(pkg).append(";\n\npublic final class R {\n    private R() {}\n");
        String type = null;
        for (Map.Entry<String, String> e : symbols.entrySet()) {
            String t = e.getKey().substring(0, e.getKey().indexOf(' '));
            if (!t.equals(type)) {
                if (type != null) b.append("    }\n");
                b.append("\n    public static final class ").append(t).append(" {\n        private ").append(t).append("() {}\n");
                type = t;
            }
            b.append("        public static final ").append(e.getValue()).append(";\n");
        }
        if (type != null) b.append("    }\n");
        return b.append("}\n").toString();
    }

    /** Makes dir hold exactly these files; writes only those whose content changed. Returns how many were written. */
    static int sync(Map<Path, String> files, Path dir) throws IOException {
        int written = 0;
        for (Map.Entry<Path, String> e : files.entrySet()) {
            Path p = dir.resolve(e.getKey().toString());
            if (Files.exists(p) && Files.readString(p).equals(e.getValue())) continue;
            Files.createDirectories(p.getParent());
            Files.writeString(p, e.getValue());
            written++;
        }
        if (Files.isDirectory(dir)) {
            try (Stream<Path> s = Files.walk(dir)) {
                for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                    if (!files.containsKey(dir.relativize(p))) Files.delete(p);
                }
            }
        }
        return written;
    }

    // ---- small helpers ----

    /** Runs a command; returns its output lines. Prints them (less the expected warnings) and exits 1 when it fails. */
    static List<String> run(List<String> cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        List<String> lines;
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
            lines = r.lines().collect(Collectors.toList());
        }
        int code = p.waitFor();
        boolean dump = cmd.contains("dump");
        for (String line : lines) { // errors in the app's res name the source file
            String shown = line.replace(work.resolve("res/_app").toString(), project.resolve("src/main/res").toString());
            if (!dump && !EXPECTED_WARNING.matcher(line).find()) System.out.println(shown);
        }
        if (code != 0) {
            System.err.println("[aar-resources] FAILED (exit " + code + "): " + String.join(" ", cmd));
            System.exit(1);
        }
        return lines;
    }

    static Document parse(String xml) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        return f.newDocumentBuilder().parse(new org.xml.sax.InputSource(new StringReader(xml)));
    }

    static String folderType(Path res, Path file) {
        return res.relativize(file).getName(0).toString().split("-")[0];
    }

    static String attribute(String xml, String name) {
        Matcher m = Pattern.compile("\\s" + name + "\\s*=\\s*\"([^\"]*)\"").matcher(xml);
        return m.find() ? m.group(1) : null;
    }

    static String element(String xml, String name) {
        Matcher m = Pattern.compile("<" + name + ">\\s*([^<]*?)\\s*</" + name + ">").matcher(xml);
        return m.find() ? m.group(1) : "";
    }

    static boolean isEmptyDir(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return true;
        try (Stream<Path> s = Files.list(dir)) {
            return s.findAny().isEmpty();
        }
    }

    static void unzip(Path zip, Path dest, Predicate<String> keep) throws IOException {
        try (ZipFile z = new ZipFile(zip.toFile())) {
            for (ZipEntry e : Collections.list(z.entries())) {
                Path out = dest.resolve(e.getName()).normalize();
                if (e.isDirectory() || !keep.test(e.getName()) || !out.startsWith(dest)) continue;
                Files.createDirectories(out.getParent());
                try (InputStream in = z.getInputStream(e)) {
                    Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
