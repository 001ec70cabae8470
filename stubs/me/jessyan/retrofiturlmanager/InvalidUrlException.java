// Stand-in for RetrofitUrlManager's InvalidUrlException (URL library): thrown for a domain URL that OkHttp cannot parse.
package me.jessyan.retrofiturlmanager;

public class InvalidUrlException extends RuntimeException {

    public InvalidUrlException(String url) {
        super("You've configured an invalid url : " + (url == null || url.isEmpty() ? "EMPTY_OR_NULL_URL" : url));
    }
}
