#!/bin/bash
# 1. unzips every AAR copied by maven-dependency-plugin to target/aar-files into target/aar/<name>/
# 2. extracts each AAR's classes.jar (and libs/*.jar) into target/classes, so that they are on
#    the compile, test-compile and test class paths
# 3. compiles app res + every AAR's res with aapt1 into one binary resource package,
#    writing R.java for the app package and for every AAR package
# usage: android-res.sh <basedir> <target-dir>     needs: unzip, aapt, android-framework-res (Debian)
set -euo pipefail
BASE=$1; TARGET=$2
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
CLASSES=$TARGET/classes
GEN=$TARGET/generated-sources/r
OUT=$TARGET/android-resources
mkdir -p "$TARGET/aar" "$CLASSES" "$OUT"

for f in "$TARGET"/aar-files/*.aar; do
  d="$TARGET/aar/$(basename "$f" .aar)"
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"
    # aapt1 knows neither the <id name="x"/> shorthand nor a format on a redeclared android: attr
    [ -d "$d/res" ] && find "$d/res" -path '*/values*' -name '*.xml' -exec \
        sed -i -E -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
                  -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
                  -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$CLASSES"
    done
  fi
done

args=(package -f -m --auto-add-overlay
      -M "$BASE/src/main/AndroidManifest.xml"
      -I "$FRAMEWORK"
      -S "$BASE/src/main/res")
[ -d "$BASE/src/main/assets" ] && args+=(-A "$BASE/src/main/assets")
pkgs=()
for d in "$TARGET"/aar/*/; do
  m="$d/AndroidManifest.xml"
  [ -f "$m" ] || continue
  pkg=$(grep -o 'package="[^"]*"' "$m" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && pkgs+=("$pkg")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then args+=(-S "$d/res"); fi
done
# aapt1 rejects a forward @id/x reference (x defined by a later @+id/x): declare every @+id up front
IDS=$TARGET/aapt-ids/res/values
mkdir -p "$IDS"
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_]+' "$BASE/src/main/res" "$TARGET"/aar/*/res 2>/dev/null | cut -d/ -f2 | sort -u |
    sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'; } > "$IDS/aapt_ids.xml"
args+=(-S "$TARGET/aapt-ids/res")
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
rm -rf "$GEN"; mkdir -p "$GEN"
aapt "${args[@]}" --extra-packages "$extra" -J "$GEN" -F "$OUT/resources.ap_"
echo "android-res: $(ls "$TARGET"/aar | wc -l) AARs, $(find "$GEN" -name R.java | wc -l) R.java files, $OUT/resources.ap_"
