#!/usr/bin/env python3
"""Runs before the compilers (Maven's generate-sources phase).

1. Stages the source files of the parts listed in build/parts.txt (build/parts.tsv says which folders make
   a part; build/excluded.txt names files left out) and of every library stand-in in stubs/ into target/src.
2. Unpacks the AAR libraries that Maven copied to target/aars: their classes go to target/classes (those only
   tests use to target/test-classes), their resources are made readable for Debian's aapt (API 29).
3. Links src/main/res with the libraries' resources (aapt), writes the resources APK that Robolectric loads,
   R for the app package and, as empty subclasses of it, R for every other package whose R is used.
4. Writes Robolectric's test config (manifest, resources APK, package).
"""
import concurrent.futures, glob, hashlib, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, "src/main/java")
TARGET = os.path.join(ROOT, "target")
STAGED = os.path.join(TARGET, "src")
GEN = os.path.join(TARGET, "generated-sources/r")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.zalrelio.zalrelio"
MAX_API = 29  # framework-res of Debian's aapt


def read_list(name):
    path = os.path.join(ROOT, "build", name)
    if not os.path.exists(path):
        return []
    return [l.split("#")[0].strip() for l in open(path) if l.split("#")[0].strip()]


def stage_sources():
    parts = {}
    for line in read_list("parts.tsv"):
        pid, folders = line.split("\t")
        for f in folders.split():
            parts[f.rstrip("/")] = pid
    wanted = set(read_list("parts.txt"))
    excluded = {l.split()[0] for l in read_list("excluded.txt")}
    prefixes = sorted(parts, key=len, reverse=True)
    if os.path.exists(STAGED):
        shutil.rmtree(STAGED)
    count = 0
    for dirpath, _, files in os.walk(SRC):
        for name in files:
            rel = os.path.relpath(os.path.join(dirpath, name), SRC)
            if not rel.endswith((".kt", ".java")) or rel in excluded:
                continue
            part = next((parts[p] for p in prefixes if rel == p or rel.startswith(p + "/")), None)
            if part in wanted:
                link(os.path.join(SRC, rel), os.path.join(STAGED, rel))
                count += 1
    for stub in sorted(glob.glob(os.path.join(ROOT, "stubs/*/"))):
        if not os.path.isdir(os.path.join(stub, "src")):
            continue  # stubs/<name>/src holds a stand-in library's sources; anything else in stubs/ is no library
        for dirpath, _, files in os.walk(os.path.join(stub, "src")):
            for name in files:
                if name.endswith((".kt", ".java")):
                    path = os.path.join(dirpath, name)
                    link(path, os.path.join(STAGED, "stubs", os.path.relpath(path, stub)))
                    count += 1
    print(f"prepare: {count} source files of parts {sorted(wanted)} and stubs/ staged")


def link(src, dst):
    os.makedirs(os.path.dirname(dst), exist_ok=True)
    os.symlink(src, dst)


def test_only_aars():
    pom = open(os.path.join(ROOT, "pom.xml")).read()
    names = set()
    for g, a, v in re.findall(r"<groupId>([^<]+)</groupId><artifactId>([^<]+)</artifactId><version>([^<]+)</version>"
                              r"<type>aar</type><scope>test</scope>", pom):
        names.add(f"{g}.{a}-{v}.aar")
    return names


