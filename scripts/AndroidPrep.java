// AndroidPrep: the Android part of the Maven build (no Android SDK, no Gradle), JDK only.
// Run by exec-maven-plugin in generate-sources:  java scripts/AndroidPrep.java <basedir> <app package>
// Environment APP_EXCLUDED: whitespace-separated source paths (relative to basedir) kept out of the build.
//
// Steps:
//  0. mirror src/main/java/** and stubs/lib/** into target/app-src minus APP_EXCLUDED (stale files wiped)
//  1. unpack the AARs listed in target/aar/{main,test}.txt (written by maven-dependency-plugin) and
//     extract their classes into target/classes (main) / target/test-classes (test-only AARs)
//  2. rewrite library res into aapt v1 syntax
//  3. one aapt call (app res first, then each library res in Maven order) -> R.txt, resources.ap_
//  4. library R classes (symbols of each library R.txt, values of the app R.txt), compiled in-process
//  5. Robolectric's test_config.properties
//  6. remove class files of the app's own sources from target/classes (kotlinc/javac rebuild them),
//     so a source that left the build leaves no stale class behind.
// Fingerprints skip steps 1-2 (AARs unchanged) and 3-5 (AARs, manifest and res unchanged).

import java.io.*;
import java.lang.reflect.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.nio.file.attribute.FileTime;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.tools.*;

/**
 * Prepares an Android app for a JDK-only Maven build: it mirrors the app sources, unpacks AAR
 * libraries, runs aapt v1 over app and library resources, generates and compiles R classes, and
 * writes a Robolectric config. main fills the shared static paths and package first, then calls
 * each step in a fixed order. Two SHA-256 fingerprints under target/aar gate the unpack step and
 * the resource step; each key is deleted before its step and rewritten only after the step
 * succeeds. Record files list the class files each step wrote, so the next run deletes exactly
 * those. prepareAppRes sets swapType, which runAapt and the binary patchers then read.
 */
public class AndroidPrep {
    /**
     * Used twice: as the -I include for aapt package, and as the input of aapt dump when
     * collecting the framework attr set.
     */
    static final String FRAMEWORK_APK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Set once at the start of main; every other method resolves its files against these, so none
     * of them may be called before main assigns them.
     */
    static Path base, target, aarDir, classes, testClasses;
    static String appPackage;

    public static void main(String[] args) throws Exception {
        long t0 = System.currentTimeMillis();
        // args[0] is the project basedir and args[1] the app package; normalizing makes every
        // stamped path absolute, so the fingerprints do not change with the working directory.
        base = Paths.get(args[0]).toAbsolutePath().normalize();
        appPackage = args[1];
        target = base.resolve("target");
        aarDir = target.resolve("aar");
        classes = target.resolve("classes");
        testClasses = target.resolve("test-classes");
        // Created up front so that key files, record files and extracted classes can be written
        // even on a clean first run.
        Files.createDirectories(aarDir);
        Files.createDirectories(classes);
        Files.createDirectories(testClasses);

        // Not gated by any fingerprint: the source mirror is compared file by file on every run.
        mirrorSources();

        List<Path> mainAars = readList(aarDir.resolve("main.txt"));
        List<Path> testAars = readList(aarDir.resolve("test.txt"));
        Path self = base.resolve("scripts/AndroidPrep.java");
        // The library key stamps each AAR (path, size, mtime), prefixed M or T, so moving an AAR
        // between main and test changes the key. The script's own stamp is included too, so
        // editing this file forces a full unpack.
        StringBuilder lk = new StringBuilder();
        for (Path p : mainAars) lk.append("M ").append(stamp(p)).append('\n');
        for (Path p : testAars) lk.append("T ").append(stamp(p)).append('\n');
        lk.append(stamp(self)).append('\n');
        String libsKey = sha(lk.toString());

        Path libsKeyFile = aarDir.resolve("libs.key");
        // Deleting either extraction record by hand is enough to force a re-unpack, even when the
        // key still matches.
        boolean libsFresh = libsKey.equals(readOr(libsKeyFile, ""))
                && Files.exists(aarDir.resolve("extracted-main.txt"))
                && Files.exists(aarDir.resolve("extracted-test.txt"));
        if (!libsFresh) {
            // The key is removed before any work starts, so a crash halfway leaves no matching key
            // and the next run redoes the unpack.
            Files.deleteIfExists(libsKeyFile);
            unpackAll(mainAars, aarDir.resolve("main"), classes, aarDir.resolve("extracted-main.txt"));
            unpackAll(testAars, aarDir.resolve("test"), testClasses, aarDir.resolve("extracted-test.txt"));
            // Only the main AAR directories get their res rewritten, because those are also the
            // only ones that runAapt and generateAndCompileR receive.
            fixLibraryRes(libDirs(mainAars, aarDir.resolve("main")));
            Files.writeString(libsKeyFile, libsKey);
            log("libraries: unpacked " + (mainAars.size() + testAars.size()) + " AARs");
        } else {
            log("libraries: unchanged (skipped unpack)");
        }

        // The resource key starts from libsKey, so any AAR change also reruns aapt. It adds the
        // manifest, every res and asset file, and the package, so an added or removed file also
        // changes the key.
        StringBuilder rk = new StringBuilder(libsKey).append('\n');
        rk.append(stamp(base.resolve("src/main/AndroidManifest.xml"))).append('\n');
        for (Path p : listFiles(base.resolve("src/main/res"))) rk.append(stamp(p)).append('\n');
        for (Path p : listFiles(base.resolve("src/main/assets"))) rk.append(stamp(p)).append('\n');
        rk.append(appPackage);
        String resKey = sha(rk.toString());
        Path resKeyFile = aarDir.resolve("res.key");
        boolean resFresh = resKey.equals(readOr(resKeyFile, ""))
                && Files.exists(aarDir.resolve("r-classes.txt"))
                && Files.exists(target.resolve("resources.ap_"));
        // If runAapt returns false, the key is not written, the old R classes and config stay in
        // place, and the next run tries again.
        if (!resFresh) {
            Files.deleteIfExists(resKeyFile);
            List<Path> libs = libDirs(mainAars, aarDir.resolve("main"));
            if (runAapt(libs)) {
                generateAndCompileR(libs);
                writeRobolectricConfig();
                Files.writeString(resKeyFile, resKey);
            }
        } else {
            log("resources: unchanged (skipped aapt and R)");
        }
        // Runs on every invocation, including when both fingerprint checks skipped their steps.
        wipeAppClasses();
        log("done in " + (System.currentTimeMillis() - t0) + " ms");
    }

