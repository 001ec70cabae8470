/*
 * Mutable pair of a tag and a message string, both starting empty before the constructor sets
 * them; setters let either change afterward.
 */
package unnamed;

public class TagMessage {

    private String tag = "";
    private String message = "";

    public TagMessage( String tag,String message) {
        this.tag = tag;
        this.message = message;
    }

    public String getMessage() {
        
        return message;
    }

    public String getTag() {
        
        return tag;
    }

    public void setMessage(String message) {
        
        this.message = message;
    }

    public void setTag(String tag) {
        
        this.tag = tag;
    }
}
