#!/usr/bin/env bash
# Android resource step of the Maven build (no Android SDK, no Gradle): unzips the AARs Maven resolved, puts their
# classes on the class path, makes their res readable for Debian's aapt v1, runs aapt once for the app and every AAR,
# writes the R classes, the Robolectric test config, and the source tree (src/main/java less the exclude list).
# usage: android-res.sh BASEDIR BUILDDIR APP_PACKAGE FRAMEWORK_RES_APK EXCLUDE_FILE
set -eu
base=$1; out=$2; pkg=$3; framework=$4; exclude=$5
aars=$out/aars; mkdir -p "$aars/main" "$aars/test" "$out/classes" "$out/test-classes" "$out/android"

unpack() { # dir-of-aar-files, unzip-root, classes-dir
  local from=$1 to=$2 classes=$3 f name dir
  [ -d "$from" ] || return 0
  for f in "$from"/*.aar; do
    [ -e "$f" ] || continue
    name=$(basename "$f" .aar); dir=$to/$name
    if [ ! -f "$dir/.stamp" ] || [ "$f" -nt "$dir/.stamp" ]; then
      rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$f" -d "$dir"
      for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
        if [ -f "$j" ]; then unzip -qq -o "$j" -d "$classes" >/dev/null 2>&1 || true; fi
      done
      if [ -d "$dir/res" ]; then python3 "$base/build-tools/fix-aar-res.py" "$dir/res"; fi
      touch "$dir/.stamp"
    fi
  done
}
unpack "$aars/main-files" "$aars/main" "$out/classes"
unpack "$aars/test-files" "$aars/test" "$out/test-classes"

# aapt v1 has no 'navigation' resource type: the app's graphs are linked as xml resources from a staged copy
rm -rf "$out/res-app"; cp -r "$base/src/main/res" "$out/res-app"; python3 "$base/build-tools/fix-aar-res.py" "$out/res-app" app

# AAR res dirs in Maven's order (app res first = highest priority)
resargs=(-S "$out/res-app")
while read -r line; do
  ga=$(echo "$line" | awk -F: '{print $1"."$2}')
  [ -n "$ga" ] && [ -d "$aars/main/$ga/res" ] && resargs+=(-S "$aars/main/$ga/res")
done < <(grep ':aar:' "$aars/order.txt" | sed 's/^ *//')
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")

rdir=$out/generated-sources/r; rm -rf "$rdir"; mkdir -p "$rdir"
aapt package -f --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" "${resargs[@]}" "${assets[@]}" \
  -I "$framework" -m -J "$rdir" --custom-package "$pkg" \
  --extra-packages com.torradex.actioncards:com.garlerex.sdk.commons:com.undgesund:io.getstream.chat.android.ui \
  --output-text-symbols "$out/android" -F "$out/android/resources.ap_"
python3 "$base/build-tools/lib-r.py" "$out/android/R.txt" "$rdir" "$aars/main"

mkdir -p "$out/test-classes/com/android/tools"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_resources=$out/res-app
android_merged_assets=$base/src/main/assets
android_resource_apk=$out/android/resources.ap_
android_custom_package=$pkg
P

# the compiled source tree: src/main/java less the exclude list (one path a line, reason after ' # ')
python3 - "$base/src/main/java" "$out/src-main" "$exclude" <<'PY'
import os, sys, shutil
src, dst, excl = sys.argv[1:4]
skip = set()
for line in open(excl):
    p = line.split(' # ')[0].strip()
    if p and not p.startswith('#'): skip.add(p.rstrip('/'))
def excluded(rel):
    parts = rel.split('/')
    return any('/'.join(parts[:i]) in skip for i in range(1, len(parts) + 1))
shutil.rmtree(dst, ignore_errors=True)
for root, dirs, files in os.walk(src):
    for f in files:
        rel = os.path.relpath(os.path.join(root, f), src)
        if excluded(rel): continue
        t = os.path.join(dst, rel); os.makedirs(os.path.dirname(t), exist_ok=True)
        os.symlink(os.path.join(root, f), t)
PY
