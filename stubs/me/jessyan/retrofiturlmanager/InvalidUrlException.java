// Stand-in for RetrofitUrlManager's InvalidUrlException (URL library): thrown for a domain URL that OkHttp cannot parse.
package me.jessyan.retrofiturlmanager;

public class InvalidUrlException extends RuntimeException {

    public InvalidUrlException(String url) {
        super("not a URL OkHttp can read: " + url);
    }
}
