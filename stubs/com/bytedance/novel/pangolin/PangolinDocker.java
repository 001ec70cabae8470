// Stand-in for the Pangolin novel SDK (com.bytedance.novel.pangolin; a content service, not served): what the host hands the SDK to run it: its settings.
package com.bytedance.novel.pangolin;

public final class PangolinDocker {

    final NovelConfig config;

    public PangolinDocker(NovelConfig config) {
        this.config = config;
    }
}
