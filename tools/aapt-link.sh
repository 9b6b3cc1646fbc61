#!/usr/bin/env bash
# Links the app's resources (src/main/res, and stubs/res when a stand-in has some) with every unpacked AAR's res/
# through Debian's aapt: R for the app, for each library package and for the app's other packages that import an R,
# and the resource package that Robolectric reads.
set -euo pipefail
aars=$1 gen=$2 apk=$3
res=() pkgs=(com.garrilix.answer com.garrilix.walk com.garrilix.common com.example.library_mvvm com.bytedance.sdk.dp.dpsdk_live)
for r in src/main/res stubs/res; do [ -d "$r" ] && res+=(-S "$r"); done
for d in "$aars"/*; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && pkgs+=("$p")
done
rm -rf "$gen" && mkdir -p "$gen"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$gen" -F "$apk" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
