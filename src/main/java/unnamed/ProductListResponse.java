/*
 * Parses a product-list JSON payload into Product objects tagged with the search keyword. The raw
 * text goes to the base constructor first, and then the total count is read. The constructor then
 * walks the products array, copying each entry's fields into a new Product and appending it.
 * getProducts() returns the list field itself, not a copy.
 */
package unnamed;

import com.bytedance.sdk.dp.utils.JSON;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProductListResponse extends BaseResponse<ProductListResponse> {

    private List<Product> products;
    private String keyword;
    /**
     * Instance initializers run right after super(json) returns, so this reads json as the base
     * constructor left it, before keyword and products are assigned.
     */
    private int total = JSON.getInt(json, "total");

    public ProductListResponse(String json, String keyword) {
        super(json);

        this.keyword = keyword;

        JSONArray jsonArray = JSON.getJsonArray(this.json, "products");
        products = new ArrayList<>();
        // A missing or empty products array leaves the list empty rather than null.
        if (jsonArray != null && jsonArray.length() > 0) {
            // The try wraps the whole loop, so an exception at one entry stops parsing and is
            // swallowed. If entry 3 of 5 fails, the list keeps entries 0 to 2 only.
            try {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject data = jsonArray.getJSONObject(i);
                    Product product = new Product();
                    product.productId = JSON.getLong(data, "product_id");
                    product.title = JSON.getString(data, "title");
                    product.kolProduct = JSON.getBoolean(data, "is_kol_product");
                    product.price = JSON.getLong(data, "price");
                    product.inStock = JSON.getBoolean(data, "in_stock");
                    product.firstCid = JSON.getLong(data, "first_cid");
                    product.secondCid = JSON.getLong(data, "second_cid");
                    product.thirdCid = JSON.getLong(data, "third_cid");
                    product.sales = JSON.getInt(data, "sales");
                    product.cover = JSON.getString(data, "cover");
                    product.detailUrl = JSON.getString(data, "detail_url");
                    product.shopId = JSON.getLong(data, "shop_id");
                    product.shopName = JSON.getString(data, "shop_name");
                    product.couponPrice = JSON.getLong(data, "coupon_price");
                    product.cosRatio = JSON.getInt(data, "cos_ratio");
                    product.cosFee = JSON.getInt(data, "cos_fee");
                    product.ext = JSON.getString(data, "ext");
                    // Each product carries its own copy of the request keyword, so it can be read
                    // from the item alone.
                    product.keyword = keyword;
                    this.products.add(product);
                }
            } catch (Exception e) {
            }
        }
    }

    public List<Product> getProducts() {
        return products;
    }
    /**
     * Fields are filled only by the outer constructor through private access, and only some of
     * them have getters.
     */
    public static class Product {
        private long productId;
        private String title;
        private boolean kolProduct;
        private long price;
        private boolean inStock;
        private long firstCid;
        private long secondCid;
        private long thirdCid;
        private int sales;
        private String cover;
        private String detailUrl;
        private long shopId;
        private String shopName;
        private long couponPrice;
        private int cosRatio;
        private int cosFee;
        private String keyword;
        private String ext;

        public long getProductId() {
            return productId;
        }

        public String getTitle() {
            return title;
        }

        public long getPrice() {
            return price;
        }

        public int getSales() {
            return sales;
        }

        public String getCover() {
            return cover;
        }

        public String getDetailUrl() {
            return detailUrl;
        }

        public long getCouponPrice() {
            return couponPrice;
        }

        public String getExt() {
            return ext;
        }

        public String getKeyword() {
            return keyword;
        }
    }
}
