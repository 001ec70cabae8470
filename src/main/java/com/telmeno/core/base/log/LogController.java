/*
 * One shared instance holds the set of switched-off log tags, which any thread may change or
 * query.
 */
package com.telmeno.core.base.log;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Which log tags are switched off.
 */
public final class LogController {

    private static final LogController INSTANCE = new LogController();

    private final Set<String> disabledTags = new CopyOnWriteArraySet<>();

    private LogController() {
    }

    public static LogController getInstance() {
        return INSTANCE;
    }

    /**
     * A null tag is ignored, and switching off a tag already off or on a tag already on changes
     * nothing.
     */
    public void setDisEnable(String tag, boolean disabled) {
        if (tag == null) {
            return;
        }
        if (disabled) {
            disabledTags.add(tag);
        } else {
            disabledTags.remove(tag);
        }
    }

    public boolean isDisEnable(String tag) {
        return tag != null && disabledTags.contains(tag);
    }
}
