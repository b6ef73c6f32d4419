#!/usr/bin/env bash
# Unpacks the AARs' classes into target/classes and links the app's and the libraries' resources with aapt:
# R for the app's and each library's package, and target/resources.ap_ for Robolectric.
# Args: <target dir> <app package> <framework-res.apk> <API level>
set -euo pipefail; T=$1; FW=$3; API=$4; B=$(cd "$(dirname "$0")/.." && pwd)
x() { mkdir -p "$2"; unzip -qo "$1" ${3:-} -d "$2"; }
mkdir -p "$T/generated-sources/r"
for a in "$T"/aar/*.aar; do
  d=${a%.aar}; rm -rf "$d"; x "$a" "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do if [ -f "$j" ]; then x "$j" "$T/classes"; fi; done
done
V=("$T"/aar/*/res/values*/*.xml)
sed -i -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="android:\([^"]*\)"#<attr name="android:\1"#g' \
  -e 's#<attr name="android:\([^"]*\)" format="[^"]*"#<attr name="android:\1"#g' \
  -e 's#<dimen name="\([^"]*\)">\([0-9.]*%\)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' "${V[@]}"
sed -n 's#.*<macro name="\([^"]*\)">\([^<]*\)</macro>.*#s|@macro/\1\\b|\2|g#p' "${V[@]}" > "$T/macros.sed"
{ grep -rl '@macro/' "$T"/aar/*/res || true; } | xargs -r sed -i -f "$T/macros.sed"; sed -i '/<macro /d' "${V[@]}"
find "$T"/aar/*/res -path '*/values*' -prune -o -name '*.xml' -print0 | xargs -0 -r sed -i 's#"@id/#"@+id/#g'
for q in "$T"/aar/*/res/*-v[0-9]*; do if [ "${q##*-v}" -gt "$API" ]; then rm -rf "$q"; fi; done
S=(-S "$B/src/main/res"); P=()
for d in "$T"/aar/*/; do
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then S+=(-S "${d}res"); fi
  if [ -s "$d/R.txt" ]; then P+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
done
A=(); [ -d "$B/src/main/assets" ] && A=(-A "$B/src/main/assets")
aapt package -f -m --auto-add-overlay --min-sdk-version 21 --target-sdk-version "$API" -M "$B/src/main/AndroidManifest.xml" \
  "${S[@]}" "${A[@]}" -I "$FW" -J "$T/generated-sources/r" -F "$T/resources.ap_" --extra-packages "$(IFS=:; echo "${P[*]}")"
