#!/usr/bin/env bash
# Run by Maven (phase generate-sources) after maven-dependency-plugin copied every AAR into $T/aars.
#  - unpacks each AAR; its classes.jar goes into $T/classes (test-only ones into $T/test-classes)
#  - aapt v1 makes R.java for the demo app, the SDK and every AAR package, and packs $T/app.ap_
#  - writes com/android/tools/test_config.properties for Robolectric (binary resources)
set -euo pipefail
cd "$(dirname "$0")/.."
T=$1
APP_PKG=com.garsavex.demo
EXTRA_PKGS=com.garsavex
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }

rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes/com/android/tools" "$T/test-classes" "$T/generated-sources/r"
res=(); pkgs=()
for f in "$T"/aars/*.aar; do
  name=$(basename "$f" .aar); d="$T/aar/$name"
  unzip -q -o "$f" -d "$d"
  out="$T/classes"; case "$name" in monitor-*) out="$T/test-classes";; esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$out"; done
  if [ -d "$d/res" ]; then
    # aapt v1 rejects two newer spellings; rewrite them to their old equivalents
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
    res+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
done
# API 29 framework-res lacks android:lStar (API 31, used by androidx.core >= 1.7): a shim package "android"
# declares it at its real id so that the AARs link.
mkdir -p "$T/lstar-shim/res/values"
echo '<manifest package="android"/>' > "$T/lstar-shim/AndroidManifest.xml"
echo '<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>' \
  > "$T/lstar-shim/res/values/attrs.xml"
aapt package -f -x -M "$T/lstar-shim/AndroidManifest.xml" -S "$T/lstar-shim/res" -F "$T/lstar-shim.apk"

own=(); for r in demo/src/main/res sdk/src/main/res; do [ -d "$r" ] && own+=(-S "$r"); done
assets=(); [ -d sdk/src/main/assets ] && assets=(-A sdk/src/main/assets)
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M demo/src/main/AndroidManifest.xml "${own[@]}" "${res[@]}" "${assets[@]}" \
  -I "$FRAMEWORK" -I "$T/lstar-shim.apk" \
  --extra-packages "$(IFS=:; echo "$EXTRA_PKGS${pkgs[*]:+:${pkgs[*]}}")" \
  -J "$T/generated-sources/r" -F "$T/app.ap_" 2> "$T/aapt.log" || rc=$?
grep -v 'ResourceType W' "$T/aapt.log" >&2 || true
[ "${rc:-0}" = 0 ] || exit "$rc"

cat > "$T/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/demo/src/main/AndroidManifest.xml
android_resource_apk=$T/app.ap_
android_custom_package=$APP_PKG
PROPS
