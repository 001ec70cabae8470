/*
 * CodeSetFilter variant that matches by exact string membership. contains looks in the inherited
 * codeSet, and containsIn looks in the set passed to it. childMapping is only handed to the parent
 * constructor.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;

public class NameSetFilter extends CodeSetFilter {
    public NameSetFilter(HashSet<String> childCodeSet,
                         HashMap<String, HashSet<String>> childMapping) {
        super(childCodeSet, childMapping);
    }

    @Override
    public boolean contains(String child) {
        return codeSet.contains(child);
    }

    @Override
    public boolean containsIn(HashSet<String> inList, String code) {
        return inList.contains(code);
    }
}
