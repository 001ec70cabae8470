/*
 * Holds one list of ad items with a tag, an enabled flag (true by default), a position index, a
 * total count and a raw JSON array. The items themselves live in the data slot inherited from
 * AbstractCounter.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class AdListData extends AbstractCounter {

	private String tag;
	private boolean enabled = true;
	private  int index;
	private int total;
	private JSONArray jsonArray;
	
	public String getTag() {
		return tag;
	}
	
	public boolean isEnabled() {
		return this.enabled;
	}

	/**
	 * Casts the inherited data to an item list without a check and substitutes a new empty list
	 * when none is set, so callers never receive null.
	 */
	public List<AdItem> getItems() {
		List<AdItem> items = (List<AdItem>) super.getData();
		if (items == null) {
			items = new ArrayList<AdItem>();
		}
		return items;
	}

	public JSONArray getJsonArray() {
		return jsonArray;
	}

	/**
	 * Routes the inherited accessor through getItems; getItems reads super.getData(), which keeps
	 * this override from calling itself.
	 */
	@Override
	public Object getData() {
		return getItems();
	}

	public void setTag(String tag) {
		this.tag = tag;
	}
	
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	public int getTotal() {
		return total;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public void setJsonArray(JSONArray jsonArray) {
		this.jsonArray = jsonArray;
	}


	public void setTotal(int total) {
		this.total = total;
	}
}
