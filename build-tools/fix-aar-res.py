#!/usr/bin/env python3
"""Rewrites an unzipped AAR's res/ (or, with a second argument, the staged copy of the app's res) in place so that Debian's aapt v1 (Android 10, framework API 29) accepts it:
aapt2-only syntax, attributes newer than API 29 and resource folders for API 30+ (see android-maven-recipe.md)."""
import os, re, shutil, sys

res = sys.argv[1]
nav = os.path.join(res, 'navigation')
if os.path.isdir(nav):  # aapt v1 knows no navigation type: graphs become xml resources (NavInflater reads either)
    os.makedirs(os.path.join(res, 'xml'), exist_ok=True)
    for f in os.listdir(nav):
        os.rename(os.path.join(nav, f), os.path.join(res, 'xml', f))
    os.rmdir(nav)
app = len(sys.argv) > 2
for d in os.listdir(res):
    m = re.search(r'-v(\d+)(-|$)', d)
    if m and int(m.group(1)) >= 30:
        shutil.rmtree(os.path.join(res, d))
# aapt2 macros: inlined where they are used, then dropped
macros = {}
for d in os.listdir(res):
    if d.startswith('values'):
        for f in os.listdir(os.path.join(res, d)):
            if f.endswith('.xml'):
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(os.path.join(res, d, f), encoding='utf-8').read()):
                    macros[m.group(1)] = m.group(2).strip()
def inline(t):
    for _ in range(5):
        t = re.sub(r'@macro/(\w+)', lambda m: macros.get(m.group(1), m.group(0)), t)
    return t
for d in os.listdir(res):
    for f in os.listdir(os.path.join(res, d)):
        p = os.path.join(res, d, f)
        if not p.endswith('.xml'):
            continue
        s = t = open(p, encoding='utf-8').read()
        t = t.replace('@navigation/', '@xml/')
        if app:
            if t != s:
                open(p, 'w', encoding='utf-8').write(t)
            continue
        t = inline(re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', t))
        if d.startswith('values'):
            t = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen">\2</item>', t)
            t = re.sub(r'<font name="([^"]+)">([^<]*)</font>', r'<item type="font" name="\1">\2</item>', t)
            t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
            t = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', t)
            t = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"\s*/>', r'<attr name="\1"/>', t)
            t = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', t)
            t = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', '', t)
        else:
            t = t.replace('="@id/', '="@+id/')
            t = re.sub(r'\s+android:lStar="[^"]*"', '', t)
        if t != s:
            open(p, 'w', encoding='utf-8').write(t)
