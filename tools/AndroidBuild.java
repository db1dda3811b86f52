/*
 * Turns the AAR lists and jars that Maven leaves in target into class files, aapt-ready resource
 * folders, R sources and a resource package for javac and Robolectric. main runs everything in a
 * fixed order: the source links come first because glide() reads the AppGlideModule from them, and
 * the lStar package is built before aapt, which loads it with -I. aapt's R.txt must exist before
 * the uikit and library R classes are written from its values. A stamp file holding both AAR lists
 * lets a rerun skip unpacking when neither list changed. The static base and target paths, set at
 * the start of main, are shared by every helper.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven in generate-sources (java tools/AndroidBuild.java <basedir> <framework-res.apk>).
 * Maven puts no AAR on a class path, and Debian's aapt (v1) is the only resource compiler here, so this:
 * 0. links the sources (src/main/java, stubs/) that the pom does not leave out for now into target/src-main, which
 *    both compilers read;
 * 1. unzips each AAR listed in target/aar-main.txt (classes.jar, libs/*.jar) into target/classes, and those only
 *    in target/aar-test.txt into target/test-classes; copies each AAR's res/ to target/aar-res, rewritten into
 *    the forms aapt v1 reads;
 * 2. runs aapt over src/main/res and those res folders: target/resources.ap_ and R for com.gartavo.qiudai;
 * 3. writes R for the uikit package and for each library package, with the app's values;
 * 4. writes com/android/tools/test_config.properties, through which Robolectric finds the resources;
 * 5. runs Glide's annotation processor over the AppGlideModule to make GlideApp.
 */
public class AndroidBuild {
  static final String APP = "com.gartavo.qiudai";
  /**
   * UIKIT's R is the app's R.java with only its package line changed, so both packages carry the
   * same ids.
   */
  static final String UIKIT = "com.netease.nim.uikit";
  static Path base, target;