def unpack(aar):
    """Unpacks one AAR into target/aar/<name>/ (once): its jars' classes into classes/, the rest as it is."""
    name = os.path.basename(aar)[:-4]
    out = os.path.join(TARGET, "aar", name)
    mark = os.path.join(out, ".done")
    if os.path.exists(mark):
        return out
    if os.path.exists(out):
        shutil.rmtree(out)
    os.makedirs(out)
    with zipfile.ZipFile(aar) as z:
        z.extractall(out)
    classes = os.path.join(out, "classes")
    os.makedirs(classes)
    for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs/*.jar")):
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                for info in z.infolist():
                    n = info.filename
                    if n.endswith("/") or n.endswith("module-info.class") or n.startswith("META-INF/versions/"):
                        continue
                    z.extract(info, classes)
    open(mark, "w").close()
    return out


def merge_classes(unpacked, test_only):
    for out in unpacked:
        dest = os.path.join(TARGET, "test-classes" if os.path.basename(out) + ".aar" in test_only else "classes")
        src = os.path.join(out, "classes")
        for dirpath, _, files in os.walk(src):
            rel = os.path.relpath(dirpath, src)
            os.makedirs(os.path.join(dest, rel), exist_ok=True)
            for f in files:
                d = os.path.join(dest, rel, f)
                if not os.path.exists(d):
                    os.link(os.path.join(dirpath, f), d)


# ---------------------------------------------------------------- resources

def framework_attrs():
    cache = os.path.join(TARGET, "framework-attrs.txt")
    if not os.path.exists(cache):
        out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
        attrs = sorted(set(re.findall(r"spec resource 0x[0-9a-f]+ android:attr/([A-Za-z0-9_]+)", out)))
        open(cache, "w").write("\n".join(attrs))
    return set(open(cache).read().split())


def folder_api(folder):
    m = re.search(r"-v(\d+)(-|$)", folder)
    return int(m.group(1)) if m else 0


def fix_library_res(src, dest, fw, macros, renamed):
    """Copies one library's res/ with what aapt 10 on framework-res API 29 cannot read rewritten."""
    ids = set()
    for folder in sorted(os.listdir(src)):
        # aapt 10 knows no navigation/ resource folder (a library's own nav graphs; the app names none)
        if folder_api(folder) > MAX_API or folder.startswith("navigation"):
            continue
        os.makedirs(os.path.join(dest, folder), exist_ok=True)
        for name in os.listdir(os.path.join(src, folder)):
            path = os.path.join(src, folder, name)
            target = os.path.join(dest, folder, name)
            if not name.endswith(".xml"):
                shutil.copyfile(path, target)
                continue
            text = open(path, encoding="utf-8").read()
            text = fix_xml(text, folder.startswith("values"), fw, macros, renamed)
            ids.update(re.findall(r"@\+id/([A-Za-z0-9_.]+)", text))
            open(target, "w", encoding="utf-8").write(text)
    return ids


def unknown(attr, fw):
    return attr not in fw


def fix_xml(text, values, fw, macros, renamed):
    if "@macro/" in text:
        text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
    if values:
        text = re.sub(r"<macro\b[^>]*>.*?</macro>", "", text, flags=re.S)
        text = re.sub(r"<id\s+name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
        text = re.sub(r"<id\s+name=\"([^\"]+)\"\s*>\s*</id>", r'<item type="id" name="\1"/>', text)
        # a dimen without a unit (a fraction or plain number) is an item of type dimen
        text = re.sub(r"<dimen\s+name=\"([^\"]+)\"\s*>\s*(-?[0-9.]+)\s*</dimen>",
                      r'<item name="\1" format="float" type="dimen">\2</item>', text)
        text = re.sub(r"<dimen\s+name=\"([^\"]+)\"\s*>\s*(-?[0-9.]+%p?)\s*</dimen>",
                      r'<item name="\1" format="fraction" type="dimen">\2</item>', text)

        def styleable(m):
            body = m.group(0)

            def attr(a):
                tag = a.group(0)
                name = re.search(r'name="([^"]+)"', tag).group(1)
                if not name.startswith("android:"):
                    return tag
                short = name[8:]
                if unknown(short, fw):
                    # keep the slot: a placeholder attr, renamed back in R
                    renamed.add(short)
                    return f'<attr name="android_{short}_slot"/>'
                return re.sub(r'\s+format="[^"]*"', "", tag)
            return re.sub(r'<attr\b[^>]*/>', attr, body)
        text = re.sub(r"<declare-styleable\b.*?</declare-styleable>", styleable, text, flags=re.S)
        # a style item for an attribute the framework lacks
        text = re.sub(r'<item\s+name="android:([A-Za-z0-9_]+)"[^>]*>[^<]*</item>',
                      lambda m: "" if unknown(m.group(1), fw) else m.group(0), text)
        # placeholder slots declared once at top level too
    # android: attributes the framework lacks, in layouts, drawables, colours
    text = re.sub(r'\s+android:([A-Za-z0-9_]+)="[^"]*"',
                  lambda m: "" if unknown(m.group(1), fw) else m.group(0), text)
    return text


