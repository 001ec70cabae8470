// Stand-in for the Pangle content SDK (DPSdk; a content service, not served): one item of its feeds. Each item is a short
// sum question (its "video") with two options, one of them the sum; the feed keeps the user's last answer.
package com.bytedance.sdk.dp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class FeedItem {

    final long groupId;
    final String title;
    final List<String> options;
    final int answer;
    int lastAnswer = -1;

    /** Item {@code index} of a feed's batch {@code generation}. */
    FeedItem(int generation, int index) {
        groupId = generation * 1_000_000L + index + 1;
        int a = 1 + (index * 7) % 9;
        int b = 1 + (index * 5 + 3 + generation) % 9;
        int sum = a + b;
        String wrong = String.valueOf(sum + 1 + index % 3);
        answer = index % 2;
        options = answer == 0 ? Arrays.asList(String.valueOf(sum), wrong) : Arrays.asList(wrong, String.valueOf(sum));
        title = a + " + " + b + " = ?";
    }

    static List<FeedItem> batch(int generation, int from, int count) {
        List<FeedItem> items = new ArrayList<>();
        for (int i = from; i < from + count; i++) {
            items.add(new FeedItem(generation, i));
        }
        return items;
    }

    /** What a listener is told of the item. */
    Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("group_id", groupId);
        map.put("title", title);
        return map;
    }

    static List<Map<String, Object>> toMaps(List<FeedItem> items) {
        List<Map<String, Object>> maps = new ArrayList<>();
        for (FeedItem item : items) {
            maps.add(item.toMap());
        }
        return maps;
    }
}
