#!/usr/bin/env python3
"""Unpacks the AARs that Maven copied to TARGET/aar-files.

usage: unpack_aars.py TARGET

Each AAR's classes.jar and libs/*.jar go into TARGET/classes (Maven puts no AAR on a class path,
but both compilers and the tests read that folder); its res/, R.txt and AndroidManifest.xml go
into TARGET/aars/NAME/ for tools/aapt_package.py, and its assets/ into TARGET/assets, which that
script packs into the resource package. An AAR already unpacked is skipped.
"""
import io
import os
import sys
import zipfile

target = sys.argv[1]
classes = os.path.join(target, "classes")
files = os.path.join(target, "aar-files")
for name in sorted(os.listdir(files)):
    if not name.endswith(".aar"):
        continue
    out = os.path.join(target, "aars", name[:-4])
    if os.path.isdir(out):
        continue
    with zipfile.ZipFile(os.path.join(files, name)) as aar:
        for entry in aar.namelist():
            if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                with zipfile.ZipFile(io.BytesIO(aar.read(entry))) as jar:
                    for member in jar.namelist():
                        if member.endswith("/") or member.upper().startswith("META-INF/MANIFEST"):
                            continue
                        if member.startswith("META-INF/") and member.endswith((".SF", ".RSA")):
                            continue
                        jar.extract(member, classes)
            elif entry.startswith("assets/") and not entry.endswith("/"):
                aar.extract(entry, target)
            elif entry.startswith("res/") or entry in ("R.txt", "AndroidManifest.xml"):
                if not entry.endswith("/"):
                    aar.extract(entry, out)
    os.makedirs(out, exist_ok=True)
