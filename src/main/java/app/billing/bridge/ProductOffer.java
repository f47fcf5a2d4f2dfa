/*
 * Holds one product entry parsed from JSON and compares entries by value. optString returns an
 * empty string for a missing key, so productId and productType are never null, which lets equals
 * call equals on them directly. The offer token may be null, so it is compared with
 * Objects.equals.
 */
package app.billing.bridge;

import androidx.annotation.NonNull;

import java.util.Objects;

import org.json.JSONObject;

/** Product entry read from JSON; an empty offer token is kept as null. */
public final class ProductOffer {
  public final String productId;
  public final String productType;
  public final String offerToken;

  public ProductOffer(JSONObject json) {
    this.productId = json.optString("productId");
    this.productType = json.optString("productType");
    String offerToken = json.optString("offerToken");
    this.offerToken = true == offerToken.isEmpty() ? null : offerToken;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ProductOffer)) {
      return false;
    }
    ProductOffer that = (ProductOffer) o;
    return productId.equals(that.productId)
        && productType.equals(that.productType)
        && Objects.equals(offerToken, that.offerToken);
  }

  @Override
  public final int hashCode() {
    // Hashes the same three fields that equals compares, so equal offers always give equal hashes.
    return Objects.hash(productId, productType, offerToken);
  }

  @NonNull
  @Override
  public final String toString() {
    return String.format("{id: %s, type: %s, offer token: %s}",
        this.productId, this.productType, this.offerToken);
  }
}
