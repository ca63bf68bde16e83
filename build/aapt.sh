#!/usr/bin/env bash
# Build step the pom runs: unpacks the AARs Maven copied, makes R and target/resources.apk with
# Debian's aapt v1, and puts the AARs' classes on the class path.
# "main": AARs in target/aar-files -> target/classes. "test": the test-only AARs -> target/test-classes,
# and the file that tells Robolectric where the manifest and resources are.
set -euo pipefail
T=target
if [ "$1" = test ]; then
  for f in "$T"/aar-test/*.aar; do
    [ -e "$T/aar-files/$(basename "$f")" ] && continue
    unzip -qo "$f" classes.jar -d "$T/aar-test/$(basename "$f" .aar)"
    unzip -qo "$T/aar-test/$(basename "$f" .aar)/classes.jar" -d "$T/test-classes" -x 'META-INF/*'
  done
  mkdir -p "$T/test-classes/com/android/tools"
  printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.belderen.ramcharitmanashindi\n' \
    "$PWD/src/main/AndroidManifest.xml" "$PWD/$T/resources.apk" > "$T/test-classes/com/android/tools/test_config.properties"
  exit 0
fi
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r"
res=() packages=()
for f in "$T"/aar-files/*.aar; do
  d="$T/aar/$(basename "$f" .aar)"
  unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$T/classes" -x 'META-INF/*'
  done
  if [ -d "$d/res" ]; then
    [ -f "$d/res/values/values.xml" ] && sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' "$d/res/values/values.xml"
    res+=(-S "$d/res")
    packages+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/generated-sources/r" -F "$T/resources.apk" --extra-packages "$(IFS=:; echo "${packages[*]}")"
