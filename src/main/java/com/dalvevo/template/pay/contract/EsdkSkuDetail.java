/*
 * Mutable bean for one store product, filled through setters and read through getters; nothing is
 * set at construction, so strings start null and numbers start at zero.
 */
package com.dalvevo.template.pay.contract;

/**
 * Details of one product from the store (Google billing or HMS); prices also in micro-units.
 */
public class EsdkSkuDetail {
	private String productId;
	private String title;
	private String description;
	/**
	 * Display price text; priceAmountMicros holds the same price as a number.
	 */
	private String price;
	/**
	 * Original price text, paired with priceOriginalAmountMicros.
	 */
	private String originalPrice;
	/**
	 * Currency code that both price amounts are in.
	 */
	private String priceCurrencyCode;
	private String iconUrl;
	private String type;
	/**
	 * JSON text of the product as set by the caller.
	 */
	private String originalJson;
	private int status;
	/**
	 * Price in micro-units, one millionth of the currency unit: 1.99 in priceCurrencyCode is
	 * stored as 1990000.
	 */
	private long priceAmountMicros;
	/**
	 * Original price in the same micro-units; for example 2.99 is stored as 2990000.
	 */
	private long priceOriginalAmountMicros;

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getOriginalPrice() {
		return originalPrice;
	}

	public void setOriginalPrice(String originalPrice) {
		this.originalPrice = originalPrice;
	}

	public String getPriceCurrencyCode() {
		return priceCurrencyCode;
	}

	public void setPriceCurrencyCode(String priceCurrencyCode) {
		this.priceCurrencyCode = priceCurrencyCode;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getOriginalJson() {
		return originalJson;
	}

	public void setOriginalJson(String originalJson) {
		this.originalJson = originalJson;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public long getPriceAmountMicros() {
		return priceAmountMicros;
	}

	public void setPriceAmountMicros(long priceAmountMicros) {
		this.priceAmountMicros = priceAmountMicros;
	}

	public long getPriceOriginalAmountMicros() {
		return priceOriginalAmountMicros;
	}

	public void setPriceOriginalAmountMicros(long priceOriginalAmountMicros) {
		this.priceOriginalAmountMicros = priceOriginalAmountMicros;
	}
}
