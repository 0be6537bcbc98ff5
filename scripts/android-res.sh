#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin
# wrote target/android/aars.txt (every AAR dependency, in Maven's resolution order).
# It turns those AARs into what javac, kotlinc and Robolectric need:
#   1. classes.jar (+ libs/*.jar) of each AAR unpacked into target/classes, or into
#      target/test-classes for test-scoped AARs (androidx.test:monitor ...). Both folders are
#      on Maven's class paths, so no system-scope dependency or install step is needed.
#   2. res/ of each non-test AAR copied to target/android/res/<aar> and compiled by aapt2
#      (Debian's aapt2, Android 10) to target/android/flat/<aar>.zip, then linked together with
#      src/main/res (the app's res wins): R.java of the app package (ids pinned by res/values/public.xml),
#      R.txt, and a binary resource package target/android/resources.ap_; then an R.java per
#      library package holding the symbols of that AAR's R.txt with the app's ids, all into
#      target/generated-sources/aapt.
#   3. com/android/tools/test_config.properties (Robolectric's build-system API) pointing at
#      the .ap_ and the manifest, in target/generated-test-resources/android.
# Usage: android-res.sh <app package> [regex on "group:artifact" of AARs whose res/ are NOT
#        compiled (classes + R class only), e.g. '^com\.android\.support:' when the old support
#        library sits beside AndroidX: both define the same attrs with different formats]
set -euo pipefail

PKG=${1:?app package}
CLASSES_ONLY=${2:-}
JETIFY=${3:-}   # regex on "group:artifact" of AARs built against the old support library: their
                # classes.jar is rewritten to name AndroidX (scripts/Jetify.java, ASM from target/android/tools)
BASE=$(cd "$(dirname "$0")/.." && pwd)
T=$BASE/target
A=$T/android
LIST=$A/aars.txt
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
APP_RES=$BASE/src/main/res
APP_ASSETS=$BASE/src/main/assets

if ! command -v aapt2 >/dev/null || [ ! -f "$FRAMEWORK" ]; then
  echo "android-res.sh: needs Debian's aapt2 and android-framework-res:" >&2
  echo "  apt-get update && apt-get install -y aapt android-framework-res" >&2
  exit 1
fi
[ -f "$LIST" ] || { echo "android-res.sh: $LIST missing (maven-dependency-plugin list-aars)" >&2; exit 1; }

mkdir -p "$A/aar" "$A/res" "$A/flat" "$A/stamps" "$T/classes" "$T/test-classes"

res_dirs=()      # -R arguments, in reverse of Maven's resolution order (for aapt2 the last one wins on conflicts)
packages=()      # "library-package path/to/R.txt"

