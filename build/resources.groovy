// Links src/main/res (with the resources of the aars) against Debian's framework-res.apk with aapt:
// target/resources.ap_ (the resources, manifest and assets Robolectric loads) and the R classes of
// the app's package, of every aar package and of the packages named in r.packages, into build-src.
// The first commit's com.torreren.business.R and me.grantland.widget.R are sources: their ids are
// pinned in res/values/public.xml.
def root = project.basedir
def target = new File(project.build.directory)
def out = new File(project.properties['build.src'])
def apk = new File(target, 'resources.ap_')
def framework = project.properties['framework.res']
if (!new File(framework).exists()) throw new RuntimeException("${framework} is missing: apt-get install aapt android-framework-res")
def aars = new File(target, 'aar/res-dirs.txt').readLines().findAll { it }.collect { it.split('\t') }
def packages = (aars.collect { it[0] } + project.properties['r.packages'].split(/[\s,]+/).findAll { it }).unique()
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '--min-sdk-version', '21', '--target-sdk-version', '34',
           '-M', "${root}/src/main/AndroidManifest.xml", '-I', framework,
           '-S', "${root}/src/main/res"]
aars.each { cmd += ['-S', it[1]] }
if (new File(root, 'src/main/assets').directory) cmd += ['-A', "${root}/src/main/assets"]
cmd += ['-J', out.path, '-F', apk.path, '--extra-packages', packages.join(':')]
def proc = cmd.collect { it.toString() }.execute()
def err = new StringBuilder()
proc.consumeProcessOutput(err, err)
if (proc.waitFor() != 0) throw new RuntimeException("aapt failed:\n${err}")
// android:lStar (API 31) is left out of the aars' styleables: its index reads the aar's own lStar
out.eachFileRecurse(groovy.io.FileType.FILES) { f ->
  if (f.name != 'R.java') return
  def text = f.text
  def fixed = text.replaceAll(/(?m)^(\s*public static (?:final )?int (\w+)_lStar\s*=\s*(\d+);)$/, '$1\n        public static final int $2_android_lStar = $3;')
  if (fixed != text) f.text = fixed
}
def cfg = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
cfg.text = """android_resource_apk=${apk.path}
android_merged_manifest=${root}/src/main/AndroidManifest.xml
android_merged_assets=${root}/src/main/assets
android_custom_package=com.torreren.app
"""
log.info("resources: ${apk} with R for ${packages.size() + 1} package(s)")
