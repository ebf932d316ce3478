#!/usr/bin/env bash
# Usage: android-resources.sh TARGET_DIR JETIFIER_CLASSPATH
# Rewrites the AARs that Maven copied to TARGET_DIR/aar to AndroidX, unpacks them (their classes
# into TARGET_DIR/classes, the rest beside each AAR), then has Debian's aapt make the R classes (the
# app's and, with --extra-packages, each AAR's) and the resource apk that Robolectric reads.
set -euo pipefail
target=$1
cd "$(dirname "$0")/.."
java -cp "$2" tools/Jetify.java "$target"/aar/*.aar
res=(-S src/main/res)
packages=()
for aar in "$target"/aar/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir"
    unzip -qo "$aar" -d "$dir"
    unzip -qo "$dir/classes.jar" -d "$target/classes"
    if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
    fi
done
mkdir -p "$target/generated-sources/r" "$target/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk -J "$target/generated-sources/r" \
    -F "$target/resources.ap_" --extra-packages "$(IFS=:; echo "${packages[*]}")"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPERTIES
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.hot.summer.fun
PROPERTIES
