#!/usr/bin/env bash
# Called by Maven (generate-sources): unpacks the AARs onto the class path (main ones into
# target/classes, test-only ones into target/test-classes), links the app's resources with theirs
# through Debian's aapt2 against framework-res.apk, writes R for the app and every library package,
# the resources apk Robolectric reads and Robolectric's test_config.properties.
set -euo pipefail
target=$1
pkg=$2
base=$(cd "$(dirname "$0")/.." && pwd)
work=$target/aar
gen=$target/generated-sources/r
rm -rf "$work" "$gen"
mkdir -p "$work" "$gen" "$target/classes" "$target/test-classes/com/android/tools"
res=()
pkgs=()
for aar in "$target"/aars/test/*.aar; do
  name=$(basename "$aar" .aar)
  out=$target/test-classes
  [ -f "$target/aars/main/$name.aar" ] && out=$target/classes
  dir=$work/$name
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$out"; fi
  done
  [ "$out" = "$target/classes" ] || continue
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    aapt2 compile --dir "$dir/res" -o "$work/$name.zip"
    res+=(-R "$work/$name.zip")
  fi
  if [ -s "$dir/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
aapt2 compile --dir "$base/src/main/res" -o "$work/app.zip"
aapt2 link -o "$target/resources.ap_" -I /usr/share/android-framework-res/framework-res.apk \
  --manifest "$base/src/main/AndroidManifest.xml" --java "$gen" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" --auto-add-overlay "${res[@]}" -R "$work/app.zip"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=$pkg
PROPS