    // ---------------------------------------------------------------- 0. source mirror
    static void mirrorSources() throws IOException {
        String env = System.getenv("APP_EXCLUDED");
        Set<String> excluded = new HashSet<>();
        if (env != null) for (String s : env.trim().split("\\s+")) if (!s.isEmpty()) excluded.add(s.replace('\\', '/'));
        Path out = target.resolve("app-src");
        Files.createDirectories(out);
        // Keys are paths relative to their own root, so the two roots share one key space and the
        // same relative path coming from both roots collides.
        Map<String, Path> wanted = new TreeMap<>();  // rel path in app-src -> source file
        int excl = 0;
        // Because put returns the earlier value, the second root overwrites the first and the
        // clash is logged; the root order in this array is what decides the winner.
        for (String root : new String[] {"stubs/lib", "src/main/java"}) { // src/main/java wins on a clash
            Path r = base.resolve(root);
            for (Path p : listFiles(r)) {
                String rel = r.relativize(p).toString().replace('\\', '/');
                String proj = root + "/" + rel;
                // Non-source files are skipped before the exclusion test, so they are not counted
                // in excl.
                if (!(rel.endsWith(".java") || rel.endsWith(".kt"))) continue;
                if (excluded.contains(proj) || excludedByDir(excluded, proj)) { excl++; continue; }
                Path prev = wanted.put(rel, p);
                if (prev != null) log("WARNING: " + proj + " shadows " + base.relativize(prev));
            }
        }
        int copied = 0, removed = 0;
        Set<String> present = new HashSet<>();
        // Any file in app-src that no source maps to is deleted, so a source that was excluded or
        // removed also disappears from the mirror.
        for (Path p : listFiles(out)) {
            String rel = out.relativize(p).toString().replace('\\', '/');
            if (!wanted.containsKey(rel)) { Files.delete(p); removed++; } else present.add(rel);
        }
        for (Map.Entry<String, Path> e : wanted.entrySet()) {
            Path dst = out.resolve(e.getKey());
            Path src = e.getValue();
            // A copy is skipped only when the mirrored file exists with equal size and mtime.
            // COPY_ATTRIBUTES below carries the mtime over, so an unchanged source is skipped on
            // the next run, while an edit changes the mtime and triggers a copy.
            if (present.contains(e.getKey()) && Files.size(dst) == Files.size(src)
                    && Files.getLastModifiedTime(dst).equals(Files.getLastModifiedTime(src))) continue;
            Files.createDirectories(dst.getParent());
            Files.copy(src, dst, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
            copied++;
        }
        // Removes directories that the deletions left empty, while keeping app-src itself.
        deleteEmptyDirs(out, out);
        log("sources: " + wanted.size() + " in build, " + excl + " excluded (app.excluded), "
                + copied + " copied, " + removed + " stale removed");
    }

    // an entry "dir/**" excludes everything under dir
    static boolean excludedByDir(Set<String> excluded, String proj) {
        for (int i = proj.lastIndexOf('/'); i > 0; i = proj.lastIndexOf('/', i - 1))
            if (excluded.contains(proj.substring(0, i) + "/**")) return true;
        return false;
    }

    /**
     * The recursion is post-order: children are handled first, so a chain of nested empty
     * directories collapses in one call. The keep directory itself is never deleted.
     */
    static void deleteEmptyDirs(Path dir, Path keep) throws IOException {
        if (!Files.isDirectory(dir)) return;
        try (DirectoryStream<Path> ds = Files.newDirectoryStream(dir)) {
            for (Path p : ds) if (Files.isDirectory(p)) deleteEmptyDirs(p, keep);
        }
        if (!dir.equals(keep)) {
            try (DirectoryStream<Path> ds = Files.newDirectoryStream(dir)) {
                // Any remaining entry, file or directory, means this directory stays.
                if (ds.iterator().hasNext()) return;
            }
            Files.delete(dir);
        }
    }

    // ---------------------------------------------------------------- 1. unpack AARs
    static String libName(Path aar) {
        // .../repository/<group path>/<artifact>/<version>/<artifact>-<version>.aar
        Path ver = aar.getParent(), art = ver.getParent(), grp = art.getParent();
        // Uses the last three parent directory names. Example: ".../foo/bar/1.2/bar-1.2.aar" gives
        // "foo.bar-1.2", of which only the last segment of the group path is kept.
        return grp.getFileName() + "." + art.getFileName() + "-" + ver.getFileName();
    }

    /**
     * Builds the directory names the same way unpackAll does, and in the same order as the AAR
     * list, so aapt overlays and R merging follow Maven order.
     */
    static List<Path> libDirs(List<Path> aars, Path root) {
        List<Path> l = new ArrayList<>();
        for (Path a : aars) l.add(root.resolve(libName(a)));
        return l;
    }

    /**
     * First deletes every class file that the previous run recorded, then wipes the unpack root.
     * As a result, classes of an AAR that left the build do not survive in classDir.
     */
    static void unpackAll(List<Path> aars, Path root, Path classDir, Path record) throws IOException {
        // forget what the previous run extracted (an AAR that left the build vanishes)
        for (String f : readLines(record)) Files.deleteIfExists(classDir.resolve(f));
        Files.deleteIfExists(record);
        deleteTree(root);
        Files.createDirectories(root);
        // A sorted set: a path written by two jars is recorded once, and the jar extracted last
        // overwrites the file.
        Set<String> written = new TreeSet<>();
        for (Path aar : aars) {
            Path dir = root.resolve(libName(aar));
            Files.createDirectories(dir);
            try (ZipInputStream zin = new ZipInputStream(new BufferedInputStream(Files.newInputStream(aar)))) {
                ZipEntry e;
                while ((e = zin.getNextEntry()) != null) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    boolean keep = n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))
                            || n.startsWith("res/") || n.equals("AndroidManifest.xml") || n.equals("R.txt")
                            || n.startsWith("assets/");
                    // Skipping names that contain ".." keeps every resolved path inside dir.
                    if (!keep || n.contains("..")) continue;
                    byte[] data = zin.readAllBytes();
                    // The entry is already in memory, so the jar is read from a byte array rather
                    // than from a temporary file.
                    if (n.endsWith(".jar")) {
                        extractJar(data, classDir, written);
                    } else {
                        Path f = dir.resolve(n);
                        Files.createDirectories(f.getParent());
                        Files.write(f, data);
                    }
                }
            }
        }
        // Written after all AARs are done. If an exception occurs first, no record exists and
        // libsFresh stays false on the next run.
        Files.write(record, written);
    }

    /**
     * Copies every file of a jar into classDir and records its relative path. It skips the jar
     * manifest, META-INF/versions entries, module-info classes, and META-INF files ending in .SF,
     * .RSA, .DSA or .EC. The name checks use upper case so that they ignore case.
     */
    static void extractJar(byte[] jar, Path classDir, Set<String> written) throws IOException {
        try (ZipInputStream zin = new ZipInputStream(new ByteArrayInputStream(jar))) {
            ZipEntry e;
            while ((e = zin.getNextEntry()) != null) {
                String n = e.getName();
                if (e.isDirectory() || n.contains("..")) continue;
                String u = n.toUpperCase(Locale.ROOT);
                if (u.equals("META-INF/MANIFEST.MF") || u.startsWith("META-INF/VERSIONS/")
                        || n.endsWith("module-info.class")
                        || (u.startsWith("META-INF/") && (u.endsWith(".SF") || u.endsWith(".RSA") || u.endsWith(".DSA") || u.endsWith(".EC"))))
                    continue;
                Path f = classDir.resolve(n);
                Files.createDirectories(f.getParent());
                Files.write(f, zin.readAllBytes());
                written.add(n);
            }
        }
    }

    // ---------------------------------------------------------------- 2. library res -> aapt v1
    static final Pattern MACRO_DEF = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    /**
     * Macro names are limited to letters, digits, '_' and '.', so a reference ends at the first
     * other character, such as a quote or '<'.
     */
    static final Pattern MACRO_USE = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    /**
     * Matches both <id name="x"/> and <id name="x"></id>. Both are rewritten to <item type="id"
     * name="x"/>.
     */
    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
    /**
     * Only dimens whose body ends in '%' match. Example: <dimen name="w">50%</dimen> becomes <item
     * type="dimen" format="fraction" name="w">50%</item>.
     */
    static final Pattern PCT_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%)</dimen>");
    /**
     * Groups: 1 is the text before name, 2 the android attr name, 3 the text after it, 4 the
     * self-closing end or the body with its closing tag. The rewrite keeps 1, 3 and 4 without
     * their format attribute.
     */
    static final Pattern ANDROID_ATTR_DECL = Pattern.compile("<attr\\b([^>]*?)\\sname=\"android:([A-Za-z0-9_]+)\"([^>]*?)(/>|>(.*?)</attr>)", Pattern.DOTALL);
    /**
     * Also swallows the leading spaces or tabs and one trailing line break, so removing an item
     * leaves no blank line.
     */
    static final Pattern ANDROID_ITEM = Pattern.compile("[ \\t]*<item\\b[^>]*?\\sname=\"android:([A-Za-z0-9_]+)\"[^>]*?(/>|>.*?</item>)[ \\t]*\\r?\\n?", Pattern.DOTALL);
    /**
     * The match includes the leading whitespace, so removing an attribute leaves no doubled space
     * in the tag.
     */
    static final Pattern ANDROID_XML_ATTR = Pattern.compile("\\s+android:([A-Za-z0-9_]+)\\s*=\\s*\"[^\"]*\"");
    /**
     * Group 1 is everything between "<attr" and ">", including a trailing "/" of a self-closing
     * tag, so rebuilding "<attr" + group + ">" keeps the tag form.
     */
    static final Pattern ATTR_TAG = Pattern.compile("<attr\\b([^>]*)>");
    static final Pattern NAME_ATTR = Pattern.compile("\\bname=\"([^\"]+)\"");
    static final Pattern FORMAT_VAL = Pattern.compile("\\bformat=\"([^\"]+)\"");
    /**
     * Includes the leading whitespace, so a format attribute can be cut out cleanly.
     */
    static final Pattern FORMAT_ATTR = Pattern.compile("\\s+format=\"[^\"]*\"");

    /**
     * Once the cache file exists, it is returned without running aapt, so the dump happens once
     * per target/aar directory.
     */
    static Set<String> frameworkPublicAttrs() throws Exception {
        Path cache = aarDir.resolve("framework-public-attrs.txt");
        if (Files.exists(cache)) return new HashSet<>(readLines(cache));
        Process p = new ProcessBuilder("aapt", "dump", "resources", FRAMEWORK_APK).redirectErrorStream(true).start();
        Set<String> s = new TreeSet<>();
        // Matches lines "spec resource 0x… android:attr/NAME: flags=0x…". Only names whose flags
        // have bit 0x40000000 set are added; this set is what the res rewrite checks android:
        // names against.
        Pattern sp = Pattern.compile("spec resource 0x[0-9a-f]+ android:attr/([A-Za-z0-9_]+): flags=0x([0-9a-f]+)");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
            String line;
            while ((line = r.readLine()) != null) {
                Matcher m = sp.matcher(line);
                if (m.find() && (Long.parseLong(m.group(2), 16) & 0x40000000L) != 0) s.add(m.group(1));
            }
        }
        // A non-zero exit or an empty set throws, so a bad dump is never cached.
        if (p.waitFor() != 0 || s.isEmpty()) throw new IllegalStateException("aapt dump resources " + FRAMEWORK_APK + " failed (apt-get install aapt android-framework-res)");
        Files.write(cache, s);
        return s;
    }

    static boolean highApiQualifier(String dirName) {
        // Any dash-separated qualifier "v<digits>" of 30 or more qualifies. "values-v31" and
        // "drawable-night-v30" match; "values-v29" and "values-sw600dp" do not.
        for (String q : dirName.split("-")) if (q.matches("v\\d+") && Integer.parseInt(q.substring(1)) >= 30) return true;
        return false;
    }

    static void fixLibraryRes(List<Path> libs) throws Exception {
        // Order: drop high-API qualifier directories, gather every XML, collect the macros of all
        // libraries into one namespace, resolve nested macros, compute merged attr formats, then
        // rewrite each file.
        Set<String> pub = frameworkPublicAttrs();
        List<Path> xmls = new ArrayList<>();
        for (Path lib : libs) {
            Path res = lib.resolve("res");
            if (!Files.isDirectory(res)) continue;
            try (DirectoryStream<Path> ds = Files.newDirectoryStream(res)) {
                // Whole qualifier directories at API 30 or higher are deleted before the XML list
                // is built, so their files are never read.
                for (Path d : ds) if (Files.isDirectory(d) && highApiQualifier(d.getFileName().toString())) deleteTree(d);
            }
            for (Path f : listFiles(res)) if (f.toString().endsWith(".xml")) xmls.add(f);
        }
        // macros of all libraries
        Map<String, String> macros = new HashMap<>();
        for (Path f : xmls) {
            if (!isValues(f)) continue;
            String s = Files.readString(f, StandardCharsets.UTF_8);
            if (!s.contains("<macro")) continue;
            // Macros from all libraries share one map, so a later file's definition of the same
            // name replaces an earlier one.
            Matcher m = MACRO_DEF.matcher(s);
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        // Each pass substitutes one more level of nesting. Example: a = "@macro/b" and b = "x"
        // resolve to a = "x" within two passes. A cycle, or a chain deeper than ten passes, leaves
        // @macro/ text in place.
        for (int i = 0; i < 10; i++) { // macros that use macros
            boolean changed = false;
            for (Map.Entry<String, String> e : macros.entrySet()) {
                String v = substMacros(e.getValue(), macros);
                if (!v.equals(e.getValue())) { e.setValue(v); changed = true; }
            }
            if (!changed) break;
        }
        // attrs that several libraries define with different formats (aapt v1: "already defined with
        // incompatible format"; aapt2 merges them): give every definition the union of the formats
        Map<String, Set<Set<String>>> formats = new HashMap<>();
        for (Path f : xmls) {
            if (!isValues(f)) continue;
            Matcher m = ATTR_TAG.matcher(Files.readString(f, StandardCharsets.UTF_8));
            while (m.find()) {
                Matcher n = NAME_ATTR.matcher(m.group(1)), fm = FORMAT_VAL.matcher(m.group(1));
                // Each format string is stored as a sorted set, so "color|reference" and
                // "reference|color" count as one format. Namespaced names such as android:… are
                // skipped.
                if (n.find() && fm.find() && !n.group(1).contains(":"))
                    formats.computeIfAbsent(n.group(1), k -> new HashSet<>()).add(new TreeSet<>(Arrays.asList(fm.group(1).split("\\|"))));
            }
        }
        Map<String, String> unionFormat = new HashMap<>();
        for (Map.Entry<String, Set<Set<String>>> e : formats.entrySet()) {
            // Only names with at least two distinct format sets get a union. Example: {color} and
            // {color, reference} give "color|reference", ordered alphabetically by the TreeSet.
            if (e.getValue().size() < 2) continue;
            Set<String> u = new TreeSet<>();
            e.getValue().forEach(u::addAll);
            unionFormat.put(e.getKey(), String.join("|", u));
        }
        int changedFiles = 0;
        for (Path f : xmls) {
            // o keeps the original text, so a file is written only when its content really changed
            // and untouched files keep their mtime.
            String s = Files.readString(f, StandardCharsets.UTF_8), o = s;
            if (s.contains("@macro/")) s = substMacros(s, macros);
            if (isValues(f)) {
                // Definitions are removed only after every @macro/ use in the file has been
                // inlined above.
                if (s.contains("<macro")) s = MACRO_DEF.matcher(s).replaceAll("");
                s = ID_TAG.matcher(s).replaceAll("<item type=\"id\" name=\"$1\"/>");
                s = PCT_DIMEN.matcher(s).replaceAll("<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
                // Declarations of android: attrs not in the framework set are deleted. Kept ones
                // lose their format attribute. Example: <attr name="android:x" format="color"/>
                // becomes <attr name="android:x"/>.
                s = replaceAll(ANDROID_ATTR_DECL, s, m -> {
                    if (!pub.contains(m.group(2))) return "";
                    return "<attr" + FORMAT_ATTR.matcher(m.group(1)).replaceAll("") + " name=\"android:" + m.group(2) + "\""
                            + FORMAT_ATTR.matcher(m.group(3)).replaceAll("") + m.group(4);
                });
                // Style items that name an android attr outside the framework set are removed; all
                // other items are kept as they are.
                s = replaceAll(ANDROID_ITEM, s, m -> pub.contains(m.group(1)) ? m.group(0) : "");
                // Only <attr> tags whose name is in unionFormat and that carry a format get the
                // merged format; tags without a format are left alone.
                if (!unionFormat.isEmpty()) s = replaceAll(ATTR_TAG, s, m -> {
                    Matcher n = NAME_ATTR.matcher(m.group(1));
                    if (!n.find() || !unionFormat.containsKey(n.group(1)) || !FORMAT_VAL.matcher(m.group(1)).find()) return m.group();
                    return "<attr" + FORMAT_VAL.matcher(m.group(1)).replaceAll("format=\"" + unionFormat.get(n.group(1)) + "\"") + ">";
                });
            } else {
                // In layouts and other non-values XML, android:x="…" attributes are kept only when
                // x is in the framework set.
                s = replaceAll(ANDROID_XML_ATTR, s, m -> pub.contains(m.group(1)) ? m.group(0) : "");
                // Every plain @id/ reference becomes @+id/, so each referenced id is also
                // declared.
                s = s.replace("\"@id/", "\"@+id/");
            }
            if (!s.equals(o)) { Files.writeString(f, s, StandardCharsets.UTF_8); changedFiles++; }
        }
        log("library res: " + macros.size() + " macros inlined, " + unionFormat.size() + " attr formats merged "
                + unionFormat.keySet() + ", " + changedFiles + " files rewritten for aapt v1");
    }

    /**
     * Matches every qualified values directory (values-night, values-de…), because only the name
     * prefix is tested.
     */
    static boolean isValues(Path f) {
        return f.getParent().getFileName().toString().startsWith("values");
    }

    static String substMacros(String s, Map<String, String> macros) {
        // A macro name missing from the map keeps its original "@macro/name" text.
        return replaceAll(MACRO_USE, s, m -> macros.getOrDefault(m.group(1), m.group(0)));
    }

    /**
     * Lets a lambda compute replacement text from the live Matcher.
     */
    interface Repl { String apply(Matcher m); }

    /**
     * Unlike Matcher.replaceAll, f's result is inserted literally, so '$' and '\' need no
     * escaping. If nothing matched, last stays 0 and s is returned unchanged.
     */
    static String replaceAll(Pattern p, String s, Repl f) {
        Matcher m = p.matcher(s);
        StringBuilder sb = new StringBuilder();
        int last = 0;
        while (m.find()) {
            sb.append(s, last, m.start()).append(f.apply(m));
            last = m.end();
        }
        if (last == 0) return s;
        return sb.append(s.substring(last)).toString();
    }

    // ---------------------------------------------------------------- 3. aapt
    // returns false only when aapt failed and ANDROIDPREP_KEEP_GOING=1 (type-check mode: the previous R stays)
    static boolean runAapt(List<Path> libs) throws Exception {
        // R.java from aapt goes here. The directory is cleared first, so symbols from an earlier
        // run do not linger.
        Path gen = target.resolve("generated-sources/r");
        deleteTree(gen);
        Files.createDirectories(gen);
        // --auto-add-overlay lets overlay directories add new resources. -S order is app res
        // first, then libraries in list order.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", FRAMEWORK_APK));
        // May return a copy with swapped type ids; it also sets swapType, which is read after aapt
        // finishes.
        Path appRes = prepareAppRes();
        if (appRes != null) { cmd.add("-S"); cmd.add(appRes.toString()); }
        for (Path lib : libs) {
            Path r = lib.resolve("res");
            if (Files.isDirectory(r)) { cmd.add("-S"); cmd.add(r.toString()); }
        }
        // the app's assets and the libraries' (e.g. libphonenumber's metadata), merged as the Android build does
        Path assets = target.resolve("merged-assets");
        deleteTree(assets);
        List<Path> assetDirs = new ArrayList<>();
        for (Path lib : libs) assetDirs.add(lib.resolve("assets"));
        assetDirs.add(base.resolve("src/main/assets"));
        for (Path from : assetDirs) {
            if (!Files.isDirectory(from)) continue;
            try (var files = Files.walk(from)) {
                for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                    Path to = assets.resolve(from.relativize(f).toString());
                    Files.createDirectories(to.getParent());
                    Files.copy(f, to, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        // --output-text-symbols writes R.txt into target/aar, where generateAndCompileR reads it.
        cmd.addAll(List.of("-J", gen.toString(), "--output-text-symbols", aarDir.toString(),
                "-F", target.resolve("resources.ap_").toString()));
        // Deleted first, so a failed aapt run leaves no apk and resFresh cannot be true on the
        // next run.
        Files.deleteIfExists(target.resolve("resources.ap_"));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        // aapt reports paths in the temporary copy; they are mapped back to src/main/res so
        // messages point at the real files.
        if (appRes != null) out = out.replace(appRes.toString(), base.resolve("src/main/res").toString());
        Files.writeString(aarDir.resolve("aapt-output.txt"), out);
        if (rc != 0) {
            System.err.print(out);
            System.err.println("[AndroidPrep] AAPT FAILED (exit " + rc + "), see the messages above");
            if ("1".equals(System.getenv("ANDROIDPREP_KEEP_GOING"))) {
                System.err.println("[AndroidPrep] ANDROIDPREP_KEEP_GOING=1: going on with the previous R classes (if any)");
                return false;
            }
            // Ends the JVM with status 1, which fails the calling build step.
            System.exit(1);
        }
        if (swapType != 0) {
            swapTypeIdsInApk(target.resolve("resources.ap_"));
            Path rtxt = aarDir.resolve("R.txt");
            // Every 0x7f-prefixed eight-digit id in R.txt goes through mapId. Example: with
            // swapType 4, an attr that aapt assigned 0x7f01000a becomes 0x7f04000a.
            Files.writeString(rtxt, replaceAll(Pattern.compile("0x7f[0-9a-fA-F]{6}"), Files.readString(rtxt),
                    m -> String.format("0x%08x", mapId((int) Long.parseLong(m.group().substring(2), 16)))));
            log("aapt v1 needs attr = type 0x01: type ids 0x01 and 0x" + Integer.toHexString(swapType)
                    + " swapped for aapt and swapped back in resources.ap_ and R.txt");
        }
        log("aapt: ok (" + libs.size() + " library res overlays)");
        return true;
    }

    // ---------------------------------------------------------------- 3b. type ids: aapt v1 wants attr = 0x01
    // The app pins ids as the original (aapt2) build had them, e.g. anim 0x7f01..., attr 0x7f04....
    // aapt v1 aborts ("First type is not attr!") unless attr is type 0x01. So the pins given to aapt swap
    // type 0x01 with attr's type id, and the ids are swapped back in resources.ap_ (resources.arsc and every
    // compiled XML) and in R.txt. Only package 0x7f references are touched.
    static int swapType = 0; // 0 = no swap, else: type ids 0x01 <-> swapType

    static int mapId(int v) {
        // Framework ids and other packages (top byte not 0x7f) pass through, as does everything
        // when no swap is active.
        if (swapType == 0 || (v >>> 24) != 0x7f) return v;
        int t = (v >> 16) & 0xff;
        // Example with swapType 4: 0x7f01002a becomes 0x7f04002a, 0x7f04000b becomes 0x7f01000b,
        // and 0x7f020003 is returned unchanged.
        if (t == 1) t = swapType; else if (t == swapType) t = 1; else return v;
        // The mask clears only the type byte, keeping the package and entry parts.
        return (v & 0xff00ffff) | (t << 16);
    }

    static final Pattern PUBLIC_TAG = Pattern.compile("<public\\b[^>]*>");
    static final Pattern PUBLIC_TYPE = Pattern.compile("\\btype\\s*=\\s*\"([^\"]+)\"");
    /**
     * Captures the two-digit type and four-digit entry of a 0x7f id, so pins of other packages are
     * ignored.
     */
    static final Pattern PUBLIC_ID = Pattern.compile("\\bid\\s*=\\s*\"0x7f([0-9a-fA-F]{2})([0-9a-fA-F]{4})\"");

    static Path prepareAppRes() throws IOException {
        // Reset on each call, so a run that needs no swap does not reuse an earlier value.
        swapType = 0;
        Path appRes = base.resolve("src/main/res");
        if (!Files.isDirectory(appRes)) return null;
        Map<String, Integer> desired = new HashMap<>();
        List<Path> valueFiles = new ArrayList<>();
        for (Path f : listFiles(appRes)) {
            if (!f.toString().endsWith(".xml") || !isValues(f)) continue;
            valueFiles.add(f);
            Matcher m = PUBLIC_TAG.matcher(Files.readString(f, StandardCharsets.UTF_8));
            while (m.find()) {
                Matcher t = PUBLIC_TYPE.matcher(m.group()), i = PUBLIC_ID.matcher(m.group());
                // putIfAbsent keeps the first pin seen per type; listFiles is sorted, so the
                // choice repeats run to run.
                if (t.find() && i.find()) desired.putIfAbsent(t.group(1), Integer.parseInt(i.group(1), 16));
            }
        }
        String t0 = null;
        // t0 is a non-attr type pinned to 1, which is the case aapt v1 rejects.
        for (Map.Entry<String, Integer> e : desired.entrySet()) if (e.getValue() == 1 && !e.getKey().equals("attr")) t0 = e.getKey();
        Integer attrId = desired.get("attr");
        // No swap is needed when no other type holds 1 and attr is unpinned or already at 1; aapt
        // then reads src/main/res directly.
        if (t0 == null && (attrId == null || attrId == 1)) return appRes;
        int x;
        if (attrId != null) x = attrId;
        else { x = 2; while (desired.containsValue(x)) x++; }
        swapType = x;
        // The copy lives under target/aar/app-res and is rebuilt from scratch, so sources under
        // src/main/res are never edited.
        Path copy = aarDir.resolve("app-res");
        deleteTree(copy);
        for (Path f : listFiles(appRes)) {
            Path dst = copy.resolve(appRes.relativize(f).toString());
            Files.createDirectories(dst.getParent());
            if (valueFiles.contains(f)) {
                // Inside each <public> tag only the id is rewritten. Example with swapType 4:
                // id="0x7f040000" becomes id="0x7f010000", because the hex after "7f" is replaced
                // by the mapped "010000".
                String s = replaceAll(PUBLIC_TAG, Files.readString(f, StandardCharsets.UTF_8), m -> replaceAll(PUBLIC_ID, m.group(), i -> {
                    int id = 0x7f000000 | (Integer.parseInt(i.group(1), 16) << 16) | Integer.parseInt(i.group(2), 16);
                    return i.group().replace(i.group(1) + i.group(2), String.format("%08x", mapId(id)).substring(2));
                }));
                Files.writeString(dst, s, StandardCharsets.UTF_8);
            } else {
                // Files other than values XML are copied byte for byte.
                Files.copy(f, dst);
            }
        }
        return copy;
    }

    static void swapTypeIdsInApk(Path apk) throws IOException {
        // The new apk is written to a sibling .tmp file and moved over the original only after
        // every entry was copied.
        Path tmp = apk.resolveSibling(apk.getFileName() + ".tmp");
        try (ZipFile zf = new ZipFile(apk.toFile());
             ZipOutputStream zout = new ZipOutputStream(new BufferedOutputStream(Files.newOutputStream(tmp)))) {
            for (Enumeration<? extends ZipEntry> en = zf.entries(); en.hasMoreElements(); ) {
                ZipEntry e = en.nextElement();
                byte[] data;
                try (InputStream in = zf.getInputStream(e)) { data = in.readAllBytes(); }
                if (e.getName().equals("resources.arsc")) swapArsc(data);
                else if (e.getName().endsWith(".xml") && data.length >= 8 && u16(data, 0) == 0x0003 && u16(data, 2) == 8) swapXml(data);
                ZipEntry n = new ZipEntry(e.getName());
                n.setMethod(e.getMethod());
                // A STORED entry needs size, compressed size and CRC set before putNextEntry; for
                // deflated entries ZipOutputStream computes these itself.
                if (e.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32();
                    crc.update(data);
                    n.setSize(data.length);
                    n.setCompressedSize(data.length);
                    n.setCrc(crc.getValue());
                }
                zout.putNextEntry(n);
                zout.write(data);
                zout.closeEntry();
            }
        }
        Files.move(tmp, apk, StandardCopyOption.REPLACE_EXISTING);
    }

    /**
     * Little-endian readers. u32 returns a signed int, so 0xffffffff reads as -1, which the
     * type-chunk loop relies on.
     */
    static int u16(byte[] b, int o) { return (b[o] & 0xff) | ((b[o + 1] & 0xff) << 8); }
    static int u32(byte[] b, int o) { return (b[o] & 0xff) | ((b[o + 1] & 0xff) << 8) | ((b[o + 2] & 0xff) << 16) | ((b[o + 3] & 0xff) << 24); }
    static void put32(byte[] b, int o, int v) { b[o] = (byte) v; b[o + 1] = (byte) (v >> 8); b[o + 2] = (byte) (v >> 16); b[o + 3] = (byte) (v >> 24); }
    static void mapAt(byte[] b, int o) { put32(b, o, mapId(u32(b, o))); }

    static void mapValue(byte[] b, int o) { // Res_value: size u16, res0 u8, dataType u8, data u32
        int type = b[o + 3] & 0xff;
        // Only these four data types have their data field mapped; all other data types are left
        // as they are.
        if (type == 0x01 || type == 0x02 || type == 0x07 || type == 0x08) mapAt(b, o + 4);
    }

    static void swapArsc(byte[] b) {
        // Walks the top-level chunks after the table header; each step advances by the chunk's own
        // size field.
        int size = u32(b, 4);
        for (int c = u16(b, 2); c < size; c += u32(b, c + 4)) {
            if (u16(b, c) != 0x0200) continue;                       // package
            if (u32(b, c + 8) != 0x7f) continue;
            // Swapping the two entries of the type-name offset array makes type id 1 and type id
            // swapType trade names, since type id t names string t-1.
            int typeStrings = c + u32(b, c + 268);
            int count = u32(b, typeStrings + 8);
            // With fewer strings, index swapType-1 would lie outside the offset array.
            if (count < swapType) throw new IllegalStateException("type string pool has " + count + " types, cannot swap 0x01 and 0x" + Integer.toHexString(swapType));
            int offs = typeStrings + u16(b, typeStrings + 2);
            int a = u32(b, offs), z = u32(b, offs + 4 * (swapType - 1));
            put32(b, offs, z);
            put32(b, offs + 4 * (swapType - 1), a);
            int pend = c + u32(b, c + 4);
            // Walks the package's sub-chunks and rewrites the type id byte in every typeSpec and
            // type chunk.
            for (int k = c + u16(b, c + 2); k < pend; k += u32(b, k + 4)) {
                int type = u16(b, k);
                if (type == 0x0202) {                                  // typeSpec
                    b[k + 8] = (byte) swapByte(b[k + 8] & 0xff);
                } else if (type == 0x0201) {                           // type
                    b[k + 8] = (byte) swapByte(b[k + 8] & 0xff);
                    // Only dense offset tables are handled; a sparse chunk stops the run with an
                    // exception.
                    if ((b[k + 9] & 0x01) != 0) throw new IllegalStateException("sparse type chunk not supported");
                    // entriesStart is counted from the chunk start; the entry offset array begins
                    // right after the chunk header of hs bytes.
                    int entryCount = u32(b, k + 12), entriesStart = u32(b, k + 16), hs = u16(b, k + 2);
                    for (int i = 0; i < entryCount; i++) {
                        int off = u32(b, k + hs + 4 * i);
                        // An offset of -1 marks an entry that has no value in this configuration.
                        if (off == -1) continue;
                        int e = k + entriesStart + off;
                        int esize = u16(b, e), eflags = u16(b, e + 2);
                        if ((eflags & 0x0001) != 0) {                  // complex: map entry
                            // Map entries reference a parent style, which may also be a 0x7f id of
                            // a swapped type.
                            mapAt(b, e + 8);                           // parent
                            int n = u32(b, e + 12);
                            // Each map item is 12 bytes: a 4-byte attr id followed by an 8-byte
                            // Res_value, starting right after the entry header of esize bytes.
                            for (int m = 0, p = e + esize; m < n; m++, p += 12) {
                                mapAt(b, p);                           // name (attr)
                                mapValue(b, p + 4);
                            }
                        } else {
                            // A simple entry's Res_value sits right after its header.
                            mapValue(b, e + esize);
                        }
                    }
                }
            }
        }
    }

    /**
     * The same 1 ↔ swapType exchange as mapId, applied to a bare type id byte.
     */
    static int swapByte(int t) { return t == 1 ? swapType : t == swapType ? 1 : t; }

    /**
     * Walks the chunks after the 8-byte document header and fixes three places that can hold
     * resource ids.
     */
    static void swapXml(byte[] b) {
        int size = u32(b, 4);
        for (int c = 8; c < size; c += u32(b, c + 4)) {
            int type = u16(b, c), hs = u16(b, c + 2), cs = u32(b, c + 4);
            if (type == 0x0180) {                                      // resource map
                // The resource map is a plain u32 array of attr ids, one per attribute name,
                // filling the rest of the chunk.
                for (int o = c + hs; o < c + cs; o += 4) mapAt(b, o);
            } else if (type == 0x0102) {                               // start element
                int ext = c + hs;
                // These are the attribute array's start offset, per-attribute size and count, read
                // relative to the element extension. Each attribute's typed value lies 12 bytes
                // into it.
                int aStart = u16(b, ext + 8), aSize = u16(b, ext + 10), aCount = u16(b, ext + 12);
                for (int i = 0; i < aCount; i++) mapValue(b, ext + aStart + i * aSize + 12);
            } else if (type == 0x0104) {                               // CDATA
                mapValue(b, c + hs + 4);
            }
        }
    }

    /**
     * Groups the app symbols by type into nested classes sorted by TreeMap, copies values verbatim
     * from R.txt (already swapped back), and tidies int[] braces to "{ … }".
     */
    static Path writeAppR(List<Sym> app, Path genDir) throws IOException {
        Map<String, StringBuilder> types = new TreeMap<>();
        for (Sym s : app) {
            StringBuilder sb = types.computeIfAbsent(s.type, k -> new StringBuilder());
            if (s.kind.equals("int[]"))
                sb.append("    public static final int[] ").append(s.name).append(" = ")
                        .append(s.value.trim().replaceAll("^\\{\\s*", "{ ").replaceAll("\\s*\\}$", " }")).append(";\n");
            else sb.append("    public static final int ").append(s.name).append(" = ").append(s.value).append(";\n");
        }
        StringBuilder src = new StringBuilder("// generated by scripts/AndroidPrep.java from target/aar/R.txt\npackage ")
                .append(appPackage).append(";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> t : types.entrySet())
            src.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
        src.append("}\n");
        // Placed by package path inside r-lib, next to the library R sources, so a single compile
        // takes both.
        Path f = genDir.resolve(appPackage.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, src);
        return f;
    }

    // ---------------------------------------------------------------- 4. R classes
    record Sym(String kind, String type, String name, String value) {}

    static List<Sym> readRtxt(Path f) throws IOException {
        List<Sym> l = new ArrayList<>();
        for (String line : readLines(f)) {
            line = line.trim();
            if (line.isEmpty()) continue;
            // The split limit of 4 keeps spaces inside the value. Example: "int[] styleable Foo {
            // 0x7f010000, 0x7f010001 }" gives the value "{ 0x7f010000, 0x7f010001 }".
            String[] a = line.split(" ", 4);
            // Lines with fewer than four fields are dropped silently.
            if (a.length < 4) continue;
            l.add(new Sym(a[0], a[1], a[2], a[3]));
        }
        return l;
    }

    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        // Takes the first package="…" in the raw text. A missing file or attribute gives null, and
        // the caller then skips that library.
        Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(manifest, StandardCharsets.UTF_8));
        return m.find() ? m.group(1) : null;
    }

    /**
     * Library R classes take their symbol names from each library's R.txt and their values from
     * the app R.txt, looked up by type/name. Libraries that share a package are merged, keeping
     * the first definition of each kind, type and name.
     */
    static void generateAndCompileR(List<Path> libs) throws Exception {
        // app symbols
        List<Sym> app = readRtxt(aarDir.resolve("R.txt"));
        Map<String, String> appVal = new HashMap<>();
        // Only plain int symbols are indexed, keyed like "attr/colorPrimary"; int[] styleables are
        // rebuilt below instead.
        for (Sym s : app) if (s.kind.equals("int")) appVal.put(s.type + "/" + s.name, s.value);
        Map<String, Integer> androidAttr = androidAttrs();

        // merge library symbols per package
        Map<String, LinkedHashMap<String, Sym>> byPkg = new TreeMap<>();
        for (Path lib : libs) {
            String pkg = manifestPackage(lib.resolve("AndroidManifest.xml"));
            Path rtxt = lib.resolve("R.txt");
            // A library without a manifest package, or with the app's own package, is left out,
            // since the app R already covers that package.
            if (pkg == null || pkg.equals(appPackage)) continue;
            LinkedHashMap<String, Sym> m = byPkg.computeIfAbsent(pkg, k -> new LinkedHashMap<>());
            if (Files.exists(rtxt)) for (Sym s : readRtxt(rtxt)) m.putIfAbsent(s.kind + " " + s.type + " " + s.name, s);
        }
        Path genLib = target.resolve("generated-sources/r-lib");
        deleteTree(genLib);
        Set<String> missing = new TreeSet<>();
        List<Path> sources = new ArrayList<>();
        for (Map.Entry<String, LinkedHashMap<String, Sym>> e : byPkg.entrySet()) {
            String pkg = e.getKey();
            List<Sym> syms = new ArrayList<>(e.getValue().values());
            Map<String, List<String>> children = new HashMap<>(); // styleable -> child names (suffix)
            // children of a styleable: the "int styleable S_x" lines that follow "int[] styleable S"
            String cur = null;
            // Any symbol other than an int styleable ends the current run; an int styleable that
            // lacks the cur_ prefix leaves cur as it is.
            for (Sym s : syms) {
                if (s.kind.equals("int[]") && s.type.equals("styleable")) { cur = s.name; children.put(cur, new ArrayList<>()); }
                else if (s.kind.equals("int") && s.type.equals("styleable") && cur != null && s.name.startsWith(cur + "_"))
                    children.get(cur).add(s.name.substring(cur.length() + 1));
                else if (!(s.kind.equals("int") && s.type.equals("styleable"))) cur = null;
            }
            Map<String, StringBuilder> types = new TreeMap<>();
            for (Sym s : syms) {
                StringBuilder sb = types.computeIfAbsent(s.type, k -> new StringBuilder());
                if (s.type.equals("styleable")) {
                    // Child index constants are skipped here and regenerated together with their
                    // array, so both stay consistent.
                    if (!s.kind.equals("int[]")) continue;
                    List<String> ch = children.getOrDefault(s.name, List.of());
                    List<long[]> ids = new ArrayList<>(); // {id, childIndex}
                    for (int i = 0; i < ch.size(); i++) {
                        String c = ch.get(i);
                        long id;
                        String v = appVal.get("attr/" + c);
                        // Child ids come from the app's attr values. An "android_" child instead
                        // uses the framework value from android.R.attr, masked into an unsigned
                        // long. If neither has the name, the id is 0 and the child is listed as
                        // missing.
                        if (v != null) id = Long.decode(v);
                        else if (c.startsWith("android_") && androidAttr.containsKey(c.substring(8))) id = androidAttr.get(c.substring(8)) & 0xffffffffL;
                        else { id = 0; missing.add(pkg + " attr/" + c + " (styleable " + s.name + ")"); }
                        ids.add(new long[] {id, i});
                    }
                    // The array is sorted by id and each child constant gets its sorted position.
                    // Example: children [b, a] with ids 0x7f040002 and 0x7f040001 give
                    // {0x7f040001, 0x7f040002}, S_a = 0 and S_b = 1.
                    ids.sort(Comparator.comparingLong(a -> a[0]));
                    sb.append("    public static final int[] ").append(s.name).append(" = {");
                    for (int i = 0; i < ids.size(); i++) sb.append(i == 0 ? "" : ", ").append(String.format("0x%08x", ids.get(i)[0]));
                    sb.append("};\n");
                    for (int i = 0; i < ids.size(); i++)
                        sb.append("    public static final int ").append(s.name).append('_').append(ch.get((int) ids.get(i)[1]))
                                .append(" = ").append(i).append(";\n");
                } else {
                    String v = appVal.get(s.type + "/" + s.name);
                    // A symbol absent from the app R.txt compiles as 0 instead of failing, and is
                    // written to missing-r-symbols.txt.
                    if (v == null) { v = "0"; missing.add(pkg + " " + s.type + "/" + s.name); }
                    sb.append("    public static final int ").append(s.name).append(" = ").append(v).append(";\n");
                }
            }
            StringBuilder src = new StringBuilder("// generated by scripts/AndroidPrep.java\npackage ").append(pkg).append(";\n\npublic final class R {\n");
            for (Map.Entry<String, StringBuilder> t : types.entrySet())
                src.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
            src.append("}\n");
            Path f = genLib.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, src);
            sources.add(f);
        }
        // Rewritten on every resource run, so the list always matches the current R classes.
        Files.write(aarDir.resolve("missing-r-symbols.txt"), missing);
        sources.add(writeAppR(app, genLib));

        // compile in-process into target/classes, remove the previous R classes first
        Path rec = aarDir.resolve("r-classes.txt");
        // R class files from the previous run are deleted first, so a package that left the build
        // leaves no class behind.
        for (String f : readLines(rec)) Files.deleteIfExists(classes.resolve(f));
        Files.deleteIfExists(rec);
        Path tmp = target.resolve("r-classes-tmp");
        deleteTree(tmp);
        Files.createDirectories(tmp);
        JavaCompiler jc = ToolProvider.getSystemJavaCompiler();
        try (StandardJavaFileManager fm = jc.getStandardFileManager(null, null, StandardCharsets.UTF_8)) {
            // -implicit:none writes class files only for the given sources. The sources reference
            // no other classes, so no classpath is passed.
            List<String> opts = List.of("--release", "17", "-nowarn", "-implicit:none", "-encoding", "UTF-8", "-d", tmp.toString());
            boolean ok = jc.getTask(null, fm, null, opts, null, fm.getJavaFileObjectsFromPaths(sources)).call();
            // The exception ends main before the resource key is written, so the next run redoes
            // aapt and R.
            if (!ok) throw new IllegalStateException("compiling R classes failed");
        }
        List<String> written = new ArrayList<>();
        // Each compiled class is moved into target/classes and its relative path recorded;
        // wipeAppClasses later keeps exactly these paths.
        for (Path p : listFiles(tmp)) {
            String rel = tmp.relativize(p).toString().replace('\\', '/');
            Path dst = classes.resolve(rel);
            Files.createDirectories(dst.getParent());
            Files.move(p, dst, StandardCopyOption.REPLACE_EXISTING);
            written.add(rel);
        }
        deleteTree(tmp);
        Files.write(rec, written);
        log("R: app + " + byPkg.size() + " library packages compiled (" + written.size() + " classes, "
                + missing.size() + " library symbols not in the app R.txt -> 0, see target/aar/missing-r-symbols.txt)");
    }

    static Map<String, Integer> androidAttrs() throws Exception {
        Map<String, Integer> m = new HashMap<>();
        // An absent or empty file gives an empty map, so every android_ styleable child then falls
        // back to 0.
        List<String> l = readLines(aarDir.resolve("android-all.txt"));
        if (l.isEmpty()) return m;
        // Only the first path-separator entry of the first line is used as the jar.
        Path jar = Paths.get(l.get(0).split(File.pathSeparator)[0].trim());
        // The null parent keeps lookups inside this jar. forName with initialize=false reads the
        // fields without running the class's static initializer.
        try (URLClassLoader cl = new URLClassLoader(new URL[] {jar.toUri().toURL()}, null)) {
            Class<?> c = Class.forName("android.R$attr", false, cl);
            for (Field f : c.getFields())
                if (f.getType() == int.class && Modifier.isStatic(f.getModifiers())) m.put(f.getName(), f.getInt(null));
        }
        return m;
    }

    // ---------------------------------------------------------------- 5. Robolectric
    static void writeRobolectricConfig() throws IOException {
        // Written under generated-test-resources at the path
        // com/android/tools/test_config.properties.
        Path f = target.resolve("generated-test-resources/android/com/android/tools/test_config.properties");
        Files.createDirectories(f.getParent());
        Properties p = new Properties();
        p.setProperty("android_merged_manifest", base.resolve("src/main/AndroidManifest.xml").toString());
        // Manifest and res point at the app sources, while assets and the apk point at the merged
        // outputs of this run.
        p.setProperty("android_merged_resources", base.resolve("src/main/res").toString());
        p.setProperty("android_merged_assets", target.resolve("merged-assets").toString());
        p.setProperty("android_resource_apk", target.resolve("resources.ap_").toString());
        p.setProperty("android_custom_package", appPackage);
        StringBuilder sb = new StringBuilder("# generated by scripts/AndroidPrep.java\n");
        // Written by hand, sorted by key, one key=value per line, so paths appear verbatim with no
        // escaping or timestamp header.
        for (String k : new TreeSet<>(p.stringPropertyNames())) sb.append(k).append('=').append(p.getProperty(k)).append('\n');
        Files.writeString(f, sb);
    }

    // ---------------------------------------------------------------- 6. stale app classes
    static void wipeAppClasses() throws IOException {
        // The keep set is classes extracted from main AARs plus the compiled R classes. Every
        // other file in target/classes is deleted, so kotlinc and javac rebuild all app classes
        // from the current mirror.
        Set<String> keep = new HashSet<>(readLines(aarDir.resolve("extracted-main.txt")));
        keep.addAll(readLines(aarDir.resolve("r-classes.txt")));
        int n = 0;
        for (Path p : listFiles(classes)) {
            String rel = classes.relativize(p).toString().replace('\\', '/');
            if (!keep.contains(rel)) { Files.delete(p); n++; }
        }
        if (n > 0) log("removed " + n + " class files of the app's own sources (recompiled next)");
    }

    // ---------------------------------------------------------------- helpers
    static void log(String s) { System.out.println("[AndroidPrep] " + s); }

    static List<Path> readList(Path f) throws IOException {
        List<Path> l = new ArrayList<>();
        if (!Files.exists(f)) return l;
        // Expects one path-separator-joined list. A missing file or blank entries produce no
        // paths.
        for (String s : Files.readString(f).trim().split(File.pathSeparator)) if (!s.isBlank()) l.add(Paths.get(s.trim()));
        return l;
    }

    static List<String> readLines(Path f) throws IOException {
        if (!Files.exists(f)) return new ArrayList<>();
        // A missing file gives an empty mutable list, so callers can loop without checks.
        return new ArrayList<>(Files.readAllLines(f, StandardCharsets.UTF_8));
    }

    static String readOr(Path f, String d) throws IOException {
        // Trimmed, so a trailing newline in a key file does not break the equality test.
        return Files.exists(f) ? Files.readString(f).trim() : d;
    }

    static String stamp(Path p) throws IOException {
        // A missing file stamps as "path -", so a file appearing or disappearing changes every key
        // built from it.
        if (!Files.exists(p)) return p + " -";
        return p + " " + Files.size(p) + " " + Files.getLastModifiedTime(p).toMillis();
    }

    static String sha(String s) throws Exception {
        // Hex-encoded lowercase SHA-256, 64 characters long.
        byte[] d = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder();
        for (byte b : d) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    static List<Path> listFiles(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return new ArrayList<>();
        try (Stream<Path> s = Files.walk(dir)) {
            // Only regular files, in sorted order; this keeps keys and first-wins choices the same
            // from run to run. A missing directory yields an empty list.
            return s.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order lists children before their parents, so each directory is already
            // empty when it is deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
