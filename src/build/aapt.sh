#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars, puts their classes on the class path
# (target/classes) and lets Debian's aapt make R (app and libraries) and the resource apk.
set -euo pipefail
cd "$(dirname "$0")/../.."
out=target/aar-unpacked
rm -rf "$out" && mkdir -p "$out" target/classes target/generated-sources/r
res=(-S src/main/res)
pkgs=()
for aar in target/aars/*.aar; do
  dir="$out/$(basename "$aar" .aar)"
  mkdir -p "$dir" && (cd "$dir" && jar xf "../../../$aar")
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && (cd target/classes && jar xf "../../$jar")
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
rm -rf target/classes/META-INF/*.SF target/classes/META-INF/*.RSA
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" \
  -J target/generated-sources/r -F target/resources.ap_ --extra-packages "$extra"
