#!/bin/bash
# Compiles Android resources with Debian's aapt (apt: aapt android-framework-res unzip).
# Called by exec-maven-plugin in generate-sources, after maven-dependency-plugin has copied
# every AAR to target/aar/<scope>/<artifact>-<version>.aar
#  - unzips each AAR's classes.jar (+ libs/*.jar) into target/classes (test-scope AARs: target/test-classes)
#  - aapt: app res + every AAR's res -> target/resources.ap_ (binary resource APK incl. assets)
#    and R.java for the app package, every AAR package and the extra package "ads"
#  - writes com/android/tools/test_config.properties for Robolectric (binary resources mode)
set -euo pipefail
B=$(cd "${1:-.}" && pwd); T=${2:-$B/target}
AAR=$T/aar; GEN=$T/generated-sources/r; APK=$T/resources.ap_
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$GEN"; mkdir -p "$GEN" "$T/classes" "$T/test-classes/com/android/tools"
pkgs=(ads); res=()
for scope in compile runtime test; do
  [ -d "$AAR/$scope" ] || continue
  out=$T/classes; [ $scope = test ] && out=$T/test-classes
  for f in "$AAR/$scope"/*.aar; do
    d=$AAR/x/$(basename "$f" .aar)/; rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"
    for j in "$d"classes.jar "$d"libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$out"
    done
    [ $scope = test ] && continue
    pkgs+=("$(sed -n "s/.*package=[\"']\([^\"']*\)[\"'].*/\1/p" "${d}AndroidManifest.xml" | head -1)")
    [ -d "${d}res" ] && [ -n "$(ls -A "${d}res")" ] || continue
    # aapt 1 rejects the aapt2 shorthand <id name="x"/> ("Found tag id where item is expected")
    find "${d}res" -path '*/values*/*.xml' -exec sed -i 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    res+=(-S "${d}res")
  done
done
assets=(); [ -d "$B/src/main/assets" ] && assets=(-A "$B/src/main/assets")
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
  -M "$B/src/main/AndroidManifest.xml" -S "$B/src/main/res" "${res[@]}" "${assets[@]}" \
  -I "$FW" -J "$GEN" --extra-packages "$extra" -F "$APK"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' \
  "$B/src/main/AndroidManifest.xml" "$APK" > "$T/test-classes/com/android/tools/test_config.properties"
echo "aapt: $(( ${#res[@]} / 2 )) AAR res dirs, R packages: $extra"
