#!/usr/bin/env bash
# Run by Maven at generate-sources: unpacks the AARs that target/aar holds (their classes go to
# target/classes), then has Debian's aapt make R and target/resources.ap_ from the app's and the
# AARs' resources, and compiles every R.java into target/classes.
set -euo pipefail
cd "$(dirname "$0")"
out=target
rm -rf "$out/aar-x" "$out/r"
mkdir -p "$out/aar-x" "$out/r" "$out/classes"
res=()
pkgs=()
for aar in "$out"/aar/*.aar; do
  dir="$out/aar-x/$(basename "$aar" .aar)"
  mkdir -p "$dir"
  (cd "$dir" && jar xf "$(readlink -f "../../../$aar")")
  if [ -f "$dir/classes.jar" ]; then (cd "$out/classes" && jar xf "$(readlink -f "../../$dir/classes.jar")"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); pkgs+=("$pkg"); fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --extra-packages "$extra" \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J "$out/r" -F "$out/resources.ap_"
javac -nowarn -d "$out/classes" $(find "$out/r" -name R.java)
