// AARs: Maven resolves type=aar dependencies (and their transitive aars) but puts none on a class path.
// Puts each resolved aar on the class paths as its classes.jar, and unpacks its libs/*.jar into
// target/classes (test-scoped aars' into target/test-classes). Keeps each main aar's res/ with its package
// name for aapt (target/aar/res-dirs.txt: package TAB res dir).
import java.util.zip.ZipFile
def mainOut = new File(project.build.outputDirectory)
def testOut = new File(project.build.testOutputDirectory)
def work = new File(project.build.directory, 'aar')
def skip = { String n -> n == 'META-INF/MANIFEST.MF' || n ==~ /META-INF\/[^\/]+\.(SF|RSA|DSA|EC)/ }
def copy = { ZipFile z, e, File f -> f.parentFile.mkdirs(); z.getInputStream(e).withCloseable { ins -> f.withOutputStream { it << ins } } }
// aapt (v1) reads aapt2's values files but for five forms: <id name=".."/>, a framework attr given a format
// in a styleable, an attr named twice in one styleable, an attr with enum or flag values that an earlier aar
// defined too (the support library's beside AndroidX core's: the later one names it only), and android:lStar,
// which API 29's framework lacks (resources.groovy gives its styleable index the value of the aar's own lStar)
def valued = [] as Set
def aapt1 = { File f ->
  def text = f.text
  def fixed = text.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                  .replaceAll(/(?s)<attr (?:format="[^"]*" )?name="([^"]+)">.*?<\/attr>/) { all, name -> valued.add(name) ? all : "<attr name=\"${name}\"/>" }
                  .replaceAll(/<attr format="[^"]*" name="(android:[^"]+)"\s*\/>/, '<attr name="$1"/>')
                  .replaceAll(/\s*<attr name="android:lStar"\s*\/>/, '')
  def seen = null
  fixed = fixed.readLines().findAll { line ->
    if (line.contains('<declare-styleable')) seen = [] as Set
    else if (line.contains('</declare-styleable>')) seen = null
    else if (seen != null) { def m = line =~ /^\s*<attr name="([^"]+)"\s*\/>\s*$/; if (m) return seen.add(m[0][1]) }
    true
  }.join('\n') + '\n'
  if (fixed != text) f.text = fixed
}
int jars = 0
def resDirs = []
project.artifacts.findAll { it.type == 'aar' }.sort { it.groupId + ':' + it.artifactId }.each { a ->
  File out = a.scope == 'test' ? testOut : mainOut
  File base = new File(work, "${a.groupId}/${a.artifactId}")
  new ZipFile(a.file).withCloseable { aar ->
    def entries = aar.entries().toList().findAll { !it.directory }
    entries.findAll { e -> e.name == 'classes.jar' || (e.name.startsWith('libs/') && e.name.endsWith('.jar')) }.each { e ->
      File jar = new File(base, e.name)
      copy(aar, e, jar)
      if (e.name != 'classes.jar') new ZipFile(jar).withCloseable { zj ->
        zj.entries().toList().findAll { c -> !c.directory && !skip(c.name) }.each { c -> copy(zj, c, new File(out, c.name)) }
      }
      jars++
      // each aar stands on the class paths (kapt's too, which leaves target/classes off) as its classes.jar
      if (e.name == 'classes.jar') {
        def handler = new org.apache.maven.artifact.handler.DefaultArtifactHandler('aar')
        handler.addedToClasspath = true
        handler.language = 'java'
        a.artifactHandler = handler
        a.file = jar
      }
    }
    def res = entries.findAll { it.name.startsWith('res/') }
    def manifest = entries.find { it.name == 'AndroidManifest.xml' }
    if (a.scope != 'test' && res && manifest) {
      File resDir = new File(base, 'res')
      resDir.deleteDir()
      res.each { e -> copy(aar, e, new File(base, e.name)) }
      resDir.eachFileRecurse(groovy.io.FileType.FILES) { f -> if (f.name.endsWith('.xml')) aapt1(f) }
      def pkg = (aar.getInputStream(manifest).text =~ /package\s*=\s*"([^"]+)"/)[0][1]
      resDirs << "${pkg}\t${resDir}"
    }
  }
}
work.mkdirs()

new File(work, 'res-dirs.txt').text = resDirs.join('\n') + '\n'
log.info("aar-classes: took ${jars} jar(s) from aar dependencies; ${resDirs.size()} aar(s) carry resources")
