// Stand-in for DSBridge (a WebView JS bridge, not served by Maven Central): what a native method
// answers a page's asynchronous call with.
package wendu.dsbridge;

public interface CompletionHandler {

    void complete(Object retValue);

    void complete();
}
