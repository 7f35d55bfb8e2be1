#!/usr/bin/env python3
"""Builds the app's resources with Debian's aapt and writes the R classes.

usage: aapt_package.py BASEDIR TARGETDIR PLATFORM_APK

- co.selnenia.blisskeyboard.R and the resource package (TARGETDIR/res-apk/app.ap_) from
  src/main/res and src/main/AndroidManifest.xml, linked against PLATFORM_APK;
- the unpacked AARs' resources (TARGETDIR/aars/*/res) linked in too, each rewritten where it says
  what only aapt2 accepts, and an R class for each AAR's package, so that the libraries' own
  references (themes, styleables, view tags) resolve at run time;
- com/android/tools/test_config.properties, which tells Robolectric where the manifest and the
  resource package are.
"""
import os
import re
import shutil
import subprocess
import sys

base, target, platform = sys.argv[1:4]
src = os.path.join(target, "included-src")
apk_dir = os.path.join(target, "res-apk")
os.makedirs(apk_dir, exist_ok=True)
manifest = os.path.join(base, "src/main/AndroidManifest.xml")
apk = os.path.join(apk_dir, "app.ap_")
aars = os.path.join(target, "aars")
fixed = os.path.join(target, "aar-res")

# The framework's attributes: a library resource that names another one is left out.
dump = subprocess.run(["aapt", "dump", "resources", platform], capture_output=True, text=True).stdout
fw_attrs = set(re.findall(r"android:attr/(\w+)", dump))
KEEP = {"id", "name"}

libs = sorted(d for d in os.listdir(aars) if os.path.isdir(os.path.join(aars, d))) if os.path.isdir(aars) else []
macros, fractions = {}, set()
for lib in libs:
    values = [os.path.join(aars, lib, "res", d) for d in os.listdir(os.path.join(aars, lib, "res"))
              if d.startswith("values")] if os.path.isdir(os.path.join(aars, lib, "res")) else []
    for d in values:
        for f in os.listdir(d):
            text = open(os.path.join(d, f), encoding="utf-8").read()
            macros.update((m.group(1), m.group(2).strip())
                          for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text))
            fractions.update(re.findall(r'<dimen name="([^"]+)">[^<]*%</dimen>', text))


def rewrite(text):
    """What aapt2 accepts and Debian's aapt (API 29) does not, said the old way or left out."""
    text = re.sub(r'<macro name="[^"]+">[^<]*</macro>\s*', "", text)
    for name in fractions:
        text = text.replace("@dimen/%s<" % name, "@fraction/%s<" % name)
        text = text.replace('@dimen/%s"' % name, '@fraction/%s"' % name)
    for _ in range(3):
        text = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = text.replace('"@id/', '"@+id/')
    text = re.sub(r'\s*<attr (?:format="[^"]+" )?name="android:(\w+)"[^>]*/>',
                  lambda m: "" if m.group(1) not in fw_attrs else m.group(0), text)
    text = re.sub(r'\s+android:(\w+)="[^"]*"',
                  lambda m: "" if m.group(1) not in fw_attrs and m.group(1) not in KEEP else m.group(0), text)
    text = re.sub(r'<attr format="[^"]+" (name="android:[^"]+")', r"<attr \1", text)
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]+"', r"\1", text)
    return re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="fraction" name="\1">\2</item>', text)


res_dirs = []
for lib in libs:
    res = os.path.join(aars, lib, "res")
    if not os.path.isdir(res):
        continue
    out = os.path.join(fixed, lib)
    res_dirs.append(out)
    if os.path.isdir(out):
        continue
    for dirpath, _, names in os.walk(res):
        version = re.search(r"-v(\d+)", os.path.basename(dirpath))
        if version and int(version.group(1)) > 29:
            continue
        for name in names:
            path = os.path.join(dirpath, name)
            dest = os.path.join(out, os.path.relpath(path, res))
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            if name.endswith(".xml"):
                with open(dest, "w", encoding="utf-8") as fh:
                    fh.write(rewrite(open(path, encoding="utf-8").read()))
            else:
                shutil.copy(path, dest)

command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", manifest, "-S", os.path.join(base, "src/main/res")]
for d in res_dirs:
    command += ["-S", d]
# The libraries' assets (tools/unpack_aars.py gathers them), as an app's package holds them.
if os.path.isdir(os.path.join(target, "assets")):
    command += ["-A", os.path.join(target, "assets")]
os.makedirs(src, exist_ok=True)
command += ["-I", platform, "-J", src, "-F", apk, "--output-text-symbols", apk_dir]
subprocess.run(command, check=True)

# Each library's R holds its own symbols (its R.txt) with the ids of the merged table.
ids = {}
with open(os.path.join(apk_dir, "R.txt")) as fh:
    for line in fh:
        kind, typ, name, value = line.rstrip("\n").split(" ", 3)
        ids[(typ, name)] = (kind, value)
done = {"co.selnenia.blisskeyboard"}
for lib in libs:
    rtxt = os.path.join(aars, lib, "R.txt")
    man = os.path.join(aars, lib, "AndroidManifest.xml")
    if not (os.path.isfile(rtxt) and os.path.isfile(man)):
        continue
    m = re.search(r'package="([^"]+)"', open(man, encoding="utf-8").read())
    if not m or m.group(1) in done:
        continue
    done.add(m.group(1))
    by_type = {}
    with open(rtxt) as fh:
        for line in fh:
            parts = line.rstrip("\n").split(" ", 3)
            if len(parts) != 4:
                continue
            kind, typ, name, value = parts
            # A styleable index of a framework attribute left out reads the library's own attribute
            # of that name; anything else left out keeps the library's value.
            own = re.sub(r"_android_", "_", name) if typ == "styleable" else name
            kind, value = ids.get((typ, name)) or ids.get((typ, own)) or (kind, value)
            by_type.setdefault(typ, []).append((kind, name, value))
    if not by_type:
        continue
    out = ["package %s;" % m.group(1), "", "public final class R {"]
    for typ, entries in sorted(by_type.items()):
        out.append("  public static final class %s {" % typ)
        out += ["    public static final %s %s = %s;" % entry for entry in entries]
        out.append("  }")
    out.append("}")
    d = os.path.join(src, *m.group(1).split("."))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "R.java"), "w") as fh:
        fh.write("\n".join(out) + "\n")

cfg_dir = os.path.join(target, "test-classes/com/android/tools")
os.makedirs(cfg_dir, exist_ok=True)
with open(os.path.join(cfg_dir, "test_config.properties"), "w") as fh:
    fh.write("android_merged_manifest=%s\n" % manifest)
    fh.write("android_merged_resources=%s\n" % os.path.join(base, "src/main/res"))
    fh.write("android_merged_assets=%s\n" % os.path.join(base, "src/main/assets"))
    fh.write("android_resource_apk=%s\n" % apk)
    fh.write("android_custom_package=co.selnenia.blisskeyboard\n")
