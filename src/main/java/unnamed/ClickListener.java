package unnamed;

/**
 * Hears the user's taps on a content page.
 */
public interface ClickListener {

    void onClickDetailClosePage();

    void onClickHideView(String word);

    void onClickAuthorName();

    void onClickAuthorPortrait();

    void onClickComment();

    void onClickLike(boolean isLike);
}
