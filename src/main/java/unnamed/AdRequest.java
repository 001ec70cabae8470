/*
 * Generic request that pairs an ad slot with a payload of type T. The constructor is private, so
 * instances come from of; type, unit id and extras are then set through setters that return the
 * same object for chaining.
 */
package unnamed;

import java.util.Map;

public class AdRequest<T> {
    private AdRequest(AdSlot2 slot, T payload) {
        this.slot = slot;
        this.payload = payload;
    }

    public static <T> AdRequest<T> of(AdSlot2 slot, T payload) {
        return new AdRequest(slot, payload);
    }

    public int type;
    public AdSlot2 slot;
    public T payload;

    public String unitId;
    public Map<String, String> extras;

    public AdRequest setType(int type) {
        this.type = type;
        return this;
    }

    public AdRequest setUnitId(String unitId) {
        this.unitId = unitId;
        return this;
    }

    public AdRequest setExtras(Map<String, String> extras) {
        this.extras = extras;
        return this;
    }
}
