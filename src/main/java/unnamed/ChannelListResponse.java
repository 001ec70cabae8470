/*
 * Parses a channel-list JSON reply in the constructor into a code, a description and a list of
 * Channel name/id pairs. isSuccess treats code 0 as success. The getters only return the parsed
 * fields.
 */
package unnamed;

import com.bytedance.sdk.dp.utils.JSON;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 频道列表接口的响应解析
 */
public class ChannelListResponse {
    private int code;
    private String desc;
    private JSONObject data;
    private List<Channel> channels;

    public ChannelListResponse(String json) {
        JSONObject obj = JSON.build(json);
        code = JSON.getInt(obj, "code");
        desc = JSON.getString(obj, "desc");
        data = JSON.getJsonObject(obj, "data");
        JSONArray jsonArray = JSON.getJsonArray(data, "channels");
        channels = new ArrayList<>();
        // A missing or empty channels array leaves channels as an empty, non-null list.
        if (jsonArray != null && jsonArray.length() > 0) {
            // Any exception stops parsing partway through the array. Channels added before the bad
            // entry are kept, later ones are dropped, and no error reaches the caller.
            try {
                for (int i = 0; i < jsonArray.length(); ++i) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    Channel channel = new Channel();
                    channel.name = JSON.getString(jsonObject, "name");
                    channel.id = JSON.getInt(jsonObject, "id");
                    channels.add(channel);
                }
            } catch (Exception e) {

            }
        }
    }

    public boolean isSuccess() {
        return code == 0;
    }

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public List<Channel> getChannels() {
        return channels;
    }

    /**
     * Its fields are filled directly by the enclosing parser, and there are no setters.
     */
    public static class Channel {
        private String name;
        private int id;

        public String getName() {
            return name;
        }

        public int getId() {
            return id;
        }
    }
}
