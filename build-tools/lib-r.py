#!/usr/bin/env python3
"""Writes an R.java for each AAR package with a non-empty R.txt, holding only that library's symbols, with the ids
aapt gave them in the app's R.txt. A styleable index dropped for aapt v1 (X_android_lStar) takes its twin's (X_lStar)."""
import os, re, sys

app_rtxt, out, aars = sys.argv[1:4]
ids = {}
for line in open(app_rtxt):
    kind, typ, name, val = line.rstrip('\n').split(' ', 3)
    ids[(typ, name)] = (kind, val)
written = set()
for lib in sorted(os.listdir(aars)):
    rtxt, manifest = os.path.join(aars, lib, 'R.txt'), os.path.join(aars, lib, 'AndroidManifest.xml')
    if not os.path.isfile(rtxt) or os.path.getsize(rtxt) == 0 or not os.path.isfile(manifest):
        continue
    pkg = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read()).group(1)
    if pkg in written:
        continue
    written.add(pkg)
    types = {}
    for line in open(rtxt):
        parts = line.rstrip('\n').split(' ', 3)
        if len(parts) < 4:
            continue
        typ, name = parts[1], parts[2]
        v = ids.get((typ, name)) or ids.get((typ, name.replace('_android_', '_')))
        if v:
            types.setdefault(typ, []).append((name, v))
    d = os.path.join(out, *pkg.split('.'))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'R.java'), 'w') as f:
        f.write('package %s;\n\npublic final class R {\n' % pkg)
        for typ, entries in sorted(types.items()):
            f.write('  public static final class %s {\n' % typ)
            for name, (kind, val) in entries:
                if kind == 'int[]':
                    f.write('    public static final int[] %s = %s;\n' % (name, val))
                else:
                    f.write('    public static final int %s = %s;\n' % (name, val))
            f.write('  }\n')
        f.write('}\n')