  /**
   * args[0] is the project folder and args[1] the framework resource APK; an optional args[2]
   * lists the paths the pom leaves out, split on commas and white space.
   */
  public static void main(String[] args) throws Exception {
    base = Paths.get(args[0]).toAbsolutePath();
    target = base.resolve("target");
    String frameworkRes = args[1];
    sourceTree(args.length > 2 ? args[2] : "");
    List<String> main = list("aar-main.txt"), test = list("aar-test.txt");
    Path resRoot = target.resolve("aar-res");
    Path stamp = target.resolve("aar-unpacked.txt");
    // The two lists joined with a "--" line between them; when the stamp holds exactly this text,
    // the earlier unpacking is reused and aar-res is left as it is.
    String key = String.join("\n", main) + "\n--\n" + String.join("\n", test);
    Map<String, Path> libraries = new TreeMap<>();
    if (!Files.exists(stamp) || !Files.readString(stamp).equals(key)) {
      deleteTree(resRoot);
      // Support-library AARs get a null res root, so only their jars are unpacked.
      for (String aar : main) unpack(Paths.get(aar), target.resolve("classes"), classesOnly(aar) ? null : resRoot);
      // An AAR in both lists is unpacked once, into target/classes, and is not copied again into
      // test-classes.
      for (String aar : test) if (!main.contains(aar)) unpack(Paths.get(aar), target.resolve("test-classes"), null);
      Files.writeString(stamp, key);
    }
    try (Stream<Path> s = Files.list(resRoot)) {
      // Keyed by the unpacked folder's name in a TreeMap, so the -S folders and the library R
      // classes come in the same sorted order on every run.
      for (Path p : s.sorted().collect(Collectors.toList())) libraries.put(p.getFileName().toString(), p);
    }
    Path extra = lStarPackage(frameworkRes);
    Path rOut = target.resolve("generated-sources/r");
    // Cleared each run, so R classes of libraries that are no longer listed do not stay behind.
    deleteTree(rOut);
    Files.createDirectories(rOut);
    Path symbols = target.resolve("r-symbols");
    Files.createDirectories(symbols);
    // -m puts R.java under package folders in rOut, and --custom-package makes that package the
    // app's. --output-text-symbols writes the R.txt that symbols() reads below, and -f overwrites
    // resources.ap_.
    List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
        "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", frameworkRes, "-I", extra.toString(),
        "-J", rOut.toString(), "-F", target.resolve("resources.ap_").toString(), "--custom-package", APP,
        "--output-text-symbols", symbols.toString()));
    if (Files.isDirectory(base.resolve("src/main/res"))) cmd.addAll(List.of("-S", base.resolve("src/main/res").toString()));
    for (Path lib : libraries.values()) if (Files.isDirectory(lib.resolve("res"))) cmd.addAll(List.of("-S", lib.resolve("res").toString()));
    if (Files.isDirectory(base.resolve("src/main/assets"))) cmd.addAll(List.of("-A", base.resolve("src/main/assets").toString()));
    run(cmd);
    // Left in place, it would give two classes of one name once both trees are compiled.
    Files.deleteIfExists(rOut.resolve(APP.replace('.', '/') + "/Manifest.java")); // src/main/java holds it
    // Every symbol of the merged resources, taken from the R.txt that aapt just wrote; for example
    // "string app_name" maps to "int 0x7f0f001b".
    Map<String, String> values = symbols(symbols.resolve("R.txt"));
    Path appR = rOut.resolve(APP.replace('.', '/') + "/R.java");
    // Pattern.quote keeps the dots of the package name from matching any character.
    String uikit = Files.readString(appR).replaceFirst("package " + Pattern.quote(APP) + ";", "package " + UIKIT + ";");
    write(rOut.resolve(UIKIT.replace('.', '/') + "/R.java"), uikit);
    for (Path lib : libraries.values()) {
      // The package that unpack() read from the AAR's manifest, or empty when the manifest named
      // none.
      String pkg = Files.readString(lib.resolve("package")).trim();
      Path txt = lib.resolve("R.txt");
      // The app and uikit R classes are already written, and a library without an R.txt has no
      // symbols to copy.
      if (pkg.equals(APP) || pkg.equals(UIKIT) || !Files.exists(txt)) continue;
      libraryR(pkg, txt, values, rOut);
    }
    glide();
    Properties config = new Properties();
    config.setProperty("android_merged_manifest", base.resolve("src/main/AndroidManifest.xml").toString());
    config.setProperty("android_resource_apk", target.resolve("resources.ap_").toString());
    config.setProperty("android_custom_package", APP);
    // Written under test-classes, so the tests' class path holds it.
    Path props = target.resolve("test-classes/com/android/tools/test_config.properties");
    Files.createDirectories(props.getParent());
    try (OutputStream o = Files.newOutputStream(props)) { config.store(o, null); }
  }

  /**
   * target/src-main: links to each file of src/main/java and stubs/ that the pom does not leave out for now
   * (paths relative to the project, a folder standing for all below it).
   */
  static void sourceTree(String leftOut) throws IOException {
    // For example, "stubs/a, src/main/java/B.java" gives the two entries stubs/a and
    // src/main/java/B.java; empty pieces from leading separators are dropped.
    Set<String> out = Arrays.stream(leftOut.split("[,\\s]+")).filter(x -> !x.isEmpty()).collect(Collectors.toSet());
    Path tree = target.resolve("src-main");
    // Rebuilt from nothing each run, so a file that is newly left out loses its link.
    deleteTree(tree);
    for (String root : List.of("src/main/java", "stubs")) {
      Path src = base.resolve(root);
      if (!Files.isDirectory(src)) continue;
      try (Stream<Path> s = Files.walk(src)) {
        for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
          // The path below its root with forward slashes, so the same left-out entries work on any
          // platform.
          String rel = src.relativize(f).toString().replace(File.separatorChar, '/');
          String path = root + "/" + rel;
          // An entry matches the file itself, or any file under it as a folder. "stubs/a" covers
          // stubs/a/X.java but not stubs/ab/X.java, because a slash is added before the prefix
          // test.
          if (out.stream().anyMatch(o -> path.equals(o) || path.startsWith(o.endsWith("/") ? o : o + "/"))) continue;
          Files.createDirectories(tree.resolve(rel).getParent());
          // Both roots land in one tree, so a stub with the same relative path as a file of
          // src/main/java makes createSymbolicLink throw. Links rather than copies make later
          // edits visible without a rerun.
          Files.createSymbolicLink(tree.resolve(rel), f);
        }
      }
    }
  }

  /** GlideApp and GlideRequests: Glide's annotation processor over the app's AppGlideModule. */
  static void glide() throws Exception {
    // Read from the linked tree, so leaving the module out through the pom also skips Glide's
    // processor.
    Path module = target.resolve("src-main/" + UIKIT.replace('.', '/') + "/UIKitGlideModule.java");
    Path out = target.resolve("generated-sources/glide");
    deleteTree(out);
    Files.createDirectories(out);
    // The output folder is emptied before this check, so no GlideApp from an earlier run survives
    // once the module is gone.
    if (!Files.exists(module)) return;
    String processors;
    try (Stream<Path> s = Files.list(target.resolve("processors"))) {
      // Every entry of target/processors goes on the processor path; Files.list throws if that
      // folder is absent.
      processors = s.map(Path::toString).collect(Collectors.joining(File.pathSeparator));
    }
    String classPath = target.resolve("classes") + File.pathSeparator + String.join(File.pathSeparator, list("jar-main.txt"));
    // -proc:only runs the processors without compiling the module itself; -s receives the
    // generated sources and -d any class files the processors write.
    int rc = javax.tools.ToolProvider.getSystemJavaCompiler().run(null, null, null, "-proc:only", "-nowarn",
        "-processorpath", processors, "-cp", classPath, "-s", out.toString(), "-d", target.resolve("glide-classes").toString(),
        module.toString());
    if (rc != 0) throw new IllegalStateException("Glide's annotation processor failed");
  }

  static List<String> list(String name) throws IOException {
    Path p = target.resolve(name);
    // A missing file gives an empty list. Otherwise the file holds one line of paths joined by the
    // platform's path separator, so "a.aar:b.aar" on Linux gives both paths.
    if (!Files.exists(p)) return List.of();
    return Arrays.stream(Files.readString(p).trim().split(File.pathSeparator)).filter(s -> !s.isEmpty()).collect(Collectors.toList());
  }

  /**
   * The support library (28.0.0, with its android.arch parts) is in the build only for the android.support classes that
   * a few other-version files import; its res clash with androidx's, so only its classes are unpacked.
   */
  static boolean classesOnly(String aar) {
    String path = aar.replace(File.separatorChar, '/');
    // Separators become forward slashes first, so the test also matches Windows paths.
    return path.contains("/com/android/support/") || path.contains("/android/arch/");
  }

  static void unpack(Path aar, Path classes, Path resRoot) throws IOException {
    String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
    // With no res root, lib stays null and only jars are taken; res/, R.txt and the manifest are
    // ignored.
    Path lib = resRoot == null ? null : resRoot.resolve(name);
    Map<String, byte[]> res = new TreeMap<>();
    try (ZipFile zip = new ZipFile(aar.toFile())) {
      for (ZipEntry e : Collections.list(zip.entries())) {
        String n = e.getName();
        if (e.isDirectory()) continue;
        // Every jar is unpacked into the same folder, so a class file in a later AAR replaces one
        // of the same name from an earlier AAR.
        if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
          try (InputStream in = zip.getInputStream(e)) { unjar(in, classes); }
        } else if (lib != null && n.startsWith("res/")) {
          Matcher v = Pattern.compile("-v(\\d+)$").matcher(n.split("/")[1]);
          // The folder's qualifier may end in -vN. For example, res/values-v31/x.xml has N = 31
          // and is skipped, while res/values-v21/x.xml (21) is kept.
          if (v.find() && Integer.parseInt(v.group(1)) >= 30) continue;
          // Held in memory rather than written, so the macro pass below can see every file before
          // any is rewritten.
          res.put(n, zip.getInputStream(e).readAllBytes());
        } else if (lib != null && n.equals("R.txt")) {
          write(lib.resolve("R.txt"), zip.getInputStream(e).readAllBytes());
        } else if (lib != null && n.equals("AndroidManifest.xml")) {
          Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
          // Empty when the manifest has no package attribute.
          write(lib.resolve("package"), (m.find() ? m.group(1) : "").getBytes(StandardCharsets.UTF_8));
        }
      }
    }
    // First pass collects every <macro name="m">body</macro> across all XML files, with the body
    // trimmed; a later definition of the same name, in path order, replaces an earlier one.
    Map<String, String> macros = new HashMap<>();
    Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
    for (Map.Entry<String, byte[]> e : res.entrySet()) {
      if (!e.getKey().endsWith(".xml")) continue;
      Matcher m = macro.matcher(new String(e.getValue(), StandardCharsets.UTF_8));
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
    }
    for (Map.Entry<String, byte[]> e : res.entrySet()) {
      byte[] data = e.getValue();
      if (e.getKey().endsWith(".xml")) {
        // Second pass cuts the definitions out and replaces each use with its body, both as
        // element text (@macro/m followed by <) and as a whole quoted attribute value.
        String xml = macro.matcher(new String(data, StandardCharsets.UTF_8)).replaceAll("");
        for (Map.Entry<String, String> m : macros.entrySet()) xml = xml.replace("@macro/" + m.getKey() + "<", m.getValue() + "<").replace("\"@macro/" + m.getKey() + "\"", "\"" + m.getValue() + "\"");
        // The folder name, such as values-night or layout, decides which rewriting applies.
        data = rewrite(e.getKey().split("/")[1], xml).getBytes(StandardCharsets.UTF_8);
      }
      // Files other than XML are copied byte for byte.
      write(lib.resolve(e.getKey()), data);
    }
  }

  static void unjar(InputStream in, Path classes) throws IOException {
    ZipInputStream z = new ZipInputStream(in);
    for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
      // META-INF entries are skipped, so no jar's manifest or signature files land among the
      // classes.
      if (e.isDirectory() || e.getName().startsWith("META-INF/")) continue;
      write(classes.resolve(e.getName()), z.readAllBytes());
    }
  }

  /** Rewrites an AAR's resource file into the forms aapt v1 reads. */
  static String rewrite(String folder, String xml) {
    // Outside values folders every "@id/ reference becomes "@+id/, so each reference also declares
    // the id.
    if (!folder.startsWith("values")) return xml.replace("\"@id/", "\"@+id/");
    // <id> elements, with or without text, become <item type="id"> items.
    xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
    xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*>([^<]*)</id>", "<item type=\"id\" name=\"$1\">$2</item>");
    // A percentage dimen becomes a fraction item: <dimen name="w">50%</dimen> turns into <item
    // type="dimen" name="w" format="fraction">50%</item>.
    xml = xml.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item type=\"dimen\" name=\"$1\" format=\"fraction\">$2</item>");
    StringBuffer out = new StringBuffer();
    Matcher s = Pattern.compile("(?s)<declare-styleable[^>]*>.*?</declare-styleable>").matcher(xml);
    while (s.find()) {
      // Names are tracked per declare-styleable block. Within one block only the first <attr> of a
      // name survives and later ones become empty, and an android: attr also loses its format
      // attribute.
      Set<String> seen = new HashSet<>();
      StringBuffer block = new StringBuffer();
      Matcher a = Pattern.compile("(?s)<attr\\b[^>]*?name=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)").matcher(s.group());
      while (a.find()) {
        String attr = a.group();
        if (!seen.add(a.group(1))) attr = "";
        else if (a.group(1).startsWith("android:")) attr = attr.replaceFirst("\\s*format=\"[^\"]*\"", "");
        // quoteReplacement stops a $ or \ in the XML from being read as a group reference.
        a.appendReplacement(block, Matcher.quoteReplacement(attr));
      }
      a.appendTail(block);
      s.appendReplacement(out, Matcher.quoteReplacement(block.toString()));
    }
    s.appendTail(out);
    return out.toString();
  }

  /** A package named android that declares only attr lStar (API 31), missing from Debian's API-29 framework. */
  static Path lStarPackage(String frameworkRes) throws Exception {
    Path dir = target.resolve("android-extra");
    Path apk = target.resolve("android-extra.apk");
    // An APK left from an earlier run is reused as it is, without rebuilding.
    if (Files.exists(apk)) return apk;
    write(dir.resolve("AndroidManifest.xml"), "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
    // The public entry fixes lStar's id to the given value instead of letting aapt choose one.
    write(dir.resolve("res/values/public.xml"), "<resources>\n  <attr name=\"lStar\" format=\"float\"/>\n  <public type=\"attr\" name=\"lStar\" id=\"0x01010647\"/>\n</resources>\n");
    // -x makes aapt give non-application ids, which the 0x01 id in public.xml needs.
    run(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(), "-S", dir.resolve("res").toString(), "-I", frameworkRes, "-F", apk.toString()));
    return apk;
  }

  /** R.txt lines "int type name value" or "int[] styleable name { … }", keyed by "type name". */
  static Map<String, String> symbols(Path txt) throws IOException {
    Map<String, String> map = new LinkedHashMap<>();
    for (String line : Files.readAllLines(txt)) {
      // The line is split into at most four pieces, so a styleable's "{ …, … }" stays whole as the
      // value. For example, "int[] styleable Foo { 0x7f04001, 0x7f04002 }" gives key "styleable
      // Foo" and value "int[] { 0x7f04001, 0x7f04002 }"; shorter lines are skipped.
      String[] p = line.split(" ", 4);
      if (p.length == 4) map.put(p[1] + " " + p[2], p[0] + " " + p[3]);
    }
    return map;
  }

  static void libraryR(String pkg, Path txt, Map<String, String> values, Path rOut) throws IOException {
    Map<String, List<String>> byType = new TreeMap<>();
    // Only the names come from the library's own R.txt. Each value is the app's, and a name the
    // app's table lacks is dropped.
    for (String key : symbols(txt).keySet()) {
      String v = values.get(key);
      if (v == null) continue;
      String[] tv = v.split(" ", 2), k = key.split(" ");
      // tv[0] is "int" or "int[]". The fields are static but not final, so they are not constant
      // expressions and cannot serve as switch labels.
      byType.computeIfAbsent(k[0], t -> new ArrayList<>()).add("    public static " + tv[0] + " " + k[1] + " = " + tv[1] + ";");
    }
    StringBuilder b = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
    // The TreeMap gives one nested class per type, in name order (attr before string).
    for (Map.Entry<String, List<String>> e : byType.entrySet()) {
      b.append("  public static final class ").append(e.getKey()).append(" {\n");
      for (String f : e.getValue()) b.append(f).append('\n');
      b.append("  }\n");
    }
    write(rOut.resolve(pkg.replace('.', '/') + "/R.java"), b.append("}\n").toString());
  }

  static void run(List<String> cmd) throws Exception {
    Process p = new ProcessBuilder(cmd).inheritIO().start();
    // The message names only the first three words, such as "aapt package -f"; the tool's own
    // output has already gone to this process's streams through inheritIO.
    if (p.waitFor() != 0) throw new IllegalStateException("failed: " + String.join(" ", cmd.subList(0, 3)));
  }

  static void write(Path p, String s) throws IOException { write(p, s.getBytes(StandardCharsets.UTF_8)); }

  static void write(Path p, byte[] data) throws IOException {
    // Parent folders are made first, so callers can write at any depth.
    Files.createDirectories(p.getParent());
    Files.write(p, data);
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      // Reverse order puts every child ahead of its folder, so each folder is already empty when
      // it is deleted.
      for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
    }
  }
}