def collect_macros(res_dirs):
    macros = {}
    for res in res_dirs:
        for path in glob.glob(os.path.join(res, "values*/*.xml")):
            text = open(path, encoding="utf-8").read()
            for name, value in re.findall(r"<macro\s+name=\"([^\"]+)\"\s*>(.*?)</macro>", text, flags=re.S):
                macros[name] = value.strip()
    for _ in range(3):
        for k, v in macros.items():
            if v.startswith("@macro/"):
                macros[k] = macros.get(v[7:], v)
    return macros


def package_of(manifest):
    m = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read())
    return m.group(1) if m else None


def link_resources(unpacked, test_only):
    fw = framework_attrs()
    libs = [u for u in unpacked if os.path.basename(u) + ".aar" not in test_only]
    lib_res = [os.path.join(u, "res") for u in libs if os.path.isdir(os.path.join(u, "res"))]
    fixed_root = os.path.join(TARGET, "res")
    key = hashlib.sha1("\n".join(sorted(lib_res)).encode()).hexdigest()
    fixed_dirs, renamed, ids = [], set(), set()
    stamp = os.path.join(fixed_root, key)
    macros = collect_macros(lib_res)
    if os.path.exists(fixed_root) and not os.path.exists(stamp):
        shutil.rmtree(fixed_root)
    for res in lib_res:
        dest = os.path.join(fixed_root, os.path.basename(os.path.dirname(res)))
        fixed_dirs.append(dest)
        if not os.path.exists(stamp):
            ids |= fix_library_res(res, dest, fw, macros, renamed)
    if not os.path.exists(stamp):
        # every @+id/ of every res folder declared once (forward references), and the placeholder slots
        for path in glob.glob(os.path.join(ROOT, "src/main/res/*/*.xml")):
            ids.update(re.findall(r"@\+id/([A-Za-z0-9_.]+)", open(path, encoding="utf-8").read()))
        for path in glob.glob(os.path.join(ROOT, "src/main/res/values*/*.xml")):
            ids -= set(re.findall(r'<item\s+type="id"\s+name="([^"]+)"', open(path, encoding="utf-8").read()))
            ids -= set(re.findall(r'<item\s+name="([^"]+)"\s+type="id"', open(path, encoding="utf-8").read()))
        extra = os.path.join(fixed_root, "zz-generated/values")
        os.makedirs(extra, exist_ok=True)
        with open(os.path.join(extra, "ids.xml"), "w") as f:
            f.write("<resources>\n")
            for i in sorted(ids):
                f.write(f'  <item type="id" name="{i}"/>\n')
            for r in sorted(renamed):
                f.write(f'  <attr name="android_{r}_slot" format="integer"/>\n')
            f.write("</resources>\n")
        open(os.path.join(fixed_root, "renamed.txt"), "w").write("\n".join(sorted(renamed)))
        open(stamp, "w").close()
    fixed_dirs.append(os.path.join(fixed_root, "zz-generated"))
    renamed = set(open(os.path.join(fixed_root, "renamed.txt")).read().split())

    raw = os.path.join(TARGET, "r-raw")
    if os.path.exists(raw):
        shutil.rmtree(raw)
    os.makedirs(raw)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors", "--no-crunch",
           "-M", os.path.join(ROOT, "src/main/AndroidManifest.xml"), "-I", FRAMEWORK,
           "-S", app_res()]
    for d in fixed_dirs:
        cmd += ["-S", d]
    if os.path.isdir(os.path.join(ROOT, "src/main/assets")):
        cmd += ["-A", os.path.join(ROOT, "src/main/assets")]
    cmd += ["-J", raw, "-F", os.path.join(TARGET, "resources.ap_")]
    res = subprocess.run(cmd, capture_output=True, text=True)
    if res.returncode:
        print(res.stdout[-20000:], res.stderr[-20000:], file=sys.stderr)
        sys.exit("prepare: aapt failed")
    r_java = open(os.path.join(raw, *APP_PACKAGE.split("."), "R.java"), encoding="utf-8").read()
    for r in renamed:
        r_java = r_java.replace(f"_android_{r}_slot", f"_android_{r}")
    r_java = navigation_class(r_java)
    r_java = r_java.replace("public final class R {", "public class R {")
    r_java = re.sub(r"public static final class (\w+) \{", r"public static class \1 {", r_java)
    if os.path.exists(GEN):
        shutil.rmtree(GEN)
    write(os.path.join(GEN, *APP_PACKAGE.split("."), "R.java"), r_java)
    nested = re.findall(r"public static class (\w+) \{", r_java)
    packages = set(read_list("r-packages.txt"))
    for u in libs:
        if os.path.exists(os.path.join(u, "AndroidManifest.xml")):
            p = package_of(os.path.join(u, "AndroidManifest.xml"))
            if p:
                packages.add(p)
    own = {os.path.dirname(os.path.relpath(p, SRC)).replace("/", ".")
           for p in glob.glob(os.path.join(SRC, "**/R.java"), recursive=True)}
    for p in sorted(packages - own - {APP_PACKAGE}):
        body = "".join(f"  public static class {n} extends {APP_PACKAGE}.R.{n} {{}}\n" for n in nested)
        write(os.path.join(GEN, *p.split("."), "R.java"),
              f"package {p};\n\n/** Ids of this package: those of the app's R, which aapt linked in one table. */\n"
              f"public class R {{\n{body}}}\n")
    print(f"prepare: resources linked, R for {APP_PACKAGE} and {len(packages - own - {APP_PACKAGE})} other packages")


