#!/usr/bin/env bash
# Unpacks each AAR, puts its classes on the class path (target/classes), links src/main/res with every AAR's res/ into the resource package Robolectric reads,
# generates R for the app and for each library package, and writes Robolectric's test_config.
# Called by pom.xml (generate-sources): aapt.sh <project dir> <target dir>
set -euo pipefail
base=$1 target=$2
aars=$target/aar gen=$target/generated-sources/aapt
framework=/usr/share/android-framework-res/framework-res.apk
args=() packages=()
for aar in "$aars"/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && mkdir -p "$dir" && (cd "$dir" && unzip -qo "$aar")
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && (mkdir -p "$target/classes" && cd "$target/classes" && unzip -qo "$jar" -x 'META-INF/MANIFEST.MF')
  done
done
for dir in "$aars"/*/; do
  [ -f "$dir/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt1 rejects the short <id name="x"/> form that newer AARs use
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
    args+=(-S "$dir/res")
  fi
done
rm -rf "$gen" && mkdir -p "$gen"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${args[@]}" \
  $( [ -d "$base/src/main/assets" ] && echo -A "$base/src/main/assets" ) \
  -I "$framework" --extra-packages "$extra" -J "$gen" -F "$target/resources.ap_"
# R$raw.java is the project's own holder of raw ids: the generated R must not define R.raw beside it
perl -0pi -e 's/\n    public static final class raw \{.*?\n    \}//s' "$gen/ir/calmenix/app/R.java"
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=ir.calmenix.app
PROPS
