#!/bin/bash
# build-res.sh PKG MAIN_AARS_DIR TEST_AARS_DIR TARGET_DIR FRAMEWORK_RES_APK
# Merges the app's res + every AAR's res with Debian's aapt into TARGET/res/resources.ap_, writes
# TARGET/generated-sources/r (app R.java with final ids + every library's R.java with non-final ids),
# the merged manifest and assets, and com/android/tools/test_config.properties for Robolectric.
set -euo pipefail
PKG=$1 AARS=$2 TEST_AARS=$3 T=$4 FW=$5
APP=$(cd "$(dirname "$0")" && pwd)
SRC=$(cd "$APP/../src/main" && pwd)   # the app's manifest, res/ and assets/ stay in the first commit's src/main
PY="/usr/bin/python3 $APP/../tools/android_res.py"
export APP_SRC_DIR="$T/src-main"      # the Java/Kotlin sources that are compiled (src/main/java minus the exclude list)
MAX_API=${MAX_API:-29}   # API level of /usr/share/android-framework-res/framework-res.apk

rm -rf "$T/res" "$T/res-libs" "$T/generated-sources/r"
mkdir -p "$T/res" "$T/res-libs" "$T/res/assets" "$T/generated-sources/r" "$T/test-classes/com/android/tools"

# main AARs, then test-only ones (e.g. ui-test-manifest's ComponentActivity, androidx.test:core's activities),
# all in one resource APK, which only the Robolectric tests use
mapfile -t LIBS < <(ls -d "$AARS"/* "$TEST_AARS"/* 2>/dev/null)

# 1. manifest
$PY merge-manifest "$SRC/AndroidManifest.xml" "$PKG" "$T/res/AndroidManifest.xml" "${LIBS[@]}"

# 2. library res (filtered copies) and assets
$PY copy-res $MAX_API "$SRC/res" "$T/res-libs/000-app"
SARGS=(-S "$T/res-libs/000-app")
i=0
for d in "${LIBS[@]}"; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    i=$((i+1)); dst="$T/res-libs/$(printf %03d $i)-$(basename "$d")"
    $PY copy-res $MAX_API "$d/res" "$dst"
    SARGS+=(-S "$dst")
  fi
  [ -d "$d/assets" ] && cp -r "$d/assets/." "$T/res/assets/"
done
[ -d "$SRC/assets" ] && cp -r "$SRC/assets/." "$T/res/assets/"

# 3. aapt: resource table + compiled xml (resources.ap_), app R.java, full symbol table R.txt
aapt_package() {  # $1 = where the app's R.java goes
  mkdir -p "$1"
  aapt package -f --auto-add-overlay --no-version-vectors \
    -M "$T/res/AndroidManifest.xml" -I "$FW" "${SARGS[@]}" -A "$T/res/assets" \
    -m -J "$1" --output-text-symbols "$T/res" \
    -F "$T/res/resources.ap_"
}
HANDHELD_R="$APP_SRC_DIR/${PKG//.//}/R.java"   # the committed R.java is on the exclude list: aapt makes R
if [ -f "$HANDHELD_R" ]; then
  # The app keeps its own R.java: pin its ids with a generated public.xml (second aapt pass), check them,
  # and throw aapt's app R.java away. Works only if type 0x01 of that R.java is attr (aapt v1 insists).
  aapt_package "$T/res/r-pass1"
  aapt dump resources "$T/res/resources.ap_" > "$T/res/pass1-dump.txt"
  $PY r-to-public "$HANDHELD_R" "$T/res/R.txt" "$T/res-libs/000-app/values/public.xml" "$T/res/pass1-dump.txt"
  aapt_package "$T/res/r-pass2"
  $PY check-ids "$HANDHELD_R" "$T/res/R.txt"
else
  aapt_package "$T/generated-sources/r"
  $PY add-navigation "$T/generated-sources/r/${PKG//.//}/R.java" "$T/res-libs/000-app.navigation.txt"
fi

# 4. R.java of every library package (only its own symbols, non-final, ids from the merged table)
$PY lib-r "$T/res/R.txt" "$T/generated-sources/r" "${LIBS[@]}"

# 5. Robolectric binary-resources config
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$T/res/AndroidManifest.xml
android_merged_assets=$T/res/assets
android_resource_apk=$T/res/resources.ap_
android_custom_package=$PKG
PROPS
echo "build-res: ${#SARGS[@]} -S args, $(wc -l < "$T/res/R.txt") symbols"