def app_res():
    """src/main/res as aapt 10 reads it: navigation/ (a folder it does not know) goes in as xml/, its references
    @navigation/ as @xml/; everything else is hard-linked."""
    src = os.path.join(ROOT, "src/main/res")
    if not os.path.isdir(os.path.join(src, "navigation")):
        return src
    dest = os.path.join(TARGET, "res-app")
    if os.path.exists(dest):
        shutil.rmtree(dest)
    for folder in sorted(os.listdir(src)):
        to = os.path.join(dest, "xml" if folder == "navigation" else folder)
        os.makedirs(to, exist_ok=True)
        for name in os.listdir(os.path.join(src, folder)):
            path = os.path.join(src, folder, name)
            text = open(path, encoding="utf-8").read() if name.endswith(".xml") else ""
            if "@navigation/" in text:
                write(os.path.join(to, name), text.replace("@navigation/", "@xml/"))
            else:
                os.link(path, os.path.join(to, name))
    return dest


def navigation_class(r_java):
    """R.navigation: the graphs of src/main/res/navigation, with the ids aapt gave them as xml resources."""
    folder = os.path.join(ROOT, "src/main/res/navigation")
    if not os.path.isdir(folder):
        return r_java
    names = sorted(n[:-4] for n in os.listdir(folder) if n.endswith(".xml"))
    xml = re.search(r"public static (?:final )?class xml \{(.*?)\n    \}", r_java, flags=re.S).group(1)
    fields = "".join(re.findall(rf"\n\s*public static final int {n}=0x[0-9a-f]+;", xml)[0] for n in names)
    return r_java.replace("public final class R {", "public final class R {\n    public static final class navigation {"
                          + fields + "\n    }", 1)


def write(path, text):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, "w", encoding="utf-8").write(text)


def robolectric_config():
    write(os.path.join(TARGET, "test-classes/com/android/tools/test_config.properties"),
          f"android_merged_manifest={ROOT}/src/main/AndroidManifest.xml\n"
          f"android_resource_apk={TARGET}/resources.ap_\n"
          f"android_custom_package={APP_PACKAGE}\n")


def main():
    stage_sources()
    aars = sorted(glob.glob(os.path.join(TARGET, "aars/*.aar")))
    test_only = test_only_aars()
    with concurrent.futures.ThreadPoolExecutor(8) as pool:
        unpacked = list(pool.map(unpack, aars))
    merge_classes(unpacked, test_only)
    print(f"prepare: {len(unpacked)} AARs unpacked")
    link_resources(unpacked, test_only)
    robolectric_config()


if __name__ == "__main__":
    main()
