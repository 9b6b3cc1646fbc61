#!/usr/bin/env bash
# Unpacks each AAR that `mvn -Paars initialize` fetched into <out>/<artifact>-<version>/ (classes.jar, res/,
# AndroidManifest.xml) and rewrites the forms of its res/ that Debian's aapt (v1) rejects.
set -euo pipefail
in=$1 out=$2
rm -rf "$out"
for f in "$in"/*.aar; do
  d="$out/$(basename "$f" .aar)"
  mkdir -p "$d"
  unzip -qq -o "$f" classes.jar 'res/*' AndroidManifest.xml -d "$d" >/dev/null 2>&1 || [ $? = 11 ]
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
