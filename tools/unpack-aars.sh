#!/usr/bin/env bash
# Unpacks each AAR that `mvn -Paars initialize` fetched into <out>/<artifact>-<version>/ (classes.jar, res/,
# AndroidManifest.xml) and rewrites the forms of its res/ that Debian's aapt (v1) rejects. An AAR that uses the old
# support library without holding it goes through the jetifier (tools/Jetify.java, its jars in <jetifier dir>) first.
set -euo pipefail
in=$1 out=$2 jetifier=$3
rm -rf "$out"
for f in "$in"/*.aar; do
  d="$out/$(basename "$f" .aar)"
  mkdir -p "$d"
  unzip -qq -o "$f" classes.jar 'res/*' AndroidManifest.xml -d "$d" >/dev/null 2>&1 || [ $? = 11 ]
  if unzip -p "$d/classes.jar" | grep -a 'android/support/' >/dev/null && ! unzip -Z1 "$d/classes.jar" | grep '^android/support/' >/dev/null; then
    java -cp "$jetifier/*" "$(dirname "$0")/Jetify.java" "$f" "$d.aar" 2>/dev/null
    rm -rf "$d" && mkdir -p "$d"
    unzip -qq -o "$d.aar" classes.jar 'res/*' AndroidManifest.xml -d "$d" >/dev/null 2>&1 || [ $? = 11 ]
    rm "$d.aar"
  fi
  [ -d "$d/res" ] || continue
  find "$d/res" -type d -empty -delete
  [ -d "$d/res" ] || continue
  find "$d/res" -path '*/values*/*.xml' -exec perl -0pi -e '
    s{<id\s+name="([^"]*)"\s*/>}{<item type="id" name="$1"/>}g;
    s{(<declare-styleable\b.*?</declare-styleable>)}{
      my $b = $1; my %seen;
      $b =~ s{<attr\b([^>]*)>}{my $a = $1; $a =~ s/\s+format="[^"]*"// if $a =~ /name="android:/; "<attr$a>"}ge;
      $b =~ s{(<attr\b[^>]*?name="([^"]+)"[^>]*/>)}{$seen{$2}++ ? "" : $1}ge;
      $b }gse;' {} +
  find "$d/res" \( -path '*/layout*/*.xml' -o -path '*/drawable*/*.xml' -o -path '*/color*/*.xml' \) \
    -exec sed -i 's/"@id\//"@+id\//g' {} +
done
