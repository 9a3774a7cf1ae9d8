#!/usr/bin/env bash
# Resource build, run by Maven (generate-sources): unpacks the AARs that Maven copied to target/aars (their
# classes into target/classes), packages src/main/res with theirs by Debian's aapt into target/app.ap_, keeps the
# ids of the committed R classes (public.xml made from them), writes the libraries' R classes and Robolectric's
# test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
APP=com.zenlero.digital.kodakphotoframe.android.mobile
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
# R classes that the code uses with no AAR behind them; the app's res declares what they name
EXTRA_PACKAGES="cn.smssdk.gui:com.yalantis.ucrop"

rm -rf $T/aar $T/gen-res $T/generated-sources/aapt $T/symbols
mkdir -p $T/aar $T/gen-res/values $T/generated-sources/aapt $T/symbols $T/classes
res_args=(-S src/main/res -S $T/gen-res)
packages=$EXTRA_PACKAGES
for a in $T/aars/*.aar; do
  d=$T/aar/$(basename "$a" .aar)
  unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $T/classes -x 'META-INF/*' 2>/dev/null
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes -x 'META-INF/*' 2>/dev/null; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt v1 wants <item type="id"> and no format on android: attrs inside declare-styleable
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*"\s+(name="android:[^"]*")#<attr \1#g' {} +
    res_args+=(-S "$d/res")
    packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  fi
done

# Ids used before their @+id (forward references) must be declared first
{
  echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_]+' src/main/res $T/aar/*/res 2>/dev/null | sed 's#@+id/##' | sort -u |
    sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'
} > $T/gen-res/values/ids.xml

# The ids of the committed R classes: type, name, value (type lower-cased: smallfunction.R names its ids class Id)
TYPES='anim|animator|array|bool|color|dimen|drawable|font|id|integer|layout|menu|mipmap|plurals|raw|string|style|xml'
for f in $(find src/main/java -name R.java); do
  awk -v types="^($TYPES)$" '
    /static final class/ { c = tolower($5) }
    /public static (final )?int [A-Za-z0-9_]+ *= *(0x[0-9a-fA-F]+|[0-9]+) *;/ {
      line = $0; sub(/.*static (final )?int /, "", line); sub(/;.*/, "", line); split(line, kv, /[ =]+/)
      if (c ~ types) print c, kv[1], kv[2]
    }' "$f"
done | while read -r type name value; do
  [[ $value == 0x* ]] && value=$((value))
  printf '%s %s 0x%08x\n' "$type" "$name" "$value"
done | sort -u > $T/symbols/committed.txt

aapt_package() { # $1: folder for R.txt; rest: more aapt arguments
  local out=$1; shift
  aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml "${res_args[@]}" \
    $( [ -d src/main/assets ] && echo -A src/main/assets ) -I $FRAMEWORK --custom-package aapt.unused \
    --extra-packages "$packages" --output-text-symbols "$out" "$@"
}

# First pass: which resources exist; then pin those the committed R classes name (attr and anim can't be kept)
mkdir -p $T/symbols/first
aapt_package $T/symbols/first -J $T/symbols/first
awk '{print $2, $3}' $T/symbols/first/R.txt | sort -u > $T/symbols/present.txt
{
  echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  while read -r type name value; do
    [ "$type" = anim ] && continue
    grep -qx "$type $name" $T/symbols/present.txt && echo "  <public type=\"$type\" name=\"$name\" id=\"$value\"/>"
  done < $T/symbols/committed.txt
  echo '</resources>'
} > $T/gen-res/values/public.xml

aapt_package $T/symbols -J $T/generated-sources/aapt -F $T/app.ap_
rm -rf $T/generated-sources/aapt/aapt

# Every committed id whose resource exists must keep its value
awk '$1=="int" {print $2, $3, $4}' $T/symbols/R.txt | sort -u > $T/symbols/final.txt
bad=$(join -j1 <(awk '{print $1":"$2, $3}' $T/symbols/committed.txt | sort) \
               <(awk '{print $1":"$2, $3}' $T/symbols/final.txt | sort) | awk '$2 != $3')
if [ -n "$bad" ]; then echo "Committed R ids that the resource APK does not keep (type:name, committed id, aapt's id):"; echo "$bad"; exit 1; fi

mkdir -p $T/classes/com/android/tools
cat > $T/classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$T/app.ap_
android_custom_package=$APP
EOF
