// Stand-in for Google Play Billing Library (not served by Maven Central): parameters of queryProductDetailsAsync.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class QueryProductDetailsParams {
    private List<Product> productList;

    public static Builder newBuilder() { return new Builder(); }

    public static final class Builder {
        private List<Product> productList;

        /**
         * This stub copies the list with no check, so products of mixed types get through; the
         * library's builder rejects that with an IllegalArgumentException saying all products
         * should be of the same product type.
         */
        public Builder setProductList(List<Product> productList) { this.productList = new ArrayList<>(productList); return this; }

        public QueryProductDetailsParams build() {
            if (productList == null || productList.isEmpty()) {
                throw new IllegalArgumentException("Product list must be set to a non empty list.");
            }
            QueryProductDetailsParams p = new QueryProductDetailsParams();
            p.productList = productList;
            return p;
        }
    }

    public static final class Product {
        private String productId;
        private String productType;

        public static Builder newBuilder() { return new Builder(); }

        public static final class Builder {
            private String productId;
            private String productType;

            public Builder setProductId(String productId) { this.productId = productId; return this; }

            public Builder setProductType(String productType) { this.productType = productType; return this; }

            public Product build() {
                if (productId == null) throw new IllegalArgumentException("Product id must be provided.");
                if (productType == null) throw new IllegalArgumentException("Product type must be provided.");
                Product p = new Product();
                p.productId = productId;
                p.productType = productType;
                return p;
            }
        }
    }
}
