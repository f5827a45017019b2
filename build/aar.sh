#!/usr/bin/env bash
# Run by Maven (generate-sources): puts the classes of every AAR that target/aars holds on the class
# paths (target/classes; the test-only androidx.test AARs into target/test-classes) and compiles the
# app's resources with Debian's aapt (v1), together with the AARs' res/, into target/resources.ap_,
# with R.java for com.calvito.calvito and for each library package that has resources.
set -euo pipefail
FRAMEWORK=${1:-/usr/share/android-framework-res/framework-res.apk}
T=${2:-target}
command -v aapt >/dev/null || { echo "aar.sh: aapt is missing (apt-get install aapt android-framework-res)"; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "aar.sh: $FRAMEWORK is missing (apt-get install android-framework-res)"; exit 1; }
mkdir -p $T/aar $T/classes $T/test-classes $T/generated-sources/r

RES=()
RESDIRS=()
PKGS=()
for aar in $(find $T/aars -name '*.aar' | sort); do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  out=$T/classes
  case "$aar" in */androidx/test/*) out=$T/test-classes ;; esac
  # the support library is there for Glide 3's classes only; androidx holds the resources
  case "$aar" in */com/android/support/*) keepres=no ;; *) keepres=yes ;; esac
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$out"
    done
    if [ -d "$dir/res" ]; then
      # aapt v1 reads API 29 resources only: drop newer qualifiers and rewrite newer syntax
      find "$dir/res" -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])' -exec rm -rf {} +
      find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' \
        -e 's#<dimen name="([^"]*)">([0-9.]+)%</dimen>#<item name="\1" type="dimen" format="fraction">\2%</item>#g' {} +
    fi
    touch "$dir/.done"
  fi
  if [ $keepres = yes ] && [ -d "$dir/res" ] && [ -s "$dir/R.txt" ]; then
    RES+=(-S "$dir/res")
    RESDIRS+=("$dir/res")
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

# aapt v1 wants every id that a layout names with @id/ before its @+id/ declared up front
IDS=$T/generated-res/values
mkdir -p $IDS
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_]+' src/main/res "${RESDIRS[@]}" | sed 's#@+id/##' | sort -u |
    sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'
} > $IDS/generated_ids.xml

EXTRA=$(printf '%s\n' "${PKGS[@]}" | grep -v '^com\.calvito\.calvito$' | sort -u | paste -sd: -)
rm -rf $T/generated-sources/r
mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  -S src/main/res -S $T/generated-res "${RES[@]}" \
  -A src/main/assets \
  -J $T/generated-sources/r --extra-packages "$EXTRA" \
  -F $T/resources.ap_
