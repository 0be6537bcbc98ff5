#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources). Builds target/src-included: a tree of
# symbolic links to every source file of the source roots (src/main/java, stubs) except those
# that pom.xml's exclusion list (property build.excluded) names. kotlinc and javac compile that
# tree, so one list keeps a file out of both.
# Usage: sources.sh "<excluded entries, whitespace separated>" root...
#   an entry is a path below a source root: a file (a/b/C.java), a folder (a/b/), or a glob (a/b/*Adapter.kt)
set -euo pipefail
set -f   # the list holds globs: no file-name expansion here
BASE=$(cd "$(dirname "$0")/.." && pwd)
EXCLUDED=$1; shift
OUT=$BASE/target/src-included
rm -rf "$OUT"; mkdir -p "$OUT"
# target/classes also holds the AARs' classes, so it is never wiped; drop what kotlinc and javac
# wrote there last time instead, so that a file taken out of the build leaves no class behind.
T=$BASE/target; LST=$T/maven-status/maven-compiler-plugin/compile/java-compile/createdFiles.lst
if [ -d "$T/kotlin-classes" ]; then
  (cd "$T/kotlin-classes" && find . -type f) | (cd "$T/classes" 2>/dev/null && xargs -r rm -f) || true
  rm -rf "$T/kotlin-classes"
fi
if [ -f "$LST" ]; then (cd "$T/classes" && xargs -r rm -f < "$LST") || true; rm -f "$LST"; fi
printf '%s\n' $EXCLUDED > "$BASE/target/excluded.txt"
for root in "$@"; do
  [ -d "$BASE/$root" ] || continue
  (cd "$BASE/$root" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##') |
  perl -e '
    my ($list, $base, $root, $out) = @ARGV; my @re;
    open my $fh, "<", $list or die; while (<$fh>) { chomp; next unless length;
      my $r = quotemeta($_); $r =~ s/\\\*/[^\/]*/g; $r .= ".*" if m{/$}; push @re, qr/^$r$/; }
    my ($in, $ex) = (0, 0);
    while (my $f = <STDIN>) { chomp $f;
      if (grep { $f =~ $_ } @re) { $ex++; next; }
      (my $d = "$out/$f") =~ s#/[^/]*$##; system("mkdir", "-p", $d) unless -d $d;
      symlink("$base/$root/$f", "$out/$f") or die "$out/$f: $!"; $in++; }
    print "sources.sh: $root: $in files in the build, $ex excluded\n";
  ' "$BASE/target/excluded.txt" "$BASE" "$root" "$OUT"
done
