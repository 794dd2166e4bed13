/*
 * Models a points-shop page: a list of banners, the member's point balance, a rule URL and a list
 * of IntegralProduct entries, all read by Gson. Banner is nested here and defines value equality
 * over its five fields, so banner instances can be compared or used as hash keys.
 */
package com.bellarix.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class IntegralShopResultItem implements Serializable {
	
	private static final long serialVersionUID = -2806100607978597248L;
	
	@SerializedName("banners")
	private List<Banner> banners;
	
	/**
	 * Boxed Integer rather than int, so it stays null when the key is absent instead of reading as
	 * 0; unboxing it without a null check throws NullPointerException.
	 */
	@SerializedName("memberPoint")
	private Integer memberPoint;
	
	@SerializedName("pointRuleUrl")
	private String pointRuleUrl;
	
	@SerializedName("products")
	private List<IntegralProduct> products;
	
	
	public List<Banner> getBanners() {
		return banners;
	}

	public void setBanners(List<Banner> banners) {
		this.banners = banners;
	}

	public Integer getMemberPoint() {
		return memberPoint;
	}

	public void setMemberPoint(Integer memberPoint) {
		this.memberPoint = memberPoint;
	}

	public String getPointRuleUrl() {
		return pointRuleUrl;
	}

	public void setPointRuleUrl(String pointRuleUrl) {
		this.pointRuleUrl = pointRuleUrl;
	}

	public List<IntegralProduct> getProducts() {
		return products;
	}

	public void setProducts(List<IntegralProduct> products) {
		this.products = products;
	}

	/**
	 * Holds one banner's id, title, type, image URL and content, each read by Gson from its
	 * annotated key.
	 */
	public static class Banner implements Serializable {
		
		@SerializedName("bannerId")
		private int bannerId;
		
		@SerializedName("bannerTitle")
		private String bannerTitle;
		
		@SerializedName("bannerType")
		private int bannerType;
		
		@SerializedName("bannerImageUrl")
		private String bannerImageUrl;
		
		@SerializedName("bannerContent")
		private String bannerContent;

		public int getBannerId() {
			return bannerId;
		}

		public void setBannerId(int bannerId) {
			this.bannerId = bannerId;
		}

		public String getBannerTitle() {
			return bannerTitle;
		}

		public void setBannerTitle(String bannerTitle) {
			this.bannerTitle = bannerTitle;
		}

		public int getBannerType() {
			return bannerType;
		}

		public void setBannerType(int bannerType) {
			this.bannerType = bannerType;
		}

		public String getBannerImageUrl() {
			return bannerImageUrl;
		}

		public void setBannerImageUrl(String bannerImageUrl) {
			this.bannerImageUrl = bannerImageUrl;
		}

		public String getBannerContent() {
			return bannerContent;
		}

		public void setBannerContent(String bannerContent) {
			this.bannerContent = bannerContent;
		}

		/**
		 * Two banners are equal only when both are exactly Banner (checked with getClass, so a
		 * subclass never matches) and all five fields match. A null String field matches only
		 * another null.
		 */
		@Override
		public boolean equals(Object o) {
			if (this == o) return true;
			if (o == null || getClass() != o.getClass()) return false;

			Banner banner = (Banner) o;

			if (bannerId != banner.bannerId) return false;
			if (bannerType != banner.bannerType) return false;
			if (bannerTitle != null ? !bannerTitle.equals(banner.bannerTitle) : banner.bannerTitle != null)
				return false;
			if (bannerContent != null ? !bannerContent.equals(banner.bannerContent) : banner.bannerContent != null)
				return false;
			return bannerImageUrl != null ? bannerImageUrl.equals(banner.bannerImageUrl) : banner.bannerImageUrl == null;

		}

		/**
		 * Combines the same five fields with multiplier 31, counting null strings as 0. For
		 * example, id 1, type 2 and all strings null gives 1, then 33, 1023, 31713 and 983103, so
		 * equal banners always hash alike.
		 */
		@Override
		public int hashCode() {
			int result = bannerId;
			result = 31 * result + bannerType;
			result = 31 * result + (bannerTitle != null ? bannerTitle.hashCode() : 0);
			result = 31 * result + (bannerContent != null ? bannerContent.hashCode() : 0);
			result = 31 * result + (bannerImageUrl != null ? bannerImageUrl.hashCode() : 0);
			return result;
		}
	}
	
	
}
