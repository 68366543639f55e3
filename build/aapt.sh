#!/usr/bin/env bash
# Compiles the app's resources with Debian's aapt (against framework-res.apk, API 29) together with each AAR's resources,
# writes R for the app and for every library package, and puts the AARs' classes on the classpath (target/classes).
set -euo pipefail
out=${1:-target}
root=$(cd "$(dirname "$0")/.." && pwd)
app=my.com.wellevia.ken.thelorrypartner
aars="$out/aars" ex="$out/aar-x" gen="$out/generated-sources/r" classes="$out/classes" assets="$out/merged-assets"
mkdir -p "$ex" "$gen" "$classes" "$assets"
resdirs=() pkgs=()
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar) dir="$ex/$name"
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -x 'META-INF/*' -d "$classes"
    done
    if [ -d "$dir/res" ]; then
      # aapt 10 can't read three forms that aapt2 writes; rewrite them to their equivalents
      find "$dir/res" -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
        s/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g;
        s/(<attr) format="[^"]*" (name="android:[^"]*")/$1 $2/g;
        s/(<attr name="android:[^"]*") format="[^"]*"/$1/g;
        s/"\@id\//"\@+id\//g if $ARGV =~ m{/layout[^/]*/};'
    fi
    [ -d "$dir/assets" ] && cp -r "$dir/assets/." "$assets/"
    touch "$dir/.done"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then resdirs+=(-S "$dir/res"); fi
  if [ -s "$dir/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
mkdir -p "$root/src/main/res"
aapt package -f -m --no-crunch --auto-add-overlay --min-sdk-version 21 --target-sdk-version 30 \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${resdirs[@]}" -A "$assets" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$gen" -F "$out/resources.ap_"
rjava="$gen/${app//.//}/R.java"
perl -0pi -e 's{/\*.*?\*/}{}gs; s/\n\s*\n/\n/g' "$rjava"
for p in $(printf '%s\n' "${pkgs[@]}" | sort -u); do
  [ "$p" = "$app" ] && continue
  mkdir -p "$gen/${p//.//}"
  sed "s/^package $app;/package $p;/" "$rjava" > "$gen/${p//.//}/R.java"
done
