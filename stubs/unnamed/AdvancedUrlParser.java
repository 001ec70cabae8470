// Stand-in for RetrofitUrlManager's advanced-model parser (URL library): maps as the default parser, since the app's base URL has no path of its own.
package unnamed;

public class AdvancedUrlParser extends DefaultUrlParser {
}