# Lines look like:  "   androidx.core:core:aar:1.6.0:compile:~/.m2/.../core-1.6.0.aar"
while IFS= read -r line; do
  line=${line#"${line%%[![:space:]]*}"}
  case $line in *:aar:*) ;; *) continue ;; esac
  coords=${line%%:/*}            # g:a:aar[:classifier]:v:scope
  file=/${line#*:/}
  IFS=: read -r -a f <<<"$coords"
  g=${f[0]}; a=${f[1]}; n=${#f[@]}; v=${f[$((n-2))]}; scope=${f[$((n-1))]}
  name=$g.$a-$v
  dir=$A/aar/$name
  stamp=$A/stamps/$name

  if [ ! -f "$stamp" ] || [ "$file" -nt "$stamp" ] || { [ -d "$A/res/$name" ] && [ ! -f "$A/flat/$name.zip" ]; }; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$file" -d "$dir"
    if [ -n "$JETIFY" ] && [[ "$g:$a" =~ $JETIFY ]] && [ -f "$dir/classes.jar" ]; then
      java -cp "$(ls "$A"/tools/*.jar | tr '\n' ':')" "$BASE/scripts/Jetify.java" "$dir/classes.jar" "$dir/classes-jetified.jar"
      mv "$dir/classes-jetified.jar" "$dir/classes.jar"
    fi
    if [ "$scope" = test ]; then dest=$T/test-classes; else dest=$T/classes; fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      # keep META-INF/*.kotlin_module: kotlinc needs them to see top-level Kotlin functions
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$dest"
    done
    rm -f "$dest/META-INF/MANIFEST.MF"
    rm -rf "$A/res/$name" "$A/flat/$name.zip"
    skip_res=; if [ -n "$CLASSES_ONLY" ] && [[ "$g:$a" =~ $CLASSES_ONLY ]]; then skip_res=1; fi
    if [ "$scope" != test ] && [ -z "$skip_res" ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      cp -r "$dir/res" "$A/res/$name"
      r=$A/res/$name
      # qualifiers v30+ may reference framework resources that API 29 framework-res lacks
      find "$r" -mindepth 1 -maxdepth 1 -type d | { grep -E -- '-v(3[0-9]|[4-9][0-9])(-|$)' || true; } | xargs -r rm -rf
      aapt2 compile --dir "$r" -o "$A/flat/$name.zip"
    fi
    touch "$stamp"
  fi

  if [ "$scope" != test ]; then
    [ -f "$A/flat/$name.zip" ] && res_dirs=(-R "$A/flat/$name.zip" "${res_dirs[@]}")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    if [ -n "$p" ] && [ "$p" != "$PKG" ] && [ -s "$dir/R.txt" ]; then packages+=("$p $dir/R.txt"); fi
  fi
done < "$LIST"

GEN=$T/generated-sources/aapt
NEW=$A/gen-new                 # generated here, copied to $GEN only where it changed, so that
rm -rf "$NEW"; mkdir -p "$NEW" # javac/kotlinc do not recompile everything on every build
assets=(); [ -d "$APP_ASSETS" ] && assets=(-A "$APP_ASSETS")

# R.java of the app package, R.txt (every symbol with its final id) and the .ap_
rm -f "$A/flat/app.zip"
aapt2 compile --dir "$APP_RES" -o "$A/flat/app.zip"
aapt2 link --auto-add-overlay \
  --manifest "$MANIFEST" "${res_dirs[@]}" -R "$A/flat/app.zip" "${assets[@]}" \
  -I "$FRAMEWORK" \
  --java "$NEW" --output-text-symbols "$A/R.txt" \
  -0 arsc \
  -o "$A/resources.ap_"

# R classes of the library packages: only the symbols each AAR's R.txt lists, with the ids
# from the app's R.txt (what AGP does; aapt --extra-packages would copy every symbol into
# every package: 28 x 45,000 lines here).
# Library R classes that the code imports (import x.y.R, Java or Kotlin) get the names it reads through them,
# also for packages with no AAR (in-tree or stand-in libraries).
scanned=$A/r-imports.txt; : > "$scanned"
for root in "$BASE/src/main/java" "$BASE/stubs"; do
  [ -d "$root" ] || continue
  { grep -rhoE '^import [a-z0-9_.]+\.R;?$' "$root" || true; } | sed 's/^import //; s/\.R;\?$//' | sort -u | while read -r p; do
    [ "$p" = "$PKG" ] && continue
    { grep -rlE "^import $p\.R;?$" "$root" || true; } | xargs -r grep -hoE '\bR\.[a-z]+\.[A-Za-z0-9_]+' | sort -u |
      while IFS=. read -r _ ty n; do echo "$p $ty $n"; done >> "$scanned"
  done
  # and fully qualified uses (x.y.R.id.name) of other packages' R
  { grep -rhoE '\b[a-z][a-z0-9_]*(\.[a-z][a-z0-9_]*)+\.R\.[a-z]+\.[A-Za-z0-9_]+' --include='*.java' --include='*.kt' "$root" || true; } |
    sort -u | PKG="$PKG" perl -ne 'print "$1 $2 $3\n" if /^(.*)\.R\.([a-z]+)\.(\w+)$/ && $1 ne $ENV{PKG}' >> "$scanned"
done
{ printf '%s\n' "${packages[@]}"; cat "$scanned"; } | perl -e '
  my ($all, $gen) = @ARGV; my (%val, %jt, %want);
  open my $fh, "<", $all or die "$all: $!";
  while (<$fh>) { chomp; my ($t, $ty, $n, $v) = split / /, $_, 4; $val{"$ty $n"} = $v; $jt{"$ty $n"} = $t; }
  while (<STDIN>) { chomp; next unless length; my ($p, $f, $sn) = split / /;
    if (defined $sn) { $want{$p}{$f}{$sn} = 1; next; }
    open my $r, "<", $f or die "$f: $!";
    while (<$r>) { my (undef, $ty, $n) = split / /; $want{$p}{$ty}{$n} = 1; } }
  my $missing = 0;
  for my $p (sort keys %want) {
    (my $d = "$gen/$p") =~ s#\.#/#g; system("mkdir", "-p", $d) == 0 or die;
    open my $o, ">", "$d/R.java" or die; print $o "/* generated by scripts/android-res.sh */\npackage $p;\n\npublic final class R {\n";
    for my $ty (sort keys %{$want{$p}}) {
      print $o "  public static final class $ty {\n";
      for my $n (sort keys %{$want{$p}{$ty}}) {
        my $k = "$ty $n"; if (!exists $val{$k}) { $missing++; next; }
        print $o "    public static final $jt{$k} $n = $val{$k};\n"; }
      print $o "  }\n"; }
    print $o "}\n"; close $o; }
  print STDERR "android-res.sh: $missing library R symbols not in the app R.txt (skipped)\n" if $missing;
' "$A/R.txt" "$NEW"

mkdir -p "$GEN"
(cd "$NEW" && find . -name '*.java') | while IFS= read -r f; do
  if ! cmp -s "$NEW/$f" "$GEN/$f"; then mkdir -p "$(dirname "$GEN/$f")"; cp "$NEW/$f" "$GEN/$f"; fi
done
(cd "$GEN" && find . -name '*.java') | while IFS= read -r f; do [ -f "$NEW/$f" ] || rm -f "$GEN/$f"; done

CONF=$T/generated-test-resources/android/com/android/tools
mkdir -p "$CONF"
cat > "$CONF/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$A/resources.ap_
android_custom_package=$PKG
EOF
echo "android-res.sh: $(( ${#res_dirs[@]} / 2 )) library res dirs, ${#packages[@]} R packages -> $A/resources.ap_"
