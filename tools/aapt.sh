#!/usr/bin/env bash
# Build step (run by pom.xml in generate-sources): unpacks each AAR, puts its classes into
# target/classes, makes its res/ readable to Debian's aapt, runs aapt once to make the R classes
# and the resource package, and writes the test config that Robolectric reads.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
t="$root/target"
mkdir -p "$t/classes" "$t/aar-res" "$t/generated-sources/r" "$t/no-sourcepath" "$t/test-classes/com/android/tools"
res_args=() pkgs=()
for file in "$t"/aar-files/*.aar; do
  name=$(basename "$file" .aar) aar="$t/aars/$name"
  [ -d "$aar" ] || { mkdir -p "$aar" && unzip -qo "$file" -d "$aar"; }
  [ -f "$aar/classes.jar" ] && (cd "$t/classes" && unzip -qo "$aar/classes.jar" -x 'META-INF/*')
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
  [ -d "$aar/res" ] || continue
  rm -rf "$t/aar-res/$name" && cp -r "$aar/res" "$t/aar-res/$name"
  find "$t/aar-res/$name" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
  find "$t/aar-res/$name" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
  res_args+=(-S "$t/aar-res/$name")
done
python3 "$root/tools/jetify.py" "$t/classes/com/scwang"
own=com.alibaba.digitalexpo
pkgs+=("$own.base" "$own.base.biz" "$own.im" "$own.live" "$own.pass")
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -J "$t/generated-sources/r" -M "$root/src/main/AndroidManifest.xml" \
  -S "$root/src/main/res" "${res_args[@]}" -A "$root/src/main/assets" --extra-packages "$extra" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=$own.workspace
PROPS
