#!/usr/bin/env bash
# Puts the classes of every AAR on the class path and links the app's resources with the AARs' resources
# (Debian's aapt): R classes for the app, for com.qirui.chuxing and for each library package, plus the
# resources package and the test config that Robolectric reads.
set -euo pipefail
target=$1 classes=$2
root=$(pwd)
mkdir -p "$classes" "$target/aar-x"
res=() pkgs=(com.qirui.chuxing)
for aar in $(find "$target/aars" -name '*.aar' | sort); do
  rel=${aar#"$target/aars/"}
  dir="$target/aar-x/${rel%.aar}"
  if [ ! -f "$dir/.done" ]; then
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir" 'classes.jar' 'res/*' 'AndroidManifest.xml' 2>/dev/null || true
    [ ! -f "$dir/classes.jar" ] || unzip -qn "$dir/classes.jar" -x 'META-INF/*' -d "$classes" || [ $? -eq 11 ]
    touch "$dir/.done"
  fi
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res+=(-S "$dir/res")
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && pkgs+=("$pkg")
done
printf '%s\n' "${res[@]}" | grep -v '^-S$' > "$target/aar-res-dirs.txt" || true
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J "$target/src" -F "$target/resources.ap_"
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.ixrolix.beehive
PROPS
