#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): mirrors the compiled sources, puts the AARs'
classes on the class paths, runs aapt v1 over the app's and the AARs' resources and writes the
R classes and the resource APK that Robolectric loads.

usage: prepare.py TARGET_DIR
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.abspath(sys.argv[1])
APP_PACKAGE = "com.hjmobigps.location"
EXTRA_PACKAGES = ["lormevo.auggruit.flashorit"]
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def mirror_sources():
    """target/in-build = src/main/java less build/out-of-build.txt, plus every stubs/<library>/."""
    dest = os.path.join(TARGET, "in-build")
    shutil.rmtree(dest, ignore_errors=True)
    shutil.copytree(os.path.join(ROOT, "src/main/java"), dest, copy_function=os.link)
    stubs = os.path.join(ROOT, "stubs")
    if os.path.isdir(stubs):
        for lib in sorted(os.listdir(stubs)):
            if os.path.isdir(os.path.join(stubs, lib)):
                shutil.copytree(os.path.join(stubs, lib), dest, copy_function=os.link, dirs_exist_ok=True)
    # OUT_OF_BUILD=/dev/null compiles every file, to read their errors
    with open(os.environ.get("OUT_OF_BUILD") or os.path.join(ROOT, "build/out-of-build.txt")) as f:
        for line in f:
            path = line.split("#", 1)[0].strip()
            if path and os.path.exists(os.path.join(dest, path)):
                os.remove(os.path.join(dest, path))


def read_list(name):
    path = os.path.join(TARGET, name)
    if not os.path.exists(path):
        return []
    with open(path) as f:
        return [p.strip() for p in f.read().replace(os.pathsep, "\n").split("\n") if p.strip()]


MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', re.S)


def rewrite_res(res):
    """The rewrites aapt v1 needs on AndroidX/Material resources."""
    macros = {}
    for d in os.listdir(res):
        m = re.search(r"-v(\d+)", d)
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(os.path.join(res, d))
    files = [os.path.join(r, n) for r, _, ns in os.walk(res) for n in ns if n.endswith(".xml")]
    texts = {}
    for p in files:
        with open(p, encoding="utf-8") as f:
            t = f.read()
        for name, value in MACRO.findall(t):
            macros[name] = value.strip()
        texts[p] = t
    for p, t in texts.items():
        orig = t
        folder = os.path.basename(os.path.dirname(p))
        t = MACRO.sub("", t)
        for _ in range(5):
            t2 = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), t)
            if t2 == t:
                break
            t = t2
        t = re.sub(r'\s*android:lStar="[^"]*"', "", t)
        t = re.sub(r'<attr name="android:lStar"\s*/>', "", t)
        if folder.startswith("values"):
            t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
            t = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', t)
            t = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", t)
            t = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r"<attr \1", t)
            t = re.sub(r'<dimen name="([^"]+)">([-0-9.]+%)</dimen>',
                       r'<item name="\1" type="dimen" format="fraction">\2</item>', t)
        else:
            t = t.replace('"@id/', '"@+id/')
        if t != orig:
            with open(p, "w", encoding="utf-8") as f:
                f.write(t)


def unpack_aars():
    """Unpacks each AAR once; its classes go into target/classes (main) or target/test-classes."""
    main = read_list("aar-main.txt")
    order = read_list("aar-all.txt") or main
    unpacked = []
    for aar in order:
        name = os.path.basename(aar)[:-4]
        d = os.path.join(TARGET, "aar", name)
        stamp = os.path.join(d, ".done")
        if not os.path.exists(stamp):
            shutil.rmtree(d, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                z.extractall(d)
            if os.path.isdir(os.path.join(d, "res")):
                rewrite_res(os.path.join(d, "res"))
            open(stamp, "w").close()
        classes = os.path.join(TARGET, "classes" if aar in main else "test-classes")
        jars = [os.path.join(d, "classes.jar")]
        if os.path.isdir(os.path.join(d, "libs")):
            jars += [os.path.join(d, "libs", j) for j in sorted(os.listdir(os.path.join(d, "libs")))]
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for info in z.infolist():
                        # .kotlin_module files let Kotlin see the libraries' top-level functions (viewModelScope, ...)
                        if (info.filename.endswith(".class") and not info.filename.startswith("META-INF/")) or \
                                info.filename.endswith(".kotlin_module"):
                            out = os.path.join(classes, info.filename)
                            if not os.path.exists(out):
                                z.extract(info, classes)
        unpacked.append(d)
    return unpacked


def read_symbols(path):
    """R.txt -> list of (java type, res type, name, value)."""
    rows = []
    if os.path.exists(path):
        with open(path) as f:
            for line in f:
                parts = line.strip().split(" ", 3)
                if len(parts) == 4:
                    rows.append(tuple(parts))
    return rows


def write_r(package, rows, app_values, gen):
    by_type = {}
    for jtype, rtype, name, _ in rows:
        value = app_values.get((rtype, name))
        if value is None and rtype == "styleable" and name.endswith("_android_lStar"):
            value = app_values.get((rtype, name.replace("_android_lStar", "_lStar")))
        if value is None:
            continue
        by_type.setdefault(rtype, {})[name] = (jtype, value[1])
    out = ["/* Written by build/prepare.py from the AAR's R.txt with the app's ids. */",
           "package %s;" % package, "", "public final class R {"]
    for rtype in sorted(by_type):
        out.append("  public static final class %s {" % rtype)
        for name, (jtype, value) in sorted(by_type[rtype].items()):
            if jtype == "int[]":
                out.append("    public static final int[] %s = %s;" % (name, value))
            else:
                out.append("    public static final int %s = %s;" % (name, value))
        out.append("  }")
    out.append("}")
    d = os.path.join(gen, *package.split("."))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "R.java"), "w") as f:
        f.write("\n".join(out) + "\n")


def run_aapt(aars):
    gen = os.path.join(TARGET, "generated-sources/r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(ROOT, "src/main/AndroidManifest.xml"), "-I", FRAMEWORK,
           "-J", gen, "-F", os.path.join(TARGET, "resources.ap_"),
           "--output-text-symbols", TARGET, "--extra-packages", ":".join(EXTRA_PACKAGES),
           "-S", os.path.join(ROOT, "src/main/res")]
    for d in aars:
        if os.path.isdir(os.path.join(d, "res")):
            cmd += ["-S", os.path.join(d, "res")]
    assets = os.path.join(ROOT, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    subprocess.run(cmd, check=True)
    app_values = {(r[1], r[2]): (r[0], r[3]) for r in read_symbols(os.path.join(TARGET, "R.txt"))}
    packages = {}
    for d in aars:
        manifest = os.path.join(d, "AndroidManifest.xml")
        if not os.path.exists(manifest):
            continue
        with open(manifest, encoding="utf-8") as f:
            m = re.search(r'package="([^"]+)"', f.read())
        if m and m.group(1) not in [APP_PACKAGE] + EXTRA_PACKAGES:
            packages.setdefault(m.group(1), []).extend(read_symbols(os.path.join(d, "R.txt")))
    for package, rows in packages.items():
        if rows:
            write_r(package, rows, app_values, gen)


def write_test_config():
    d = os.path.join(TARGET, "test-classes/com/android/tools")
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % os.path.join(ROOT, "src/main/AndroidManifest.xml"))
        f.write("android_resource_apk=%s\n" % os.path.join(TARGET, "resources.ap_"))
        f.write("android_custom_package=%s\n" % APP_PACKAGE)


if __name__ == "__main__":
    mirror_sources()
    run_aapt(unpack_aars())
    write_test_config()
