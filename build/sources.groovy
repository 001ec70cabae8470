// Stages what the compilers build into target/build-src: every source under src/main/java that
// not-built.txt does not name (the first commit's sources that don't compile yet), and stubs/.
def root = project.basedir
def out = new File(project.properties['build.src'])
out.deleteDir()
def notBuilt = new File(root, 'not-built.txt').readLines()*.trim().findAll { it && !it.startsWith('#') } as Set
def src = new File(root, 'src/main/java')
int n = 0
def stage = { File dir, Set skip ->
  if (!dir.directory) return
  dir.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    def rel = dir.toPath().relativize(f.toPath()).toString().replace(File.separatorChar, '/' as char)
    if (rel in skip) return
    def to = new File(out, rel)
    if (to.exists()) throw new RuntimeException("${rel} stands both in stubs/ and in src/main/java")
    to.parentFile.mkdirs()
    to.bytes = f.bytes
    n++
  }
}
def missing = notBuilt.findAll { !new File(src, it).exists() }
if (missing) throw new RuntimeException("not-built.txt names files that don't exist: ${missing}")
stage(src, notBuilt)
stage(new File(root, 'stubs'), [] as Set)
log.info("sources: staged ${n} file(s) into ${out}; ${notBuilt.size()} not built yet")
