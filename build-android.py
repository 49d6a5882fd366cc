#!/usr/bin/env python3
"""Maven's initialize step: fetches the AndroidX, Material, Play services and Hilt libraries in
android-libs.txt (no transitive resolution), puts their classes in target/classes, packages the
app's resources with theirs through Debian's aapt and points Robolectric at the result."""
import glob, io, json, os, re, shutil, subprocess, zipfile

T = 'target'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def unjar(data, into=T + '/classes'):
    with zipfile.ZipFile(io.BytesIO(data)) as z:
        for n in z.namelist():
            skipped = re.match(r'(.*/)?module-info\.class$|META-INF/(MANIFEST\.MF|.*\.(SF|RSA|DSA))$', n)
            if not n.endswith('/') and not skipped:
                z.extract(n, into)


def unpack(libs):
    """Fetches and unpacks the libraries once; returns their resource folders and R packages."""
    os.makedirs(T + '/libs', exist_ok=True)
    items = ''.join('<artifactItem><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version>'
                    '<type>%s</type></artifactItem>' % tuple(l) for l in libs)
    open(T + '/libs/pom.xml', 'w').write(
        '<project><modelVersion>4.0.0</modelVersion><groupId>libs</groupId><artifactId>libs</artifactId>'
        '<version>1</version><build><plugins><plugin><artifactId>maven-dependency-plugin</artifactId>'
        '<version>3.8.1</version><configuration><outputDirectory>files</outputDirectory>'
        '<artifactItems>%s</artifactItems></configuration></plugin></plugins></build></project>' % items)
    subprocess.run(['mvn', '-q', '-B', '-f', T + '/libs/pom.xml', 'dependency:copy'], check=True)

    # material, appcompat and appcompat-resources first: their resources win over the others'
    order = ['material', 'appcompat', 'appcompat-resources']
    libs.sort(key=lambda l: order.index(l[1]) if l[1] in order else len(order))
    res_dirs, packages, macros = [], [], {}
    for group, artifact, version, kind in libs:
        path = '%s/libs/files/%s-%s.%s' % (T, artifact, version, kind)
        if kind == 'jar':
            unjar(open(path, 'rb').read())
            continue
        with zipfile.ZipFile(path) as z:
            for n in z.namelist():
                if n == 'classes.jar' or re.match(r'libs/.*\.jar$', n):
                    unjar(z.read(n))
            if 'R.txt' in z.namelist() and z.read('R.txt').strip():
                packages.append(re.search(rb'package="([^"]+)"', z.read('AndroidManifest.xml')).group(1).decode())
            out = '%s/libres/%s' % (T, artifact)
            for n in z.namelist():
                m = re.match(r'res/([^/]+)/[^/]+$', n)
                # aapt links against API 29: folders for later versions are left out
                if m and not any(int(v) > 29 for v in re.findall(r'-v(\d+)', m.group(1))):
                    z.extract(n, out)
            if os.path.isdir(out + '/res'):
                res_dirs.append(out + '/res')

    # Rewrite what only aapt2 understands into aapt's terms
    files = [f for d in res_dirs for f in glob.glob(d + '/*/*.xml')]
    for f in files:
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f).read()):
            macros[name] = value
    for f in files:
        text = original = open(f).read()
        text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
        text = re.sub(r'@macro/(\w+)', lambda m: macros[m.group(1)], text)
        text = re.sub(r'<id name=', '<item type="id" name=', text)
        text = re.sub(r'<attr format="[^"]*" (name="android:)', r'<attr \1', text)
        for name in re.findall(r'<dimen name="([^"]+)">\d+%</dimen>', text):
            text = re.sub(r'<dimen (name="%s">[^<]*)</dimen>' % name, r'<item type="fraction" \1</item>', text)
            text = text.replace('@dimen/' + name + '<', '@fraction/' + name + '<')
        text = text.replace('<attr name="android:lStar"/>', '')
        if '/layout' in f:
            text = text.replace('"@id/', '"@+id/')
        if text != original:
            open(f, 'w').write(text)
    json.dump([res_dirs, packages], open(T + '/libs/unpacked.json', 'w'))
    return res_dirs, packages


libs = [l.split(':') for l in open('android-libs.txt').read().split()]
if os.path.exists(T + '/libs/unpacked.json'):
    res_dirs, packages = json.load(open(T + '/libs/unpacked.json'))
else:
    res_dirs, packages = unpack(libs)
gen = T + '/aapt-r'
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '-M', 'src/main/AndroidManifest.xml', '-S', 'src/main/res']
for d in res_dirs:
    cmd += ['-S', d]
cmd += ['--extra-packages', ':'.join(packages), '-I', FRAMEWORK, '-F', T + '/app.ap_', '-m', '-J', gen]
aapt = subprocess.run(cmd, capture_output=True, text=True)
if aapt.returncode:
    raise SystemExit(aapt.stdout + aapt.stderr)
# The committed R.java stays the app's R; public.xml pins the same ids
os.remove(gen + '/com/talnolix/serviceexchange/R.java')
for r in glob.glob(gen + '/**/R.java', recursive=True):
    text = open(r).read()
    # core reads this field, whose attribute aapt does not know
    text = re.sub(r'(public static (final )?int ColorStateListItem_lStar\s*=\s*(\w+);)',
                  r'\1 public static final int ColorStateListItem_android_lStar=\3;', text)
    # an unchanged R keeps its date, so that javac does not compile it again
    kept = r.replace(gen, T + '/generated-sources/r')
    if not os.path.exists(kept) or open(kept).read() != text:
        os.makedirs(os.path.dirname(kept), exist_ok=True)
        open(kept, 'w').write(text)

os.makedirs(T + '/test-classes/com/android/tools', exist_ok=True)
open(T + '/test-classes/com/android/tools/test_config.properties', 'w').write(
    'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.talnolix.serviceexchange\n'
    % (os.path.abspath('src/main/AndroidManifest.xml'), os.path.abspath(T + '/app.ap_')))
