#!/usr/bin/env python3
"""Builds the app's resources with Debian's aapt and writes the R classes.

usage: aapt_package.py BASEDIR TARGETDIR PLATFORM_APK

- co.selnenia.blisskeyboard.R and the resource package (TARGETDIR/res-apk/app.ap_) from
  src/main/res and src/main/AndroidManifest.xml, linked against PLATFORM_APK;
- an R class for each unpacked AAR (TARGETDIR/aars/*/R.txt) in its own package, so that the
  libraries' own references (view tags, ids) resolve; a symbol the app also declares takes the
  app's id;
- com/android/tools/test_config.properties, which tells Robolectric where the manifest and the
  resource package are.
"""
import os
import re
import subprocess
import sys

base, target, platform = sys.argv[1:4]
src = os.path.join(target, "included-src")
apk_dir = os.path.join(target, "res-apk")
os.makedirs(apk_dir, exist_ok=True)
manifest = os.path.join(base, "src/main/AndroidManifest.xml")
apk = os.path.join(apk_dir, "app.ap_")
subprocess.run(["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", manifest, "-S", os.path.join(base, "src/main/res"),
                "-I", platform, "-J", src, "-F", apk,
                "--output-text-symbols", apk_dir], check=True)

app_ids = {}
with open(os.path.join(apk_dir, "R.txt")) as fh:
    for line in fh:
        kind, typ, name, value = line.rstrip("\n").split(" ", 3)
        app_ids[(typ, name)] = (kind, value)

aars = os.path.join(target, "aars")
done = {"co.selnenia.blisskeyboard"}
for lib in sorted(os.listdir(aars)) if os.path.isdir(aars) else []:
    rtxt = os.path.join(aars, lib, "R.txt")
    man = os.path.join(aars, lib, "AndroidManifest.xml")
    if not (os.path.isfile(rtxt) and os.path.isfile(man)):
        continue
    m = re.search(r'package="([^"]+)"', open(man, encoding="utf-8", errors="replace").read())
    if not m or m.group(1) in done:
        continue
    pkg = m.group(1)
    done.add(pkg)
    by_type = {}
    with open(rtxt) as fh:
        for line in fh:
            parts = line.rstrip("\n").split(" ", 3)
            if len(parts) != 4:
                continue
            kind, typ, name, value = parts
            kind, value = app_ids.get((typ, name), (kind, value))
            by_type.setdefault(typ, []).append((kind, name, value))
    out = ["package %s;" % pkg, "", "public final class R {"]
    for typ, entries in sorted(by_type.items()):
        out.append("  public static final class %s {" % typ)
        for kind, name, value in entries:
            out.append("    public static %s %s = %s;" % (kind, name, value))
        out.append("  }")
    out.append("}")
    d = os.path.join(src, *pkg.split("."))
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
